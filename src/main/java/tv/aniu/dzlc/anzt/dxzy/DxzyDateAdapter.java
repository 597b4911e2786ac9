/*
 * Binds each list entry into one row of item_dxzy_date showing its reformatted input date, stock
 * name and a signed percentage colored by sign. One row is drawn bold and without its arrow as the
 * current choice. The choice lives in choseId: setChoseId changes it and redraws every row, and an
 * empty choseId makes position 0 the chosen row.
 */
package tv.aniu.dzlc.anzt.dxzy;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Calendar;
import java.util.List;

import tv.aniu.dzlc.anzt.R;
import tv.aniu.dzlc.bean.DxzyListBean;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.base.RecyclerViewHolder;
import tv.aniu.dzlc.common.util.DateUtils;
import tv.aniu.dzlc.common.util.Tools;

public class DxzyDateAdapter extends BaseRecyclerAdapter<DxzyListBean.DxzyListItem> {

    /**
     * Empty means no choice yet, in which case convert treats the first row as chosen.
     */
    private String choseId = "";

    public DxzyDateAdapter(Context context, List<DxzyListBean.DxzyListItem> list) {
        super(context, list);
    }

    public DxzyDateAdapter(Context context, List<DxzyListBean.DxzyListItem> list, String s) {
        super(context, list);
        // Null is turned into "" so convert's choseId.equals call has a non-null receiver after
        // this constructor.
        choseId = s != null ? s : "";
    }

    @Override
    public int getItemLayoutId(int i) {
        return R.layout.item_dxzy_date;
    }

    public void setChoseId(String s) {
        choseId = s;
        // Redraws every row because both the previously chosen row and the newly chosen row change
        // style.
        notifyDataSetChanged();
    }

    @Override
    public void convert(RecyclerViewHolder holder, int i, int i1, DxzyListBean.DxzyListItem backListItem) {
        TextView num = holder.getView(R.id.item_dxzy_date_time);
        // The stored date text is parsed with FORMAT_DAY_T_1 and shown again through
        // FORMAT_MINUTE_DATE_TIME.
        Calendar date = DateUtils.parseDate(DateUtils.FORMAT_DAY_T_1, backListItem.getInputDate());
        num.setText(DateUtils.FORMAT_MINUTE_DATE_TIME.format(date.getTime()));
        TextView code = holder.getView(R.id.item_dxzy_date_name);
        code.setText(backListItem.getStockName());
        TextView name = holder.getView(R.id.item_dxzy_date_rise);
        String rise = backListItem.getZgzf();
        // Falls back to getH1Yield when getZgzf is empty or holds the placeholder "-".
        if (TextUtils.isEmpty(backListItem.getZgzf()) || backListItem.getZgzf().equals("-")) {
            rise = backListItem.getH1Yield();
        }
        name.setText(rise);
        // The neutral color is for an empty value or one that Tools.compare finds equal to "0"
        // once "%" is stripped. Otherwise a leading "-" picks color_199D19_100 and anything else
        // picks color_C03C33_100, so "-1.2%" and "3%" get different colors.
        if (TextUtils.isEmpty(rise) || Tools.compare(rise.replace("%", ""), "0") == 0) {
            name.setTextColor(mContext.getResources().getColor(R.color.color_212121_100));
        } else {
            name.setTextColor(mContext.getResources().getColor(rise.startsWith("-") ? R.color.color_199D19_100 : R.color.color_C03C33_100));
        }
        ImageView arrow = holder.getView(R.id.item_dxzy_date_arrow);

        // Both branches set every typeface and the arrow, because recycled holders keep the
        // previous row's style. INVISIBLE hides the arrow but keeps its space in the layout.
        if ((TextUtils.isEmpty(choseId) && i == 0) || (choseId.equals(backListItem.getId()))) {
            num.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            code.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            arrow.setVisibility(View.INVISIBLE);
        } else {
            arrow.setVisibility(View.VISIBLE);
            num.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            code.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

}
