/*
 * Shows one price group's labels as tags, lets at most one be selected, and reports each tap to an
 * OnDataChangedListener.
 */
package tv.aniu.dzlc.anzt.search;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import tv.aniu.dzlc.anzt.R;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.base.RecyclerViewHolder;
import tv.aniu.dzlc.common.bean.Lable;
import tv.aniu.dzlc.common.listener.OnDataChangedListener;

public class PriceTagAdapter extends BaseRecyclerAdapter<Lable> {

    public PriceTagAdapter(Context context, List<Lable> data, OnDataChangedListener<Lable> listener) {
        super(context, data);
        mOnDataChangedListener = listener;
    }

    /**
     * Tapping the selected tag clears all tags, and tapping another clears all and then selects
     * it; the whole list is redrawn before the listener hears of the tapped label.
     */
    private void onTagClick(final Lable lable, View v) {
        if (lable.isSelected()) {
            for (Lable l : mData) {
                l.setSelected(false);
            }
        } else {
            for (Lable l : mData) {
                l.setSelected(false);
            }
            lable.setSelected(true);
        }
        notifyDataSetChanged();
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onDataChanged(lable);
        }
    }

    /**
     * Set by the constructor; when it is null, taps only change the selection.
     */
    private OnDataChangedListener<Lable> mOnDataChangedListener;

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_tag;
    }

    @Override
    public void convert(RecyclerViewHolder holder, int position, int viewType, final Lable lable) {
        TextView tvItem = holder.getView(R.id.tv_item);
        tvItem.setText(lable.getName());
        tvItem.setSelected(lable.isSelected());
        tvItem.setOnClickListener(v -> onTagClick(lable, v));

    }
}
