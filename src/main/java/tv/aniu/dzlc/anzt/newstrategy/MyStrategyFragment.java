/*
 * Paged list of the current user's strategy portfolios for one type, shown through
 * MyStrategyAdapter. getInstance stores the type in the arguments, initView copies it into the
 * type field, and getData sends that field along with the base class's page counter, the user id
 * and a page size of 15. A response for page 1 replaces the rows and later pages append to them.
 * Tapping a row opens the strategy detail screen for that row's tpfId.
 */
package tv.aniu.dzlc.anzt.newstrategy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.HashMap;

import tv.aniu.dzlc.anzt.R;
import tv.aniu.dzlc.anzt.strategy.StrategyDetailActivity;
import tv.aniu.dzlc.bean.CeLueSiHeYiBean;
import tv.aniu.dzlc.common.api.AnztApi;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.base.BaseRecyclerFragment;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4Data;
import tv.aniu.dzlc.user.UserManager;

public class MyStrategyFragment extends BaseRecyclerFragment<CeLueSiHeYiBean.ListDTO> {
    /**
     * Filled in initView from the "type" argument; getData sends it as the "type" parameter.
     */
    String type;
    public static MyStrategyFragment getInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        MyStrategyFragment fragment = new MyStrategyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("aniuUid", UserManager.getInstance().getAniuUid());

        // Must match the 15 that onResponse compares against when it decides whether more pages
        // exist.
        map.put("pageSize", String.valueOf(15));
        map.put("type", type);
            RetrofitHelper.getInstance().getNewApi(AnztApi.class).getMyPortfolioByType(map).execute(new Callback4Data<CeLueSiHeYiBean>() {
                @Override
                public void onResponse(CeLueSiHeYiBean listDTOBaseContentListBean) {
                    if (listDTOBaseContentListBean == null ||
                            listDTOBaseContentListBean.getList() == null ||
                            listDTOBaseContentListBean.getList().isEmpty()) {
                        // A null or empty list only stops paging. mData is left as it was.
                        canLoadMore = false;
                    } else {
                        // A new first page replaces what was shown, so a pull-to-refresh does not
                        // duplicate rows.
                        if (page == 1) {
                            mData.clear();
                        }
                        mData.addAll(listDTOBaseContentListBean.getList());
                        mAdapter.notifyDataSetChanged();
                        // A full page suggests more may follow: 15 items keeps paging on, and 9
                        // stops it.
                        canLoadMore = listDTOBaseContentListBean.getList().size() >= 15;
                    }
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    // Closes the loading dialog, ends the refresh animation and shows the empty
                    // state when mData holds no rows.
                    closeLoadingDialog();
                    mPtrRecyclerView.onRefreshComplete();
                    setCurrentState(mData.isEmpty() ? mEmptyState : mNormalState);
                }
            });



    }

    @Override
    protected BaseRecyclerAdapter<CeLueSiHeYiBean.ListDTO> initAdapter() {
        return new MyStrategyAdapter(mContext, mData);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        mPtrRecyclerView.setPrtBgColor(R.color.color_F5F5F5_100);
        type=getArguments().getString("type");
    }



    @Override
    public void onItemClick(View view, int position) {
        CeLueSiHeYiBean.ListDTO item=mData.get(position);
        // The id extra is a string built from tpfId.
        startActivity(new Intent(activity, StrategyDetailActivity.class).putExtra("id", item.getTpfId() + ""));
    }
}
