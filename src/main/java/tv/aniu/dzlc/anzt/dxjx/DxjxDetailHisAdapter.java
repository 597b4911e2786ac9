/*
 * Binds each history entry to a row showing its trade date and either the short-term success ratio
 * or a fixed notice.
 */
package tv.aniu.dzlc.anzt.dxjx;

import android.content.Context;
import android.widget.TextView;

import java.util.List;

import tv.aniu.dzlc.anzt.R;
import tv.aniu.dzlc.bean.DxjxGpcBean;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.base.RecyclerViewHolder;
import tv.aniu.dzlc.common.util.SpannableStringUtils;

public class DxjxDetailHisAdapter extends BaseRecyclerAdapter<DxjxGpcBean> {
    public DxjxDetailHisAdapter(Context context, List<DxjxGpcBean> list) {
        super(context, list);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_dxjx_detail_his;
    }

    @Override
    public void convert(RecyclerViewHolder viewHolder, int position, int layoutId, DxjxGpcBean dxjxGpcBean) {
        TextView timeView = viewHolder.getView(R.id.item_dxjx_his_time);
        TextView ratioView = viewHolder.getView(R.id.item_dxjx_his_success_ratio);
        timeView.setText(dxjxGpcBean.getTradeDate());
        // isOver5Day decides the row text: true shows the ratio appended to a label with a colour
        // span, false shows a fixed message instead. The click listener uses the same check to
        // ignore those rows.
        if (dxjxGpcBean.isOver5Day()) {
            ratioView.setText(new SpannableStringUtils.Builder("短线成功率：")
                    .append(dxjxGpcBean.getSuccessRatio5())
                    .setForegroundColor(mContext.getResources().getColor(R.color.color_B10000_100)).build());
        } else {
            ratioView.setText("入池不足5日");
        }
    }
}
