/*
 * Binds InvestBean rows to a RecyclerView as either a full product card or a footer row, depending
 * on the view type each bean reports. getItemViewType reads the type, getItemLayoutId picks the
 * layout for it, and convert fills the card. Two flags set from outside, edit and splitLine,
 * change how every card is drawn. Callers set them before the list is redrawn. Tapping a card's
 * check icon flips the selection stored on that bean and redraws the whole list. Tapping "watch
 * now" either opens the directive page or asks the user to buy first, based on the bean's buy
 * state.
 */
package tv.aniu.dzlc.anzt.invest;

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

import java.util.List;

import tv.aniu.dzlc.Constant;
import tv.aniu.dzlc.anzt.R;
import tv.aniu.dzlc.bean.InvestBean;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.base.RecyclerViewHolder;
import tv.aniu.dzlc.common.util.CollectionUtils;
import tv.aniu.dzlc.common.util.DisplayUtil;
import tv.aniu.dzlc.common.util.IntentUtil;
import tv.aniu.dzlc.common.widget.MarqueeTextview;
import tv.aniu.dzlc.common.widget.pop.NoticeDialog;

public class InvestAdapter extends BaseRecyclerAdapter<InvestBean> {

    /**
     * View type that a bean's getDataType returns to get the footer layout; any other value binds
     * a full product card.
     */
    static final int DATA_MORE = 1;
    /**
     * When true, each card shows a check icon that reflects and toggles the bean's selected flag.
     */
    private boolean edit;
    /**
     * When true, each card gets an 8dp bottom margin and may show the tip row.
     */
    private boolean splitLine;
    /**
     * These read mContext after super(context, data) has returned, because Java runs field
     * initializers after the super constructor. Colors are resolved once per adapter, not on every
     * bind.
     */
    private int colorRed = ContextCompat.getColor(mContext, R.color.color_931111_100);
    private int colorGreen = ContextCompat.getColor(mContext, R.color.green_119335);
    private int colorWhite = ContextCompat.getColor(mContext, R.color.color_FFFFFF_100);
    private int colorBrown = ContextCompat.getColor(mContext, R.color.color_8B6B4C_100);
    private int colorYellow = ContextCompat.getColor(mContext, R.color.color_8B6B4C_100);

    public InvestAdapter(Context context, List<InvestBean> data) {
        super(context, data);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        switch (viewType) {
            case DATA_MORE:
                return R.layout.item_bottom_textview;
            default:
                return R.layout.item_invest;

        }
    }

