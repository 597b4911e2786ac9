/*
 * Shows the top five rows of a stock ranking sorted by increase, and adds an intraday trend line
 * for the first row. loadStockData fetches the rows and fills the five name and percent views by
 * index. It stores the items in dataList for onClick, and for the first row it calls getMinData,
 * which draws minute close prices on top1TrendView. Every finished ranking request queues message
 * 0 on the handler for 60 seconds later. The handler reloads only between 09:30 and 15:00, so
 * polling goes on while the page is visible and stops at the first tick outside that window.
 * dataType and sortType are set from outside through the setters, and each setter reloads at once.
 */
package tv.aniu.dzlc.anzt.find;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.collection.ArrayMap;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import tv.aniu.dzlc.anzt.R;
import tv.aniu.dzlc.bean.TongHuaShunStockListBean;
import tv.aniu.dzlc.common.base.BaseFragment;
import tv.aniu.dzlc.common.http.NewStockApi;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.SelfSelectApi;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4Data;
import tv.aniu.dzlc.common.util.AppUtils;
import tv.aniu.dzlc.common.widget.AutoFitTextView;
import tv.aniu.dzlc.user.UserManager;
import tv.aniu.dzlc.wintrader.bean.MinuteData;
import tv.aniu.dzlc.wintrader.bean.TimesEntity;
import tv.aniu.dzlc.wintrader.detail.AssembleActivity;
import tv.aniu.dzlc.wintrader.widget.SimpleCandleView;
import tv.aniu.dzlc.wintrader.widget.SimpleFundTrendView;

public class ANZTFindRiseFragment extends BaseFragment {
    /**
     * Holds the items now shown, in row order, so dataList.get(i) is the stock behind row i+1; it
     * is cleared and refilled only when a response has at least one item.
     */
    private List<TongHuaShunStockListBean.DataBean.ItemsBean> dataList = new ArrayList<>();

    /**
     * Sent as sortDirection; setSortType treats "0" as the green colour scheme and any other value
     * as red.
     */
    private String sortType = "1";
    /**
     * Sent as zsType; "S" selects stockType 0 for minute data and type 0 for the detail page, and
     * any other value selects 3.
     */
    private String dataType = "all";
    /**
     * Mirrors the last onVisibilityChanged value; onAfter checks it so that a response arriving
     * after the page was hidden does not queue a new poll.
     */
    private boolean pageVisible = true;

    /**
     * Five name views and five percent views in row order, filled in initView; loadStockData
     * indexes them with i from 0 to 4, so both lists need all five entries before any response is
     * handled.
     */
    private List<TextView> nameList = new ArrayList<>();
    private List<TextView> percentList = new ArrayList<>();

    private ConstraintLayout top1Layout;
    private TextView top1Name;
    private TextView top1Percent;
    private SimpleFundTrendView top1TrendView;

    private SimpleCandleView candleView;

    private LinearLayout top2Layout;
    private AutoFitTextView top2Name;
    private TextView top2Percent;
    private LinearLayout top3Layout;
    private AutoFitTextView top3Name;
    private TextView top3Percent;
    private LinearLayout top4Layout;
    private AutoFitTextView top4Name;
    private TextView top4Percent;
    private LinearLayout top5Layout;
    private AutoFitTextView top5Name;
    private TextView top5Percent;

    // 交易时段内定时刷新
    private Handler handler = new Handler(msg -> {
        // Outside the window the message is dropped with no request, so no onAfter runs and
        // nothing is queued again; the next load waits for a visibility change or a setter call.
        if (!AppUtils.isCurrentBetweenTime("09:30", "15:00")) {
            return false;
        }
        loadStockData();
        return false;
    });

    @Override
    protected int getContentViewResourceId() {
        return R.layout.fragment_find_rise;
    }

    @Override
    protected void initView(View view) {
        top1Layout = view.findViewById(R.id.find_rise_top1);
        top1Name = view.findViewById(R.id.find_rise_top1_name);
        top1Percent = view.findViewById(R.id.find_rise_top1_percent);
        top1TrendView = view.findViewById(R.id.find_rise_top1_view);
        // The red scheme matches sortType's default "1"; setSortType switches to green for "0".
        top1TrendView.setDrawColor(getColor(R.color.color_C03C33_100));
        top1TrendView.setTopColor(getResources().getColor(R.color.color_C03C33_30), getResources().getColor(R.color.color_C03C33_0));
        top1TrendView.setExpansion(false);
        top1TrendView.setMaxCount(241);

        candleView = view.findViewById(R.id.find_rise_top1_candle_view);

        top2Layout = view.findViewById(R.id.find_rise_top2);
        top2Name = view.findViewById(R.id.find_rise_top2_text);
        top2Percent = view.findViewById(R.id.find_rise_top2_percent);
        top3Layout = view.findViewById(R.id.find_rise_top3);
        top3Name = view.findViewById(R.id.find_rise_top3_text);
        top3Percent = view.findViewById(R.id.find_rise_top3_percent);
        top4Layout = view.findViewById(R.id.find_rise_top4);
        top4Name = view.findViewById(R.id.find_rise_top4_text);
        top4Percent = view.findViewById(R.id.find_rise_top4_percent);
        top5Layout = view.findViewById(R.id.find_rise_top5);
        top5Name = view.findViewById(R.id.find_rise_top5_text);
        top5Percent = view.findViewById(R.id.find_rise_top5_percent);

        // The fragment itself is the click listener; onClick maps each row id to its index in
        // dataList.
        top1Layout.setOnClickListener(this);
        top2Layout.setOnClickListener(this);
        top3Layout.setOnClickListener(this);
        top4Layout.setOnClickListener(this);
        top5Layout.setOnClickListener(this);

        nameList.add(top1Name);
        nameList.add(top2Name);
        nameList.add(top3Name);
        nameList.add(top4Name);
        nameList.add(top5Name);

        percentList.add(top1Percent);
        percentList.add(top2Percent);
        percentList.add(top3Percent);
        percentList.add(top4Percent);
        percentList.add(top5Percent);

        // First request; its onAfter starts the 60 second poll.
        loadStockData();
    }

