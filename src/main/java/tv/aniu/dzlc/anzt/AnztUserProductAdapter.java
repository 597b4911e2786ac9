/*
 * Supplies a tile list of product labels, where each label chooses both its icon in getDrawable
 * and its destination in startToNewPage. The list starts with three fixed labels, and resetData
 * restores exactly those three. Each setter adds one more label unless it is already present, so
 * repeated calls leave the list unchanged. Every tile is sized to a quarter of the usable screen
 * width, and each tap first checks for a double click and then for login before opening a page.
 */
package tv.aniu.dzlc.anzt;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import tv.aniu.dzlc.AppConstant;
import tv.aniu.dzlc.Constant;
import tv.aniu.dzlc.anzt.combine.CombineActivity;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.base.RecyclerViewHolder;
import tv.aniu.dzlc.common.util.AppUtils;
import tv.aniu.dzlc.common.util.DisplayUtil;
import tv.aniu.dzlc.common.util.IntentUtil;
import tv.aniu.dzlc.main.user.course.AniuMySpecialCourseActivity;
import tv.aniu.dzlc.user.UserManager;
import tv.aniu.dzlc.user.login.LoginManager;

public class AnztUserProductAdapter extends BaseRecyclerAdapter<String> {

    /**
     * Tile width, computed once: the display width minus 32dp, divided by 4. On a 1080px display
     * where dip2px(32) returns 96, each tile is (1080-96)/4 = 246px wide.
     */
    private int width;

    public AnztUserProductAdapter(Context context) {
        super(context, new ArrayList<String>());
        mData.add("增强选时");
        mData.add("金股包");
        mData.add("精品课程");
        width = (DisplayUtil.getDisplayWidth() - DisplayUtil.dip2px(32)) / 4;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_user_product;
    }

