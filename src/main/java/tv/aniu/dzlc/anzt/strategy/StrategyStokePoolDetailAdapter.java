/*
 * Binds one stock row of a period's detail. It shows the start and end stacked as given, the stock
 * name and code, the range yield and the maximum rise. Both yield values are coloured by sign.
 * Rows come only from the list given to the constructor.
 */
package tv.aniu.dzlc.anzt.strategy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import java.util.List;

import tv.aniu.dzlc.anzt.R;
import tv.aniu.dzlc.bean.StrategyStokePoolDetailBean;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.base.RecyclerViewHolder;

public class StrategyStokePoolDetailAdapter extends BaseRecyclerAdapter<StrategyStokePoolDetailBean> {
    public StrategyStokePoolDetailAdapter(Context mContext, List<StrategyStokePoolDetailBean> data) {
        super(mContext, data);
    }

    @Override
    public int getItemLayoutId(int viewtype) {
        return R.layout.item_strategy_stoke_pool_detail;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(final RecyclerViewHolder holder, final int parentPosition, final int childPosition, StrategyStokePoolDetailBean productBean) {
        TextView start = holder.getView(R.id.item_stoke_pool_time);
        TextView stokeName = holder.getView(R.id.item_stoke_pool_stoke_name);
        TextView stokeCode = holder.getView(R.id.item_stoke_pool_stoke_code);
        TextView rise = holder.getView(R.id.item_stoke_pool_rise);
        TextView maxRise = holder.getView(R.id.item_stoke_pool_max_rise);
        // The start and end strings are shown exactly as received, with no date formatting.
        start.setText(productBean.getStartDate() + "\n~\n" + productBean.getEndDate());
        stokeName.setText(productBean.getStockName());
        stokeCode.setText(productBean.getStockCode());
        // The range yield is shown as received, while the maximum rise below gets a "%" appended.
        rise.setText(productBean.getRangeYield());
        // The sign is read from a leading "-". For example, "-1.2" gets color_49AB57_100, while
        // "0.00" or "1.2" get color_EC3730_100.
        if (productBean.getRangeYield().startsWith("-")) {
            rise.setTextColor(mContext.getResources().getColor(R.color.color_49AB57_100));
        } else {
            rise.setTextColor(mContext.getResources().getColor(R.color.color_EC3730_100));
        }
        maxRise.setText(productBean.getMaxRise() + "%");
        // The same sign rule as the yield, applied to the raw maximum rise before the "%" is
        // added.
        if (productBean.getMaxRise().startsWith("-")) {
            maxRise.setTextColor(mContext.getResources().getColor(R.color.color_49AB57_100));
        } else {
            maxRise.setTextColor(mContext.getResources().getColor(R.color.color_EC3730_100));
        }
    }
}