    public static ANZTFindRiseFragment getInstance() {
        return new ANZTFindRiseFragment();
    }

    /**
     * Fetches the minute series for the given stock and draws its close prices on top1TrendView in
     * the order returned. stockType follows dataType the same way clickToStockDetail picks type:
     * "S" gives 0, anything else 3. A response that arrives after the fragment detaches is
     * ignored.
     */
    private void getMinData(TongHuaShunStockListBean.DataBean.ItemsBean item) {
        ArrayMap<String, String> map = new ArrayMap<>();
        if (dataType.equals("S")) {
            map.put("stockType", "0");
        } else {
            map.put("stockType", "3");
        }
        map.put("symbol", item.getSymbol());
        RetrofitHelper.getInstance()
                .getStockApi(NewStockApi.class)
                .searchMarketMinute(map)
                .execute(new Callback4Data<MinuteData>() {
                    @Override
                    public void onResponse(MinuteData response) {
                        if (isHostFinishOrSelfDetach()) {
                            return;
                        }
                        List<SimpleFundTrendView.FundTrendBean> data = new ArrayList<>();
                        for (TimesEntity time : response.getTimesEntities()) {
                            SimpleFundTrendView.FundTrendBean bean = new SimpleFundTrendView.FundTrendBean();
                            bean.setFundRisk(time.getCloseprice());
                            data.add(bean);
                        }
                        top1TrendView.setData(data);
                    }
                });
    }

    /**
     * Asks for rows 0 to 5, sorted on the "increase" column in sortType's direction. After every
     * response, successful or failed, onAfter replaces any queued poll with one 60000 ms later
     * while the page is visible and attached.
     */
    private void loadStockData() {
        TreeMap<String, String> params = new TreeMap<>();
        // aniuUid is read from UserManager on every call, so a change of user is picked up on the
        // next poll.
        params.put("aniuUid", UserManager.getInstance().getAniuUid());
        params.put("startNum", "0");
        params.put("endNum", "5");
        params.put("gppf", "1");
        params.put("zsType", dataType);
        params.put("sortDirection", sortType);
        params.put("sortColumn", "increase");

        RetrofitHelper.getInstance()
                .getNewApi(SelfSelectApi.class)
                .queryStockMarket(params)
                .execute(new Callback4Data<TongHuaShunStockListBean.DataBean>() {
                    @Override
                    public void onResponse(TongHuaShunStockListBean.DataBean response) {
                        if (isHostFinishOrSelfDetach()) {
                            return;
                        }
                        // A missing or empty item list leaves dataList and every row as they were.
                        if (response.getItems() == null || response.getItems().size() == 0) {
                            return;
                        }

                        // Up to five items are taken; when fewer come back, rows beyond that count
                        // keep their earlier text while dataList shrinks, so onClick on those rows
                        // does nothing.
                        dataList.clear();
                        for (int i = 0; i < 5 && i < response.getItems().size(); i++) {
                            TongHuaShunStockListBean.DataBean.ItemsBean item = response.getItems().get(i);
                            dataList.add(item);
                            nameList.get(i).setText(item.getCname());
                            String percent = item.getIncrease();
                            if (TextUtils.isEmpty(percent)) {
                                percentList.get(i).setText("--");
                            } else {
                                // A value with no sign gets "+": "2.35" becomes "+2.35" and turns
                                // red, "-1.20" keeps its sign and turns green, and "+0.5" stays as
                                // it is and turns red.
                                if (!percent.startsWith("-") && !percent.startsWith("+")) {
                                    percent = "+" + percent;
                                }
                                percentList.get(i).setText(percent);
                                // The trend line is requested only for the first row, and only
                                // when its increase is non-empty.
                                if (i == 0) {
                                    getMinData(item);
                                }
                                percentList.get(i).setTextColor(getColor(percent.startsWith("+") ? R.color.color_C03C33_100 : R.color.color_199D19_100));
                            }
                        }
                    }

                    @Override
                    public void onAfter() {
                        super.onAfter();
                        // Removing first keeps at most one poll queued even when requests overlap,
                        // such as a setter call while a poll request is still in flight.
                        handler.removeMessages(0);
                        // Hidden or detached pages queue nothing; onVisibilityChanged(true)
                        // restarts polling.
                        if (!pageVisible || isHostFinishOrSelfDetach()) {
                            return;
                        }
                        handler.sendEmptyMessageDelayed(0, 60000);
                    }
                });
    }

