/*
 * Shows a paged list fetched with getDxjxList and sorted by the "sucessRatio5" column, and opens
 * DxjxDetailActivity for the tapped item's group id. initView starts a refresh. Each response
 * replaces the list on page 1 and appends on later pages. onAfter ends the refresh and picks the
 * empty or normal state.
 */
package tv.aniu.dzlc.anzt.dxjx;

import android.os.Bundle;
import android.view.View;

import java.util.HashMap;

import tv.aniu.dzlc.bean.DxjxListBean;
import tv.aniu.dzlc.common.api.AnztApi;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.base.BaseRecyclerFragment;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4Data;
import tv.aniu.dzlc.common.util.DisplayUtil;

public class DxjxFragment extends BaseRecyclerFragment<DxjxListBean.DxjxData> {

    public static final int DXJX_DG = 0;
    public static final int DXJX_DY = 1;
    public static final int DXJX_ALL = 2;

    public DxjxFragment() {
    }

    /**
     * Stores the given type under the "type" argument key.
     */
    public static DxjxFragment getInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        DxjxFragment fragment = new DxjxFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseRecyclerAdapter<DxjxListBean.DxjxData> initAdapter() {
        return new DxjxAdapter(mContext, mData);
    }

    @Override
    protected void getData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("pNo", String.valueOf(page));
        params.put("pSize", String.valueOf(pageSize));
        params.put("sortDirection", "1");
        params.put("sortColumn", "sucessRatio5");
        params.put("advisor", "");
        params.put("productName", "");
        RetrofitHelper.getInstance().getNewApi(AnztApi.class)
                .getDxjxList(params)
                .execute(new Callback4Data<DxjxListBean>() {

                    @Override
                    public void onResponse(DxjxListBean data) {
                        super.onResponse(data);
                        // Page 1 means a fresh load, so old rows are dropped before the new page
                        // is added.
                        if (page == 1) {
                            mData.clear();
                        }
                        mData.addAll(data.getList());
                        mAdapter.notifyDataSetChanged();
                        // More pages remain while the server's page count exceeds the current
                        // page: with 3 pages, page 2 allows loading and page 3 stops it.
                        canLoadMore = data.getPages() > page;
                    }

                    @Override
                    public void onAfter() {
                        super.onAfter();
                        mPtrRecyclerView.onRefreshComplete();
                        // The state is chosen from mData itself, so an empty result shows the
                        // empty state and any rows show the normal one.
                        setCurrentState(mData.isEmpty() ? mEmptyState : mNormalState);
                    }
                });
    }

    @Override
    protected void initView(View contentView) {
        super.initView(contentView);
        mPtrRecyclerView.setPrtBgColor(tv.aniu.dzlc.anzt.R.color.color_F5F5F5_100);
        // A bottom padding of 10 dp, converted to pixels, leaves space below the last row.
        mPtrRecyclerView.getRefreshableView().setPadding(0,0,0,DisplayUtil.dip2px(10.0));
        mPtrRecyclerView.autoRefresh();
    }

    @Override
    public void onItemClick(View view, int position) {
        DxjxListBean.DxjxData item = mData.get(position);
        DxjxDetailActivity.startToDxjxDetail(activity, item.getGroupId());
    }
}
