/*
 * Shows a paged, pull-to-refresh list of strategies using DXBYListAdapter with the go button
 * hidden. getData sends the base fragment's page and pageSize with fixed filters and a
 * yields.yieldDay sort. contentCallBack then merges each page into mData, clearing it first on
 * page 1, and switches to the empty or normal state. A click requires login. It then asks the
 * server for the item's status and starts the detail activity from onAfter, with a "show" extra
 * set by the success or error handler.
 */
package tv.aniu.dzlc.anzt.newstrategy;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tv.aniu.dzlc.anzt.strategy.StrategyDXBYDetailActivity;
import tv.aniu.dzlc.bean.AllGuestSimpleInfoBean;
import tv.aniu.dzlc.bean.BaseContentListBean;
import tv.aniu.dzlc.bean.NewStrategyBean;
import tv.aniu.dzlc.bean.StrategyDxbyStatusBean;
import tv.aniu.dzlc.common.api.AnztApi;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.base.BaseRecyclerFragment;
import tv.aniu.dzlc.common.http.AniuApi;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.okhttp.response.BaseResponse;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4Data;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4List;
import tv.aniu.dzlc.user.UserManager;
import tv.aniu.dzlc.user.login.LoginManager;

public class DxbyListFragment extends BaseRecyclerFragment<NewStrategyBean> {
    private StrategyChoseGuestDialog choseGuestDialog;
    private List<String> guestNameList;

    /**
     * Replaces guestNameList with the user names from the response, kept in response order.
     */
    private void getAllGuest() {
        RetrofitHelper.getInstance().getNKMApi(AniuApi.class)
                .getAllGuest()
                .execute(new Callback4List<AllGuestSimpleInfoBean>() {
                    @Override
                    public void onResponse(List<AllGuestSimpleInfoBean> response) {
                        super.onResponse(response);
                        guestNameList = new ArrayList<>();
                        for (AllGuestSimpleInfoBean infoBean : response) {
                            guestNameList.add(infoBean.getUserName());
                        }
                    }
                });
    }

    public static DxbyListFragment getInstance() {
        return new DxbyListFragment();
    }

    @Override
    protected void getData() {
        // The page and pageSize values come from the base fragment, so the same call serves both
        // refresh and load-more.
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("aniuUid",UserManager.getInstance().getAniuUid());
        paramsMap.put("page", String.valueOf(page));
        paramsMap.put("pageSize", String.valueOf(pageSize));
        paramsMap.put("sortColumn","yields.yieldDay");
        paramsMap.put("saleTag","1");
        paramsMap.put("sortDirection","1");
        paramsMap.put("type", "1");
        paramsMap.put("subType", "0");
        RetrofitHelper.getInstance().getNewApi(AnztApi.class).queryNewStrategy(paramsMap).execute(contentCallBack);

    }

    @Override
    protected BaseRecyclerAdapter<NewStrategyBean> initAdapter() {
        // Passing false hides each card's go button, so taps on the row are handled through
        // onItemClick.
        return new DXBYListAdapter(mContext, mData,false);
    }

    /**
     * A null list stops load-more and returns without changing mData. Otherwise more pages remain
     * while page is below response.getPages(). For example, page 2 of 3 allows more and page 3 of
     * 3 does not.
     */
    Callback4Data contentCallBack = new Callback4Data<BaseContentListBean<NewStrategyBean>>() {
        @Override
        public void onResponse(BaseContentListBean<NewStrategyBean> response) {
            List<NewStrategyBean> list = response.getList();
            if (null == list) {
                canLoadMore = false;
                return;
            }
            canLoadMore = page < response.getPages();
            // Clearing on page 1 makes a refresh replace the list instead of appending to it.
            if (page == 1) mData.clear();
            mData.addAll(list);
            mAdapter.notifyDataSetChanged();
        }

        @Override
        public void onAfter() {
            super.onAfter();
            mPtrRecyclerView.onRefreshComplete();
            // Runs after the response is handled, so the empty state reflects the merged list.
            setCurrentState(mData.isEmpty() ? mEmptyState : mNormalState);
        }
    };

    @SuppressLint("CheckResult")
    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        mPtrRecyclerView.setPrtBgColor(tv.aniu.dzlc.anzt.R.color.color_F4F4F4_100);
    }

    @Override
    public void onItemClick(View v, int position) {
        // Users who are not logged in get the login prompt, and no request or navigation happens.
        if (!UserManager.getInstance().isLogined()) {
            LoginManager.getInstance().showLogin(activity);
        } else {
            NewStrategyBean item = mData.get(position);
            final Intent intent = new Intent(activity, StrategyDXBYDetailActivity.class);
            // The detail activity receives the item's tpfId as "id", along with showNote set to
            // true.
            intent.putExtra("id", item.getTpfId()).putExtra("showNote", true);
            HashMap<String, String> paramsMap = new HashMap<>();
            paramsMap.put("tpf_id", item.getTpfId());
            paramsMap.put("aniu_uid", UserManager.getInstance().getAniuUid());
            RetrofitHelper.getInstance().getNKMApi(AniuApi.class)
                    .getDxbyStatus(paramsMap)
                    .execute(new Callback4Data<StrategyDxbyStatusBean>() {
                        @Override
                        public void onResponse(StrategyDxbyStatusBean response) {
                            super.onResponse(response);
                            // "show" is true only when the server's instruction flag equals 1.
                            intent.putExtra("show", response.getShowInstructionFlag() == 1);
                        }

                        @Override
                        public void onAfter() {
                            super.onAfter();
                            // Starting the activity here, and not in onResponse, launches it after
                            // the "show" extra has been set by whichever handler ran.
                            activity.startActivity(intent);
                        }

                        @Override
                        public void onError(BaseResponse response) {
                            super.onError(response);
                            intent.putExtra("show", false);
                        }
                    });
        }
    }
}
