/*
 * Runs a combined keyword search and shows the matching stocks and plates in two two-column grids,
 * each with its own header views, plus an empty-state view. The keyword arrives through
 * setSearchText or a "refresh_fund" EventBus event. Both store it in searchText and, once the view
 * exists and the fragment is visible, call getData. getData also runs on view creation and each
 * time the fragment becomes visible. It sends one request, and its callback toggles each section
 * and the empty view from the result. Tapping a section's header view asks a BaseSearchActivity
 * host to switch to tab 1 or 2.
 */
package tv.aniu.dzlc.anzt.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.aniu.dzlc.anzt.R;
import tv.aniu.dzlc.common.api.AnztApi;
import tv.aniu.dzlc.common.base.BaseEventBusBean;
import tv.aniu.dzlc.common.base.BaseFragment;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.okhttp.response.BaseResponse;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4Data;
import tv.aniu.dzlc.user.UserManager;
import tv.aniu.dzlc.wintrader.SearchData;
import tv.aniu.dzlc.wintrader.search.BaseSearchActivity;
import tv.aniu.dzlc.wintrader.search.SearchPlateAdapter;
import tv.aniu.dzlc.wintrader.search.SearchStockAdapter;

/**
 * 综合
 */
public class SearchStockAndPlateFragment extends BaseFragment {


    RecyclerView recyclerView_palte;
    RecyclerView recyclerView_stock;
    RecyclerView recyclerView_fund;
    TextView tv11;
    TextView tv1;
    TextView tv22;
    TextView tv2;
    TextView tv33;
    TextView tv3;
    View empty;

    SearchStockAdapter searchStockAdapter;
    SearchPlateAdapter searchPlateAdapter;
    SearchFundAdapter searchFundAdapter;
    /**
     * Read by getData's empty-state check together with both adapters' data; the empty view shows
     * only when all three are empty.
     */
    List<SearchData.FundBean> fundList = new ArrayList<>();
    /**
     * Reset to 1 by setSearchText whenever a new keyword is set.
     */
    int page = 1;
    private String searchText;


    @Override
    protected int getContentViewResourceId() {
        return R.layout.fragment_search_stock_and_plate;
    }

