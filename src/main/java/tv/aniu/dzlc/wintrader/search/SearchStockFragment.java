/*
 * Shows the stocks that match a keyword search in a two-column grid with paged loading. The search
 * term arrives through setSearchText or a "refresh_fund" event. A load starts at page 1 when the
 * view is created, when the tab becomes visible and when the term changes while the tab is
 * visible; scrolling to the end calls loadMore for the next page. getData passes the term to the
 * adapter for highlighting, and initView creates that adapter before onViewCreated starts the
 * first load.
 */
package tv.aniu.dzlc.wintrader.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import tv.aniu.dzlc.wintrader.SearchStokeData;

public class SearchStockFragment extends BaseFragment {

    TextView tvTitle;
    RecyclerView recyclerView;
    View empty;


    private String searchText;

    /**
     * Page to request next; page 1 replaces the list and higher pages are appended.
     */
    private  int page = 1;



    /**
     * Moves to the next page before the request; onAfter steps back when no response arrived, so
     * the next scroll retries the same page.
     */
    private  void loadMore(){
        Log.e("111111-Stock---3","加载更多");
        page ++;
        getData();
    }


    @Override
    protected int getContentViewResourceId() {
        return R.layout.fragment_search_stock;
    }

    SearchStockAdapter searchStockAdapter;

    protected void getData() {

        // With no term the grid is hidden and the empty view is shown, and no request is made.
        if (TextUtils.isEmpty(searchText)) {
            setCurrentState(mEmptyState);
            empty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            return;
        }

        searchStockAdapter.setKeyText(searchText);

        TreeMap<String, String> map = new TreeMap<>();
        // The uid is sent only for a logged-in user; anonymous searches leave it out.
        if (UserManager.getInstance().isLogined()) {
            map.put("aniuUid", UserManager.getInstance().getAniuUid());
        }

        map.put("keyword", searchText);
        map.put("type", "1");
        map.put("pNo", String.valueOf(page));
        RetrofitHelper.getInstance()
                .getApi(AnztApi.class)
                .aniuSearchItem(map)
                .execute(new Callback4Data<SearchStokeData>() {
                    // Each request has its own flag, so onAfter can tell whether this call reached
                    // onResponse.
                    private boolean loaded;

                    @Override
                    public void onResponse(SearchStokeData data) {
                        loaded = true;
                        Log.e("111111-Stock---2",String.valueOf(data.getTotalPages()));
                        super.onResponse(data);

                        // An empty later page leaves the shown list as it is; only an empty first
                        // page shows the empty view.
                        if(data.getItems()!=null&&!data.getItems().isEmpty()){
                            if(page==1)
                                searchStockAdapter.setList(data.getItems());
                            else
                                searchStockAdapter.addData(data.getItems());
                            empty.setVisibility(View.GONE);
                            tvTitle.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.VISIBLE);
                            // Load-more stops once the page just shown equals getTotalPages(), for
                            // example page 3 of 3.
                            if(data.getTotalPages()==page)
                                searchStockAdapter.getLoadMoreModule().setEnableLoadMore(false);
                            else
                                searchStockAdapter.getLoadMoreModule().setEnableLoadMore(true);
                        }else{
                            if(page==1){
                                empty.setVisibility(View.VISIBLE);
                                tvTitle.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onAfter() {
                        super.onAfter();
                    // Ends the load-more spinner. If page 2 fails, loaded stays false and page
                    // goes back to 1.
                    searchStockAdapter.getLoadMoreModule().loadMoreComplete();
                    if (!loaded && page > 1)
                        page--;

                    }
                });


    }


    @Override
    protected void initView(View root) {
        tvTitle = root.findViewById(R.id.tv);
        recyclerView = root.findViewById(R.id.recyclerView);
        empty = root.findViewById(R.id.empty);

        // Two columns. The register call is guarded, so a recreated view does not register twice.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        searchStockAdapter = new SearchStockAdapter();
        searchStockAdapter.getLoadMoreModule().setEnableLoadMore(true);
        searchStockAdapter.getLoadMoreModule().setOnLoadMoreListener(this::loadMore);
        recyclerView.setAdapter(searchStockAdapter);


    }


    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEventBusBean eventBusBean) {
        // Only "refresh_fund" events carry a new term; this handler ignores the "refresh" events
        // that the adapter posts.
        if ("refresh_fund".equals(eventBusBean.tag)) {
            searchText = eventBusBean.content;
            setSearchText(searchText);
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getData();
    }

    @Override
    public void onVisibilityChanged(boolean isVisibleToUser) {
        super.onVisibilityChanged(isVisibleToUser);
        // Fetches again each time the tab becomes visible after its view exists, using the current
        // term from the first page.
        if (isCreateView && isVisibleToUser) {
            page = 1;
            getData();
        }
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
        page = 1;
        // While the view is not created or the tab is hidden, the term is only stored;
        // onViewCreated or onVisibilityChanged loads it later.
        if (isCreateView && visible) {
            getData();
        }
    }
}
