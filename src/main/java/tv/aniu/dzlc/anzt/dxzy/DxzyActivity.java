/*
 * Shows a paged, pull-to-refresh list of strategy items fetched with a fixed keyword, type and
 * sort, placing one DxzyHeadView above the rows and another below them. The inherited page and
 * pageSize counters drive getData. Its callback fills the shared mData list that the
 * DxzyListAdapter built in initAdapter displays, and it sets canLoadMore from the server's page
 * count. Tapping a row does nothing.
 */
package tv.aniu.dzlc.anzt.dxzy;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.List;

import tv.aniu.dzlc.anzt.R;
import tv.aniu.dzlc.bean.BaseContentListBean;
import tv.aniu.dzlc.bean.NewStrategyBean;
import tv.aniu.dzlc.common.api.AnztApi;
import tv.aniu.dzlc.common.base.BaseRecyclerActivity;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4Data;
import tv.aniu.dzlc.common.util.DisplayUtil;
import tv.aniu.dzlc.common.widget.SpaceItemDecoration;
import tv.aniu.dzlc.user.UserManager;

/**
 * 首席实训营
 */
public class DxzyActivity extends BaseRecyclerActivity<NewStrategyBean> {

    @Override
    public void getData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("aniuUid", UserManager.getInstance().getAniuUid());
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        // The sort and filter values are fixed. getTpfIds in the detail screen sends the same set,
        // so a change here may need the same change there.
        params.put("sortColumn", "yields.yieldDay");
        params.put("sortDirection", "1");
        params.put("keyword", "实战");
        params.put("type", "1");
        params.put("subType", "1");
        RetrofitHelper.getInstance().getNewApi(AnztApi.class).queryNewStrategy(params)
                .execute(new Callback4Data<BaseContentListBean<NewStrategyBean>>() {
                    @Override
                    public void onResponse(BaseContentListBean<NewStrategyBean> data) {
                        List<NewStrategyBean> list = data.getList();
                        // A null list only stops further paging; rows already in mData stay as
                        // they are.
                        if (list == null) {
                            canLoadMore = false;
                        } else {
                            // Paging continues while the current page is below the server's total,
                            // e.g. page 2 of 3 gives true and page 3 of 3 gives false.
                            canLoadMore = page < data.getPages();
                            // Page 1 means a fresh load or a refresh, so old rows are dropped
                            // instead of having the new ones appended to them.
                            if (page == 1) {
                                mData.clear();
                            }
                            mData.addAll(data.getList());
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onAfter() {
                        super.onAfter();
                        closeLoadingDialog();
                        mPtrRecyclerView.onRefreshComplete();
                        // The empty state is chosen only when there are no rows and the adapter
                        // reports no header views; otherwise the normal list state is shown.
                        setCurrentState(mData.isEmpty() && mAdapter.getHeadersCount() == 0 ? mEmptyState : mNormalState);
                    }
                });
    }

    @Override
    protected BaseRecyclerAdapter<NewStrategyBean> initAdapter() {
        return new DxzyListAdapter(activity, mData);
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("首席实训营");
        mPtrRecyclerView.setPrtBgColor(R.color.color_F5F5F5_100);
        // The same 10dp value, converted to pixels, is used for the padding on every side of the
        // list and for the gap between items.
        int padding = DisplayUtil.dip2px(10.0);
        mPtrRecyclerView.getRefreshableView().setPadding(padding, padding, padding, padding);
        mPtrRecyclerView.getRefreshableView().addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(10.0)));

        // The two head views get different argument pairs, "3060"/"11" above the list and
        // "3065"/"12" below it. "3060" is also the fallback product id used in getTpfIds.
        LinearLayout linearLayout = new DxzyHeadView(activity, "3060", "11");
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mPtrRecyclerView.addHeaderView(linearLayout);

        LinearLayout linearLayout2 = new DxzyHeadView(activity, "3065", "12");
        linearLayout2.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mPtrRecyclerView.addFooterView(linearLayout2);
    }

    @Override
    public void onItemClick(View view, int position) {

    }
}
