/*
 * Shows the latest trade instruction of a strategy product to users who have bought it, and a
 * purchase prompt to those who have not. initView wires up the views, then either requests data or
 * shows the prompt based on the hasBuy argument; setBuyStatus makes the same choice later. getData
 * fetches the instruction, fills the header texts and hands the first detail's opened instructions
 * to StrategyNewOrderAdapter. The asset input, the calculate and cancel buttons, and the reason
 * toggle drive the adapter's amount and showReason, which switch what each row displays.
 */
package tv.aniu.dzlc.anzt.strategy;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

import tv.aniu.dzlc.anzt.R;
import tv.aniu.dzlc.bean.StrategyNewOrderBean;
import tv.aniu.dzlc.common.api.AnztApi;
import tv.aniu.dzlc.common.base.BaseFragment;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.okhttp.response.BaseResponse;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4Data;
import tv.aniu.dzlc.common.util.AppUtils;
import tv.aniu.dzlc.common.util.DisplayUtil;
import tv.aniu.dzlc.common.util.SpannableStringUtils;
import tv.aniu.dzlc.common.util.Tools;
import tv.aniu.dzlc.user.UserManager;

public class StrategyNewOrderFragment extends BaseFragment {
    /**
     * riseTv is the column header. It switches between 仓位 and 股数(股) to match what the rows show.
     */
    private TextView advisorTv, orderTime, orderDate, orderNumber, hideTv, calculateTv, cancelTv, riseTv;
    private EditText totalAsset;
    private TextView orderTips;
    private RecyclerView orderRec;
    private StrategyNewOrderAdapter orderAdapter;
    private LinearLayout normalView, emptyView;
    private FrameLayout notBuyLayout;

