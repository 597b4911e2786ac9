/*
 * Renders each opened trade instruction of a strategy as a list row, and opens a detail screen for
 * its instrument on tap. The status text (买入, 增持, 减持, 卖出) picks the row's badge background, arrow
 * icon and new-ratio color; any other value falls back to defaults. The hosting screen supplies
 * three inputs: a publish date used as a key in the tap intent, an optional total-asset amount,
 * and a reason toggle. Setting the amount or the toggle rebinds every row. A non-empty amount
 * replaces the ratio column with a computed share count.
 */
package tv.aniu.dzlc.anzt.strategy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tv.aniu.dzlc.anzt.R;
import tv.aniu.dzlc.bean.StrategyNewOrderBean;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.base.RecyclerViewHolder;
import tv.aniu.dzlc.common.util.Tools;
import tv.aniu.dzlc.wintrader.detail.AssembleActivity;

public class StrategyNewOrderAdapter extends BaseRecyclerAdapter<StrategyNewOrderBean.DetailDTO.InstructOpenedDTO> {
    /**
     * Total-asset amount typed by the user. When empty, rows show position ratios; otherwise rows
     * show a share count derived from this amount.
     */
    private String inputData = "";
    /**
     * Publish date supplied by setDate. It becomes the only key of the map sent as the newOrder
     * extra, so it should be set before rows can be tapped.
     */
    private String date;
    /**
     * When true, rows whose hotspot text is non-empty show that text as their reason line.
     */
    private boolean showReason = false;

    public StrategyNewOrderAdapter(Context context) {
        super(context, new ArrayList<>());
    }

