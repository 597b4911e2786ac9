/*
 * Binds stock rows for a recycler list, either as vertical full-width rows or as fixed-width
 * horizontal cards. What a row shows depends on whether the current user has finished the risk
 * questionnaire. Users who have finished get a compact card with no risk notice, and tapping it
 * opens AssembleActivity for that stock. Other users see the notice and a button that calls the
 * onItemClickListener. getContentCenter cuts the description text down to the part between the
 * first two "<br /><br />" markers.
 */
package tv.aniu.dzlc.wgp.find;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import tv.aniu.dzlc.bean.UpStockBean;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.base.RecyclerViewHolder;
import tv.aniu.dzlc.common.util.AppUtils;
import tv.aniu.dzlc.common.util.DisplayUtil;
import tv.aniu.dzlc.user.UserManager;
import tv.aniu.dzlc.wgp.R;
import tv.aniu.dzlc.wintrader.detail.AssembleActivity;

public class FindUpAdapter extends BaseRecyclerAdapter<UpStockBean.UpStock> {

    /**
     * Fixed at construction; it selects card size, margins and line limits in convert.
     */
    private boolean isVertical = true;

    private onItemClickListener listener;

    public FindUpAdapter(Context context, List<UpStockBean.UpStock> data, boolean isVertical) {
        super(context, data);

        this.isVertical = isVertical;
    }

    @Override public int getItemCount() {
        return super.getItemCount();
    }

    @Override public int getItemLayoutId(int viewType) {
        return R.layout.item_find_up;
    }

    /**
     * 取前两个 "<br /><br />" 之间的内容
     *
     * @param origin 原始内容
     * @return 两个分隔符之间去掉首尾空白的内容，不含分隔符时返回原内容
     */
    private String getContentCenter(String origin) {
        if (origin.contains("<br /><br />")) {
            // Example: for "a<br /><br />b<br /><br />c" the start falls just after the first
            // marker and the end at the second, giving "b"; with one marker, "a<br /><br /> b"
            // runs to the end and trims to "b".
            int startIndex = origin.indexOf("<br /><br />") + ("<br /><br />").length();
            int endIndex = origin.indexOf("<br /><br />", startIndex);
            if (endIndex < 0) {
                endIndex = origin.length();
            }

            return origin.substring(startIndex, endIndex).trim();
        }

        return origin;
    }

    private void onCicInfoClick(View view) {
        if (listener != null) {
            listener.onClickToCicInfo();
        }
    }

    /**
     * Row click handler that ignores rapid double taps and opens the detail screen with the
     * symbol, the name, a market code and type 0.
     */
    private void openStockDetail(UpStockBean.UpStock bean, View view) {
        if (AppUtils.isFastDoubleClick()) return;

        // 未完成风险测评问卷时不处理点击
        if (!UserManager.getInstance().getUser().isFinishedCicInfo()) {
            return;
        }

        Intent intent = new Intent(mContext, AssembleActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("symbol", bean.getSymbol());
        bundle.putString("name", bean.getCname());

        // The market code comes from the symbol's first digit: "400001" or "800001" give 2,
        // "600001" gives 0, and anything else, such as "000001", gives 1.
        if (bean.getSymbol().startsWith("8") || bean.getSymbol().startsWith("4")) {
            bundle.putInt("market", 2);
        } else if (bean.getSymbol().startsWith("6")) {
            bundle.putInt("market", 0);
        } else {
            bundle.putInt("market", 1);
        }
        bundle.putInt("type", 0);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    @Override public void convert(RecyclerViewHolder holder, int viewType, int position,
            UpStockBean.UpStock content) {

        // 荐股内容
        holder.setText(R.id.shares_name, content.getCname());
        holder.setText(R.id.shares_up, "+" + content.getIncrease());
        holder.setText(R.id.shares_score, "公司评分:" + content.getScore() + "分");
        holder.setText(R.id.shares_type, content.getHymc());
        holder.setText(R.id.shares_score_text, content.getScoreText());

        TextView mContent = holder.getView(R.id.shares_content);
        mContent.setText(getContentCenter(content.getZhsm()));

        // The height is used only by horizontal cards, because vertical rows use wrap_content;
        // 275dp or 240dp apply until the user finishes the questionnaire, then 175dp.
        int height = DisplayUtil.dip2px(isVertical ? 275 : 240);

        if (UserManager.getInstance().getUser().isFinishedCicInfo()) {
            // 已完成风评问卷
            height = DisplayUtil.dip2px(175);

            // 风险提示，隐藏
            holder.getView(R.id.shares_risk).setVisibility(View.GONE);

            // 前往测评按钮，隐藏
            holder.getView(R.id.shares_risk_btn).setVisibility(View.GONE);
        } else {
            // Views are recycled, so each bind sets the risk views to visible or gone explicitly.
            holder.getView(R.id.shares_risk).setVisibility(View.VISIBLE);
            holder.getView(R.id.shares_risk_btn).setVisibility(View.VISIBLE);
            holder.getView(R.id.shares_risk_btn)
                    .setOnClickListener(v -> onCicInfoClick(v));
        }

        ViewGroup.MarginLayoutParams layoutParams;
        if (isVertical) {
            // Vertical rows fill the width with 16dp top and left margins; horizontal cards are
            // 279dp wide, and their description is capped at 5 lines with a trailing ellipsis.
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = DisplayUtil.dip2px(16);
            layoutParams.leftMargin = DisplayUtil.dip2px(16);
        } else {
            layoutParams = new LinearLayout.LayoutParams(DisplayUtil.dip2px(279), height);
            mContent.setMaxLines(5);
            mContent.setEllipsize(TextUtils.TruncateAt.END);
        }

        // The 16dp right margin applies in both layouts.
        layoutParams.rightMargin = DisplayUtil.dip2px(16);
        holder.itemView.setLayoutParams(layoutParams);

        // The lambda captures this row's bean, so a tap opens the stock bound at this position.
        holder.itemView.setOnClickListener(v -> openStockDetail(content, v));
    }


    public void setListener(onItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for the button that leads to the assessment; set through setListener, and while it
     * is null the button does nothing.
     */
    public interface onItemClickListener {
        void onClickToCicInfo();
    }

}
