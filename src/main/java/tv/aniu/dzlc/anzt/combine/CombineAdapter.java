/*
 * Binds each Combine item of a RecyclerView list to one of two row layouts, chosen by the item's
 * expire code. Code 2 uses the invest layout, which convertInvest fills. Any other code uses the
 * combine layout, which convert fills itself. convert first sets up the tip bar and subscription
 * badge that both layouts share, then branches. Figures starting with a minus sign are shown green
 * and all others red through getTextColorByText, and the tip bar's button opens a product page
 * through openProductPage.
 */
package tv.aniu.dzlc.anzt.combine;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.flexbox.FlexboxLayout;

import java.util.Calendar;
import java.util.List;

import tv.aniu.dzlc.Constant;
import tv.aniu.dzlc.anzt.R;
import tv.aniu.dzlc.bean.Combine;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.base.RecyclerViewHolder;
import tv.aniu.dzlc.common.util.CollectionUtils;
import tv.aniu.dzlc.common.util.DateUtils;
import tv.aniu.dzlc.common.util.DisplayUtil;
import tv.aniu.dzlc.common.util.IntentUtil;
import tv.aniu.dzlc.common.util.ToastUtil;
import tv.aniu.dzlc.common.widget.MarqueeTextview;

public class CombineAdapter extends BaseRecyclerAdapter<Combine> {

    /**
     * Expire code that marks an expired item. It also serves as the view type for such rows, so
     * getItemViewType and getItemLayoutId must agree on it.
     */
    private static final int EXPIRED_TYPE = 2;

    /**
     * Field initializers run after the superclass constructor, so these colors read mContext as
     * that constructor leaves it. They are resolved once per adapter instead of on every bind.
     */
    private int colorRed = ContextCompat.getColor(mContext, R.color.color_931111_100);

    private int colorGreen = ContextCompat.getColor(mContext, R.color.green_119335);

    private int colorBlack666 = ContextCompat.getColor(mContext, R.color.color_666666_100);

    private int colorWhite = ContextCompat.getColor(mContext, R.color.color_FFFFFF_100);

    private int colorYellow = ContextCompat.getColor(mContext, R.color.color_8B6B4C_100);

    CombineAdapter(Context context, List<Combine> data) {
        super(context, data);
    }

