/*
 * Binds position-adjustment records to list rows for the history screen. A row shows a trade-date
 * header only when its day differs from the row above, colours the change percentage by its sign,
 * and maps the direction string to a colour and an icon. setData replaces the backing list and
 * setAddData appends to it, and both redraw every row, which keeps the header check against the
 * previous row consistent.
 */
package tv.aniu.dzlc.anzt.strategy;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import tv.aniu.dzlc.anzt.R;
import tv.aniu.dzlc.bean.StrategyAdjustBean;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.base.RecyclerViewHolder;
import tv.aniu.dzlc.common.util.DateUtils;
import tv.aniu.dzlc.common.util.Tools;

public class StrategyHisAdjustDetailAdapter extends BaseRecyclerAdapter<StrategyAdjustBean.StrategyAdjust> {
    public StrategyHisAdjustDetailAdapter(Context context) {
        super(context, null);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_strategy_his_adjust_detail;
    }

    /**
     * Appends a further page to the end of the list, keeping rows already shown.
     */
    public void setAddData(List<StrategyAdjustBean.StrategyAdjust> addData) {
        mData.addAll(addData);
        notifyDataSetChanged();
    }

    /**
     * Clears the list before adding, so the adapter holds only the rows of the newest first page.
     */
    public void setData(List<StrategyAdjustBean.StrategyAdjust> newData) {
        mData.clear();
        mData.addAll(newData);
        notifyDataSetChanged();
    }

    @Override
    public void convert(RecyclerViewHolder holder, int position, int viewType, StrategyAdjustBean.StrategyAdjust data) {
        TextView itemCancel = holder.getView(R.id.item_strategy_his_adjust_time);
        TextView itemType = holder.getView(R.id.item_strategy_his_adjust_order);
        TextView itemName = holder.getView(R.id.item_strategy_his_adjust_name);
        TextView itemCode = holder.getView(R.id.item_strategy_his_adjust_code);
        TextView itemPrice = holder.getView(R.id.item_strategy_his_adjust_price);
        TextView itemStatus = holder.getView(R.id.item_strategy_his_adjust_trade_status);
        TextView itemFront = holder.getView(R.id.item_strategy_his_adjust_ratio_old);
        TextView itemNow = holder.getView(R.id.item_strategy_his_adjust_ratio_new);
        TextView itemRise = holder.getView(R.id.item_strategy_his_adjust_trade_rise);
        ImageView itemImage = holder.getView(R.id.item_strategy_his_adjust_ratio_arrow);
        // The date header is shown on the first row and wherever a row's day differs from the
        // previous row's; rows must arrive in date order for each day to form one group.
        if (position == 0) {
            itemCancel.setVisibility(View.VISIBLE);
        } else {
            // Both trade dates get the same ":00" suffix before DateUtils.isSameDay compares them.
            if (DateUtils.isSameDay(data.getTradeDate() + ":00", mData.get(position - 1).getTradeDate() + ":00")) {
                itemCancel.setVisibility(View.GONE);
            } else {
                itemCancel.setVisibility(View.VISIBLE);
            }
        }
        itemRise.setText(data.getZdf());
        // An empty change value, or one that Tools.compare finds equal to 0 once "%" is removed,
        // uses the neutral colour; a leading "-" picks color_199D19_100 (for example "-1.25%"),
        // and any other value picks color_C03C33_100.
        if (TextUtils.isEmpty(data.getZdf()) || Tools.compare(data.getZdf().replace("%", ""), "0") == 0) {
            itemRise.setTextColor(mContext.getResources().getColor(R.color.color_212121_100));
        } else {
            if (data.getZdf().startsWith("-")) {
                itemRise.setTextColor(mContext.getResources().getColor(R.color.color_199D19_100));
            } else {
                itemRise.setTextColor(mContext.getResources().getColor(R.color.color_C03C33_100));
            }
        }
        // Only the first ten characters of the trade date are shown in the header label.
        itemCancel.setText("成交日期：" + data.getTradeDate().substring(0, 10));
        itemType.setText(data.getDirectionStr());
        // The same direction colour is used for the label background and for the new-ratio text
        // below, so the two always match.
        itemType.setBackgroundColor(getTextColor(data.getDirectionStr()));
        itemName.setText(data.getInstrumentName());
        itemCode.setText(data.getInstrumentCode());
        itemPrice.setText(data.getPrice());
        itemFront.setText(data.getAdjustPostionRatioPre() + "%");
        itemNow.setText(data.getAdjustPostionRatioAfter() + "%");
        itemNow.setTextColor(getTextColor(data.getDirectionStr()));
        itemImage.setImageResource(getImageResource(data.getDirectionStr()));
        itemStatus.setText(data.getTradeStatus());
    }

    /**
     * Each of the four listed direction strings has a fixed colour; any other string, including an
     * unexpected value, falls back to color_999999_100.
     */
    private int getTextColor(String directionStr) {
        switch (directionStr) {
            case "增持":
                return mContext.getResources().getColor(R.color.color_FF8585_100);
            case "减持":
                return mContext.getResources().getColor(R.color.color_99CC99_100);
            case "买入":
                return mContext.getResources().getColor(R.color.color_B10000_100);
            case "卖出":
                return mContext.getResources().getColor(R.color.color_008F00_100);
            default:
                return mContext.getResources().getColor(R.color.color_999999_100);
        }
    }

    /**
     * Starts from the default icon and replaces it only for the four listed directions, so any
     * other string keeps the default.
     */
    private int getImageResource(String adjust) {
        int imageId = R.mipmap.ic_strategy_adjust_default;
        switch (adjust) {
            case "增持":
                imageId = R.mipmap.ic_strategy_adjust_add;
                break;
            case "减持":
                imageId = R.mipmap.ic_strategy_adjust_sub;
                break;
            case "买入":
                imageId = R.mipmap.ic_strategy_adjust_buy;
                break;
            case "卖出":
                imageId = R.mipmap.ic_strategy_adjust_sell;
                break;
        }
        return imageId;
    }

}
