/*
 * Lists the user's subscribed strategy products using the shared invest adapter, paged with pno
 * and psize. An empty page stops paging and on page one empties the list. A full page lets paging
 * continue. A tap requires login, then asks the server whether the product was bought. The
 * strategy detail screen opens only after that answer or error, carrying the result as hasBuy.
 */
package tv.aniu.dzlc.anzt.subscription;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import androidx.collection.ArrayMap;

import java.util.HashMap;
import java.util.List;

import tv.aniu.dzlc.anzt.R;
import tv.aniu.dzlc.anzt.invest.HomeInvestAdapter;
import tv.aniu.dzlc.anzt.strategy.StrategyDetailActivity;
import tv.aniu.dzlc.bean.InvestBean;
import tv.aniu.dzlc.bean.PurchaseInfoBean;
import tv.aniu.dzlc.common.api.AnztApi;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.base.BaseRecyclerFragment;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.okhttp.response.BaseResponse;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4Data;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4List;
import tv.aniu.dzlc.common.util.CollectionUtils;
import tv.aniu.dzlc.common.util.DisplayUtil;
import tv.aniu.dzlc.user.UserManager;
import tv.aniu.dzlc.user.login.LoginManager;

public class SubscriptionInvestFragment extends BaseRecyclerFragment<InvestBean> {

    public static SubscriptionInvestFragment getInstance() {
        return new SubscriptionInvestFragment();
    }

    @Override
    protected void getData() {
        // Uses the pno and psize parameter names rather than the page and pagesize names used by
        // other lists.
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("aniuUid", UserManager.getInstance().getAniuUid());
        map.put("psize", String.valueOf(pageSize));
        map.put("pno", String.valueOf(page));
        RetrofitHelper.getInstance().getNewApi(AnztApi.class)
                .mySubscription(map)
                .execute(new Callback4List<InvestBean>() {
                    @Override
                    public void onAfter() {
                        closeLoadingDialog();
                        mPtrRecyclerView.onRefreshComplete();
                        setCurrentState(mData.isEmpty() ? mEmptyState : mNormalState);
                    }

                    @Override
                    public void onResponse(List<InvestBean> response) {
                        // An empty or missing page stops paging; on page one it also clears the list.
                        if (CollectionUtils.isEmpty(response)) {
                            canLoadMore = false;
                            if (page == 1) {
                                mData.clear();
                                mAdapter.notifyDataSetChanged();
                            }
                            return;
                        }

                        if (page == 1) {
                            mData.clear();
                        }

                        // Page 1 was cleared above, so the new items replace it; later pages are
                        // appended.
                        mData.addAll(response);
                        mAdapter.notifyDataSetChanged();
                        // A short page is taken as the last one: with pageSize 10, a page of 10
                        // keeps paging on and a page of 7 stops it.
                        canLoadMore = response.size() >= pageSize;
                    }
                });
    }

    @Override
    public void onItemClick(View view, int position) {
        // The item is read before the login check, so the position must be valid even for guests.
        InvestBean item = mData.get(position);
        if (!UserManager.getInstance().isLogined()) {
            LoginManager.getInstance().showLogin(mContext);
            return;
        }
        queryAuthority(item);
    }

    /**
     * 查询购买状态后进入策略详情页
     */
    private void queryAuthority(InvestBean bean) {
        // The intent is built first so that onResponse or onError can add hasBuy before onAfter
        // starts it.
        Intent intent = new Intent(mContext, StrategyDetailActivity.class);
        intent.putExtra("id", String.valueOf(bean.getTpfId()));
        intent.putExtra("productId", String.valueOf(bean.getId()));

        HashMap<String, String> params = new HashMap<>();
        params.put("aniuUid", UserManager.getInstance().getAniuUid());
        params.put("productId", String.valueOf(bean.getId()));

        RetrofitHelper.getInstance().getNewApi(AnztApi.class)
                .getPurchaseInfo(params)
                .execute(new Callback4Data<PurchaseInfoBean>() {
                    @Override
                    @SuppressLint("SetTextI18n")
                    public void onResponse(PurchaseInfoBean response) {
                        super.onResponse(response);
                        // Only a non-null response whose isPurchased is not "0" counts as bought,
                        // so "1" gives true while a null response gives false.
                        intent.putExtra("hasBuy", response != null && !"0".equals(response.getIsPurchased()));
                    }

                    @Override
                    public void onAfter() {
                        super.onAfter();
                        // The detail screen opens after both success and error, so a failed
                        // purchase query still lets the user in.
                        mContext.startActivity(intent);
                    }

                    @Override
                    public void onError(BaseResponse errorResponse) {
                        super.onError(errorResponse);
                        // On error the detail screen is told the product was not bought.
                        intent.putExtra("hasBuy", false);
                    }
                });
    }

    @Override
    protected BaseRecyclerAdapter<InvestBean> initAdapter() {
        return new HomeInvestAdapter(mContext, mData);
    }

    @Override
    protected void initView(View view) {
        // The base class sets up mPtrRecyclerView first; this method only adjusts its background,
        // top padding and refresh flag.
        super.initView(view);
        mPtrRecyclerView.setPrtBgColor(R.color.color_F5F5F5_100);
        mPtrRecyclerView.getRefreshableView()
                .setPadding(0, DisplayUtil.dip2px(10), 0, 0);
        canRefresh = true;
    }
}
