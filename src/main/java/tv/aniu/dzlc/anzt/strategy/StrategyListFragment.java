/*
 * Paged, sortable table of the user's strategies: a fixed left column of names (titleRec) beside a
 * wide content grid (contentRec), under a horizontally scrollable header of sortable columns
 * (typeRec). initView reads the tag argument, builds the header and both lists, links their
 * scrolling and issues the first getData. Tapping a header tab resets to page 1 with a new sort
 * column and direction. Reaching the bottom of either list posts a delayed message to handler,
 * which advances page and fetches again. page, column, direction, canLoadMore and isLoadData are
 * shared by these paths and by the request callback, which fills the lists and toggles the empty
 * view.
 */
package tv.aniu.dzlc.anzt.strategy;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tv.aniu.dzlc.anzt.R;
import tv.aniu.dzlc.bean.StrategyDetailBean;
import tv.aniu.dzlc.bean.TabTitleBean;
import tv.aniu.dzlc.bean.UserStrategyListBean;
import tv.aniu.dzlc.common.api.AnztApi;
import tv.aniu.dzlc.common.base.BaseFragment;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4Data;
import tv.aniu.dzlc.common.widget.tonghuashun.CustomHorizontalScrollView;
import tv.aniu.dzlc.user.UserManager;

public class StrategyListFragment extends BaseFragment {

    private CustomHorizontalScrollView typeScroll;
    private CustomHorizontalScrollView contentScroll;
    private RecyclerView typeRec;
    private StrategyTypeAdapter typeAdapter;
    private RecyclerView titleRec;
    private RecyclerView contentRec;
    private StrategyChildTitleAdapter titleAdapter;
    private StrategyChildContentAdapter contentAdapter;
    /**
     * Set from the latest response's hasMore; while it is false, the handler ignores load-more
     * messages.
     */
    private boolean canLoadMore = true;
    /**
     * True while a request is in flight, so load-more messages that arrive during a fetch are
     * dropped.
     */
    private boolean isLoadData = false;
    /**
     * 1-based page number sent with each request; the callback passes page == 1 to the adapters'
     * setData.
     */
    private int page = 1;
    /**
     * Sort column and direction sent as sortColumn and sortDirection; initView replaces this
     * column default with the fragment's tag.
     */
    private String column = "tzzdf";
    private String direction = "1";
    private View normalView;
    private View emptyView;
    private String aniuUid;
    private String tag = "";

    /**
     * Message 0 is the load-more signal. It advances page only when more data exists and no
     * request is running. Two posts within 500 ms still give one fetch, because getData sets
     * isLoadData before it returns.
     */
    private Handler handler = new Handler(msg -> {
        if (msg.what == 0) {
            if (!canLoadMore) {
                return false;
            }
            if (isLoadData) {
                return false;
            }
            page++;
            getData();
        }
        return false;
    });

    /**
     * Keeps the header row and the content grid at the same horizontal offset; the vertical offset
     * stays 0.
     */
    private void syncTypeScroll(CustomHorizontalScrollView view, int x, int y, int oldx, int oldy) {
        typeScroll.scrollTo(x, 0);
    }

    private void syncContentScroll(CustomHorizontalScrollView view, int x, int y, int oldx, int oldy) {
        contentScroll.scrollTo(x, 0);
    }

    /**
     * Tabs without a tag are not sortable and are ignored. A tab with isDesc -1 sorts with
     * direction "1", and any other value sorts with "0". Either way the list restarts from page 1.
     */
    private void onTypeTabSelected(int position, TabTitleBean bean) {
        if (TextUtils.isEmpty(bean.tag)) {
            return;
        }
        page = 1;
        column = bean.tag;
        if (bean.isDesc == -1) {
            direction = "1";
        } else {
            direction = "0";
        }
        getData();
    }

