/*
 * Shows the fund-manager results of a search as a paged list. The keyword arrives either through
 * setSearchText or through a main-thread EventBus event tagged "refresh_fund". Each getData call
 * posts keyWord and pageNo to queryFund and appends the fund manager list of the first returned
 * DataDTO to the shared mData, which the adapter renders. The page counter is shared with the base
 * fragment: setting the text resets it to 1, and once page 1 comes back non-empty, onAfter bumps
 * it and requests page 2 itself. EventBus registration happens in initView and is undone in
 * onDestroy.
 */
package tv.aniu.dzlc.anzt.search;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.aniu.dzlc.bean.SearchFundBean;
import tv.aniu.dzlc.common.api.AnztApi;
import tv.aniu.dzlc.common.base.BaseEventBusBean;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.base.BaseRecyclerFragment;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4List;
import tv.aniu.dzlc.common.util.DisplayUtil;
import tv.aniu.dzlc.community.activity.TopicDetailActivity;

public class SearchFundManagerFragment extends BaseRecyclerFragment<SearchFundBean.DataDTO.FundManagerListDTO> {

    /**
     * Current keyword; while it is null or empty, getData shows the empty state and sends no
     * request.
     */
    private String searchText;

    @Override
    protected void getData() {
        if (TextUtils.isEmpty(searchText)) {
            setCurrentState(mEmptyState);
            return;
        }

        HashMap<String, String> params = new HashMap<String, String>();
        if (!TextUtils.isEmpty(searchText)) {
            params.put("keyWord", searchText);
        }
        params.put("pageNo", String.valueOf(page));

        RetrofitHelper.getInstance().getNewApi(AnztApi.class)
                .queryFund(params)
                .execute(new Callback4List<SearchFundBean.DataDTO>() {
                    @Override
                    public void onAfter() {
                        super.onAfter();
                        // The callback can land after the view is torn down; without this guard
                        // the refresh and state calls below would hit a null list view.
                        if (mPtrRecyclerView == null) {
                            return;
                        }
                        mPtrRecyclerView.onRefreshComplete();
                        // After a non-empty first page, page moves to 2 and a second request
                        // starts at once. That request finishes with page equal to 2, so the chain
                        // stops after one extra load.
                        if (page == 1 && !mData.isEmpty()) {
                            page++;
                            getData();
                        }
                        setCurrentState(mData.isEmpty() ? mEmptyState : mNormalState);
                        closeLoadingDialog();

                    }

                    @Override
                    public void onResponse(List<SearchFundBean.DataDTO> response) {
                        super.onResponse(response);
                        // Page 1 replaces earlier results, such as those of a previous keyword;
                        // later pages append.
                        if (page == 1) {
                            mData.clear();
                        }
                        // Only the first DataDTO is read. A null or empty reply still refreshes
                        // the adapter, so a page 1 that was just cleared shows as empty.
                        if (response == null || response.isEmpty() || response.get(0) == null
                                || response.get(0).getFundManagerList() == null
                                || response.get(0).getFundManagerList().isEmpty()) {
                            mAdapter.notifyDataSetChanged();
                            return;
                        }
                        mData.addAll(response.get(0).getFundManagerList());
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    protected BaseRecyclerAdapter<SearchFundBean.DataDTO.FundManagerListDTO> initAdapter() {
        return new SearchFundManagerAdapter(activity, mData);
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        mPtrRecyclerView.setPrtBgColor(tv.aniu.dzlc.R.color.color_FFFFFF_100);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mPtrRecyclerView.getLayoutParams();
        layoutParams.leftMargin = DisplayUtil.dip2px(16.0);
        layoutParams.rightMargin = DisplayUtil.dip2px(16.0);
        // EventBus throws when an already registered subscriber registers again, so this check
        // keeps a repeated initView harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEventBusBean busBean) {
        // Other tags on the shared bus are ignored; the event content becomes the new keyword, and
        // page 1 is fetched for it.
        if ("refresh_fund".equals(busBean.tag)) {
            searchText = busBean.content;
            setSearchText(searchText);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        startActivity(new Intent(activity, TopicDetailActivity.class).putExtra("id", mData.get(position).getId()));
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
        page = 1;
        getData();
    }
}