    /**
     * Builds the detail intent. Symbol and name come straight from the row, market is chosen from
     * the code's leading digit, and type is fixed at 0. For example, 600000 gives market 0, 430001
     * or 830001 gives market 2, and 000001 gives market 1.
     */
    private void openAssembleActivity(StrategyNewOrderBean.DetailDTO.InstructOpenedDTO dto, View v) {
        String instrumentCode = dto.getInstrumentCode();
        String instrumentName = dto.getInstrumentName();
        Intent assembleIntent = new Intent(mContext, AssembleActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("symbol", instrumentCode);
        bundle.putString("name", instrumentName);
        if (instrumentCode.startsWith("8") || instrumentCode.startsWith("4")) {
            bundle.putInt("market", 2);
        } else {
            if (instrumentCode.startsWith("6")) {
                bundle.putInt("market", 0);
            } else {
                bundle.putInt("market", 1);
            }
        }
        bundle.putInt("type", 0);
        // Single-entry map that pairs the publish date with this row's status; it is sent
        // alongside the bundle.
        HashMap<String, String> map = new HashMap<>();
        map.put(date, dto.getTpfStatus());
        assembleIntent.putExtra("newOrder", map);
        assembleIntent.putExtras(bundle);
        mContext.startActivity(assembleIntent);
    }

    /**
     * Two-step mapping: the status text becomes a number from 1 to 4, then the number picks the
     * icon. 买入 and any unrecognized status share the default buy icon, so only 增持, 减持 and 卖出 get
     * their own arrows.
     */
    private int getImageResource(String status) {
        int type = -1;
        switch (status) {
            case "买入":
                type = 1;
                break;
            case "增持":
                type = 2;
                break;
            case "减持":
                type = 3;
                break;
            case "卖出":
                type = 4;
                break;
        }
        switch (type) {
            case 2:
                return R.mipmap.ic_strategy_adjust_add;

            case 3:
                return R.mipmap.ic_strategy_adjust_sub;

            case 4:
                return R.mipmap.ic_strategy_adjust_sell;
            default:
                return R.mipmap.ic_strategy_adjust_buy;
        }
    }

    /**
     * Badge background per status; anything other than the four known statuses gets the grey
     * 999999 shape.
     */
    private int getStatusBgRes(String status) {
        switch (status) {
            case "买入":
                return R.drawable.bg_solid_b1_radius_2;
            case "增持":
                return R.drawable.bg_solid_ff8585_2;
            case "减持":
                return R.drawable.bg_solid_99cc99_2;
            case "卖出":
                return R.drawable.bg_solid_008f00_2;
            default:
                return R.drawable.bg_solid_999999_2;
        }
    }

    /**
     * 卖出 (--)(008F00)
     * 买入 (--)(EC3730)
     * 增持 (--)(FF8585)
     * 减持----- (--)(99CC99)
     */
    private int getTextColor(String status) {
        switch (status) {
            case "买入":
                return mContext.getResources().getColor(R.color.color_EC3730_100);
            case "增持":
                return mContext.getResources().getColor(R.color.color_FF8585_100);
            case "减持":
                return mContext.getResources().getColor(R.color.color_99CC99_100);
            case "卖出":
                return mContext.getResources().getColor(R.color.color_008F00_100);
            default:
                return mContext.getResources().getColor(R.color.color_999999_100);
        }
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.item_strategy_new_order;
    }

    /**
     * Clears the existing rows before adding the new list, so repeated calls replace rows instead
     * of accumulating them.
     */
    public void setData(List<StrategyNewOrderBean.DetailDTO.InstructOpenedDTO> list) {
        mData.clear();
        mData.addAll(list);
        this.notifyDataSetChanged();
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Rebinds every row, because the amount decides which column each row shows and the share
     * count inside it.
     */
    public void setInputData(String inputData) {
        this.inputData = inputData;
        this.notifyDataSetChanged();
    }

    public void setShowReason(boolean showReason) {
        this.showReason = showReason;
        this.notifyDataSetChanged();
    }

    @Override
    public void convert(RecyclerViewHolder holder, int position, int viewType, StrategyNewOrderBean.DetailDTO.InstructOpenedDTO dto) {
        // The listener is reassigned on every bind, so a recycled view always opens the instrument
        // of the row it currently shows.
        holder.itemView.setOnClickListener(v -> openAssembleActivity(dto, v));
        TextView status = holder.getView(R.id.item_strategy_new_order_status);
        TextView name = holder.getView(R.id.item_strategy_new_order_name);
        TextView code = holder.getView(R.id.item_strategy_new_order_code);
        TextView positionOld = holder.getView(R.id.item_strategy_new_order_ratio_old);
        TextView positionNew = holder.getView(R.id.item_strategy_new_order_ratio_new);
        TextView price = holder.getView(R.id.item_strategy_new_order_price);
        TextView count = holder.getView(R.id.item_strategy_new_order_count);
        TextView desc = holder.getView(R.id.item_strategy_new_order_desc);
        TextView index = holder.getView(R.id.item_strategy_new_order_index);
        ImageView image = holder.getView(R.id.item_strategy_new_order_ratio_arrow);
        TextView rise = holder.getView(R.id.item_strategy_new_order_rise);
        desc.setText(dto.getHotspot());
        // The reason line is visible only when the hotspot text is non-empty and the toggle is on.
        if (!TextUtils.isEmpty(dto.getHotspot()) && showReason) {
            desc.setVisibility(View.VISIBLE);
        } else {
            desc.setVisibility(View.GONE);
        }
        index.setText(dto.getXgzsmc());
        status.setText(dto.getTpfStatus());
        status.setBackgroundResource(getStatusBgRes(dto.getTpfStatus()));
        name.setText(dto.getInstrumentName());
        code.setText(dto.getInstrumentCode());
        positionOld.setText(dto.getAdjustPositionRatioPre() + "%");
        positionNew.setText(dto.getAdjustPositionRatioAfter() + "%");
        positionNew.setTextColor(getTextColor(dto.getTpfStatus()));
        image.setImageResource(getImageResource(dto.getTpfStatus()));
        price.setText(dto.getCurPrice());
        String priceChangeRatio = dto.getPriceChangeRatio();
        // The change ratio arrives as a string. "--" means no value and is shown as-is in neutral
        // 212121. A leading minus is shown unchanged in 199D19. Anything else gets a "+" prefix
        // and C03C33, so "2.35" becomes "+2.35%".
        if (priceChangeRatio.equals("--")) {
            rise.setText("--");
            rise.setTextColor(mContext.getResources().getColor(R.color.color_212121_100));
        } else if (priceChangeRatio.startsWith("-")) {
            rise.setText(priceChangeRatio + "%");
            rise.setTextColor(mContext.getResources().getColor(R.color.color_199D19_100));
        } else {
            rise.setText("+" + priceChangeRatio + "%");
            rise.setTextColor(mContext.getResources().getColor(R.color.color_C03C33_100));
        }
        int adjusPosition;
        // With no asset amount, hide the share count and show the ratio column; with an amount, do
        // the reverse.
        if (TextUtils.isEmpty(inputData)) {
            count.setVisibility(View.GONE);
            holder.getView(R.id.item_strategy_new_order_ratio_position).setVisibility(View.VISIBLE);
        } else {
            count.setVisibility(View.VISIBLE);
            holder.getView(R.id.item_strategy_new_order_ratio_position).setVisibility(View.GONE);
            // A target ratio equal to zero means the whole position is sold, so the count reads
            // 全部清仓 without any arithmetic.
            if (Tools.compare(dto.getAdjustPositionRatioAfter(), "0") == 0) {
                count.setText("全部清仓");
                count.setTextColor(mContext.getResources().getColor(R.color.color_212121_100));
            } else {
                // Shares = amount × (after − pre) / 100 / suggested price. Example: amount 100000,
                // ratios 10 → 30, price 13 gives 100000 × 0.2 = 20000, and 20000 / 13 ≈ 1538.46.
                String adjustRatio = Tools.sub(dto.getAdjustPositionRatioAfter(), dto.getAdjustPositionRatioPre());
                String number = Tools.div(String.valueOf(Tools.mul(inputData, Tools.div(adjustRatio, "100", 6))), dto.getSuggestPrice());
                // keep only the integer part of the share count
                if (number.contains(".")) {
                    number = number.substring(0, number.indexOf("."));
                }
                // Truncation happens on the string, so 1538.46 becomes 1538 and -1538.46 becomes
                // -1538. parseInt then receives a plain integer string.
                adjusPosition = Integer.parseInt(number);
                // Codes starting with 68 are checked before the 4/8 and default cases, so they
                // never get the hundred-share rounding. Below 200 shares in either direction, the
                // count becomes 0 for an increase or 全部清仓 for a reduction. At 200 or more, the
                // count is shown unrounded.
                if (dto.getInstrumentCode().startsWith("68")) {
                    if (Math.abs(adjusPosition) < 200) {
                        number = adjusPosition >= 0 ? "0" : "全部清仓";
                    }
                } else if (dto.getInstrumentCode().startsWith("4") || dto.getInstrumentCode().startsWith("8")) {
                    // Codes starting with 4 or 8 use a threshold of 100 shares, with the same 0 or
                    // 全部清仓 substitution below it and no rounding above it.
                    if (Math.abs(adjusPosition) < 100) {
                        number = adjusPosition >= 0 ? "0" : "全部清仓";
                    }
                } else {
                    // All other codes round toward zero to a multiple of 100 through integer
                    // division: 1538 gives 1500, -1538 gives -1500, and 99 gives 0.
                    number = adjusPosition / 100 * 100 + "";
                }
                count.setText(number);
                count.setTextColor(mContext.getResources().getColor(R.color.color_212121_100));
            }
        }
    }

}
