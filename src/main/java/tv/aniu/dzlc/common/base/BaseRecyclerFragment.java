package tv.aniu.dzlc.common.base;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tv.aniu.dzlc.common.R;
import tv.aniu.dzlc.common.widget.StateLayout;
import tv.aniu.dzlc.common.widget.ptrlib.widget.PtrRecyclerView;

/**
 * Fragment with a paged list: the PtrRecyclerView {@code ptrRecyclerView} of the layout (by
 * default {@code base_recycler_layout}) shows {@link #mData} through {@link #initAdapter()};
 * {@link #getData()} loads page {@link #page}; scrolling to the end loads the next page while
 * {@link #canLoadMore} holds. An empty state covers the list through {@link #mStateLayout}.
 */
public abstract class BaseRecyclerFragment<T> extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener {

    protected List<T> mData = new ArrayList<>();
    protected BaseRecyclerAdapter<T> mAdapter;
    protected PtrRecyclerView mPtrRecyclerView;
    protected StateLayout mStateLayout;
    protected int page = 1;
    protected int pageSize = 10;
    protected boolean canLoadMore = true;
    protected boolean canRefresh = true;
    private boolean loaded;
    protected PtrRecyclerView.OnLoadMoreListener mLoadMoreListener = () -> {
        if (canLoadMore) {
            page++;
            getData();
        }
    };

    @Override
    protected int getContentViewResourceId() {
        return R.layout.base_recycler_layout;
    }

    protected abstract BaseRecyclerAdapter<T> initAdapter();

    protected abstract void getData();

    /** The adapter is made here, so a subclass whose initView does not call this one has it too. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAdapter = initAdapter();
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initView(View root) {
        mPtrRecyclerView = root.findViewById(R.id.ptrRecyclerView);
        mStateLayout = mPtrRecyclerView.getStateLayout();
        mPtrRecyclerView.setAdapterOnLoadMore(mAdapter, mLoadMoreListener);
        mPtrRecyclerView.setOnRefreshListener(this::reload);
        mPtrRecyclerView.canRefresh = canRefresh;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {
        super.onVisibilityChanged(isVisible);
        if (isVisible && isCreateView && !loaded) {
            loaded = true;
            lazyLoad();
        }
    }

    /** Called the first time the list becomes visible: loads the first page. */
    protected void lazyLoad() {
        getData();
    }

    /** Before a refresh: back to the first page. */
    protected void onPreRefresh() {
        page = 1;
    }

    public void reload() {
        onPreRefresh();
        getData();
    }

    protected void handleOnRequestError() {
        mPtrRecyclerView.onRefreshComplete();
        closeLoadingDialog();
        setCurrentState(mData.isEmpty() ? mEmptyState : mNormalState);
    }

    @Override
    public void setCurrentState(int state) {
        super.setCurrentState(state);
        mPtrRecyclerView.getStateLayout().setState(state);
    }
}
