/*
 * Lists guests whose user name matches the current keyword, fetched from searchGuestNew one page
 * at a time with up to 100 entries per page. The keyword comes from setSearchText. A fetch runs
 * when the view is created, whenever the fragment becomes visible, and when the text changes after
 * the view exists. Results go into the base class's mData, which SearchGuestAdapter renders, while
 * canLoadMore follows the server's hasNextPage flag.
 */
package tv.aniu.dzlc.anzt.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import java.util.HashMap;

import tv.aniu.dzlc.bean.SearchGuestBean;
import tv.aniu.dzlc.common.BaseApp;
import tv.aniu.dzlc.common.api.AnztApi;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.base.BaseRecyclerFragment;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4Data;
import tv.aniu.dzlc.common.util.IntentUtil;

public class SearchGuestFragment extends BaseRecyclerFragment<SearchGuestBean.SearchGuest> {
    private String keyword;

    @Override
    protected void getData() {
        // An empty keyword clears any earlier results instead of leaving stale rows, then shows
        // the empty state without sending a request.
        if (TextUtils.isEmpty(keyword)) {
            if (!mData.isEmpty()) {
                mData.clear();
                mAdapter.notifyDataSetChanged();
            }
            setCurrentState(mEmptyState);
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("userName", keyword);
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(100));

        RetrofitHelper.getInstance().getNewApi(AnztApi.class)
                .searchGuestNew(params)
                .execute(new Callback4Data<SearchGuestBean>() {
                    @Override
                    public void onResponse(SearchGuestBean data) {
                        super.onResponse(data);
                        // Page 1 replaces the list; later pages append to it.
                        if (page == 1) {
                            mData.clear();
                        }
                        if (data != null && data.getList() != null && !data.getList().isEmpty()) {
                            mData.addAll(data.getList());
                            // More pages are allowed only when this page had rows and the server
                            // reports a next page; an empty or null page stops further loading.
                            canLoadMore = data.isHasNextPage();
                        } else {
                            canLoadMore = false;
                        }
                        mAdapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onAfter() {
                        super.onAfter();
                        mPtrRecyclerView.onRefreshComplete();
                        closeLoadingDialog();

                        setCurrentState(mData.isEmpty() ? mEmptyState : mNormalState);
                    }
                });
    }

    @Override
    protected BaseRecyclerAdapter<SearchGuestBean.SearchGuest> initAdapter() {
        return new SearchGuestAdapter(activity, mData);
    }

    @Override
    public void onItemClick(View view, int position) {
        String aniuUid = mData.get(position).getAniuUid();
        Bundle bundle = new Bundle();
        bundle.putString("guestId", aniuUid);
        IntentUtil.openActivity(getContext(), String.format("%s://%s", BaseApp.Config.APPLABEL, "guest_home"), bundle);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getData();
    }

    @Override
    public void onVisibilityChanged(boolean isVisibleToUser) {
        super.onVisibilityChanged(isVisibleToUser);
        // Each time the fragment becomes visible after creation, the list restarts at page 1, so
        // returning to it fetches the current keyword again.
        if (isCreateView && isVisibleToUser) {
            page = 1;
            getData();
        }
    }

    public void setSearchText(String searchText) {
        keyword = searchText;
        page = 1;
        // Before the view exists, only the keyword and page are stored; onViewCreated then makes
        // the first fetch with them.
        if (isCreateView) {
            getData();
        }
    }

}
