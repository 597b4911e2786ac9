/*
 * Runs the plate search for the current keyword and shows the results in a two-column grid with
 * paging on scroll. The keyword comes from setSearchText or from a "refresh_fund" event. Either
 * way, page goes back to 1 and the fetch runs only while the view exists and is visible, and each
 * time the fragment becomes visible it reloads from page 1. getData shares the page counter with
 * the load-more listener: page 1 replaces the list, later pages append, and a page that gets no
 * response is rolled back.
 */
package tv.aniu.dzlc.wintrader.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.List;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.common.api.AnztApi;
import tv.aniu.dzlc.common.base.BaseEventBusBean;
import tv.aniu.dzlc.common.base.BaseFragment;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4Data;
import tv.aniu.dzlc.user.UserManager;
import tv.aniu.dzlc.wintrader.SearchData;
import tv.aniu.dzlc.wintrader.SearchDataByType;

public class SearchPlateFragment extends BaseFragment {
    SearchPlateAdapter searchStockAdapter;
    private String searchText;

    RecyclerView recyclerView;
    View empty;
    TextView tvTitle;

    int page = 1;
    @Override
    protected int getContentViewResourceId() {
        return R.layout.fragment_search_pkate;
    }

    /**
     * Needs the views and adapter created in initView. An empty keyword shows the empty view and
     * makes no request.
     */
    protected void getData() {
        if (TextUtils.isEmpty(searchText)) {
            setCurrentState(mEmptyState);
            empty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);

            return;
        }
        // The adapter gets the same keyword so its highlighting matches this query.
        searchStockAdapter.setKeyText(searchText);
        TreeMap<String, String> treeMap = new TreeMap<>();
        // aniuUid is sent only for logged-in users.
        if (UserManager.getInstance().isLogined()) {
            treeMap.put("aniuUid", UserManager.getInstance().getAniuUid());
        }
        treeMap.put("keyword", searchText);
        treeMap.put("type", "2");
        treeMap.put("pNo", String.valueOf(page));

        RetrofitHelper.getInstance()
                .getApi(AnztApi.class)
                .aniuSearchPlatItem(treeMap)
                .execute(new Callback4Data<SearchDataByType<List<SearchData.IndexBasePeriodsBean>>>() {
                    // Set only when onResponse runs, so onAfter can tell a failed request from a
                    // completed one.
                    private boolean responded;


                    @Override
                    public void onResponse(SearchDataByType<List<SearchData.IndexBasePeriodsBean>> response) {
                        responded = true;
                        Log.e("111111-plate---2", new Gson().toJson(response));
                        if (response != null && response.getItems() != null && !response.getItems().isEmpty()) {

                            empty.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            tvTitle.setVisibility(View.VISIBLE);
                            // Page 1 replaces the list, because a new keyword or a visibility
                            // reload must not keep old rows. Later pages append.
                            if (page == 1) {
                                searchStockAdapter.setList(response.getItems());
                            } else {
                                searchStockAdapter.addData(response.getItems());
                            }

                            // Load-more stops on the last page. For example, with totalPages 3,
                            // the response for page 3 disables it.
                            if (response.getTotalPages() == page) {
                                searchStockAdapter.getLoadMoreModule().setEnableLoadMore(false);
                            } else {
                                searchStockAdapter.getLoadMoreModule().setEnableLoadMore(true);
                            }

                        } else {

                            // An empty later page leaves the rows already shown in place. Only an
                            // empty first page switches to the empty view.
                            if (page == 1) {
                                empty.setVisibility(View.VISIBLE);
                                tvTitle.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.GONE);
                            }

                        }
                    }

                    @Override
                    public void onAfter() {
                        super.onAfter();
                        // When no response arrived, the page number is undone so the next
                        // load-more asks for the same page again. For example, a failed page 3
                        // goes back to 2, and the next scroll requests 3 again.
                        if (!responded && page > 1) {
                            page--;
                        }
                        // Always run, on success or failure, so the load-more footer leaves its
                        // loading state.
                        searchStockAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                });

    }

    @Override
    protected void initView(View view) {
        tvTitle = view.findViewById(R.id.tv);
        recyclerView = view.findViewById(R.id.recyclerView);
        empty = view.findViewById(R.id.empty);
        // The adapter and its load-more listener are set up here, before onViewCreated triggers
        // the first getData.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        // The check avoids registering twice if the view is created again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        searchStockAdapter = new SearchPlateAdapter();
        searchStockAdapter.getLoadMoreModule().setEnableLoadMore(true);
        searchStockAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            loadNextPage();

        });
        recyclerView.setAdapter(searchStockAdapter);
    }

    private void loadNextPage() {
        // Increments before fetching. onAfter in getData reverses this step when the request
        // fails.
        page++;
        getData();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEventBusBean eventBus) {
        // Only this tag carries a new keyword in content. Other tags, such as the adapter's
        // "refresh", are ignored here.
        if ("refresh_fund".equals(eventBus.tag)) {

            searchText = eventBus.content;
            setSearchText(searchText);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getData();
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        // Reloads from page 1 each time the fragment becomes visible after its view exists, so a
        // keyword set while hidden is fetched here.
        if (isCreateView && visible) {
            page = 1;
            getData();
        }
    }

    public void setSearchText(String text) {
        this.searchText = text;
        page = 1;

        // While the fragment is hidden or its view is not created, only the keyword and page are
        // stored. The fetch then happens when it becomes visible.
        if (isCreateView  && visible) {

            getData();
        }
    }

}