    @Override
    public void convert(RecyclerViewHolder holder, int position, int viewType, String item) {
        TextView textView = (TextView) holder.itemView;
        RecyclerView.LayoutParams layoutParams
                = new RecyclerView.LayoutParams(width, DisplayUtil.dip2px(58));
        // From the fifth tile (position 4) onward, tiles get a 5dp top margin, in line with the
        // quarter-width sizing.
        if (position >= 4) {
            layoutParams.topMargin = DisplayUtil.dip2px(5);
        } else {
            layoutParams.topMargin = 0;
        }
        textView.setLayoutParams(layoutParams);
        textView.setText(item);
        Drawable drawable = mContext.getResources().getDrawable(getDrawable(item));
        // setCompoundDrawables draws using the drawable's own bounds, so the bounds are set to its
        // natural size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, drawable, null, null);
        // The listener is set again on every bind so that it always opens the label currently
        // bound to this view.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startToNewPage(item);
            }
        });
    }

    /**
     * Drops every label the setters added, leaving only the constructor's initial three.
     */
    public void resetData() {
        mData.clear();
        mData.add("增强选时");
        mData.add("金股包");
        mData.add("精品课程");
        notifyDataSetChanged();
    }

    /**
     * Puts "五A超算" at index 3, right after the initial three, so it comes before labels added
     * earlier by other setters. With ["增强选时","金股包","精品课程","密钥金股"], the result is "五A超算" at 3 and
     * "密钥金股" at 4. With exactly 3 items, both branches give the same list.
     */
    public void setFIVE() {
        if (mData.contains("五A超算")) return;
        if (mData.size() == 3) {
            mData.add("五A超算");
        } else {
            mData.add(3, "五A超算");
        }
        notifyDataSetChanged();
    }

    /**
     * Appends at the end. The contains check stops duplicate tiles when this is called more than
     * once.
     */
    public void setJGW() {
        if (mData.contains("密钥金股")) return;
        mData.add("密钥金股");
        notifyDataSetChanged();
    }

    public void setDXZY() {
        if (mData.contains("首席实训")) return;
        mData.add("首席实训");
        notifyDataSetChanged();
    }

    /**
     * Maps a label to its icon resource. Any label not listed falls back to the "增强选时" icon.
     */
    private int getDrawable(String string) {
        switch (string) {
            case "五A超算":
                return R.mipmap.five_calculate_icon;
            case "智投组合":
                return R.mipmap.zuhe;
            case "金股包":
                return R.mipmap.jingu_icon;
            case "增强选时":
                return R.mipmap.user_zqxs;
            case "精品课程":
                return R.mipmap.course;
            case "密钥金股":
                return R.mipmap.ic_jin_gu_wang;
            case "首席实训":
                return R.mipmap.ic_dxzy;
            case "量化快车":
                return R.mipmap.ic_quantization;
            case "五A决策":
                return R.mipmap.wealth_decision_icon;
            case "问股票":
                return R.mipmap.ask_stock_icon;
            case "我的问股":
                return R.mipmap.my_ask_stock_icon;
            case "决策高手":
                return R.mipmap.decision_master_icon;
            case "研选私享汇":
                return R.mipmap.research_tabbar;
        }
        return R.mipmap.user_zqxs;
    }

    /**
     * Guards against double clicks and shows the login prompt to a user who is not logged in.
     * Otherwise it opens either a native activity or a web page under AppConstant.AN_HOST.
     */
    private void startToNewPage(String string) {
        if (AppUtils.isFastDoubleClick()) return;
        if (!UserManager.getInstance().isLogined()) {
            LoginManager.getInstance().showLogin(mContext);
            return;
        }
        switch (string) {
            case "五A超算":
                IntentUtil.openActivity(mContext, AppConstant.AN_HOST + "anzt/fiveCalculate.html");
                return;
            case "智投组合":
                mContext.startActivity(new Intent(mContext, CombineActivity.class));
                return;
            case "金股包":
                IntentUtil.openActivity(mContext, Constant.GOLD_STOCK_PACKAGE);
                return;
            // "增强选时" shares the default branch, so an unlisted label also opens the recharge page.
            // Java matches cases by value, so the cases listed after default still apply.
            case "增强选时":
            default:
                IntentUtil.openActivity(mContext, AppConstant.AN_HOST + "anzt/RechargeUser.html?index=2");
                return;
            case "研选私享汇":
                IntentUtil.openActivity(mContext, AppConstant.AN_HOST + "anzt/Research.html");
                return;
            case "精品课程":
                mContext.startActivity(new Intent(mContext, AniuMySpecialCourseActivity.class));
                return;
            case "密钥金股":
                IntentUtil.openActivity(mContext, AppConstant.AN_HOST + "anzt/StockKing.html");
                return;
            case "首席实训":
                IntentUtil.openActivity(mContext, AppConstant.AN_HOST + "anzt/ChiefList.html");
                return;
            case "量化快车":
                IntentUtil.openActivity(mContext, AppConstant.AN_HOST + "anzt/quantization.html");
                return;
            case "五A决策":
                IntentUtil.openActivity(mContext, AppConstant.AN_HOST + "anzt/wealthDecision.html");
                return;
            case "问股票":
                IntentUtil.openActivity(mContext, AppConstant.AN_HOST + "anzt/askStock.html");
                return;
            case "我的问股":
                IntentUtil.openActivity(mContext, AppConstant.AN_HOST + "anzt/question.html");
                return;
            case "决策高手":
                IntentUtil.openActivity(mContext, AppConstant.AN_HOST + "anzt/decision.html");
                return;
        }
    }

    /**
     * This and the setters below append their label at the end, skipping any label already
     * present.
     */
    public void setLHKC() {
        if (mData.contains("量化快车")) return;
        mData.add("量化快车");
        notifyDataSetChanged();
    }

    public void setWealthDecision() {
        if (mData.contains("五A决策")) return;
        mData.add("五A决策");
        notifyDataSetChanged();
    }

    public void setAskStock() {
        if (mData.contains("问股票")) return;
        mData.add("问股票");
        notifyDataSetChanged();
    }

    public void setMyAskStock() {
        if (mData.contains("我的问股")) return;
        mData.add("我的问股");
        notifyDataSetChanged();
    }

    public void setDecisionMaster() {
        if (mData.contains("决策高手")) return;
        mData.add("决策高手");
        notifyDataSetChanged();
    }

    public void setResearch() {
        if (mData.contains("研选私享汇")) return;
        mData.add("研选私享汇");
        notifyDataSetChanged();
    }
}
