/*
 * Shows one price group's labels in a grid through PriceTagAdapter and, when inputable, a min/max
 * input header above them. newInstance fills the fields directly and initView builds the adapter
 * from them, so the fragment is meant to be created through newInstance. Tag taps and edits in
 * either field go to OnMinMaxDataListener with the group's type. The owner can clear tags and
 * fields through clearSelectTags and resetMinMax.
 */
package tv.aniu.dzlc.anzt.search;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import tv.aniu.dzlc.anzt.R;
import tv.aniu.dzlc.bean.PriceGroup;
import tv.aniu.dzlc.common.base.BaseFragment;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.bean.Lable;
import tv.aniu.dzlc.common.listener.MyTextWatcher;
import tv.aniu.dzlc.common.util.CollectionUtils;
import tv.aniu.dzlc.common.widget.MyEditText;

public class PriceTagFragment extends BaseFragment {

    private BaseRecyclerAdapter<Lable> mAdapter;
    private List<Lable> mData;
    private MyEditText etMin;
    private MyEditText etMax;

    public int getType() {
        return type;
    }

    private int type;

    private OnMinMaxDataListener mOnMinMaxDataListener;

    private boolean inputable;
    /**
     * Turned off while resetMinMax clears the fields, so those programmatic edits don't reach the
     * listener.
     */
    private boolean callAble = true;

    private MyTextWatcher mMyTextWatcher = new MyTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String min = etMin.getText().toString();
            String max = etMax.getText().toString();
            if (callAble && mOnMinMaxDataListener != null) {
                mOnMinMaxDataListener.onMinMaxChanged(type, min, max);
            }
        }
    };


    private void onTagSelected(final Lable lab) {
        if (mOnMinMaxDataListener != null) {
            mOnMinMaxDataListener.onDataSelectChanged(type);
        }
    }


    public static PriceTagFragment newInstance(PriceGroup priceGroup, boolean inputable, OnMinMaxDataListener listener) {
        PriceTagFragment fragment = new PriceTagFragment();
        fragment.type = priceGroup.getType();
        fragment.inputable = inputable;
        fragment.mData = priceGroup.getItems();
        fragment.mOnMinMaxDataListener = listener;
        return fragment;
    }


    public void clearSelectTags() {
        if (!CollectionUtils.isEmpty(mData)) {
            for (Lable l : mData) {
                l.setSelected(false);
            }
        }
        // mAdapter exists only once the view has been created, so before that only the label flags
        // change. With the min/max header at position 0 the tags start at position 1, so only that
        // range is redrawn and the header keeps its text.
        if (isCreateView) {
            if (inputable) {
                mAdapter.notifyItemRangeChanged(1, mData.size());
            } else {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected int getContentViewResourceId() {
        return R.layout.items_invest;
    }

    @Override
    protected void initView(View view) {
        mAdapter = new PriceTagAdapter(mContext, mData, lable -> onTagSelected(lable));

        RecyclerView mRecyclerView = view.findViewById(R.id.recyclerView);
        GridLayoutManager gridLayoutManager;
        if (inputable) {
            View headView = getLayoutInflater().inflate(R.layout.item_price_minmax, null);
            mAdapter.addHeaderView(headView);
            gridLayoutManager = new GridLayoutManager(mContext, 3);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Header and footer rows span all 3 columns and each tag takes one; with one
                    // header and 5 tags, position 0 spans 3 and positions 1 to 5 span 1.
                    return position >= mAdapter.getHeadersCount() && position < mAdapter.getHeadersCount() + mAdapter.getRealItemCount() ? 1 : 3;
                }
            });
            etMin = headView.findViewById(R.id.et_min);
            etMax = headView.findViewById(R.id.et_max);
            etMin.addTextChangedListener(mMyTextWatcher);
            etMax.addTextChangedListener(mMyTextWatcher);
        } else {
            gridLayoutManager = new GridLayoutManager(mContext, 4);
        }
        mRecyclerView.setLayoutManager(gridLayoutManager);

        mRecyclerView.setAdapter(mAdapter);
        // Refreshes the grid only when the group has labels.
        if (!CollectionUtils.isEmpty(mData)) {
            mAdapter.notifyDataSetChanged();
        }
    }

    public void resetMinMax() {
        if (isCreateView && inputable) {
            callAble = false;
            // Only non-empty fields are cleared, and callAble stays off until both are done.
            if (etMin.getText().toString().length() > 0) {
                etMin.setText("");
            }
            if (etMax.getText().toString().length() > 0) {
                etMax.setText("");
            }
            callAble = true;
        }
    }


    public interface OnMinMaxDataListener {
        void onMinMaxChanged(int type, String min, String max);

        void onDataSelectChanged(int type);
    }
}
