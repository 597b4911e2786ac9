package tv.aniu.dzlc.common.base;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import tv.aniu.dzlc.common.R;
import tv.aniu.dzlc.common.widget.StateLayout;
import tv.aniu.dzlc.common.widget.ptrlib.widget.PtrRecyclerView;

/**
 * Activity with a paged list, the activity flavour of {@link BaseRecyclerFragment}.
 */
public abstract class BaseRecyclerActivity<T> extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener {

    protected List<T> mData = new ArrayList<>();
    protected BaseRecyclerAdapter<T> mAdapter;
    protected PtrRecyclerView mPtrRecyclerView;
    protected StateLayout mStateLayout;
    protected int page = 1;
    protected int pageSize = 10;
    protected boolean canLoadMore;
    protected final int mNormalState = StateLayout.NORMAL;
    protected final int mEmptyState = StateLayout.EMPTY;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.base_recycler_layout;
    }

    protected abstract BaseRecyclerAdapter<T> initAdapter();

    protected abstract void getData();

    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected void initView() {
        mPtrRecyclerView = findViewById(R.id.ptrRecyclerView);
        mStateLayout = mPtrRecyclerView.getStateLayout();
        mAdapter = initAdapter();
        mAdapter.setOnItemClickListener(this);
        mPtrRecyclerView.setLayoutManager(initLayoutManager());
        mPtrRecyclerView.setAdapterOnLoadMore(mAdapter, () -> {
            if (canLoadMore) {
                page++;
                getData();
            }
        });
        mPtrRecyclerView.setOnRefreshListener(this::reload);
    }

    public void reload() {
        page = 1;
        getData();
    }

    protected void handleOnRequestError() {
        mPtrRecyclerView.onRefreshComplete();
        closeLoadingDialog();
        setCurrentState(mData.isEmpty() ? mEmptyState : mNormalState);
    }

    public void setCurrentState(int state) {
        mStateLayout.setState(state);
    }
}
