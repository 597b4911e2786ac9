/*
 * Detail screen for one group whose id arrives as the "id" extra: getData reads it and fires four
 * independent requests, for the history list, the newest picks, the case list and the success
 * ratios. Each callback fills its own part of the layout, so they can finish in any order. The
 * picks and the cases each chain a second request for one-year prices of the stocks they list, and
 * hand the result to the adapter built in the first callback. getDxcgl and getColor fill three
 * average-rise texts, coloured by sign.
 */
package tv.aniu.dzlc.anzt.dxjx;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;

import tv.aniu.dzlc.anzt.R;
import tv.aniu.dzlc.bean.DxcglBean;
import tv.aniu.dzlc.bean.DxjxGpcDetailBean;
import tv.aniu.dzlc.bean.DxjxSuccessRatio;
import tv.aniu.dzlc.bean.StockOneYearBean;
import tv.aniu.dzlc.common.api.AnztApi;
import tv.aniu.dzlc.common.base.BaseActivity;
import tv.aniu.dzlc.common.http.NewStockApi;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4Data;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4List;
import tv.aniu.dzlc.common.util.DisplayUtil;

public class DxjxDetailActivity extends BaseActivity {
    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_dxjx_detail;
    }

    @Override
    protected void initView() {
        setTitleText("短线精选");
        getData();
    }

    /**
     * The same id goes directly to three calls and under the key groupId to the detail call; a
     * missing extra is forwarded as null.
     */
    private void getData() {
        String stockId = getIntent().getStringExtra("id");
        // HistoryCallback keeps this activity and the id so that tapping a history row can open
        // the dialog for the same group.
        RetrofitHelper.getInstance().getNewApi(AnztApi.class).getJxgpc(stockId).execute(new HistoryCallback(this, stockId));
        HashMap<String, String> strMap = new HashMap<>();
        strMap.put("groupId", stockId);
        RetrofitHelper.getInstance().getNewApi(AnztApi.class).getJxgpcDetail(strMap).execute(new Callback4List<DxjxGpcDetailBean>() {
            @Override
            public void onResponse(List<DxjxGpcDetailBean> bean) {
                super.onResponse(bean);
                TextView tvTime = findViewById(R.id.dxjx_detail_new_time);
                RecyclerView recyclerView = findViewById(R.id.dxjx_detail_new_chose_recycler);
                recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                // The adapter is built before one-year prices arrive; the nested request fills
                // them in later through setOneYearData, which redraws the rows.
                DxjxDetailNewAdapter adapter = new DxjxDetailNewAdapter(activity, bean);
                recyclerView.setAdapter(adapter);
                // The first entry's trade date is shown as the date of the whole list; with an
                // empty list the time view is left unchanged.
                if (!bean.isEmpty()) {
                    tvTime.setText("（" + bean.get(0).getTradeDate() + "）");
                }
                // Codes are joined with a comma after each one, including the last: codes A and B
                // produce "A,B,", and an empty list sends an empty string.
                StringBuilder builder = new StringBuilder();
                for (DxjxGpcDetailBean b : bean) {
                    builder.append(b.getStockCode()).append(",");
                }
                HashMap<String, String> strMap = new HashMap<>();
                strMap.put("stockCodes", builder.toString());
                RetrofitHelper.getInstance().getNewApi(AnztApi.class)
                        .getStockOneYear(strMap)
                        .execute(new Callback4List<StockOneYearBean>() {
                            @Override
                            public void onResponse(List<StockOneYearBean> bean) {
                                super.onResponse(bean);
                                // Prices are keyed by stock code; if the response repeats a code,
                                // the later entry replaces the earlier one.
                                HashMap<String, List<String>> hashMap = new HashMap<>();
                                for (StockOneYearBean detailBean : bean) {
                                    hashMap.put(detailBean.getStockCode(), detailBean.getPriceList());
                                }
                                adapter.setOneYearData(hashMap);
                            }
                        });
            }
        });
        // Same pattern as the picks list, applied to the case list: its own adapter and its own
        // one-year price request, with no date header.
        RetrofitHelper.getInstance().getNewApi(AnztApi.class).getJxgpcGgal(stockId).execute(new Callback4List<DxjxGpcDetailBean>() {
            @Override
            public void onResponse(List<DxjxGpcDetailBean> bean) {
                super.onResponse(bean);
                DxjxDetailGgalAdapter adapter = new DxjxDetailGgalAdapter(activity, bean);
                RecyclerView recyclerView = findViewById(R.id.dxjx_detail_wonderful_recycler);
                recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                recyclerView.setAdapter(adapter);
                StringBuilder builder = new StringBuilder();
                for (DxjxGpcDetailBean b : bean) {
                    builder.append(b.getStockCode()).append(",");
                }
                HashMap<String, String> strMap = new HashMap<>();
                strMap.put("stockCodes", builder.toString());
                RetrofitHelper.getInstance().getNewApi(AnztApi.class)
                        .getStockOneYear(strMap)
                        .execute(new Callback4List<StockOneYearBean>() {
                            @Override
                            public void onResponse(List<StockOneYearBean> bean) {
                                super.onResponse(bean);
                                HashMap<String, List<String>> hashMap = new HashMap<>();
                                for (StockOneYearBean detailBean : bean) {
                                    hashMap.put(detailBean.getStockCode(), detailBean.getPriceList());
                                }
                                adapter.setOneYearData(hashMap);
                            }
                        });
            }
        });
        RetrofitHelper.getInstance().getNewApi(AnztApi.class).getSuccessRatio(stockId).execute(new Callback4Data<DxjxSuccessRatio>() {
            @Override
            public void onResponse(DxjxSuccessRatio bean) {
                super.onResponse(bean);
                View viewZone = findViewById(R.id.dxjx_detail_success_ratio);
                TextView tvZone = findViewById(R.id.dxjx_detail_success_ratio_text);
                View viewMarket = findViewById(R.id.dxjx_detail_success_ratio_avg);
                TextView tvMarket = findViewById(R.id.dxjx_detail_success_ratio_avg_text);
                // Both text colours are fixed here, one for the pool ratio and one for the market
                // ratio, rather than chosen by sign.
                tvZone.setTextColor(getResources().getColor(R.color.color_B10000_100));
                tvZone.setText(bean.getStockPoolRatio());
                tvMarket.setTextColor(getResources().getColor(R.color.color_457EF4_100));
                tvMarket.setText(bean.getMarketRatio());
                LinearLayout.LayoutParams paramsZone = (LinearLayout.LayoutParams) viewZone.getLayoutParams();
                LinearLayout.LayoutParams paramsMarket = (LinearLayout.LayoutParams) viewMarket.getLayoutParams();
                // The larger ratio's bar takes weight 1 and the smaller one gets a fixed width
                // scaled from 240dp by the ratio of the two values; for example, a pool ratio of
                // 40 against a market ratio of 20 sets the market bar to half of dip2px(240).
                // Equal values take the else branch, which sizes the pool bar.
                if (bean.getMarketRatioFloat() < bean.getStockPoolRatioFloat()) {
                    paramsZone.weight = 1;
                    paramsMarket.width = (int) (DisplayUtil.dip2px(240.0) / bean.getStockPoolRatioFloat() * bean.getMarketRatioFloat());
                } else {
                    paramsZone.width = (int) (DisplayUtil.dip2px(240.0) / bean.getMarketRatioFloat() * bean.getStockPoolRatioFloat());
                    paramsMarket.weight = 1;
                }
                // Setting the params back is what makes the changed weight and width take effect
                // in the layout.
                viewZone.setLayoutParams(paramsZone);
                viewMarket.setLayoutParams(paramsMarket);
            }
        });
    }

    private void getDxcgl() {
        RetrofitHelper.getInstance().getStockApi(NewStockApi.class).getDxcglData().execute(new Callback4Data<DxcglBean>() {
            @Override
            public void onResponse(DxcglBean dxcglBean) {
                super.onResponse(dxcglBean);
                TextView tvRise = findViewById(R.id.dxjx_detail_chose_rise);
                TextView tvFiveRise = findViewById(R.id.dxjx_detail_chose_five_rise);
                TextView tvTenRise = findViewById(R.id.dxjx_detail_chose_ten_rise);
                // Each figure is formatted by getPjzfPercent for display, while its colour comes
                // from the sign of the raw value.
                tvRise.setText(dxcglBean.getPjzfPercent(dxcglBean.getPjzfcr()));
                tvRise.setTextColor(getColor(dxcglBean.getPjzfcr()));
                tvFiveRise.setText(dxcglBean.getPjzfPercent(dxcglBean.getPjzf5d()));
                tvFiveRise.setTextColor(getColor(dxcglBean.getPjzf5d()));
                tvTenRise.setText(dxcglBean.getPjzfPercent(dxcglBean.getPjzf10d()));
                tvTenRise.setTextColor(getColor(dxcglBean.getPjzf10d()));
            }
        });
    }

    /**
     * A leading minus selects the first colour resource and any other text the second; null text
     * throws NullPointerException.
     */
    private int getColor(String s) {
        return s.startsWith("-") ? activity.getResources().getColor(R.color.color_199D19_100) : activity.getResources().getColor(R.color.color_C03C33_100);
    }

    /**
     * Entry point for this screen: the id stored under "id" is what getData reads back.
     */
    public static void startToDxjxDetail(Context context, String id) {
        Intent intent = new Intent(context, DxjxDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }
}