    @Override
    public void convert(RecyclerViewHolder holder, int position, int viewType, final InvestBean item) {
        // The footer layout is static, so a DATA_MORE row binds nothing.
        switch (viewType) {
            case DATA_MORE:
                break;
            default:
                final ImageView ivTry = holder.getView(R.id.iv_try);
                TextView tvName = holder.getView(R.id.tv_name);
                ImageView ivNew = holder.getView(R.id.iv_new);
                ImageView ivHot = holder.getView(R.id.iv_hot);
                final FlexboxLayout flTab = holder.getView(R.id.fl_tab);
                TextView tvWorth = holder.getView(R.id.tv_worth);
                TextView tvIncome = holder.getView(R.id.tv_income);
                TextView tvReward = holder.getView(R.id.tv_reword);
                TextView tvWave = holder.getView(R.id.tv_wave);
                TextView tvWinRate = holder.getView(R.id.tv_win_rate);
                TextView tvRollback = holder.getView(R.id.tv_rollback);
                LinearLayout lyTip = holder.getView(R.id.ly_tip);
                ImageView imgSubscription = holder.getView(R.id.img_subscription);
                TextView tvWatchNow = holder.getView(R.id.tv_watch_now);
                final ImageView imgCheck = holder.getView(R.id.img_check);

                // Replaces the row's layout params wholesale, so width becomes MATCH_PARENT and
                // height WRAP_CONTENT, with only a bottom margin.
                if (splitLine) {
                    LinearLayout lyItemInvest = holder.getView(R.id.ly_item_invest);
                    int marginTop = DisplayUtil.dip2px(8);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lp.setMargins(0, 0, 0, marginTop);
                    lyItemInvest.setLayoutParams(lp);
                }

                if (item.getSubscribed() == 1) {
                    imgSubscription.setVisibility(View.VISIBLE);
                } else {
                    imgSubscription.setVisibility(View.GONE);
                }

                // The tip row needs both splitLine and a non-empty tip. The click listener is
                // attached only in that case.
                if (splitLine && !TextUtils.isEmpty(item.getTip())) {
                    lyTip.setVisibility(View.VISIBLE);
                    MarqueeTextview tvTip = holder.getView(R.id.tv_tip);
                    tvTip.setText(item.getTip());
                    tvWatchNow.setOnClickListener(v -> openWareDirective(item, v));
                } else {
                    lyTip.setVisibility(View.GONE);
                }

                // Visibility is checked before it is set to avoid redundant calls. The listener is
                // set again on each bind, so a recycled row toggles the bean it now shows.
                if (edit) {
                    if (imgCheck.getVisibility() == View.GONE)
                        imgCheck.setVisibility(View.VISIBLE);
                    imgCheck.setOnClickListener(v -> toggleSelected(item, v));
                    if (item.isSelected()) {
                        imgCheck.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_cartselect));
                    } else {
                        imgCheck.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_cartdefault));
                    }
                } else {
                    if (imgCheck.getVisibility() == View.VISIBLE)
                        imgCheck.setVisibility(View.GONE);
                }

                TextView tvStatus = holder.getView(R.id.tv_status);
                int status = item.getBuyState();
                // 1: 试用中 2: 试用结束 3: 已购买 0: 不显示
                if (status == 0) {
                    tvStatus.setVisibility(View.GONE);
                } else {
                    tvStatus.setVisibility(View.VISIBLE);
                    if (status == 1) {
                        tvStatus.setText(R.string.on_try);
                        tvStatus.setTextColor(colorWhite);
                        tvStatus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_tag_on_service));
                    } else if (status == 2) {
                        tvStatus.setText(R.string.try_finish);
                        tvStatus.setTextColor(colorWhite);
                        tvStatus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_tag_finished));
                    } else if (status == 3) {
                        tvStatus.setText(R.string.purchased);
                        tvStatus.setTextColor(colorBrown);
                        tvStatus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_tag_purchased));
                    }
                }
                // 服务是否可试用，0：否  1：是
                if (item.getTrial() == 1) {
                    ivTry.setVisibility(View.VISIBLE);
                } else {
                    ivTry.setVisibility(View.GONE);
                }
                tvName.setText(item.getName());

                int flag = item.getHotNew();
                // 1：热门  2：新上线
                switch (flag) {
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

                List<String> promotions = item.getPromotions();
                List<String> labels = item.getLabels();

                // Tag padding is 2dp top and bottom and 4dp left and right. Tag margins are 0 on
                // the left, 4dp above and below, and 8dp on the right.
                int paddingV = DisplayUtil.dip2px(2);
                int paddingH = DisplayUtil.dip2px(4);
                // One params object is shared by every tag added below.
                ViewGroup.MarginLayoutParams lp = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.setMargins(0, paddingH, paddingH * 2, paddingH);

                // Recycled rows still hold the previous item's tags, so they are cleared before
                // promotions are added, followed by labels in that order.
                flTab.removeAllViews();
                if (!CollectionUtils.isEmpty(promotions)) {
                    for (String tab : promotions) {
                        TextView tv = new TextView(mContext);
                        tv.setPadding(paddingH, paddingV, paddingH, paddingV);
                        tv.setBackgroundResource(R.drawable.bg_tag_promotion);
                        tv.setTextColor(colorRed);
                        tv.setText(tab);
                        tv.setGravity(Gravity.CENTER);
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                        flTab.addView(tv, lp);
                    }
                }
                if (!CollectionUtils.isEmpty(labels)) {
                    for (String name : labels) {
                        TextView tag = new TextView(mContext);
                        tag.setPadding(paddingH, paddingV, paddingH, paddingV);
                        tag.setBackgroundResource(R.drawable.bg_tag_radius2);
                        tag.setTextColor(colorYellow);
                        tag.setText(name);
                        tag.setGravity(Gravity.CENTER);
                        tag.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                        // Labels stay on one line. Promotion tags may wrap.
                        tag.setSingleLine();
                        flTab.addView(tag, lp);
                    }
                }

                // 最新净值
                tvWorth.setText(item.getNetWorth());

                // Each metric is colored by its sign. For example, "-1.5" turns green and "2.3"
                // turns red.
                getTextColorByText(tvIncome, item.getIncome());
                getTextColorByText(tvReward, item.getReward());
                getTextColorByText(tvWave, item.getWave());
                getTextColorByText(tvWinRate, item.getWinRate());
                getTextColorByText(tvRollback, item.getRollback());
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        //根据位置获取类型
        if (CollectionUtils.isItemInCollection(position, mData)) {
            return mData.get(position).getDataType();
        }
        return super.getItemViewType(position);
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    /**
     * Both routes carry a bundle with the product id and screenshot set to 1. Buy states 0 and 2
     * show a purchase prompt whose button opens the product detail page. Every other state opens
     * the directive page, with tpfId and id added as query parameters.
     */
    private void openWareDirective(InvestBean item, View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("productId", item.getId());
        bundle.putInt("screenshot", 1);

        if (item.getBuyState() == 0 || item.getBuyState() == 2) {
            final NoticeDialog dialog = new NoticeDialog(mContext);
            dialog.setTitleText(R.string.please_purchase_first);
            dialog.setSingleListener(v -> openProductDetail(item, bundle, dialog, v));
            dialog.show();
        } else {
            IntentUtil.openActivity(mContext, Constant.WARE_DIRECTIVE + "?tpfId=" + item.getTpfId() + "&id=" + item.getId(), bundle);
        }
    }

    public void setSplitLine(boolean splitLine) {
        this.splitLine = splitLine;
    }

    private void openProductDetail(InvestBean item, Bundle bundle, NoticeDialog dialog, View v) {
        IntentUtil.openActivity(mContext, Constant.PRODUCT_DETAIL + "?id=" + item.getId(), bundle);
        dialog.dismiss();
    }

    /**
     * Sets the text and then the color. Text that starts with "-" is green. Null text, empty text
     * and anything else is red.
     */
    private void getTextColorByText(TextView tv, String text) {
        tv.setText(text);
        if (text != null && text.startsWith("-")) {
            tv.setTextColor(colorGreen);
        } else {
            tv.setTextColor(colorRed);
        }
    }

    /**
     * Selection lives on the bean, so code that reads mData sees it. A full notifyDataSetChanged
     * redraws the icon.
     */
    private void toggleSelected(InvestBean item, View v) {
        item.setSelected(!item.isSelected());
        notifyDataSetChanged();
    }
}
