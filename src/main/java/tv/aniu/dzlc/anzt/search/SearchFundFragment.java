/*
 * Loads fund search results page by page for the current query and fills SearchFundAdapter with
 * them. setSearchText stores the query and resets to page 1. getData runs when the view is
 * created, each time the fragment becomes visible, and when new text arrives while it is visible.
 * Each response turns raw item maps into FundBeans, updates canLoadMore and picks the empty or
 * normal state.
 */
package tv.aniu.dzlc.anzt.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import java.util.HashMap;
import java.util.TreeMap;

import tv.aniu.dzlc.common.api.AnztApi;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.base.BaseRecyclerFragment;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4Data;
import tv.aniu.dzlc.user.UserManager;
import tv.aniu.dzlc.wintrader.SearchData;
import tv.aniu.dzlc.wintrader.SearchItemData;

/**
 * 描述：搜索基金
 */

public class SearchFundFragment extends BaseRecyclerFragment<SearchData.FundBean> {

    private String searchText;

    @Override
    protected void getData() {
        // With no query, no request is sent and the empty state is shown; this is the case on
        // first creation, before any text arrives.
        if (TextUtils.isEmpty(searchText)) {
            setCurrentState(mEmptyState);
            return;
        }
        // The request carries aniuUid only when the user is logged in, then the keyword, search
        // type 8 and the page number.
        TreeMap<String, String> map = new TreeMap<>();
        if (UserManager.getInstance().isLogined()) {
            map.put("aniuUid", UserManager.getInstance().getAniuUid());
        }

        map.put("keyword", searchText);
        map.put("type", "8");
        map.put("pNo", String.valueOf(page));

        RetrofitHelper.getInstance().getApi(AnztApi.class).aniuSearchByType(map).execute(new Callback4Data<SearchItemData>() {
            @Override
            public void onResponse(SearchItemData data) {
                // Page 1 replaces the list; later pages append to it.
                if (page == 1) {
                    mData.clear();
                }
                if (data != null && data.getItems() != null && !data.getItems().isEmpty()) {
                    for (HashMap<String, String> map : data.getItems()) {
                        // Items that lack either the jjmc key or the jjdm key are skipped.
                        if (map.containsKey("jjmc") && map.containsKey("jjdm")) {
                            SearchData.FundBean fundBean = new SearchData.FundBean();
                            fundBean.setJjmc(map.get("jjmc"));
                            fundBean.setJjdm(map.get("jjdm"));
                            mData.add(fundBean);
                        }
                    }
                    // On page 2 of 3 more pages remain; on page 3 of 3, loading more stops.
                    canLoadMore = page < data.getTotalPages();
                } else {
                    canLoadMore = false;
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onAfter() {
                super.onAfter();
                closeLoadingDialog();
                // The empty state is chosen when no funds are held, and the normal list otherwise.
                setCurrentState(mData.isEmpty() ? mEmptyState : mNormalState);
            }
        });
    }

    @Override
    protected BaseRecyclerAdapter<SearchData.FundBean> initAdapter() {
        return new SearchFundAdapter(activity, mData);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        mPtrRecyclerView.setPrtBgColor(tv.aniu.dzlc.R.color.color_FFFFFF_100);
        // Clears canRefresh; this list reloads through setSearchText and onVisibilityChanged
        // instead.
        mPtrRecyclerView.canRefresh = false;
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getData();
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        if (isCreateView && visible) {
            // Each time the tab is shown, it reloads from page 1.
            page = 1;
            getData();
        }
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
        page = 1;
        // Otherwise the stored text is fetched once the fragment becomes visible.
        if (isCreateView && visible) {
            getData();
        }
    }

}
