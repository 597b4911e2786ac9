/*
 * Binds one row of the user's own strategy list, the list MyStrategyFragment shows. The base
 * adapter calls convert once per visible row with that row's item. convert sets the position text,
 * an instruction button styled by the read flag, a remaining-days badge, the name with an optional
 * trailing icon, a colour-coded yield and a small trend chart. Most view states are set on both
 * branches of their checks, so a recycled holder does not keep values from an earlier item. A tap
 * on the button changes the bound item in place, so it stays read when the row is bound again.
 */
package tv.aniu.dzlc.anzt.newstrategy;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tv.aniu.dzlc.Constant;
import tv.aniu.dzlc.anzt.R;
import tv.aniu.dzlc.bean.CeLueSiHeYiBean;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.base.RecyclerViewHolder;
import tv.aniu.dzlc.common.util.IntentUtil;
import tv.aniu.dzlc.common.util.Tools;
import tv.aniu.dzlc.wintrader.widget.SimpleFundTrendView;

public class MyStrategyAdapter extends BaseRecyclerAdapter<CeLueSiHeYiBean.ListDTO> {
    public MyStrategyAdapter(Context context, List<CeLueSiHeYiBean.ListDTO> data) {
        super(context, data);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_celue_si_he_yi_content;
    }

    @Override
    public void convert(RecyclerViewHolder holder, final int position, int viewType, CeLueSiHeYiBean.ListDTO item) {
        // The badge container is hidden first. Only the remaining-days check further down shows it
        // again.
        holder.getView(R.id.ll).setVisibility(View.GONE);
        holder.getView(R.id.ll_position).setVisibility(View.VISIBLE);
        // An empty position, or one that Tools.compare ranks equal to "0", shows a fixed text
        // label. Any other value gets a percent sign, e.g. "35" becomes "35%".
        if (TextUtils.isEmpty(item.getPosition())||
                Tools.compare(item.getPosition(),"0")==0){
            holder.setText(R.id.tv_position_detail, "空仓");
        }
        else {
            holder.setText(R.id.tv_position_detail, item.getPosition() + "%");
        }

        TextView goView=holder.getView(R.id.tv_go);
        // The button appears only when hasDirective is exactly 1. An unread item gets one
        // background and text colour pair and a read item the other, which is the pair the click
        // handler applies.
        if (item.getHasDirective()==1){
            goView.setVisibility(View.VISIBLE);
            if (!item.getIsRead()){
                goView.setBackgroundResource(tv.aniu.dzlc.R.drawable.bg_red_b10000_15dp);
                goView.setTextColor(mContext.getResources().getColor(tv.aniu.dzlc.R.color.color_FFFFFF_100));
            }
            else {
                goView.setBackgroundResource(tv.aniu.dzlc.R.drawable.bg_red_14_ffffff);
                goView.setTextColor(mContext.getResources().getColor(tv.aniu.dzlc.R.color.color_B10000_100));
            }
        }
        else {
            goView.setVisibility(View.GONE);
        }
        // Only 1 to 29 remaining days shows the badge, e.g. 7 shows "7". Zero, negative values and
        // 30 or more hide it.
        if (item.getSurplusDays() > 0 && item.getSurplusDays() < 30) {
            holder.getView(R.id.ll).setVisibility(View.VISIBLE);
            holder.setText(R.id.tvDay, item.getSurplusDays() + "");
        } else {
            holder.getView(R.id.ll).setVisibility(View.GONE);
        }
        // For xslx values 1 to 4, a space and a placeholder character are appended, and the
        // ImageSpan covers that last character, so the icon sits after the name and is centred.
        // Value -1 and anything outside 1..4 leave imgRes at 0, and the name stays plain.
        SpannableStringBuilder sb = new SpannableStringBuilder(item.getTpfName());
        int imgRes = 0;
        switch (item.xslx) {
            case -1:
                break;
            case 1:
                imgRes = R.drawable.ic_startegy_duan;
                break;
            case 2:
                imgRes = R.drawable.ic_startegy_shi;
                break;
            case 3:
                imgRes = R.drawable.ic_startegy_qing;
                break;
            case 4:
                imgRes = R.drawable.ic_startegy_zhou;
                break;
            default:
                break;
        }
        if (imgRes != 0) {
            sb.append(" a");
            ImageSpan imageSpan = new ImageSpan(mContext, imgRes, DynamicDrawableSpan.ALIGN_CENTER);
            sb.setSpan(imageSpan, sb.length() - 1, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        holder.<TextView>getView(R.id.tvName).setText(sb);
        // The percent sign is stripped only for the sign and zero test. The view still shows the
        // unchanged currentYield text.
        String yield = item.currentYield.replace("%", "");
        TextView yieldView = holder.getView(R.id.tvNum);
        try {
            // Any minus sign marks a loss and skips parsing. Otherwise a value that parses to
            // zero, such as "0.00", is grey and anything else is red. A value that does not parse
            // is grey too.
            if (yield.contains("-")) {
                yieldView.setTextColor(mContext.getResources().getColor(R.color.color_199D19_100));
            } else {
                if (Float.parseFloat(yield) == 0) {
                    yieldView.setTextColor(mContext.getResources().getColor(R.color.color_999999_100));
                } else {
                    yieldView.setTextColor(mContext.getResources().getColor(R.color.color_C03C33_100));
                }
            }
        }
        catch (Exception e){
            yieldView.setTextColor(mContext.getResources().getColor(R.color.color_999999_100));
            e.printStackTrace();
        }
        yieldView.setText(item.currentYield);

        // The listener captures this item and goView. It sets the read flag and restyles the
        // button at once, without a rebind, then opens the directive page with this item's tpfId
        // and type=1.
        holder.getView(R.id.tv_go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               item.setIsRead("1");
               goView.setBackgroundResource(tv.aniu.dzlc.R.drawable.bg_red_14_ffffff);
               goView.setTextColor(mContext.getResources().getColor(tv.aniu.dzlc.R.color.color_B10000_100));
                IntentUtil.openActivity(mContext, Constant.WARE_DIRECTIVE+"?tpfId="+item.getTpfId()+"&type=1");
            }
        });
        try {

            // The curve is a comma-separated list of floats, e.g. "1.2,0.8,1.5" gives three
            // points. One non-numeric point aborts the whole chart update and hides the chart.
            String[] chartData = item.getCurveDate().split(",");
            if (chartData != null) {
                List<SimpleFundTrendView.FundTrendBean> fundList = new ArrayList<>();
                for (String point : chartData) {
                    SimpleFundTrendView.FundTrendBean fundTrendBean = new SimpleFundTrendView.FundTrendBean();
                    fundTrendBean.setFundRisk(Float.parseFloat(point));
                    fundList.add(fundTrendBean);
                }

                // Colours are set again on every bind before setData. The chart is made visible
                // again because an earlier failed parse on this recycled holder may have hidden
                // it.
                SimpleFundTrendView simpleFundTrendView = holder.getView(tv.aniu.dzlc.R.id.item_fund_trend_view);
                simpleFundTrendView.setTopColor(mContext.getResources().getColor(tv.aniu.dzlc.fund.R.color.color_C03C33_30),
                        mContext.getResources().getColor(tv.aniu.dzlc.fund.R.color.color_C03C33_0));

                simpleFundTrendView.setDrawColor(mContext.getResources().getColor(tv.aniu.dzlc.fund.R.color.color_C03C33_100));

                simpleFundTrendView.setData(fundList);
                simpleFundTrendView.setVisibility(View.VISIBLE);

            }

        } catch (NumberFormatException e) {
            // Only NumberFormatException is caught here. INVISIBLE keeps the chart's space in the
            // row.
            e.printStackTrace();
            holder.getView(tv.aniu.dzlc.R.id.item_fund_trend_view).setVisibility(View.INVISIBLE);
        }
    }
}
