/*
 * Fills a RecyclerView of strategy rows from StrategyDetailBean items. Each row shows the strategy
 * name, a net-worth trend line and a row of metric cells, and the strategy_content_column string
 * array decides what each cell holds. Callers push beans in with setData and choose the yield
 * period with setTag. onBindViewHolder reads both each time it binds a row, and tapping a row
 * starts StrategyDetailActivity with the strategy's id.
 */
package tv.aniu.dzlc.anzt.strategy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import tv.aniu.dzlc.anzt.R;
import tv.aniu.dzlc.bean.StrategyDetailBean;
import tv.aniu.dzlc.common.util.DisplayUtil;
import tv.aniu.dzlc.common.util.Tools;
import tv.aniu.dzlc.wintrader.widget.SimpleFundTrendView;

public class StrategyChildContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<StrategyDetailBean> mData = new ArrayList<>();
    /**
     * Selects which yield period the yield cell shows. Both getYieldValue and getYieldValueStr
     * switch on it, and any unrecognised value falls through to the daily yield.
     */
    private String tag = "yields.yieldDay";

    public StrategyChildContentAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_strategy_content, parent, false);
        return new ContentViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final StrategyDetailBean strategyDetailBean = mData.get(position);
        ContentViewHolder viewHolder = (ContentViewHolder) holder;
        // The listener captures this row's bean rather than its position, so a tap opens the item
        // bound here.
        holder.itemView.setOnClickListener(v -> openDetail(strategyDetailBean, v));
        viewHolder.nameText.setText(strategyDetailBean.getTpfName());

        List<SimpleFundTrendView.FundTrendBean> data = new ArrayList<>();
        List<StrategyDetailBean.NetWorthList> list = strategyDetailBean.getNetWorthList();
        // A null or empty list hides the chart with INVISIBLE rather than GONE, so the chart still
        // takes up its space in the row.
        if (list != null && !list.isEmpty()) {
            for (StrategyDetailBean.NetWorthList item : list) {
                SimpleFundTrendView.FundTrendBean fundTrendBean = new SimpleFundTrendView.FundTrendBean();
                // Float.parseFloat throws on a null or non-numeric net worth, which aborts the
                // whole bind.
                fundTrendBean.setFundRisk(Float.parseFloat(item.getNetWorth()));
                data.add(fundTrendBean);
            }

            viewHolder.trendView.setData(data);
            viewHolder.trendView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.trendView.setVisibility(View.INVISIBLE);
        }
        // Child i of contentLayout is driven by title[i + 1], so title[0] is never used for a
        // cell. With six titles, children 0 to 4 use titles 1 to 5 and any further child is
        // hidden.
        String[] title = mContext.getResources().getStringArray(R.array.strategy_content_column);
        for (int i = 0; i < viewHolder.contentLayout.getChildCount(); i++) {
            View view = viewHolder.contentLayout.getChildAt(i);
            if (i >= title.length - 1) {
                view.setVisibility(View.GONE);
                continue;
            }
            TextView tabView = view.findViewById(R.id.tabView);
            // Each case matches one title text exactly. A child whose title matches no case is
            // left with whatever text and colours it already had.
            switch (title[i + 1]) {
                case "3年年化收益":
                    // Only this yield figure is coloured by its sign through getColorByValue. The
                    // other metric cells use the fixed 212121 colour.
                    tabView.setTextColor(getColorByValue(strategyDetailBean.getPortfolioIndicator().getAnnualizedYield3year()));
                    tabView.setText(Tools.twoDecimalFormat(strategyDetailBean.getPortfolioIndicator().getAnnualizedYield3year()) + "%");
                    tabView.setPadding(0, 0, DisplayUtil.dip2px(8), 0);
                    break;
                case "3年最大回撤":
                    tabView.setTextColor(mContext.getResources().getColor(R.color.color_212121_100));
                    tabView.setText(strategyDetailBean.getPortfolioIndicator().getMaxWithdrawalRatio3year() + "%");
                    tabView.setPadding(0, 0, DisplayUtil.dip2px(8), 0);
                    break;
                case "风险回报率":
                    tabView.setTextColor(mContext.getResources().getColor(R.color.color_212121_100));
                    tabView.setText(strategyDetailBean.getPortfolioIndicator().getRateOfReturn3year());
                    tabView.setPadding(0, 0, DisplayUtil.dip2px(8), 0);
                    break;
                case "涨跌幅":
                    // The raw value picks between "--" and the formatted period string, and it
                    // also sets the cell background through getColorByValue. The text itself is
                    // always white.
                    String value = getYieldValue(strategyDetailBean);
                    tabView.setTextColor(mContext.getResources().getColor(R.color.color_FFFFFF_100));

                    if (TextUtils.isEmpty(value))
                        tabView.setText("--");
                    else
                        tabView.setText(getYieldValueStr(strategyDetailBean));

                    tabView.setBackgroundColor(getColorByValue(value));
                    tabView.setGravity(Gravity.CENTER);
                    break;
                case "年均换手次数":
                    tabView.setTextColor(mContext.getResources().getColor(R.color.color_212121_100));
                    tabView.setText(strategyDetailBean.getPortfolioIndicator().getChangeRatio());
                    tabView.setPadding(0, 0, DisplayUtil.dip2px(8), 0);
                    break;
            }
        }
    }

    /**
     * Returns grey for empty, "--", "-" or a value that Tools.compare ranks equal to "0".
     * Otherwise a leading minus picks the 199D19 colour and anything else picks the C03C33 colour.
     * For example, "-1.2" gives 199D19 and "3.4" gives C03C33.
     */
    private int getColorByValue(String value) {
        if (TextUtils.isEmpty(value) || "--".equals(value) || "-".equals(value) || (Tools.compare(value, "0") == 0))
            return mContext.getResources().getColor(R.color.color_666666_100);
        else if (value.startsWith("-"))
            return mContext.getResources().getColor(R.color.color_199D19_100);
        else
            return mContext.getResources().getColor(R.color.color_C03C33_100);
    }

    /**
     * Returns the display string for the period named by tag. It pairs with getYieldValue, which
     * returns the raw value for the same period and drives the empty check and colour.
     */
    private String getYieldValueStr(StrategyDetailBean bean) {
        switch (tag) {
            case "yields.yieldDay":
            default:
                return bean.getYields().getYieldDayStr();
            case "yields.yieldWeek":
                return bean.getYields().getYieldWeekStr();
            case "yields.yieldOneMonth":
                return bean.getYields().getYieldOneMonthStr();
            case "yields.yieldThreeMonth":
                return bean.getYields().getYieldThreeMonthStr();
            case "yields.yieldSixMonth":
                return bean.getYields().getYieldSixMonthStr();
            case "yields.yieldOneYear":
                return bean.getYields().getYieldOneYearStr();
            case "yields.yieldTwoYear":
                return bean.getYields().getYieldTwoYearStr();
            case "yields.yieldPublishTotal":
                return bean.getYields().getYieldPublishTotalStr();
            case "yields.yieldThisYear":
                return bean.getYields().getYieldThisYearStr();
        }
    }

    private String getYieldValue(StrategyDetailBean bean) {
        switch (tag) {
            case "yields.yieldDay":
            default:
                return bean.getYields().getYieldDay();
            case "yields.yieldWeek":
                return bean.getYields().getYieldWeek();
            case "yields.yieldOneMonth":
                return bean.getYields().getYieldOneMonth();
            case "yields.yieldThreeMonth":
                return bean.getYields().getYieldThreeMonth();
            case "yields.yieldSixMonth":
                return bean.getYields().getYieldSixMonth();
            case "yields.yieldOneYear":
                return bean.getYields().getYieldOneYear();
            case "yields.yieldTwoYear":
                return bean.getYields().getYieldTwoYear();
            case "yields.yieldPublishTotal":
                return bean.getYields().getYieldPublishTotal();
            case "yields.yieldThisYear":
                return bean.getYields().getYieldThisYear();
        }
    }

    /**
     * With clear false the new items are appended after the existing ones. A full
     * notifyDataSetChanged then rebinds every row.
     */
    public void setData(List<StrategyDetailBean> data, boolean clear) {
        if (clear) {
            mData.clear();
        }

        mData.addAll(data);
        this.notifyDataSetChanged();
    }

    public boolean isEmpty() {
        return mData.isEmpty();
    }

    /**
     * Declared as an inner class so it can read mContext. The trend colours are set once, when the
     * holder is created, not on each bind.
     */
    class ContentViewHolder extends RecyclerView.ViewHolder {
        public SimpleFundTrendView trendView;
        TextView nameText;
        LinearLayout contentLayout;

        public ContentViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.item_fund_trend_name);
            trendView = itemView.findViewById(R.id.item_fund_trend_view);
            trendView.setTopColor(mContext.getResources().getColor(tv.aniu.dzlc.fund.R.color.color_C03C33_30),
                    mContext.getResources().getColor(tv.aniu.dzlc.fund.R.color.color_C03C33_0));
            trendView.setDrawColor(mContext.getResources().getColor(tv.aniu.dzlc.fund.R.color.color_C03C33_100));
            contentLayout = itemView.findViewById(R.id.content_item_layout);

        }
    }

    /**
     * Passes tpfId, converted to a string, under the "id" extra.
     */
    private void openDetail(StrategyDetailBean data, View itemView) {
        mContext.startActivity(new Intent(mContext, StrategyDetailActivity.class)
                .putExtra("id", String.valueOf(data.getTpfId())));
    }

    /**
     * Only stores the tag and triggers no refresh. Rows show the new period the next time they are
     * bound, for example after setData.
     */
    public void setTag(String tag) {
        this.tag = tag;
    }
}
