/*
 * Drives an expandable list of filter tags: parent rows show a group key, a count of selected tags
 * and an expand arrow, and child rows show tappable tags. Labels of data type 999 form a price
 * section whose row hosts one PriceTagFragment per price group through the shared FragmentManager.
 * Tag taps change the Lable selection flags and go to OnLabelDataChangedListener, and price
 * fragment events reach the same listener through priceListener. Group ranges, expansion state and
 * the full item list come from the base adapter through map, mAllData and toggle.
 */
package tv.aniu.dzlc.anzt.search;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import tv.aniu.dzlc.anzt.R;
import tv.aniu.dzlc.bean.PriceGroup;
import tv.aniu.dzlc.common.base.BaseRecyclerExAdapter;
import tv.aniu.dzlc.common.base.RecyclerViewHolder;
import tv.aniu.dzlc.common.bean.Lable;

class InvestTagAdapter extends BaseRecyclerExAdapter<Lable> {

    /**
     * When true, each tag toggles on its own, so several may be selected; when false, a tap leaves
     * at most one tag of mData selected.
     */
    private boolean singleSelect = true;
    private OnLabelDataChangedListener listener;
    private final FragmentManager fm;
    /**
     * Handed to every PriceTagFragment this adapter creates, so min/max edits and price tag taps
     * from any group are forwarded to the adapter's listener.
     */
    private final PriceTagFragment.OnMinMaxDataListener priceListener = new PriceTagFragment.OnMinMaxDataListener() {
        @Override
        public void onMinMaxChanged(int type, String min, String max) {
            if (listener != null) {
                listener.onPriceChanged(type, min, max);
            }
        }

        @Override
        public void onDataSelectChanged(int type) {
            // A price tag is not one of this adapter's labels, so the change is reported with a
            // null label.
            listener.onDataSelectChanged(null);
        }
    };

    void setSingleSelect(boolean singleSelect) {
        this.singleSelect = singleSelect;
    }

    void setTagsVisible(boolean visible) {
    }

    InvestTagAdapter(Context context, List<Lable> data, FragmentManager fm, OnLabelDataChangedListener listener) {
        super(context, data);
        this.listener = listener;
        this.fm = fm;
    }

    @Override
    protected void convertChild(RecyclerViewHolder holder, int position, int viewType, final Lable lable) {
        // view type 999 is the empty placeholder row
        if (viewType != 999) {
            TextView tvItem = holder.getView(R.id.tv_item);
            tvItem.setText(lable.getName());
            // Names longer than 7 characters drop to 11dip so they fit the tag: an 8-character
            // name gets 11dip, and a 7-character one gets 13dip.
            if (lable.getName().length() > 7) {
                tvItem.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
            } else {
                tvItem.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            }
            tvItem.setSelected(lable.isSelected());
            tvItem.setOnClickListener(v -> {
                onChildClick(lable, tvItem, v);
            });
        } else if (holder.itemView.getTag() == null) {
            // The price row holds one PriceTagFragment per price group, added once the row is in
            // the window; its choices come back through the label listener.
            holder.itemView.setTag(lable);
            LinearLayout box = holder.getView(R.id.ll_tag);
            for (PriceGroup group : (List<PriceGroup>) lable.getItemTag()) {
                FrameLayout container = new FrameLayout(mContext);
                container.setId(View.generateViewId());
                box.addView(container);
                container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        // The transaction finds its container by the generated id, so it waits
                        // until the container is in the window; the listener removes itself first
                        // so that a later reattach adds no second fragment.
                        container.removeOnAttachStateChangeListener(this);
                        fm.beginTransaction().add(container.getId(),
                                PriceTagFragment.newInstance(group, true, priceListener)).commitNowAllowingStateLoss();
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                    }
                });
            }
        }
    }


    private void onChildClick(final Lable lable, TextView tvItem, View v) {
        if (singleSelect) {
            // In toggle mode only this tag view is updated directly, and the base adapter is asked
            // to refresh its parent row.
            lable.setSelected(!lable.isSelected());
            tvItem.setSelected(lable.isSelected());
            notifyParentChanged(lable);
        } else {
            // In exclusive mode, tapping the selected tag clears every tag, and tapping another
            // clears all and then selects it; a full refresh follows.
            if (lable.isSelected()) {
                for (Lable l : mData){
                    l.setSelected(false);
                }
            } else {
                for (Lable l : mData) {
                    l.setSelected(false);
                }
                lable.setSelected(true);
            }
            notifyExDataSetChanged();
        }
        if (listener != null) {
            listener.onDataSelectChanged(lable);
        }
    }

    @Override
    protected void convertParent(RecyclerViewHolder holder, int position, int viewType, final Lable lable) {
        TextView tvKey = holder.getView(R.id.tv_key);
        TextView tvValue = holder.getView(R.id.tv_value);
        LinearLayout llTag = holder.getView(R.id.ll_tag);

        Object tag = lable.getItemTag();
        // Labels without an itemTag get neither key text nor a count, but they still get the arrow
        // below.
        if (tag != null) {
            if (lable.getDataType() == 999) {
                llTag.setVisibility(View.GONE);
            } else {
                tvKey.setText(tag.toString());
                // The map gives the group's child range in mAllData as start and end, with the end
                // excluded; for {3, 7}, items 3 to 6 are checked and the selected ones counted.
                int[] indexes = map.get(lable);
                int count = 0;
                if(indexes != null && indexes.length == 2) {
                    for (int i = indexes[0]; i < indexes[1]; i++) {
                        if (mAllData.get(i).isSelected()) {
                            count++;
                        }
                    }
                }
                tvValue.setText(mContext.getString(R.string.had_select, count));
            }
        }

        Drawable right;
        if (lable.getExState() == 1) {
            right = ContextCompat.getDrawable(mContext, R.drawable.icon_listup);
        } else {
            right = ContextCompat.getDrawable(mContext, R.drawable.icon_listdrop);
        }
        // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to its
        // minimum size first.
        if(right != null) {
            right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
        }
        tvValue.setCompoundDrawables(null, null, right, null);
        tvValue.setOnClickListener(v -> onParentClick(lable, v));
    }

    private void onParentClick(Lable lable, View v) {
        toggle(lable);
    }

    @Override
    protected int getParentLayoutId(int viewType) {
        return R.layout.item_tag_header;
    }

    @Override
    protected int getChildLayoutId(int viewType) {
        if (viewType == 999) {
            return R.layout.llayout;
        }
        return R.layout.item_tag;
    }

    @Override
    protected Lable newHeadInstance(int position) {
        // The header copies only the data type and itemTag of the label at that position, which is
        // all convertParent reads for the key text and the 999 check.
        Lable tree = mAllData.get(position);
        Lable subTree = new Lable();
        subTree.setDataType(tree.getDataType());
        subTree.setItemTag(tree.getItemTag());
        return subTree;
    }


    @Override
    public int getItemViewType(int position) {
        // Only the second and later of consecutive 999 labels get view type 999 and the price row
        // layout; with data types 1, 999, 999, only the third item gets type 999.
        Lable item = getItemAtPosition(position - getHeadersCount());
        if (item != null && item.getDataType() == 999) {
            Lable prevItem = getItemAtPosition(position - getHeadersCount() - 1);
            if (prevItem != null && prevItem.getDataType() == 999) {
                return 999;
            }
        }
        return super.getItemViewType(position);
    }

    /**
     * Receives the min/max text for each price type and selection changes; the label is null when
     * the change came from a price fragment.
     */
    public interface OnLabelDataChangedListener {
        void onPriceChanged(int type, String min, String max);

        void onDataSelectChanged(Lable lable);
    }
}
