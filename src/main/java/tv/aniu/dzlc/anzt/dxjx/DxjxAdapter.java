/*
 * Binds each list entry to one row: product name, publish date, the stock count and advisor behind
 * fixed labels, then four percentage figures, each with a percent sign appended and coloured by
 * its sign.
 */
package tv.aniu.dzlc.anzt.dxjx;

import android.content.Context;
import android.widget.TextView;

import java.util.List;

import tv.aniu.dzlc.anzt.R;
import tv.aniu.dzlc.bean.DxjxListBean;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.base.RecyclerViewHolder;
import tv.aniu.dzlc.common.util.SpannableStringUtils;

public class DxjxAdapter extends BaseRecyclerAdapter<DxjxListBean.DxjxData> {
    public DxjxAdapter(Context context, List<DxjxListBean.DxjxData> list) {
        super(context, list);
    }

    /**
     * Picks the colour from the raw text: a leading minus gives the first colour resource, and
     * anything else, including an empty string, gives the second, so "-1.2" and "0.8" get
     * different colours. A null text throws NullPointerException.
     */
    private int getColor(String text) {
        int color = text.startsWith("-") ? R.color.color_199D19_100 : R.color.color_C03C33_100;
        return mContext.getResources().getColor(color);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_dxjx;
    }

    @Override
    public void convert(RecyclerViewHolder viewHolder, int position, int layoutId, DxjxListBean.DxjxData dxjxData) {
        TextView tvName = viewHolder.getView(R.id.item_dxjx_name);
        TextView tvTime = viewHolder.getView(R.id.item_dxjx_time);
        TextView tvStockNum = viewHolder.getView(R.id.item_dxjx_stoke_num);
        TextView tvGuest = viewHolder.getView(R.id.item_dxjx_guest);
        TextView tvCglRise = viewHolder.getView(R.id.item_cgl_rise);
        TextView tvDayRise = viewHolder.getView(R.id.item_day_rise);
        TextView tvFiveDayRise = viewHolder.getView(R.id.item_five_day_rise);
        TextView tvTenDayRise = viewHolder.getView(R.id.item_ten_day_rise);

        tvName.setText(dxjxData.getProductName());
        // The publish date is shown as returned, after a fixed prefix; no formatting is applied
        // here.
        tvTime.setText("发布：" + dxjxData.getPublishDate());
        tvStockNum.setText(new SpannableStringUtils.Builder("选股：").append(dxjxData.getStockCount())
                .setForegroundColor(mContext.getResources().getColor(R.color.color_457EF4_100)).build());
        tvGuest.setText(new SpannableStringUtils.Builder("投顾：").append(dxjxData.getAdvisor())
                .setForegroundColor(mContext.getResources().getColor(R.color.color_457EF4_100)).build());

        // The colour is chosen from the raw value rather than the displayed text, so the appended
        // percent sign never affects it; each of the four figures follows the same
        // set-text-then-set-colour pair.
        tvCglRise.setText(dxjxData.getSucessRatio5() + "%");
        tvCglRise.setTextColor(getColor(dxjxData.getSucessRatio5()));

        tvDayRise.setText(dxjxData.getZdf1d() + "%");
        tvDayRise.setTextColor(getColor(dxjxData.getZdf1d()));

        tvFiveDayRise.setText(dxjxData.getZdf5d() + "%");
        tvFiveDayRise.setTextColor(getColor(dxjxData.getZdf5d()));

        tvTenDayRise.setText(dxjxData.getZdf10d() + "%");
        tvTenDayRise.setTextColor(getColor(dxjxData.getZdf10d()));
    }
}
