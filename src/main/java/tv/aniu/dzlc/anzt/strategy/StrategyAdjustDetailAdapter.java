/*
 * Binds each StrategyAdjust record to one row showing its direction, instrument name and code,
 * price, daily change, and the position ratio before and after the adjustment. The direction
 * string picks, through three parallel switches, the status badge background, the arrow icon and
 * the after-ratio text color, with a shared default for any other value. setData replaces the rows
 * and setAddData appends them, each followed by a full notifyDataSetChanged.
 */
package tv.aniu.dzlc.anzt.strategy;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import tv.aniu.dzlc.anzt.R;
import tv.aniu.dzlc.bean.StrategyAdjustBean;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.base.RecyclerViewHolder;
import tv.aniu.dzlc.common.util.Tools;

public class StrategyAdjustDetailAdapter extends BaseRecyclerAdapter<StrategyAdjustBean.StrategyAdjust> {
    public StrategyAdjustDetailAdapter(Context context) {
        // Passes null as the initial data; rows are supplied later through setData or setAddData.
        super(context, null);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_strategy_adjust_detail;
    }

    @Override
    public void convert(RecyclerViewHolder holder, int viewType, int layoutPosition, StrategyAdjustBean.StrategyAdjust datas) {
        TextView operateStatus = holder.getView(R.id.item_strategy_adjust_status);
        TextView stokeName = holder.getView(R.id.item_strategy_adjust_name);
        TextView stokeCode = holder.getView(R.id.item_strategy_adjust_code);
        TextView buyPrice = holder.getView(R.id.item_strategy_adjust_avg_price);
        TextView zdf = holder.getView(R.id.item_strategy_adjust_avg_rise);
        TextView befocePosition = holder.getView(R.id.item_strategy_adjust_ratio_old);
        TextView afterPosition = holder.getView(R.id.item_strategy_adjust_ratio_new);
        ImageView arrowIcon = holder.getView(R.id.item_strategy_adjust_ratio_arrow);
        TextView tradeStatus = holder.getView(R.id.item_strategy_adjust_trade_status);

        // The change text is compared with "0" by Tools.compare after "%" is removed; a result of
        // 0 gets the neutral color. Otherwise a leading "-" picks the second color (e.g. "-1.25%")
        // and anything else the third (e.g. "2.10%").
        zdf.setText(datas.getZdf());
        if (Tools.compare(datas.getZdf().replace("%", ""), "0") == 0) {
            zdf.setTextColor(mContext.getResources().getColor(R.color.color_212121_100));
        } else if (datas.getZdf().startsWith("-")) {
            zdf.setTextColor(mContext.getResources().getColor(R.color.color_49AB57_100));
        } else {
            zdf.setTextColor(mContext.getResources().getColor(R.color.color_C03C33_100));
        }
        operateStatus.setText(datas.getDirectionStr());
        operateStatus.setBackgroundResource(getStatusBgRes(datas.getDirectionStr()));
        stokeName.setText(datas.getInstrumentName());
        stokeCode.setText(datas.getInstrumentCode());
        buyPrice.setText(datas.getPrice());
        // Ratios are shown as received with "%" appended, so 30 and 50 become "30%" and "50%".
        befocePosition.setText(datas.getAdjustPostionRatioPre() + "%");
        afterPosition.setText(datas.getAdjustPostionRatioAfter() + "%");
        afterPosition.setTextColor(getTextColor(datas.getDirectionStr()));
        arrowIcon.setImageResource(getImageResource(datas.getDirectionStr()));
        tradeStatus.setText(datas.getTradeStatus());

    }

    /**
     * Appends a further page after the existing rows and redraws the whole list.
     */
    public void setAddData(List<StrategyAdjustBean.StrategyAdjust> datas) {
        mData.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Clears first so that a fresh first page replaces the earlier rows.
     */
    public void setData(List<StrategyAdjustBean.StrategyAdjust> datas) {
        mData.clear();
        mData.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * The position indexes mData directly; an out-of-range position throws
     * IndexOutOfBoundsException.
     */
    public StrategyAdjustBean.StrategyAdjust getItemData(int position) {
        return mData.get(position);
    }

    /**
     * The four directions 买入 (buy), 卖出 (sell), 增持 (add) and 减持 (reduce) each map to their own
     * badge, and any other string gets the default. Switching on a null String throws
     * NullPointerException.
     */
    private int getStatusBgRes(String status) {
        switch (status) {
            case "买入":
                return R.drawable.bg_solid_b1_radius_2;
            case "卖出":
                return R.drawable.bg_solid_008f00_2;
            case "增持":
                return R.drawable.bg_solid_ff8585_2;
            case "减持":
                return R.drawable.bg_solid_99cc99_2;
            default:
                return R.drawable.bg_solid_999999_2;
        }
    }

    /**
     * Picks the arrow icon using the same four cases and default as the badge.
     */
    private int getImageResource(String status) {
        switch (status) {
            case "买入":
                return R.mipmap.ic_strategy_adjust_buy;
            case "卖出":
                return R.mipmap.ic_strategy_adjust_sell;
            case "增持":
                return R.mipmap.ic_strategy_adjust_add;
            case "减持":
                return R.mipmap.ic_strategy_adjust_sub;
            default:
                return R.mipmap.ic_strategy_adjust_default;
        }
    }

    /**
     * Returns a resolved color value, not a resource id, for the after-ratio text, using the same
     * cases as the badge.
     */
    private int getTextColor(String status) {
        switch (status) {
            case "买入":
                return mContext.getResources().getColor(R.color.color_B10000_100);
            case "卖出":
                return mContext.getResources().getColor(R.color.color_008F00_100);
            case "增持":
                return mContext.getResources().getColor(R.color.color_FF8585_100);
            case "减持":
                return mContext.getResources().getColor(R.color.color_99CC99_100);
            default:
                return mContext.getResources().getColor(R.color.color_999999_100);
        }
    }
}