    /**
     * Depends on the views and adapters that initView assigns, so it must only run after initView.
     * With a null or empty keyword it shows the empty view and hides both grids without sending a
     * request, and the adapters keep whatever rows they already held.
     */
    protected void getData() {
        if (TextUtils.isEmpty(searchText)) {
            empty.setVisibility(View.VISIBLE);
            recyclerView_palte.setVisibility(View.GONE);
            recyclerView_stock.setVisibility(View.GONE);
            return;
        }
        searchStockAdapter.setKeyText(searchText);
        searchPlateAdapter.setKeyText(searchText);
        // The TreeMap keeps the parameters ordered by key; aniuUid is added only for a logged-in
        // user, so guests search with the keyword alone.
        TreeMap<String, String> param = new TreeMap<>();
        if (UserManager.getInstance().isLogined()) {
            param.put("aniuUid", UserManager.getInstance().getAniuUid());
        }
        param.put("keyword", searchText);
        Log.d("keyword", searchText);
        RetrofitHelper.getInstance().getApi(AnztApi.class)
                .aniuSearch(param)
                .execute(new Callback4Data<SearchData>() {
                    @Override
                    public void onResponse(SearchData response) {
                        // Each section and its two header views are shown only for a non-null,
                        // non-empty list; for example, 3 stocks and 0 plates show the stock grid
                        // and hide the plate grid with its headers. When a list is empty, its
                        // adapter is not given new data.
                        if (response.getAniuGpjbxxes() != null && response.getAniuGpjbxxes().size() > 0) {
                            searchStockAdapter.setList(response.getAniuGpjbxxes());
                            recyclerView_stock.setVisibility(View.VISIBLE);
                            tv1.setVisibility(View.VISIBLE);
                            tv11.setVisibility(View.VISIBLE);
                        } else {
                            recyclerView_stock.setVisibility(View.GONE);
                            tv1.setVisibility(View.GONE);
                            tv11.setVisibility(View.GONE);
                        }

                        if (response.getIndexBasePeriods() != null && response.getIndexBasePeriods().size() > 0) {
                            searchPlateAdapter.setList(response.getIndexBasePeriods());
                            recyclerView_palte.setVisibility(View.VISIBLE);
                            tv2.setVisibility(View.VISIBLE);
                            tv22.setVisibility(View.VISIBLE);
                        } else {
                            recyclerView_palte.setVisibility(View.GONE);
                            tv2.setVisibility(View.GONE);
                            tv22.setVisibility(View.GONE);
                        }

                        // The empty view is visible only when plates, stocks and fundList are all
                        // empty, judged from the adapters' current data rather than the response.
                        if (searchPlateAdapter.getData().size() == 0 && searchStockAdapter.getData().size() == 0 && fundList.isEmpty()) {
                            empty.setVisibility(View.VISIBLE);
                        } else {
                            empty.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(BaseResponse response) {
                        super.onError(response);
                        Log.e("DDDDDD", new Gson().toJson(response));
                    }
                });
    }

    @Override
    protected void initView(View view) {
        // The isRegistered guard avoids registering twice if initView runs again, which EventBus
        // would reject with an exception; onDestroy removes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        tv1 = view.findViewById(R.id.tv1);
        tv2 = view.findViewById(R.id.tv2);
        tv3 = view.findViewById(R.id.tv3);
        tv11 = view.findViewById(R.id.tv11);
        tv22 = view.findViewById(R.id.tv22);
        recyclerView_stock = view.findViewById(R.id.recyclerView_stock);
        // Two items per row; load-more is turned off, so the grid shows only the rows set from
        // getData's single request.
        recyclerView_stock.setLayoutManager(new GridLayoutManager(activity, 2));
        searchStockAdapter = new SearchStockAdapter();
        searchStockAdapter.getLoadMoreModule().setEnableLoadMore(false);
        recyclerView_stock.setAdapter(searchStockAdapter);

        recyclerView_palte = view.findViewById(R.id.recyclerView_palte);
        recyclerView_palte.setLayoutManager(new GridLayoutManager(activity, 2));
        searchPlateAdapter = new SearchPlateAdapter();
        searchPlateAdapter.getLoadMoreModule().setEnableLoadMore(false);
        recyclerView_palte.setAdapter(searchPlateAdapter);

        // tv11 selects tab 1 and tv22 selects tab 2; nothing happens when the host is not a
        // BaseSearchActivity.
        tv11.setOnClickListener(v -> selectFirstTab(v));
        tv22.setOnClickListener(v -> selectSecondTab(v));

        empty = view.findViewById(R.id.empty);

    }

    private void selectFirstTab(View v) {
        if (mContext instanceof BaseSearchActivity) {
            ((BaseSearchActivity) mContext).selectTab(1);
        }
    }

    private void selectSecondTab(View v) {
        if (mContext instanceof BaseSearchActivity) {
            ((BaseSearchActivity) mContext).selectTab(2);
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEventBusBean eventbusBean) {
        // Runs on the main thread, so the views can be touched directly; only events tagged
        // "refresh_fund" are used, and their content becomes the new keyword.
        if ("refresh_fund".equals(eventbusBean.tag)) {
            searchText = eventbusBean.content;
            setSearchText(searchText);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fetches once right after creation; with no keyword yet, this just shows the empty state.
        getData();
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        // Refetches every time the fragment becomes visible after its view exists, so returning to
        // this tab repeats the search with the current keyword.
        if (isCreateView && visible) {
            getData();
        }
    }

    /**
     * Stores the keyword and resets page. The request is sent only when the view is created and
     * visible; otherwise onVisibilityChanged sends it later.
     */
    public void setSearchText(String searchText) {
        this.searchText = searchText;
        page = 1;
        if (isCreateView && visible) getData();
    }
}
