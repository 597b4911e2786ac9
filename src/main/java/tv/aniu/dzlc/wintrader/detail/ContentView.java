package tv.aniu.dzlc.wintrader.detail;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.wintrader.bean.StockInfoData;
import tv.aniu.dzlc.wintrader.widget.MyWebView;

/**
 * Content of the stock detail: the quote, the chart with its tabs (a tap on them opens the
 * landscape K-line through the activity, whose period and indicator it then shows, with the
 * comparison the activity sets) and the web view with the stock's pages.
 */
public class ContentView extends LinearLayout {

    public MyWebView mMyWebView;
    private final TextView price, increase, status;
    private final KLineChartView chart;
    private final View quote;
    private String symbol, name;
    private int market, type, currentPosition;
    private HashMap orderMap;
    private Bundle compare;

    public ContentView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.wintrader_content_view, this);
        price = findViewById(R.id.tv_price);
        quote = (View) price.getParent();
        increase = findViewById(R.id.tv_increase);
        status = findViewById(R.id.tv_sszt);
        findViewById(R.id.tab_time_content).setOnClickListener((View.OnClickListener) context);
        chart = new KLineChartView(context);
        ((FrameLayout) findViewById(R.id.fl_chart)).addView(chart);
        mMyWebView = new MyWebView(context);
        ((FrameLayout) findViewById(R.id.fl_web)).addView(mMyWebView);
    }

    public void setBaseData(String symbol, String name, int market, int type) {
        this.symbol = symbol;
        this.name = name;
        this.market = market;
        this.type = type;
        chart.setStock(symbol, type);
        mMyWebView.loadUrl("https://web.stockapp.example/stock/f10.html?symbol=" + symbol + "&type=" + type);
    }

    public void setOrderMap(HashMap orderMap) {
        this.orderMap = orderMap;
    }

    public void setSszt(String number, String text) {
        status.setText(text);
    }

    public void setData(StockInfoData data) {
        price.setText(data.getLastprice());
        increase.setText(data.getIncreasenum() + " " + data.getIncrease());
    }

    /**
     * Loads the chart's data of the current period (the intraday minutes first), with the
     * comparison when one is on.
     */
    public void getTabData() {
        chart.load();
    }

    /** Shows the period chosen on the landscape K-line (0 分时, 1 日K, 2 周K, 3 月K) with its indicator. */
    public void setIndex(int index) {
        currentPosition = index;
        chart.setTarget(KLineChartView.savedTarget(getContext()));
        chart.setIndex(index);
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /** Draws the K-line again with the indicator chosen last. */
    public void setKlineTarget() {
        chart.setTarget(KLineChartView.savedTarget(getContext()));
    }

    public void setCompareStoke(String name, String code, boolean isStoke) {
        compare = new Bundle();
        compare.putString("compareName", name);
        compare.putString("compareCode", code);
        compare.putBoolean("isStoke", isStoke);
        chart.setCompare(name, code, isStoke);
    }

    /** Starts (or ends) overlaying the comparison on the chart; ending it forgets the comparison. */
    public void startCompare(boolean start) {
        if (!start) compare = null;
        chart.setComparing(start && compare != null);
    }

    /**
     * The comparison chosen for the chart, or null.
     */
    public Bundle getCompare() {
        return compare;
    }

    /**
     * Once the quote row has scrolled out of sight, the stock detail's title line shows the price
     * and change instead of the date (its titletag), and the date again when it comes back.
     */
    public View.OnScrollChangeListener getScrollListener() {
        return (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (!(getContext() instanceof AssembleActivity) || price.length() == 0) return;
            AssembleActivity activity = (AssembleActivity) getContext();
            boolean past = scrollY > quote.getBottom();
            if (activity.titletag != past) {
                activity.titletag = past;
                activity.setTitleData();
            }
        };
    }
}
