/*
 * Lists one board's stocks sorted by the zdf column, descending. getInstance stores the board
 * type, and initView builds an adapter over items and starts loadStockData. loadStockData asks for
 * rows from startNum 0 to endNum 20 and replaces items with the result. Tapping a row opens
 * AssembleActivity for that stock, with a market number derived from the code.
 */
package tv.aniu.dzlc.stocks.market;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.bean.TongHuaShunStockListBean;
import tv.aniu.dzlc.common.base.BaseFragment;
import tv.aniu.dzlc.common.base.BaseRecyclerAdapter;
import tv.aniu.dzlc.common.base.RecyclerViewHolder;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.SelfSelectApi;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4Data;
import tv.aniu.dzlc.common.util.AppUtils;
import tv.aniu.dzlc.wintrader.detail.AssembleActivity;

/**
 * Ranking of one market board ("zsType": 0 all, 5 沪, 6 深, 3 创业板, 4 科创板, 8 北证) by change;
 * a row opens that stock's detail.
 */
public class StockMarketNewChildFragment extends BaseFragment {

    /**
     * The adapter and the click listener share this list, and a row's position indexes into it. It
     * should only change together with a notifyDataSetChanged.
     */
    private final List<TongHuaShunStockListBean.DataBean.ItemsBean> items = new ArrayList<>();
    private BaseRecyclerAdapter<TongHuaShunStockListBean.DataBean.ItemsBean> adapter;

    /**
     * type becomes the zsType parameter. loadStockData reads it from the arguments, which only
     * this factory sets.
     */
    public static StockMarketNewChildFragment getInstance(String type) {
        StockMarketNewChildFragment fragment = new StockMarketNewChildFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewResourceId() {
        return R.layout.fragment_stock_market_child;
    }

    @Override
    protected void initView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.stock_market_child_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new BaseRecyclerAdapter<TongHuaShunStockListBean.DataBean.ItemsBean>(mContext, items) {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.item_stock_market_child;
            }

            @Override
            public void convert(RecyclerViewHolder holder, int position, int viewType, TongHuaShunStockListBean.DataBean.ItemsBean item) {
                holder.setText(R.id.stock_child_name, item.getCname()).setText(R.id.stock_child_code, item.getSymbol())
                        .setText(R.id.stock_child_increase, item.getIncrease());
            }
        };
        // The item is looked up by position in items at tap time, so a tap follows the latest
        // load.
        adapter.setOnItemClickListener((v, position) -> openDetail(items.get(position)));
        recyclerView.setAdapter(adapter);
        loadStockData();
    }

    /** The stock's detail, with the market its code's first digit names, as the hot-spot card opens it. */
    private void openDetail(TongHuaShunStockListBean.DataBean.ItemsBean item) {
        // When AppUtils reports a fast repeated tap, nothing opens, so one click does not start
        // the detail twice.
        if (AppUtils.isFastDoubleClick()) return;
        String symbol = item.getSymbol();
        // Codes starting with 8 or 4 map to 2, those starting with 6 map to 0, and all others map
        // to 1. For example, 600519 gives 0, 000001 gives 1 and 830799 gives 2.
        int market = symbol.startsWith("8") || symbol.startsWith("4") ? 2 : symbol.startsWith("6") ? 0 : 1;
        startActivity(new Intent(mContext, AssembleActivity.class)
                .putExtra("symbol", symbol)
                .putExtra("name", item.getCname())
                .putExtra("market", market)
                .putExtra("type", 0));
    }

    public void loadStockData() {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("startNum", "0");
        // The window is fixed. Each load clears items before adding, so items holds only the
        // latest response.
        params.put("endNum", "20");
        params.put("zsType", getArguments().getString("type"));
        params.put("sortColumn", "zdf");
        params.put("sortDirection", "desc");
        RetrofitHelper.getInstance().getNewApi(SelfSelectApi.class).queryStockMarket(params)
                .execute(new Callback4Data<TongHuaShunStockListBean.DataBean>() {
                    @Override
                    public void onResponse(TongHuaShunStockListBean.DataBean data) {
                        // The response can arrive after the host has finished or the fragment has
                        // detached; the list is left untouched then.
                        if (isHostFinishOrSelfDetach()) return;
                        items.clear();
                        items.addAll(data.getItems());
                        adapter.notifyDataSetChanged();
                    }
                });
    }
}
