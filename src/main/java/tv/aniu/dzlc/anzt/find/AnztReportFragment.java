/*
 * Lists reports page by page on top of BaseRecyclerFragment, using its page, pageSize, mData and
 * mAdapter. getData requests one page, replaces mData when page is 1 and appends otherwise, and
 * turns off load-more on an empty page. A tap needs a login. VIP users open the detail page
 * directly, while others first go through getStocksData, which opens it only when the response
 * carries a userAuthority and otherwise builds a NoVipDialog leading to a recharge page.
 */
package tv.aniu.dzlc.anzt.find;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import android.text.TextUtils;

import java.util.HashMap;

import tv.aniu.dzlc.AppConstant;
import tv.aniu.dzlc.anzt.R;
import tv.aniu.dzlc.bean.ReportBean;
import tv.aniu.dzlc.bean.WelfareStocksBean;
import tv.aniu.dzlc.common.api.AnztApi;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.base.BaseRecyclerFragment;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4Data;
import tv.aniu.dzlc.common.util.IntentUtil;
import tv.aniu.dzlc.common.util.NetworkUtil;
import tv.aniu.dzlc.main.view.NoVipDialog;
import tv.aniu.dzlc.user.UserManager;
import tv.aniu.dzlc.user.login.LoginManager;
import tv.aniu.dzlc.welfare.AnztReportDetailActivity;

/**
 * 安牛报告的fragment
 */
public class AnztReportFragment extends BaseRecyclerFragment<ReportBean.ReportData> {
    /**
     * Author filter read from the arguments in initView; while it is empty, requests carry no
     * aniuUid.
     */
    private String guestId;

    /**
     * Passes guestId through the arguments so it survives fragment recreation.
     */
    public static AnztReportFragment getInstance(String guestId) {
        AnztReportFragment fragment = new AnztReportFragment();
        Bundle bundle = new Bundle();
        bundle.putString("guestId", guestId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void getData() {
        loadingDialog();
        // With page 2 and a pageSize of 10, this sends pageNo "2" and pageSize "10", plus vipLevel
        // only for a logged-in user.
        HashMap<String, String> fields = new HashMap<>();
        fields.put("pageNo", String.valueOf(page));
        fields.put("pageSize", String.valueOf(pageSize));
        if (!TextUtils.isEmpty(guestId)) {
            fields.put("aniuUid", guestId);
        }

        if (UserManager.getInstance().isLogined()) {
            fields.put("vipLevel", String.valueOf(UserManager.getInstance().getVip()));
        }

        RetrofitHelper.getInstance()
                .getApi(AnztApi.class)
                .getReportList(fields)
                .execute(new Callback4Data<ReportBean>() {
                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void onResponse(ReportBean data) {
                        super.onResponse(data);
                        // A null or empty page sets canLoadMore to false and leaves mData as it
                        // was, so rows from earlier pages stay.
                        if (data == null || data.getContent() == null || data.getContent().isEmpty()) {
                            canLoadMore = false;
                            return;
                        }
                        // Page 1 replaces the list; later pages append to it.
                        if (page == 1) {
                            mData.clear();
                        }
                        mData.addAll(data.getContent());
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onAfter() {
                        super.onAfter();
                        // Runs after success or failure, so the dialog opened in getData closes,
                        // and the empty state shows whenever mData has no rows.
                        closeLoadingDialog();
                        setCurrentState(mData.isEmpty() ? mEmptyState : mNormalState);
                    }
                });
    }

    @Override
    protected BaseRecyclerAdapter<ReportBean.ReportData> initAdapter() {
        return new AnztReportAdapter(mContext, mData);
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        mPtrRecyclerView.canRefresh = false;
        mPtrRecyclerView.setPrtBgColor(R.color.color_FFFFFF_100);
        if (getArguments() != null) {
            guestId = getArguments().getString("guestId");
        }
    }


    @Override
    public void onItemClick(View itemView, int position) {
        // A logged-out tap opens the login flow and stops there.
        if (!UserManager.getInstance().isLogined()) {
            LoginManager.getInstance().showLogin(mContext);
            return;
        }
        // Non-VIP users go through the per-report authority check; VIP users go straight to the
        // detail page with the report id.
        if (!UserManager.getInstance().isVip()) {
            getStocksData(mData.get(position).getId());
        } else {
            startActivity(new Intent(mContext, AnztReportDetailActivity.class)
                    .putExtra("id", mData.get(position).getId()));
        }
        Log.e("aaaaa", new Gson().toJson(mData.get(position)));
    }

    // 查询用户是否拥有该报告的查看权限
    private void getStocksData(String productId) {
        // With no network the tap ends here and nothing opens.
        if (!NetworkUtil.isNetworkAvailable(true)) {
            return;
        }
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("aniuUid", UserManager.getInstance().getAniuUid());
        params.put("productId", productId);
        params.put("productType", "118");

        RetrofitHelper.getInstance().getNewApi(AnztApi.class)
                .getFreeCodeAuthority(params)
                .execute(new Callback4Data<WelfareStocksBean.DataX>() {
                    @Override
                    public void onResponse(WelfareStocksBean.DataX response) {
                        // A null userAuthority builds NoVipDialog with openRechargePage as its
                        // action; otherwise the detail page opens with the same id.
                        if (response.getUserAuthority() == null) {
                            new NoVipDialog(mContext, v -> openRechargePage(v));
                        } else {//正常打开
                            startActivity(new Intent(mContext, AnztReportDetailActivity.class)
                                    .putExtra("id", productId));
                        }
                    }
                });
    }

    private void openRechargePage(View v) {
        // Opens the recharge page under AN_HOST with index=1.
        IntentUtil.openActivity(activity, AppConstant.AN_HOST + "anzt/RechargeUser.html?index=1");
    }
}