    /**
     * Requests the instruction using the product id from the arguments, a fixed userLevel of 0 and
     * the current user's id. The arguments must contain the id set by getInstance.
     */
    private void getData() {
        String id = getArguments().getString("id");
        String type = getArguments().getString("paidType");
        HashMap<String, String> map = new HashMap<>();
        map.put("pfId", id);
        map.put("userLevel", "0");
        map.put("aniuUid", UserManager.getInstance().getAniuUid());
        RetrofitHelper.getInstance().getNewApi(AnztApi.class).tradeInstruct(map).execute(new Callback4Data<StrategyNewOrderBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(StrategyNewOrderBean data) {
                super.onResponse(data);
                // Null data, missing detail or an empty detail list all show the empty layout and
                // switch the base fragment to its empty state.
                if (data == null || data.getDetail() == null || data.getDetail().isEmpty()) {
                    normalView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                    setCurrentState(mEmptyState);
                    return;
                }
                normalView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                // The date is passed to the adapter before the rows, so taps on the new rows carry
                // it.
                orderAdapter.setDate(data.getFbrq());
                // Only the first detail entry is shown; any further entries are ignored.
                orderAdapter.setData(data.getDetail().get(0).getInstructOpened());
                // The detail time is cut to its first five characters, so 09:31:05 becomes 09:31.
                // The string must therefore be at least five characters long.
                orderTime.setText("指令时间：" + data.getCreateDate() + " " + data.getDetail().get(0).getDriectiveDateTime().substring(0, 5));
                orderDate.setText("调仓时间：" + data.getDirectiveDate());
                orderNumber.setText("指令号：" + data.getItemNum());
                // The advisor line needs both the name and the certificate code. If either is
                // empty, a fixed placeholder line is shown instead.
                if (!TextUtils.isEmpty(data.getAdvisor()) && !TextUtils.isEmpty(data.getCertificateCode())) {
                    advisorTv.setText(data.getAdvisor() + " 投顾编号：" + data.getCertificateCode());
                } else {
                    advisorTv.setText("李明 投顾编号：A0000000000000");
                }
            }

            @Override
            public void onError(BaseResponse response) {
                super.onError(response);
                normalView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Packs the product id, paid type and purchase flag into the arguments. getData and initView
     * read them back, so a fragment created without this method has no arguments to read.
     */
    public static StrategyNewOrderFragment getInstance(String product_id, String paidType, boolean hasBuy) {
        Bundle args = new Bundle();
        args.putString("id", product_id);
        args.putBoolean("hasBuy", hasBuy);
        args.putString("paidType", paidType);
        StrategyNewOrderFragment fragment = new StrategyNewOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewResourceId() {
        return R.layout.fragment_strategy_new_order;
    }

    @Override
    protected void initView(View view) {
        advisorTv = view.findViewById(R.id.new_order_advisor);
        normalView = (LinearLayout) view.findViewById(R.id.normal_layout);
        notBuyLayout = view.findViewById(R.id.not_buy_layout);
        emptyView = (LinearLayout) view.findViewById(R.id.empty_layout);
        TextView emptyText = view.findViewById(R.id.empty_tip);
        emptyText.setText("暂无最新指令");
        totalAsset = view.findViewById(R.id.strategy_new_order_edit);
        orderTips = view.findViewById(R.id.strategy_new_order_tips);
        // The tip text colors the word 卖出 with 008F00 and 买入 with B10000, leaving the rest in the
        // default color.
        SpannableStringUtils.Builder builder = new SpannableStringUtils.Builder("温馨提示：\n");
        builder.append("卖出")
                .setForegroundColor(getColor(R.color.color_008F00_100))
                .append("指令发出后，若遇停牌，则在复牌后卖出；如遇一字板，则待一字板打开后卖出。\n\n")
                .append("买入")
                .setForegroundColor(getColor(R.color.color_B10000_100))
                .append("指令发出后，若指令中股票出现停牌或一字板，则放弃买入该股。");
        orderTips.setText(builder.build());
        orderTime = (TextView) view.findViewById(R.id.strategy_new_order_time);
        orderDate = (TextView) view.findViewById(R.id.strategy_new_order_date);
        orderNumber = (TextView) view.findViewById(R.id.strategy_new_order_number);
        orderRec = view.findViewById(R.id.strategy_new_order_recycler);
        orderRec.setLayoutManager(new LinearLayoutManager(mContext));
        orderAdapter = new StrategyNewOrderAdapter(mContext);
        orderRec.setAdapter(orderAdapter);
        hideTv = (TextView) view.findViewById(R.id.strategy_new_hide);
        hideTv.setOnClickListener(this);
        riseTv = (TextView) view.findViewById(R.id.strategy_new_order_calculate_tab);
        calculateTv = (TextView) view.findViewById(R.id.strategy_new_order_calculate);
        cancelTv = (TextView) view.findViewById(R.id.strategy_new_order_cancel);
        // Cancel clears the input, restores the 86 dp calculate width, hides itself and empties
        // the adapter amount, so rows return to showing ratios.
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                totalAsset.setText("");
                calculateTv.getLayoutParams().width = DisplayUtil.dip2px(86.0);
                cancelTv.setVisibility(View.GONE);
                orderAdapter.setInputData("");
                riseTv.setText("仓位");
            }
        });
        calculateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String data = totalAsset.getText().toString();
                // Accepts only amounts that compare as at least 10000: empty input or 9999 shows a
                // toast, while 10000 passes. The narrower 68 dp width makes room for the cancel
                // button, which becomes visible.
                if (TextUtils.isEmpty(data) || Tools.compare(data, "10000") < 0) {
                    toast("请输入大于一万的数值");
                } else {
                    calculateTv.getLayoutParams().width = DisplayUtil.dip2px(68.0);
                    cancelTv.setVisibility(View.VISIBLE);
                    orderAdapter.setInputData(data);
                    riseTv.setText("股数(股)");
                }
            }
        });
        // Users who have not bought see the prompt layout and no request is made; both prompt
        // texts open the guest dialog through onClick.
        boolean hasBuy = getArguments().getBoolean("hasBuy", false);
        if (!hasBuy) {
            normalView.setVisibility(View.GONE);
            notBuyLayout.setVisibility(View.VISIBLE);
            view.findViewById(R.id.not_buy_text).setOnClickListener(this);
            view.findViewById(R.id.not_buy_text1).setOnClickListener(this);
        } else {
            getData();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Rapid repeat taps are dropped after the base handling has run.
        if (AppUtils.isFastDoubleClick()){
            return;
        }
        int id = v.getId();
        if (id == R.id.not_buy_text || id == R.id.not_buy_text1) {
            new StrategyGuestDialog(mContext);
        } else if (id == R.id.strategy_new_hide) {
            // The toggle's selected state is the only record of whether reasons are shown. The
            // label names the next action, so while reasons are shown it reads 隐藏交易逻辑 on a filled
            // background.
            boolean isHide = !hideTv.isSelected();
            orderAdapter.setShowReason(isHide);
            hideTv.setSelected(isHide);
            if (isHide) {
                hideTv.setText("隐藏交易逻辑");
                hideTv.setBackgroundResource(R.drawable.bg_solid_2_b10000);
                hideTv.setTextColor(mContext.getResources().getColor(R.color.color_FFFFFF_100));
            } else {
                hideTv.setText("展示交易逻辑");
                hideTv.setBackgroundResource(R.drawable.bg_b10000_2);
                hideTv.setTextColor(mContext.getResources().getColor(R.color.color_B10000_100));
            }
        }
    }

    /**
     * Repeats the purchase check from initView at a later time, so it must only be called after
     * initView has bound the views. Passing true hides the prompt and starts loading, but
     * normalView becomes visible only once getData succeeds.
     */
    public void setBuyStatus(boolean hasBuy) {
        if (!hasBuy) {
            normalView.setVisibility(View.GONE);
            notBuyLayout.setVisibility(View.VISIBLE);
            notBuyLayout.findViewById(R.id.not_buy_text).setOnClickListener(this);
            notBuyLayout.findViewById(R.id.not_buy_text1).setOnClickListener(this);
        } else {
            notBuyLayout.setVisibility(View.GONE);
            getData();
        }
    }
}