    /**
     * Builds the query from the current page, column and direction at call time.
     */
    private void getData() {
        isLoadData = true;
        HashMap<String, String> map = new HashMap<>();
        map.put("hc", "4");
        map.put("relationTag", "true");
        map.put("aniuUid", UserManager.getInstance().getAniuUid());
        map.put("page", String.valueOf(page));
        map.put("pageSize", "20");
        map.put("sortColumn", column);
        map.put("sortDirection", direction);
        RetrofitHelper.getInstance().getNewApi(AnztApi.class).getUserStrategyList(map)
                .execute(new Callback4Data<UserStrategyListBean>() {
                    // Captures the page this request asked for, since page may change before the
                    // callback runs.
                    private final int requestPage = page;
                    private boolean received = false;

                    @Override
                    public void onResponse(UserStrategyListBean data) {
                        received = true;
                        List<StrategyDetailBean> list = data.getList();
                        // Title rows hold each strategy's name and id in the same order as list,
                        // so row i of both lists describes one strategy.
                        List<HashMap<String, String>> titleList = new ArrayList<>();
                        for (StrategyDetailBean bean : list) {
                            HashMap<String, String> tmp = new HashMap<>();
                            tmp.put("name", bean.getTpfName());
                            tmp.put("code", String.valueOf(bean.getTpfId()));
                            titleList.add(tmp);
                        }
                        titleAdapter.setData(titleList, page == 1);
                        contentAdapter.setData(list, page == 1);
                        canLoadMore = data.hasMore();
                    }

                    @Override
                    public void onAfter() {
                        super.onAfter();
                        isLoadData = false;
                        // If a later page never arrived and no other fetch has changed page since,
                        // page steps back so the next scroll retries it. Example: page 3 fails,
                        // page goes back to 2, and the next load-more asks for 3 again.
                        if (!received && requestPage > 1 && page == requestPage) {
                            page--;
                        }
                        closeLoadingDialog();
                        // Whether the request succeeded or failed, the empty view shows only when
                        // the content adapter holds no rows.
                        if (contentAdapter.isEmpty()) {
                            normalView.setVisibility(View.GONE);
                            emptyView.setVisibility(View.VISIBLE);
                        } else {
                            normalView.setVisibility(View.VISIBLE);
                            emptyView.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * The argument is stored under "tag" and read back in initView.
     */
    public static StrategyListFragment getInstance(String aniuUid) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", aniuUid);
        StrategyListFragment fragment = new StrategyListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initScrollView(View view) {
        typeScroll = view.findViewById(R.id.fund_list_type_scrollview);
        contentScroll = view.findViewById(R.id.fund_list_content_scroll);
        // Each horizontal scroll view drives the other, so the header and grid columns stay
        // aligned.
        contentScroll.setOnCustomScrollChangeListener((view1, i, i1, i2, i3) -> StrategyListFragment.this.syncTypeScroll(view1, i, i1, i2, i3));
        typeScroll.setOnCustomScrollChangeListener((view1, i, i1, i2, i3) -> StrategyListFragment.this.syncContentScroll(view1, i, i1, i2, i3));
    }

    private void initTagRec(View contentView) {
        typeRec = contentView.findViewById(R.id.fund_list_type_tab_recycler);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        typeRec.setLayoutManager(mLayoutManager);
        typeAdapter = new StrategyTypeAdapter(mContext);
        typeRec.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickClickListener((pos, item) -> onTypeTabSelected(pos, item));
        List<TabTitleBean> typeTitleList = new ArrayList<>();
        String[] titles = getResources().getStringArray(R.array.strategy_content_column);
        String[] columns = getResources().getStringArray(R.array.strategy_content_column_tags);
        // Slot 1 of the column tags is replaced with this fragment's tag, so that header tab sorts
        // by the same column as the initial load.
        columns[1] = tag;
        for (int i = 0; i < titles.length; i++) {
            TabTitleBean item = new TabTitleBean();
            item.name = titles[i];
            item.tag = columns[i];
            // Columns with exactly this title start with isDesc -1, which onTypeTabSelected maps
            // to direction "1".
            item.isDesc = titles[i].equals("涨跌幅") ? -1 : 0;
            typeTitleList.add(item);
        }
        typeAdapter.setDatas(typeTitleList);
    }

    @Override
    protected int getContentViewResourceId() {
        return R.layout.fragment_strategy_list_child;
    }

    @Override
    protected void initView(View contentView) {
        Bundle data = getArguments();
        tag = data.getString("tag");
        // The tag is also the first sort column, so the first getData sorts by it with direction
        // "1".
        column = tag;
        initScrollView(contentView);
        initTagRec(contentView);
        normalView = contentView.findViewById(R.id.fund_list_content_normal);
        emptyView = contentView.findViewById(R.id.fund_list_content_empty);
        titleRec = contentView.findViewById(R.id.fund_list_title_recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        titleRec.setLayoutManager(layoutManager);
        titleAdapter = new StrategyChildTitleAdapter(mContext);
        titleRec.setAdapter(titleAdapter);
        contentRec = contentView.findViewById(R.id.fund_list_content_recycler);
        layoutManager = new LinearLayoutManager(mContext);
        contentRec.setLayoutManager(layoutManager);
        contentAdapter = new StrategyChildContentAdapter(mContext);
        contentAdapter.setTag(tag);
        contentRec.setAdapter(contentAdapter);
        titleRec.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops with the last row visible, a load-more message is posted
                // after 500 ms; both lists use contentAdapter's count for this test.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                    if (lastVisibleItemPosition + 1 == contentAdapter.getItemCount()) {
                        handler.sendEmptyMessageDelayed(0, 500);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The non-idle check limits mirroring to the list currently being scrolled, which
                // keeps the two lists row-aligned without each one re-driving the other.
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    contentRec.scrollBy(dx, dy);
                }
            }
        });
        contentRec.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                    if (lastVisibleItemPosition + 1 == contentAdapter.getItemCount()) {
                        handler.sendEmptyMessageDelayed(0, 500);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    titleRec.scrollBy(dx, dy);
                }
            }
        });
        // Initial load of page 1, sorted by the tag column.
        getData();
    }
}
