/*
 * Binds group stocks to item_manage_stocks rows. Toggling a row's check image flips the bean's own
 * flag and notifies the check listener. The pin button moves the bean to the head of the adapter's
 * data and notifies the top listener. Both listeners are optional and are skipped while null. Drag
 * and load-more come from the library modules the adapter implements.
 */
package tv.aniu.dzlc.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.bean.GroupStockBean;

/**
 * The stocks of a self-select group being managed: a check box, name and code, a pin-to-top
 * button, and rows that reorder by dragging.
 */
public class ManageStocksListAdapter extends BaseQuickAdapter<GroupStockBean.DataBean.ItemsBean, BaseViewHolder>
        implements DraggableModule, LoadMoreModule {

    private OnCheckClickClickListener onCheckClickClickListener;
    private OnTOPClickClickListener onTOPClickClickListener;

    public ManageStocksListAdapter() {
        super(R.layout.item_manage_stocks);
    }

    @Override
    protected void convert(BaseViewHolder holder, GroupStockBean.DataBean.ItemsBean item) {
        holder.setText(R.id.tv_stock_name, item.getStockName());
        holder.setText(R.id.tv_stock_code, item.getStockCode());
        // The image follows the bean's check flag, so a redrawn row always matches the stored
        // state.
        holder.setImageResource(R.id.iv_item_check, item.isCheck() ? R.mipmap.ksxg1 : R.mipmap.ksxg2);
        holder.getView(R.id.iv_item_check).setOnClickListener(v -> {
            item.setCheck(!item.isCheck());
            // Only this row is redrawn, so it picks up the new image. The listener is called after
            // the redraw, so it can read the updated flag.
            notifyItemChanged(holder.getAdapterPosition());
            if (onCheckClickClickListener != null) onCheckClickClickListener.OnCheckClickClick();
        });
        holder.getView(R.id.tv_top).setOnClickListener(v -> {
            // The position is read before the move, so the listener gets where the stock was. A
            // stock at index 3 is moved to index 0, and the listener receives 3.
            int position = holder.getAdapterPosition();
            getData().remove(item);
            getData().add(0, item);
            // Every row between the old and new places shifts by one, so the whole list is
            // redrawn.
            notifyDataSetChanged();
            if (onTOPClickClickListener != null) onTOPClickClickListener.OnRenameGroupClick(position, item);
        });
    }

    public void setOnCheckClickClickListener(OnCheckClickClickListener listener) {
        onCheckClickClickListener = listener;
    }

    public void setOnTOPClickClickListener(OnTOPClickClickListener listener) {
        onTOPClickClickListener = listener;
    }

    public interface OnCheckClickClickListener {
        void OnCheckClickClick();
    }

    public interface OnTOPClickClickListener {
        void OnRenameGroupClick(int position, GroupStockBean.DataBean.ItemsBean itemsBean);
    }
}
