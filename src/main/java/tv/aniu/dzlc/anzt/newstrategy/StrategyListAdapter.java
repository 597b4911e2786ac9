/*
 * Binds one strategy row per NewStrategyBean: holding percentage, name, a change badge, remaining
 * days, a colored daily yield and a small yield curve. The change badge is both display and
 * action. Its colors follow the bean's read flag, and tapping it marks the bean read, restyles the
 * badge in place and opens a page for that strategy's id. Each branch sets visibility both ways
 * because row views are reused for other beans.
 */
package tv.aniu.dzlc.anzt.newstrategy;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tv.aniu.dzlc.Constant;
import tv.aniu.dzlc.R;
import tv.aniu.dzlc.bean.NewStrategyBean;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.base.RecyclerViewHolder;
import tv.aniu.dzlc.common.util.IntentUtil;
import tv.aniu.dzlc.common.util.Tools;
import tv.aniu.dzlc.wintrader.widget.SimpleFundTrendView;

public class StrategyListAdapter extends BaseRecyclerAdapter<NewStrategyBean> {
    String type;

    public StrategyListAdapter(Context context, List<NewStrategyBean> data) {
        super(context, data);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_celue_si_he_yi_content;
    }

    @Override
    public void convert(RecyclerViewHolder holder, int position, int viewType, final NewStrategyBean bean) {
        // The position text is shown only when it is non-empty and Tools.compare, after '%' is
        // removed, reports it differs from "0"; otherwise the fixed text 空仓 is shown.
        if (!TextUtils.isEmpty(bean.getStockPosition()) && Tools.compare(bean.getStockPosition().replace("%", ""), "0") != 0) {
            holder.setText(tv.aniu.dzlc.anzt.R.id.tv_position_detail, bean.getStockPosition());
        } else {
            holder.setText(tv.aniu.dzlc.anzt.R.id.tv_position_detail, "空仓");
        }
        holder.setText(R.id.tvName, bean.getTpfName());

        final TextView tvGo = holder.getView(R.id.tv_go);
        // The badge appears only when the change flag is exactly "是". Unread beans get the red
        // badge with white text, and read ones get the grey badge with grey text.
        if (!TextUtils.isEmpty(bean.getChangeFlag()) && bean.getChangeFlag().equals("是")) {
            tvGo.setVisibility(View.VISIBLE);
            if (!bean.getIsRead()) {
                tvGo.setBackgroundResource(R.drawable.bg_red_b10000_15dp);
                tvGo.setTextColor(mContext.getResources().getColor(R.color.color_FFFFFF_100));
            } else {
                tvGo.setBackgroundResource(R.drawable.bg_eee_14);
                tvGo.setTextColor(mContext.getResources().getColor(R.color.color_999999_100));
            }
        } else {
            tvGo.setVisibility(View.GONE);
        }

        // INVISIBLE rather than GONE keeps the row's layout the same whether or not a day count
        // shows.
        if (bean.getSurplusDaysInt() > 0) {
            holder.getView(R.id.ll).setVisibility(View.VISIBLE);
            holder.setText(R.id.tvDay, bean.getSurplusDays() + "");
        } else {
            holder.getView(R.id.ll).setVisibility(View.INVISIBLE);
        }
        // A "-" anywhere means green, a value parsing to zero means grey, anything else red. A
        // value that cannot be parsed shows grey, and the text
        // is still set below.
        String yieldDayBaifengbi = bean.getYields().getYieldDayStr().replace("%", "");
        TextView textView = holder.getView(R.id.tvNum);
        try {
            if (yieldDayBaifengbi.contains("-")) {
                textView.setTextColor(mContext.getResources().getColor(R.color.color_199D19_100));
            } else {
                if (Float.parseFloat(yieldDayBaifengbi) == 0) {
                    textView.setTextColor(mContext.getResources().getColor(R.color.color_999999_100));
                } else {
                    textView.setTextColor(mContext.getResources().getColor(R.color.color_C03C33_100));
                }
            }
        } catch (Exception e) {
            textView.setTextColor(mContext.getResources().getColor(R.color.color_999999_100));
            e.printStackTrace();
        }
        textView.setText(bean.getYields().getYieldDayStr());

        // The badge is restyled here as well as in the bean, so the read look appears at once
        // without waiting for a rebind.
        holder.getView(R.id.tv_go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bean.setIsRead("1");
                tvGo.setBackgroundResource(R.drawable.bg_eee_14);
                tvGo.setTextColor(mContext.getResources().getColor(R.color.color_999999_100));
                // The target is WARE_DIRECTIVE with the bean's tpfId and a fixed type=1 as query
                // parameters; no other bean data is passed.
                String url = Constant.WARE_DIRECTIVE + "?tpfId=" + bean.getTpfId() + "&type=1";
                IntentUtil.openActivity(mContext, url);
            }
        });

        try {
            // The curve is comma-separated floats. One bad value, including the single "" from an
            // empty string, throws before setData, so the chart is hidden instead.
            String[] curveData = bean.getYieldCurveData().split(",");
            if (curveData != null) {
                List<SimpleFundTrendView.FundTrendBean> list = new ArrayList<>();
                for (int i = 0; i < curveData.length; i++) {
                    SimpleFundTrendView.FundTrendBean fundTrendBean = new SimpleFundTrendView.FundTrendBean();
                    fundTrendBean.setFundRisk(Float.parseFloat(curveData[i]));
                    list.add(fundTrendBean);
                }
                SimpleFundTrendView simpleFundTrendView = holder.getView(R.id.item_fund_trend_view);
                // The fill runs between two color resources of the C03C33 red over a line in its
                // full color, and the chart is made visible only after setData has been reached.
                simpleFundTrendView.setTopColor(mContext.getResources().getColor(tv.aniu.dzlc.fund.R.color.color_C03C33_30),
                        mContext.getResources().getColor(tv.aniu.dzlc.fund.R.color.color_C03C33_0));
                simpleFundTrendView.setDrawColor(mContext.getResources().getColor(tv.aniu.dzlc.fund.R.color.color_C03C33_100));
                simpleFundTrendView.setData(list);
                simpleFundTrendView.setVisibility(View.VISIBLE);
            }
        } catch (NumberFormatException e) {
            // INVISIBLE keeps the row height steady whether or not the chart can be drawn.
            holder.getView(R.id.item_fund_trend_view).setVisibility(View.INVISIBLE);
            e.printStackTrace();
        }
    }

}