    /**
     * isVisiblePage 为 true 表示当前fragment可见
     *
     * @param isVisiblePage 是否可见
     */
    @Override
    public void onVisibilityChanged(boolean isVisiblePage) {
        super.onVisibilityChanged(isVisiblePage);
        pageVisible = isVisiblePage;
        // Hiding drops the queued poll; showing the page again loads at once, and that load's
        // onAfter resumes polling.
        if (!isVisiblePage) {
            handler.removeMessages(0);
        } else {
            loadStockData();
        }
    }

    @Override
    public void onDestroy() {
        // Clears every pending message so the handler's callback cannot call loadStockData after
        // the fragment is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Taps that come too soon after the previous one are ignored.
        if (AppUtils.isFastDoubleClick()) {
            return;
        }
        if (v.getId() == R.id.find_rise_top1) {
            // Each row opens the item at its own index only if dataList holds that many items;
            // with three items, the fourth and fifth rows do nothing.
            if (dataList.isEmpty()) {
                return;
            }
            clickToStockDetail(dataList.get(0));
        } else if (v.getId() == R.id.find_rise_top2) {
            if (dataList.isEmpty() || dataList.size() < 2) {
                return;
            }
            clickToStockDetail(dataList.get(1));
        } else if (v.getId() == R.id.find_rise_top3) {
            if (dataList.isEmpty() || dataList.size() < 3) {
                return;
            }
            clickToStockDetail(dataList.get(2));
        } else if (v.getId() == R.id.find_rise_top4) {
            if (dataList.isEmpty() || dataList.size() < 4) {
                return;
            }
            clickToStockDetail(dataList.get(3));
        } else if (v.getId() == R.id.find_rise_top5) {
            if (dataList.isEmpty() || dataList.size() < 5) {
                return;
            }
            clickToStockDetail(dataList.get(4));
        }
    }

    private void clickToStockDetail(TongHuaShunStockListBean.DataBean.ItemsBean item) {
        // type follows dataType like stockType in getMinData: 0 for "S", 3 otherwise.
        int type = 0;
        if (dataType.equals("S")) {
            type = 0;
        } else {
            type = 3;
        }
        String code = item.getSymbol();
        String name = item.getCname();
        Intent intent = new Intent(activity, AssembleActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("symbol", code);
        bundle.putString("name", name);
        // market is picked from the symbol's first digit: "8" or "4" gives 2, "6" gives 0, and any
        // other start gives 1, so "000001" gets 1. A null symbol throws here.
        if (code.startsWith("8") || code.startsWith("4")) {
            bundle.putInt("market", 2);
        } else if (code.startsWith("6")) {
            bundle.putInt("market", 0);
        } else {
            bundle.putInt("market", 1);
        }
        bundle.putInt("type", type);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Changes the ranking scope and reloads at once; the trend colours stay as they are.
     */
    public void setDataType(String dataType) {
        this.dataType = dataType;
        loadStockData();
    }

    /**
     * "0" switches the trend line to green and any other value to red, then reloads; top1TrendView
     * is assigned in initView, so this must not run before the view is created.
     */
    public void setSortType(String sortType) {
        this.sortType = sortType;
        if (sortType.equals("0")) {
            top1TrendView.setDrawColor(getColor(R.color.color_199D19_100));
            top1TrendView.setTopColor(getResources().getColor(R.color.color_199D19_30), getResources().getColor(R.color.color_199D19_0));
        } else {
            top1TrendView.setDrawColor(getColor(R.color.color_C03C33_100));
            top1TrendView.setTopColor(getResources().getColor(R.color.color_C03C33_30), getResources().getColor(R.color.color_C03C33_0));
        }
        loadStockData();
    }

    /**
     * Sets both values and reloads once, where calling the two single setters would send two
     * requests.
     */
    public void setDataType(String dataType, String sortType) {
        this.dataType = dataType;
        this.sortType = sortType;
        if (sortType.equals("0")) {
            top1TrendView.setDrawColor(getColor(R.color.color_199D19_100));
            top1TrendView.setTopColor(getResources().getColor(R.color.color_199D19_30), getResources().getColor(R.color.color_199D19_0));
        } else {
            top1TrendView.setDrawColor(getColor(R.color.color_C03C33_100));
            top1TrendView.setTopColor(getResources().getColor(R.color.color_C03C33_30), getResources().getColor(R.color.color_C03C33_0));
        }
        loadStockData();
    }
}
