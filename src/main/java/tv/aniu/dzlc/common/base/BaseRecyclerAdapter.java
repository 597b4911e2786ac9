/*
 * List adapter that lays out header views first, then the data rows, then at most one footer.
 * Header and footer views are wrapped in FrameLayout holders, while data rows are inflated from
 * getItemLayoutId and bound by convert with the row's index in mData. Positions are translated by
 * subtracting the header count, so listeners and convert never see adapter positions.
 */
package tv.aniu.dzlc.common.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's list adapter: rows from {@link #getItemLayoutId(int)} bound in {@link #convert},
 * with optional header views before and one footer view after the data.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {

    /**
     * Header types count up from here, one per header so each gets its own holder, and the footer
     * type sits 1000 above, far from the data rows' 0.
     */
    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1000;

    protected Context mContext;
    protected List<T> mData;
    private final List<View> headers = new ArrayList<>();
    private View footer;
    private OnItemClickListener onItemClickListener;

    public BaseRecyclerAdapter(Context context, List<T> data) {
        mContext = context;
        mData = data == null ? new ArrayList<>() : data;
    }

    public abstract int getItemLayoutId(int viewType);

    public abstract void convert(RecyclerViewHolder holder, int position, int viewType, T item);

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public T getItemAtPosition(int position) {
        return mData.get(position);
    }

    public void addHeaderView(View view) {
        headers.add(view);
        notifyDataSetChanged();
    }

    public void addFooterView(View view) {
        footer = view;
        notifyDataSetChanged();
    }

    public void removeFooterView() {
        footer = null;
        notifyDataSetChanged();
    }

    public int getHeadersCount() {
        return headers.size();
    }

    public int getRealItemCount() {
        return mData.size();
    }

    @Override
    public int getItemCount() {
        // For example 2 headers, 3 items and a footer give 6 positions: 0 and 1 are headers, 2 to
        // 4 are items 0 to 2, and 5 is the footer.
        return getHeadersCount() + getRealItemCount() + (footer == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeadersCount()) {
            return TYPE_HEADER + position;
        }
        // The footer always takes the last position.
        if (footer != null && position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        return 0;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER || (viewType >= TYPE_HEADER && viewType < TYPE_HEADER + headers.size())) {
            FrameLayout box = new FrameLayout(parent.getContext());
            box.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // viewType - TYPE_HEADER recovers the header's index, e.g. Integer.MIN_VALUE + 1 gives
            // headers.get(1).
            hold(box, viewType == TYPE_FOOTER ? footer : headers.get(viewType - TYPE_HEADER));
            return new RecyclerViewHolder(box);
        }
        return new RecyclerViewHolder(LayoutInflater.from(mContext).inflate(getItemLayoutId(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        // Headers give a negative index and the footer one equal to the data size, so both return
        // before the click listener and convert.
        int index = position - getHeadersCount();
        if (viewType == TYPE_FOOTER) {
            // a recycled footer holder may still hold a footer that has since been replaced
            hold((ViewGroup) holder.itemView, footer);
        }
        if (index < 0 || index >= getRealItemCount()) {
            return;
        }
        if (onItemClickListener != null) {
            // The listener gets the data index, not the adapter position.
            holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(v, index));
        }
        convert(holder, index, viewType, mData.get(index));
    }

    /** Puts the header or footer view alone into its holder's box. */
    private static void hold(ViewGroup box, View view) {
        if (view.getParent() == box) {
            return;
        }
        // A view can have only one parent, so it is detached from its old box before addView,
        // which would otherwise throw.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        box.removeAllViews();
        box.addView(view);
    }

    public void loadingDialog() {
        // Only an activity derived from BaseActivity can show the loading dialog; other contexts
        // do nothing.
        if (mContext instanceof BaseActivity) {
            ((BaseActivity) mContext).loadingDialog();
        }
    }

    public void closeLoadingDialog() {
        if (mContext instanceof BaseActivity) {
            ((BaseActivity) mContext).closeLoadingDialog();
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
