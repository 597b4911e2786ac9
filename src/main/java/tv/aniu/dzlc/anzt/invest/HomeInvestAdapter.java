/*
 * Binds each InvestBean to a list row showing the name, range text, advisor avatar and name, two
 * yield figures colored by sign, and a small trend chart. The constructor resolves the three text
 * colors once, and getTextColorByText reuses them on every bind. The chart data comes from the
 * bean's comma-separated curve string.
 */
package tv.aniu.dzlc.anzt.invest;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import tv.aniu.dzlc.anzt.R;
import tv.aniu.dzlc.bean.InvestBean;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.base.RecyclerViewHolder;
import tv.aniu.dzlc.common.util.Tools;
import tv.aniu.dzlc.common.widget.CircleImageView;
import tv.aniu.dzlc.wintrader.widget.SimpleFundTrendView;

public class HomeInvestAdapter extends BaseRecyclerAdapter<InvestBean> {

    /**
     * Resolved once in the constructor so that binding a row does no color resource lookups.
     */
    private int colorRed, colorGreen, colorBlack;

    public HomeInvestAdapter(Context context, List<InvestBean> data) {
        super(context, data);

        colorRed = ContextCompat.getColor(mContext, R.color.color_C03C33_100);
        colorGreen = ContextCompat.getColor(mContext, R.color.color_199D19_100);
        colorBlack = ContextCompat.getColor(mContext, R.color.color_212121_100);
    }

    /**
     * Sets the text, then picks a color. "--", or a value that Tools.compare reports equal to "0"
     * once "%" is removed, gives black. A leading "-" gives green, so "-2.5%" is green. Anything
     * else is red, so "3.1%" is red. The "--" test must come first, or "--" would start with "-"
     * and turn green. s must not be null, since equals is called on it.
     */
    private void getTextColorByText(TextView textView, String s) {
        textView.setText(s);

        if (s.equals("--") || Tools.compare(s.replace("%", ""), "0") == 0)
            textView.setTextColor(colorBlack);
        else if (s.startsWith("-")) textView.setTextColor(colorGreen);
        else
            textView.setTextColor(colorRed);
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.item_invest_home;
    }

    @Override
    public void convert(RecyclerViewHolder holder, int position, int viewType,
                        InvestBean data) {
        ((TextView) holder.getView(R.id.tv_name)).setText(data.getName());
        ((TextView) holder.getView(R.id.tv_range)).setText(data.getWinFundStr());
        CircleImageView head = holder.getView(R.id.iv_head);
        // If the avatar fails to load, the default head drawable is shown instead.
        Glide.with(mContext).load(data.getAdvisorAvatar()).error(R.drawable.img_default_head).into(head);
        ((TextView) holder.getView(R.id.tv_guest_name)).setText(data.getAdvisorName());
        // Both yield texts share the same sign coloring, so a loss shows green and a gain shows
        // red.
        getTextColorByText((TextView) holder.getView(R.id.tv_new_rise_value), data.getLastYield());
        getTextColorByText((TextView) holder.getView(R.id.tv_year_rise_value), data.getOneYearYield());
        SimpleFundTrendView sv_year = holder.getView(R.id.sv_year);
        // The chart's fill and line colors are fixed values set on every bind, so each row's chart
        // looks the same whatever its data.
        sv_year.setTopColor(mContext.getResources().getColor(tv.aniu.dzlc.fund.R.color.color_C03C33_30),
                mContext.getResources().getColor(tv.aniu.dzlc.fund.R.color.color_C03C33_0));
        sv_year.setDrawColor(mContext.getResources().getColor(tv.aniu.dzlc.fund.R.color.color_C03C33_100));

        List<SimpleFundTrendView.FundTrendBean> fundTrendBeans = new ArrayList<>();
        // The curve is a comma-separated list of floats, so "1.2,0.8,1.5" gives three points. An
        // empty or non-numeric entry is skipped.
        String[] curves = data.getYieldCurveData().split(",");
        for (String curve : curves) {
            SimpleFundTrendView.FundTrendBean fundTrendBean = new SimpleFundTrendView.FundTrendBean();
            try {
                // Float.parseFloat trims surrounding whitespace, so an entry such as " 0.8" still
                // parses.
                fundTrendBean.setFundRisk(Float.parseFloat(curve));
            } catch (NumberFormatException e) {
                continue;
            }
            fundTrendBeans.add(fundTrendBean);
        }
        // If no entry parsed, the chart gets an empty list.
        sv_year.setData(fundTrendBeans);
    }

}
