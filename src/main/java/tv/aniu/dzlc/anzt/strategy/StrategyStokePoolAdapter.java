/*
 * Binds stock-pool period rows into item_strategy_stoke_pool. The adapter starts with no list
 * passed to its base and is filled through setData or addData. Each row shows its start date, plus
 * the end date when that is nonzero. It also shows a stock count, holding days and a win percent,
 * with "-" for any empty value. Tapping a row opens StrategyStokePoolDetailActivity, but only for
 * rows that have an end date.
 */
package tv.aniu.dzlc.anzt.strategy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import tv.aniu.dzlc.anzt.R;
import tv.aniu.dzlc.bean.DragonHeadBean;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.base.RecyclerViewHolder;
import tv.aniu.dzlc.common.util.DateUtils;

public class StrategyStokePoolAdapter extends BaseRecyclerAdapter<DragonHeadBean.DragonData> {
    public StrategyStokePoolAdapter(Context mContext) {
        super(mContext, null);
    }

    @Override
    public int getItemLayoutId(int viewtype) {
        return R.layout.item_strategy_stoke_pool;
    }

    /**
     * Replaces all rows. StrategyStokePoolFragment uses it for page 1 and addData for later pages.
     */
    public void setData(List<DragonHeadBean.DragonData> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(List<DragonHeadBean.DragonData> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(final RecyclerViewHolder holder, final int parentPosition, final int childPosition, DragonHeadBean.DragonData dragonData) {
        // The listener is set again on every bind so that a recycled holder opens the row it now
        // shows.
        holder.itemView.setOnClickListener(v -> openDetail(dragonData, v));
        TextView stokeName = holder.getView(R.id.item_strategy_stoke_pool_time);
        TextView stokeCode = holder.getView(R.id.item_strategy_stoke_pool_count);
        TextView stokeSell = holder.getView(R.id.item_strategy_stoke_pool_days);
        TextView winRation = holder.getView(R.id.item_strategy_stoke_pool_win_percent);
        SimpleDateFormat date = DateUtils.FORMAT_DAY_DATE_TIME;
        // The dates are read as epoch milliseconds. A nonzero end date stacks the text on three
        // lines: start, "~", end. An end of 0 leaves only the start, which marks an open period.
        String startDate = date.format(new Date(dragonData.getStartDate()));
        if (dragonData.getEndDate() != 0) {
            startDate = startDate + "\n~\n" + date.format(new Date(dragonData.getEndDate()));
        }
        stokeName.setText(startDate);
        if (TextUtils.isEmpty(dragonData.getStockCount())) {
            stokeCode.setText("-");
        } else {
            stokeCode.setText(dragonData.getStockCount());
        }
        if (TextUtils.isEmpty(dragonData.getShareholdDays())) {
            stokeSell.setText("-");
        } else {
            stokeSell.setText(dragonData.getShareholdDays());
        }
        if (TextUtils.isEmpty(dragonData.getWinPercent())) {
            winRation.setText("-");
        } else {
            // "%" is appended only when a win percent is present, so empty values show a bare "-".
            winRation.setText(dragonData.getWinPercent() + "%");
        }
    }

    private void openDetail(DragonHeadBean.DragonData data, View view) {
        // Open periods, with an end date of 0, have no detail screen, so the tap does nothing.
        if (data.getEndDate() == 0) {
            return;
        }
        // The start date is formatted the same way as in the row and becomes the header date on
        // the detail screen.
        StrategyStokePoolDetailActivity.startToDetailActivity(mContext, data.getSerialNum(), data.getTpfId(),
                DateUtils.FORMAT_DAY_DATE_TIME.format(new Date(data.getStartDate())));
    }
}
