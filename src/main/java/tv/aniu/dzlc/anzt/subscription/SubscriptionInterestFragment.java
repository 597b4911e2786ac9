/*
 * Shows the current user's collected interest items in a two-column staggered grid and loads them
 * page by page. getData sends the page number, user id and page size. Each returned record is
 * unwrapped into its content map and stored in mData, which the adapter reads. onAfter then ends
 * the loading dialog and pull-to-refresh and picks the empty or normal state. A tap requires
 * login, then hands the loaded list and paging position to the detail screen so it can keep paging
 * from there.
 */
package tv.aniu.dzlc.anzt.subscription;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.bean.InterestListBean;
import tv.aniu.dzlc.bean.InterestSubscriptionListBean;
import tv.aniu.dzlc.common.api.AnztApi;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.base.BaseRecyclerFragment;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4Data;
import tv.aniu.dzlc.common.util.DisplayUtil;
import tv.aniu.dzlc.common.widget.ptrlib.widget.PtrRecyclerView;
import tv.aniu.dzlc.user.UserManager;
import tv.aniu.dzlc.user.login.LoginManager;

public class SubscriptionInterestFragment extends BaseRecyclerFragment<InterestListBean.InterestBean> {
    /**
     * Half of whatever width is left after subtracting dip2px(32) and dip2px(324) from the display
     * width; if those return 96 and 972 on a 1080-pixel display, span is (1080 - 96 - 972) / 2 =
     * 6.
     */
    private int span;

    public SubscriptionInterestFragment() {
        span = (DisplayUtil.getDisplayWidth() - DisplayUtil.dip2px(32) - DisplayUtil.dip2px(324)) / 2;
    }

    /**
     * Pull-to-refresh listener set in initView; runs the base class's pre-refresh step before
     * reload so the reload starts from that state.
     */
    private void refreshData() {
        onPreRefresh();
        reload();
    }

    public static SubscriptionInterestFragment getInstance() {
        // An empty Bundle is attached, so the fragment has arguments even though none are read
        // here.
        Bundle args = new Bundle();
        SubscriptionInterestFragment fragment = new SubscriptionInterestFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void getData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageno", String.valueOf(page));
        params.put("aniuUid", UserManager.getInstance().getAniuUid());
        params.put("pagesize", String.valueOf(pageSize));
        RetrofitHelper.getInstance().getNewApi(AnztApi.class)
                .getCollectInterestList(params)
                .execute(new Callback4Data<InterestSubscriptionListBean>() {
                    @Override
                    public void onResponse(InterestSubscriptionListBean response) {
                        super.onResponse(response);
                        // Each record wraps the InterestBean that the list actually holds.
                        List<InterestSubscriptionListBean.SubInterestBean> record = response.getRecord();
                        // An empty or missing page stops paging. On page 1 mData is cleared, and
                        // the empty or normal state is then picked in onAfter.
                        if (record == null || record.isEmpty()) {
                            if (page == 1) {
                                mData.clear();
                                mAdapter.notifyDataSetChanged();
                            }
                            canLoadMore = false;
                            return;
                        }

                        // Page 1 replaces the list, and later pages append to it.
                        if (page == 1) {
                            mData.clear();
                        }

                        for (InterestSubscriptionListBean.SubInterestBean item : record) {
                            mData.add(item.getDataContentMap());
                        }

                        // Paging goes on until the list reaches the server total: with total 25
                        // and pages of 10, it is 10 < 25 and 20 < 25, then 25 < 25 stops it.
                        canLoadMore = mData.size() < response.getTotal();
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onAfter() {
                        super.onAfter();

                        // Runs after the response handling, so the state check sees the updated
                        // mData, including the early-return empty case.
                        closeLoadingDialog();
                        mPtrRecyclerView.onRefreshComplete();
                        setCurrentState(mData.isEmpty() ? mEmptyState : mNormalState);
                    }
                });
    }

    @Override
    protected BaseRecyclerAdapter<InterestListBean.InterestBean> initAdapter() {
        return new SubscriptionInterestAdapter(mContext, mData);
    }

    @Override
    protected void initView(View view) {
        // super.initView is not called; the refresh view is looked up here and fully configured by
        // this method.
        mPtrRecyclerView = (PtrRecyclerView) view.findViewById(R.id.ptrRecyclerView);
        mPtrRecyclerView.setPrtBgColor(R.color.color_F5F5F5_100);
        mPtrRecyclerView.getRefreshableView()
                .setPadding(DisplayUtil.dip2px(8), 0, DisplayUtil.dip2px(8), 0);

        // Two vertical columns whose items may differ in height.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mPtrRecyclerView.setLayoutManager(layoutManager);

        // The shimmer placeholder is shown before the real adapter and load-more listener are
        // attached.
        mPtrRecyclerView.showShimmerAdapter();
        mPtrRecyclerView.setAdapterOnLoadMore(mAdapter, mLoadMoreListener);
        mPtrRecyclerView.canRefresh = true;
        mPtrRecyclerView.setOnRefreshListener(this::refreshData);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Guests get the login prompt and are not sent to the detail screen.
        if (!UserManager.getInstance().isLogined()) {
            LoginManager.getInstance().showLogin(getContext());
            return;
        }

        // The whole list is passed by casting mData to Serializable, together with the tapped
        // index, the paging flag and page + 1 as the next page to request.
        startActivity(new Intent(activity, SubscriptionInterestDetail.class)
                .putExtra("data", (Serializable) mData)
                .putExtra("index", position)
                .putExtra("canLoadMore", canLoadMore)
                .putExtra("page", page + 1)
        );
    }
}
