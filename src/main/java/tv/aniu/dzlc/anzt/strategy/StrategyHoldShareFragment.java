/*
 * Shows a portfolio's current holdings and its total position ratio, or a not-bought panel
 * instead. getInstance stores the portfolio id, paidType and a bought flag in the arguments.
 * initView sets up the list, then either loads holdings through getData or shows the not-bought
 * panel, whose two buttons open StrategyGuestDialog through onClick. setBuyStatus lets the host
 * switch between these states later; it uses the views found in initView, so it needs initView to
 * have run first.
 */
package tv.aniu.dzlc.anzt.strategy;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

import tv.aniu.dzlc.anzt.R;
import tv.aniu.dzlc.bean.StrategyHoldShareBean;
import tv.aniu.dzlc.common.base.BaseFragment;
import tv.aniu.dzlc.common.http.AniuApi;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4Data;
import tv.aniu.dzlc.common.util.AppUtils;
import tv.aniu.dzlc.user.UserManager;

public class StrategyHoldShareFragment extends BaseFragment {
    private ViewGroup normalView;
    private ViewGroup notBuyLayout;
    private ViewGroup emptyLayout;

    private TextView holdShareValue;
    private RecyclerView recyclerView;
    private StrategyHoldShareAdapter mAdapter;


    /**
     * Reads the portfolio id and paidType from the arguments on each call, so a refresh always
     * uses the values given to getInstance.
     */
    private void getData() {
        String pfid = getArguments().getString("id");
        String type = getArguments().getString("paidType");
        HashMap<String, String> pageParams = new HashMap<>();
        pageParams.put("pfid", pfid);
        pageParams.put("aniu_uid", UserManager.getInstance().getAniuUid());
        pageParams.put("get_type", "0");
        // VIP users are sent user_level "1" and everyone else "0".
        pageParams.put("user_level", UserManager.getInstance().isVip() ? "1" : "0");
        // paidType "5" uses V2, "18" and "19" use V3, all others the plain endpoint
        (type.equals("5") ? RetrofitHelper.getInstance().getNKMApi(AniuApi.class).getStrategyHoldShareV2(pageParams)
                : type.equals("18") || type.equals("19")
                ? RetrofitHelper.getInstance().getNKMApi(AniuApi.class).getStrategyHoldShareV3(pageParams)
                : RetrofitHelper.getInstance().getNKMApi(AniuApi.class).getStrategyHoldShare(pageParams))
                .execute(new Callback4Data<StrategyHoldShareBean>() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onResponse(StrategyHoldShareBean data) {
                super.onResponse(data);
                // The total ratio is set before the list check, so it is shown even when there are
                // no positions.
                holdShareValue.setText(data.getAllPortfolioPositionRatio() + "%");
                // A null or empty position list swaps in the empty layout with its tip text;
                // otherwise the list is shown and its rows replaced.
                if (data.getStockPositionsDetailList() == null || data.getStockPositionsDetailList().isEmpty()) {
                    emptyLayout.setVisibility(View.VISIBLE);
                    normalView.setVisibility(View.GONE);
                } else {
                    emptyLayout.setVisibility(View.GONE);
                    normalView.setVisibility(View.VISIBLE);
                    mAdapter.setData(data.getStockPositionsDetailList());
                }
            }
        });

    }

    /**
     * The bought flag chooses between loading holdings and showing the not-bought panel in
     * initView.
     */
    public static StrategyHoldShareFragment getInstance(String id, String paidType, boolean hasBuy) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putBoolean("hasBuy", hasBuy);
        bundle.putString("paidType", paidType);
        StrategyHoldShareFragment instance = new StrategyHoldShareFragment();
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    protected int getContentViewResourceId() {
        return R.layout.fragment_strategy_hold_share;
    }

    @Override
    protected void initView(View view) {
        normalView = view.findViewById(R.id.normal_layout);
        notBuyLayout = view.findViewById(R.id.not_buy_layout);
        emptyLayout = view.findViewById(R.id.empty_layout);
        TextView emptyTip = view.findViewById(R.id.empty_tip);
        emptyTip.setText("暂时没有持仓");
        holdShareValue = view.findViewById(R.id.strategy_hold_share_value);
        recyclerView = view.findViewById(R.id.strategy_hold_share_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new StrategyHoldShareAdapter(mContext);
        recyclerView.setAdapter(mAdapter);
        //判断是否已经买过了
        if (getArguments().getBoolean("hasBuy", false)) {
            //已经购买
            getData();
        } else {
            //未购买
            normalView.setVisibility(View.GONE);
            // The not-bought panel replaces the holdings view, and its two buttons route taps to
            // onClick in this fragment.
            notBuyLayout.setVisibility(View.VISIBLE);
            View buyView = view.findViewById(R.id.not_buy_text);
            buyView.setOnClickListener(this);
            View directBuyView = view.findViewById(R.id.not_buy_text1);
            directBuyView.setOnClickListener(this);
        }

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Taps that isFastDoubleClick reports as repeats are ignored, so rapid taps do not create
        // several dialogs.
        if (AppUtils.isFastDoubleClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.not_buy_text || id == R.id.not_buy_text1) {
            // Both not-bought buttons create the same StrategyGuestDialog.
            new StrategyGuestDialog(mContext);
        }
    }

    /**
     * false repeats the not-bought setup from initView; true fetches the holdings again through
     * getData.
     */
    public void setBuyStatus(boolean buyStatus) {
        //未购买
        if (!buyStatus) {
            normalView.setVisibility(View.GONE);
            notBuyLayout.setVisibility(View.VISIBLE);
            View buyView = notBuyLayout.findViewById(R.id.not_buy_text);
            buyView.setOnClickListener(this);
            View directBuyView = notBuyLayout.findViewById(R.id.not_buy_text1);
            directBuyView.setOnClickListener(this);
        } else {
            getData();
        }
    }
}
