package tv.aniu.dzlc.common.base;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tv.aniu.dzlc.common.bean.Lable;

/**
 * Grouped list: the runs of {@link #mAllData} with one dataType form groups. With
 * {@link #showGroup} each group gets a head ({@link #newHeadInstance}) that opens or closes it
 * ({@link #toggle}); {@link #map} gives each head the range [start, end) of its items in
 * mAllData. {@link #notifyExDataSetChanged()} rebuilds the rows after mAllData changed.
 */
public abstract class BaseRecyclerExAdapter<T extends Lable> extends BaseRecyclerAdapter<T> {

    private static final int TYPE_PARENT = 1 << 20;

    protected List<T> mAllData;
    protected Map<T, int[]> map = new HashMap<>();
    public boolean showGroup = true;

    public BaseRecyclerExAdapter(Context context, List<T> data) {
        super(context, new ArrayList<>());
        mAllData = data;
    }

    protected abstract void convertParent(RecyclerViewHolder holder, int position, int viewType, T item);

    protected abstract void convertChild(RecyclerViewHolder holder, int position, int viewType, T item);

    protected abstract int getParentLayoutId(int viewType);

    protected abstract int getChildLayoutId(int viewType);

    /** The head of the group whose first item is mAllData[position]. */
    protected abstract T newHeadInstance(int position);

    public void notifyExDataSetChanged() {
        Map<Integer, Integer> states = new HashMap<>();
        for (Map.Entry<T, int[]> e : map.entrySet()) {
            states.put(e.getValue()[0], e.getKey().getExState());
        }
        mData.clear();
        map.clear();
        for (int start = 0, end; start < mAllData.size(); start = end) {
            end = start + 1;
            while (end < mAllData.size() && mAllData.get(end).getDataType() == mAllData.get(start).getDataType()) {
                end++;
            }
            boolean open = true;
            if (showGroup) {
                T head = newHeadInstance(start);
                head.setExState(states.containsKey(start) ? states.get(start) : 1);
                map.put(head, new int[]{start, end});
                mData.add(head);
                open = head.getExState() == 1;
            }
            if (open) {
                mData.addAll(mAllData.subList(start, end));
            }
        }
        notifyDataSetChanged();
    }

    /** Opens a closed group or closes an open one. */
    public void toggle(T head) {
        head.setExState(head.getExState() == 1 ? 0 : 1);
        notifyExDataSetChanged();
    }

    /** Redraws the head of the item's group. */
    public void notifyParentChanged(T item) {
        int index = mAllData.indexOf(item);
        for (Map.Entry<T, int[]> e : map.entrySet()) {
            if (index >= e.getValue()[0] && index < e.getValue()[1]) {
                notifyItemChanged(getHeadersCount() + mData.indexOf(e.getKey()));
            }
        }
    }

    @Override
    public T getItemAtPosition(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    @Override
    public int getItemViewType(int position) {
        T item = getItemAtPosition(position - getHeadersCount());
        return item != null && map.containsKey(item) ? TYPE_PARENT : super.getItemViewType(position);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return viewType == TYPE_PARENT ? getParentLayoutId(viewType) : getChildLayoutId(viewType);
    }

    @Override
    public void convert(RecyclerViewHolder holder, int position, int viewType, T item) {
        if (viewType == TYPE_PARENT) {
            convertParent(holder, position, viewType, item);
        } else {
            convertChild(holder, position, viewType, item);
        }
    }
}