    /**
     * Fills the invest layout for expired items. The status tag always shows as expired, the trial
     * and hot/new icons are set, the tag row is rebuilt and each return figure is colored by its
     * sign.
     */
    private void convertInvest(RecyclerViewHolder holder, Combine combine) {
        ImageView tryIcon = holder.getView(R.id.iv_try);
        TextView tvName = holder.getView(R.id.tv_name);
        ImageView ivNew = holder.getView(R.id.iv_new);
        ImageView ivHot = holder.getView(R.id.iv_hot);
        FlexboxLayout flTab = holder.getView(R.id.fl_tab);
        TextView tvWorth = holder.getView(R.id.tv_worth);
        TextView tvIncome = holder.getView(R.id.tv_income);
        TextView tvReward = holder.getView(R.id.tv_reword);
        TextView tvWave = holder.getView(R.id.tv_wave);
        TextView tvWinRate = holder.getView(R.id.tv_win_rate);
        TextView tvRollback = holder.getView(R.id.tv_rollback);

        int dipHeight = DisplayUtil.dip2px(8);
        // Gives every row an 8dp bottom margin by replacing the layout params outright, so any
        // params from the layout file are discarded.
        LinearLayout llInvest = holder.getView(R.id.ly_item_invest);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params1.setMargins(0, 0, 0, dipHeight);
        llInvest.setLayoutParams(params1);

        TextView tvExpired = holder.getView(R.id.tv_status);
        tvExpired.setVisibility(View.VISIBLE);
        tvExpired.setText(R.string.expired);
        tvExpired.setTextColor(colorWhite);
        tvExpired.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_tag_finished));

        // Trial flag 1 shows the trial icon and any other value hides it, which also resets a
        // recycled row.
        if (combine.getTrial() == 1) {
            tryIcon.setVisibility(View.VISIBLE);
        } else {
            tryIcon.setVisibility(View.GONE);
        }

        tvName.setText(combine.getName());

        // Hot/new code 1 shows only the hot icon, 2 only the new icon, and anything else neither.
        // Each branch sets both icons because rows are reused.
        switch (combine.getHotNew()) {
            case 1:
                ivHot.setVisibility(View.VISIBLE);
                ivNew.setVisibility(View.GONE);
                break;
            case 2:
                ivHot.setVisibility(View.GONE);
                ivNew.setVisibility(View.VISIBLE);
                break;
            default:
                ivHot.setVisibility(View.GONE);
                ivNew.setVisibility(View.GONE);
                break;
        }
        List<String> recommendList = combine.getPromotions();
        List<String> promotions = combine.getLabels();
        int paddingH = DisplayUtil.dip2px(2);
        int paddingW = DisplayUtil.dip2px(4);
        // One params object is shared by all tags: 0 left, 4dp top, 8dp right and 4dp bottom
        // margin, with 4dp by 2dp inner padding set per view.
        ViewGroup.MarginLayoutParams flParams = new FlexboxLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        flParams.setMargins(0, paddingW, paddingW * 2, paddingW);
        // Clears tags left from the item previously bound to this recycled holder; without it tags
        // would pile up on each bind.
        flTab.removeAllViews();
        // Entries from getPromotions come first, in red on the promotion background, then entries
        // from getLabels in yellow on a single line. A null or empty list adds nothing.
        if (!CollectionUtils.isEmpty(recommendList)) {
            for (final String recommend : recommendList) {
                TextView textView = new TextView(mContext);
                textView.setPadding(paddingW, paddingH, paddingW, paddingH);
                textView.setBackgroundResource(R.drawable.bg_tag_promotion);
                textView.setTextColor(colorRed);
                textView.setText(recommend);
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                flTab.addView(textView, flParams);
            }
        }
        if (!CollectionUtils.isEmpty(promotions)) {
            for (final String promotion : promotions) {
                TextView textView = new TextView(mContext);
                textView.setPadding(paddingW, paddingH, paddingW, paddingH);
                textView.setBackgroundResource(R.drawable.bg_tag_radius2);
                textView.setTextColor(colorYellow);
                textView.setText(promotion);
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                textView.setSingleLine();

                flTab.addView(textView, flParams);
            }
        }

        tvWorth.setText(combine.getNetWorth());
        getTextColorByText(tvIncome, combine.getIncome());
        getTextColorByText(tvReward, combine.getReward());
        getTextColorByText(tvWave, combine.getWave());
        getTextColorByText(tvWinRate, combine.getWinRate());
        getTextColorByText(tvRollback, combine.getRollback());
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // Expired rows get the invest layout and every other view type gets the combine layout.
        if (viewType == EXPIRED_TYPE) {
            return R.layout.item_invest;
        }
        return R.layout.item_combine;
    }

    @Override
    public int getItemViewType(int position) {
        // Any exception while reading the item, such as an index outside mData, falls back to the
        // base view type instead of failing.
        try {
            if (mData.get(position).getExpire() == EXPIRED_TYPE) {
                return EXPIRED_TYPE;
            }
        } catch (Exception ignore) {

        }
        return super.getItemViewType(position);
    }

    @Override
    public void convert(final RecyclerViewHolder holder, int position, int viewType, Combine data) {
        // These views are looked up before branching on view type, so both item layouts must
        // contain them.
        LinearLayout llTip = holder.getView(R.id.ly_tip);
        TextView tvWatchNow = holder.getView(R.id.tv_watch_now);
        // The tip bar shows when there is tip text or the item is expired. Expired items get a
        // red-outlined renew button and, if they have no tip of their own, a default maturity
        // text. Other items get a filled watch button.
        if (!TextUtils.isEmpty(data.getTip()) || data.getExpire() == EXPIRED_TYPE) {
            llTip.setVisibility(View.VISIBLE);
            TextView tvTip = (MarqueeTextview) holder.getView(R.id.tv_tip);
            tvTip.setText(data.getTip());
            if (data.getExpire() == EXPIRED_TYPE) {
                tvWatchNow.setText(mContext.getResources().getString(R.string.renew_now));
                tvWatchNow.setTextColor(ContextCompat.getColor(mContext, R.color.color_931111_100));
                tvWatchNow.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_red_stroke));
                if (TextUtils.isEmpty(data.getTip())) {
                    tvTip.setText(mContext.getResources().getString(R.string.maturity_combine));
                }
            } else {
                tvWatchNow.setText(mContext.getResources().getString(R.string.watch_now));
                tvWatchNow.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF_100));
                tvWatchNow.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_red_primary_radius20));
            }
            // The listener is set on every bind so a recycled button always opens the item it now
            // shows.
            tvWatchNow.setOnClickListener(v -> openProductPage(data, v));
        } else {
            llTip.setVisibility(View.GONE);
        }

        ImageView ivSubscriptionTag = holder.getView(R.id.img_subscription);
        if (data.getSubscribed() == 1) {
            ivSubscriptionTag.setVisibility(View.VISIBLE);
        } else {
            ivSubscriptionTag.setVisibility(View.GONE);
        }

        // Expired rows stop here, since convertInvest fills the rest of the invest layout.
        if (viewType == EXPIRED_TYPE) {
            convertInvest(holder, data);
            return;
        }
        // For series id "57" the net worth and history views are hidden and the type label is
        // shown; other series get the opposite. Both branches set all four views so recycled rows
        // reset.
        if ("57".equals(data.getSeriesId())) {
            holder.getView(R.id.ll_his_data).setVisibility(View.GONE);
            holder.getView(R.id.tv_net_worth).setVisibility(View.GONE);
            holder.getView(R.id.tv_worth).setVisibility(View.GONE);
            holder.getView(R.id.tv_combine_type).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.ll_his_data).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_net_worth).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_worth).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_combine_type).setVisibility(View.GONE);
        }

        TextView tvCombineTag = holder.getView(R.id.tv_combine_status_tag);

        TextView tvCombineName = holder.getView(R.id.tv_combine_name);

        TextView tvWorth = holder.getView(R.id.tv_worth);

        TextView tvTodayIncome = holder.getView(R.id.tv_today_income);

        TextView tvTotalIncome = holder.getView(R.id.tv_total_income);

        TextView tvCurPostion = holder.getView(R.id.tv_cur_position);

        TextView tvLastTime = holder.getView(R.id.tv_last_time);

        tvCombineName.setText(data.getName());
        tvWorth.setText(data.getNetWorth());

        getTextColorByText(tvTodayIncome, data.getTodayIncome());
        getTextColorByText(tvTotalIncome, data.getTotalIncome());
        getTextColorByText(tvCurPostion, data.getPosition());

        // Cleared first so a recycled row never keeps an old countdown when there is no date, an
        // unparsable date or too little time left.
        tvLastTime.setText("");
        String date = data.getServiceEnd();
        if (data.getExpire() != EXPIRED_TYPE && !TextUtils.isEmpty(date)) {
            Calendar ca =
                    DateUtils.parseDate(DateUtils.FORMAT_DATE_TIME, date);
            if (ca != null) {
                tvLastTime.setTextColor(colorRed);
                // Whole hours left, truncated. With 30 hours left the row shows 1 day (30 / 24);
                // with 5 hours left it shows 5 hours.
                int dateDiff = (int) ((ca.getTimeInMillis() - System.currentTimeMillis()) / (1000 * 60 * 60));
                if (dateDiff >= 24) {
                    tvLastTime.setText(
                            mContext.getResources().getString(R.string.some_day, dateDiff / 24));
                } else if (dateDiff >= 1) {
                    tvLastTime.setText(
                            mContext.getResources().getString(R.string.some_hour, dateDiff));
                } else {
                    // Under one hour, minutes are counted and one is added so a partial minute
                    // rounds up: 29.5 minutes left gives 29 + 1 = 30. If the result is below 1,
                    // the text stays empty.
                    dateDiff = (int) ((ca.getTimeInMillis() - System.currentTimeMillis()) / (1000 * 60)) + 1;
                    if (dateDiff >= 1) {
                        tvLastTime.setText(mContext.getResources().getString(R.string.some_minute, dateDiff));
                    }
                }
            }
        }

        // Expire code 2 replaces any countdown with a grey expired tag and grey text. Code 1 shows
        // the coming-expire tag and keeps the countdown. Other codes hide the tag.
        if (data.getExpire() == EXPIRED_TYPE) {
            tvCombineTag.setVisibility(View.VISIBLE);
            tvCombineTag.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_gray_e2_radius_2));
            tvCombineTag.setText(mContext.getResources().getString(R.string.expired));
            tvLastTime.setText(mContext.getResources().getString(R.string.expired));
            tvLastTime.setTextColor(colorBlack666);
        } else if (data.getExpire() == 1) {
            tvCombineTag.setVisibility(View.VISIBLE);
            tvCombineTag.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_tag_promotion));
            tvCombineTag.setText(mContext.getResources().getString(R.string.coming_expire));
        } else {
            tvCombineTag.setVisibility(View.GONE);
        }

    }

    /**
     * Expired items show a hint toast and open the product detail page by id; others open the
     * directive page with tpfId and id in the query. Both pass productId and screenshot = 1 in the
     * bundle.
     */
    private void openProductPage(Combine combine, View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("productId", combine.getId());
        bundle.putInt("screenshot", 1);
        if (combine.getExpire() == 2) {
            ToastUtil.showShortText(mContext.getResources().getString(R.string.hint_combine_expire));
            IntentUtil.openActivity(mContext, Constant.PRODUCT_DETAIL + "?id=" + combine.getId(), bundle);
        } else {
            IntentUtil.openActivity(mContext, Constant.WARE_DIRECTIVE + "?tpfId=" + combine.getTpfId() + "&id=" + combine.getId(), bundle);
        }
    }

    /**
     * Sets the text and picks its color from the first character: "-1.2%" turns green, while
     * "3.4%", an empty string or null turns red.
     */
    private void getTextColorByText(TextView textView, String text) {
        textView.setText(text);
        if (text != null && text.startsWith("-")) {
            textView.setTextColor(colorGreen);
        } else {
            textView.setTextColor(colorRed);
        }
    }
}
