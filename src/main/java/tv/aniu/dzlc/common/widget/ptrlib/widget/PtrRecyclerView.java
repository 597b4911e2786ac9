/*
 * FrameLayout that holds a RecyclerView wrapped in a StateLayout, with a LinearLayoutManager by
 * default. A scroll listener calls OnLoadMoreListener when a downward scroll leaves the list
 * unable to scroll further and loadMoreEnabled holds. setFooterViewStatus sets that flag together
 * with the footer text, so passing false stops paging. Header and footer calls go through the
 * stored BaseRecyclerAdapter, so an adapter must be set before them.
 */
package tv.aniu.dzlc.common.widget.ptrlib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.widget.StateLayout;

/**
 * The app's refreshable list: a RecyclerView that asks for the next page when scrolled to its end
 * and shows a footer while more may come; its {@link StateLayout} covers the list when empty. {@link #autoRefresh()} starts a refresh when
 * {@link #canRefresh} holds.
 */
public class PtrRecyclerView extends FrameLayout {

    /**
     * A public flag read only by autoRefresh here.
     */
    public boolean canRefresh = true;
    private final RecyclerView recyclerView;
    private final StateLayout stateLayout;
    private BaseRecyclerAdapter<?> adapter;
    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private TextView footer;
    /**
     * Shared by the load-more trigger and the footer text.
     */
    private boolean loadMoreEnabled = true;

    public PtrRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        stateLayout = new StateLayout(context, recyclerView);
        addView(stateLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // This fires on every qualifying scroll event, so several calls can come before a
                // page arrives unless the listener guards against it or setFooterViewStatus(false)
                // is called.
                if (dy > 0 && loadMoreEnabled && onLoadMoreListener != null && !rv.canScrollVertically(1)) {
                    onLoadMoreListener.onLoadMore();
                }
            }
        });
    }

    /** The state layout over the list, for the empty state. */
    public StateLayout getStateLayout() {
        return stateLayout;
    }

    public RecyclerView getRefreshableView() {
        return recyclerView;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(BaseRecyclerAdapter<?> adapter) {
        // Kept for the header and footer methods, which need an adapter set first.
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
    }

    public void setAdapterOnLoadMore(BaseRecyclerAdapter<?> adapter, OnLoadMoreListener listener) {
        // The load-more listener is stored after the adapter is set.
        setAdapter(adapter);
        onLoadMoreListener = listener;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void autoRefresh() {
        if (canRefresh && onRefreshListener != null) {
            // Only the listener is called. No refresh indicator is shown.
            onRefreshListener.onRefresh();
        }
    }

    /** Ends a refresh: the list shows no refresh indicator, so only a fling in progress stops. */
    public void onRefreshComplete() {
        recyclerView.stopScroll();
    }

    public void setPrtBgColor(int colorRes) {
        // colorRes is a colour resource id resolved through ContextCompat, not a colour value.
        setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
    }

    /** true: more pages may come (footer "加载中…"); false: the list is complete. */
    public void setFooterViewStatus(boolean hasMore) {
        loadMoreEnabled = hasMore;
        if (footer != null) {
            footer.setText(hasMore ? "加载中…" : "没有更多了");
        }
    }

    public void addFooterView() {
        // The footer TextView is built once and reused, with its text taken from the current
        // loadMoreEnabled.
        if (footer == null) {
            footer = new TextView(getContext());
            footer.setPadding(0, 24, 0, 24);
            footer.setGravity(android.view.Gravity.CENTER);
            setFooterViewStatus(loadMoreEnabled);
        }
        // The footer is handed to the adapter on every call, whether it was just built or not.
        adapter.addFooterView(footer);
    }

    public void addFooterView(View view) {
        adapter.addFooterView(view);
    }

    public void removeFooterView() {
        adapter.removeFooterView();
    }

    public void addHeaderView(View view) {
        adapter.addHeaderView(view);
    }

    public void scrollToPosition(int position) {
        recyclerView.scrollToPosition(position);
    }

    /**
     * The layout manager must be a LinearLayoutManager or a subclass; any other throws
     * ClassCastException. Offset 0 puts the item at the top edge.
     */
    public void scrollToPositionWithOffset(int position) {
        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
    }

    public void showShimmerAdapter() {
        // This only marks more pages as possible and updates the footer text. No placeholder is
        // shown.
        setFooterViewStatus(true);
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
