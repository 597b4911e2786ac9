/*
 * Binds a portfolio's held positions to list rows and opens the stock detail screen when a row is
 * tapped. The list starts empty and setData replaces it as a whole. Each bind sets the row's
 * texts, colours the change ratio by its sign and attaches a click handler for that row's stock.
 */
package tv.aniu.dzlc.anzt.strategy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tv.aniu.dzlc.anzt.R;
import tv.aniu.dzlc.bean.StrategyHoldShareBean;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.base.RecyclerViewHolder;
import tv.aniu.dzlc.common.widget.AutoFitTextView;
import tv.aniu.dzlc.wintrader.detail.AssembleActivity;

public class StrategyHoldShareAdapter extends BaseRecyclerAdapter<StrategyHoldShareBean.HoldShare> {
    public StrategyHoldShareAdapter(Context context) {
        super(context, new ArrayList<>());
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_strategy_hold_share;
    }

    public void setData(List<StrategyHoldShareBean.HoldShare> newData) {
        mData.clear();
        mData.addAll(newData);
        notifyDataSetChanged();
    }

    @Override
    public void convert(RecyclerViewHolder holder, int position, int viewType, StrategyHoldShareBean.HoldShare data) {
        // The listener is reattached on every bind, so a recycled row opens the stock it now shows
        // rather than one it showed earlier.
        holder.itemView.setOnClickListener(v -> openStockDetail(data, v));
        AutoFitTextView itemName = holder.getView(R.id.item_strategy_hold_share_name);
        TextView itemCode = holder.getView(R.id.item_strategy_hold_share_code);
        TextView itemPrice = holder.getView(R.id.item_strategy_hold_share_price);
        TextView itemRise = holder.getView(R.id.item_strategy_hold_share_rise);
        TextView itemPer = holder.getView(R.id.item_strategy_hold_share);
        TextView itemIndex = holder.getView(R.id.item_strategy_hold_share_index);
        itemIndex.setText(data.getXgzsmc());
        itemName.setText(data.getStockName());
        itemCode.setText(data.getStockID());
        itemPrice.setText(data.getPriceTradeStr());
        itemPer.setText(data.getPositionRatioStr() + "%");
        itemRise.setText(data.getPriceChangeRatioStr() + "%");
        // Only a leading "-" selects color_49AB57_100; any other value, zero included, is shown in
        // color_EC3730_100.
        if (data.getPriceChangeRatioStr().startsWith("-")) {
            itemRise.setTextColor(mContext.getResources().getColor(R.color.color_49AB57_100));
        } else {
            itemRise.setTextColor(mContext.getResources().getColor(R.color.color_EC3730_100));
        }

    }

    /**
     * Builds the same symbol, name, market and type extras as the history screen's detail request,
     * but adds no newOrder map.
     */
    private void openStockDetail(StrategyHoldShareBean.HoldShare data, View v) {
        String code = data.getStockID();
        String name = data.getStockName();
        Intent intent = new Intent(mContext, AssembleActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("symbol", code);
        bundle.putString("name", name);
        // Codes starting with 8 or 4 give market 2, with 6 give 0, and all others give 1, matching
        // the rule used in the history activity.
        if (code.startsWith("8") || code.startsWith("4")) {
            bundle.putInt("market", 2);
        } else if (code.startsWith("6")) {
            bundle.putInt("market", 0);
        } else {
            bundle.putInt("market", 1);
        }
        bundle.putInt("type", 0);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }
}
