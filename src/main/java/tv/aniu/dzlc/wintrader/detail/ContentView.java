package tv.aniu.dzlc.wintrader.detail;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.common.http.NewStockApi;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4Data;
import tv.aniu.dzlc.wintrader.bean.MinuteData;
import tv.aniu.dzlc.wintrader.bean.StockInfoData;
import tv.aniu.dzlc.wintrader.bean.TimesEntity;
import tv.aniu.dzlc.wintrader.widget.MyWebView;

/**
 * Content of the stock detail: the quote, the chart with its tabs (a tap on them opens the
 * landscape K-line through the activity) and the web view with the stock's pages.
 */
public class ContentView extends LinearLayout {

    public MyWebView mMyWebView;
    private final TextView price, increase, status;
    private final LineView chart;
    private String symbol, name;
    private int market, type, currentPosition;
    private HashMap orderMap;
    private Bundle compare;

    public ContentView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.wintrader_content_view, this);
        price = findViewById(R.id.tv_price);
        increase = findViewById(R.id.tv_increase);
        status = findViewById(R.id.tv_sszt);
        findViewById(R.id.tab_time_content).setOnClickListener((View.OnClickListener) context);
        chart = new LineView(context);
        ((FrameLayout) findViewById(R.id.fl_chart)).addView(chart);
        mMyWebView = new MyWebView(context);
        ((FrameLayout) findViewById(R.id.fl_web)).addView(mMyWebView);
    }

    public void setBaseData(String symbol, String name, int market, int type) {
        this.symbol = symbol;
        this.name = name;
        this.market = market;
        this.type = type;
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
     * Loads the intraday minutes of the stock into the chart.
     */
    public void getTabData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("stockType", String.valueOf(type));
        map.put("symbol", symbol);
        RetrofitHelper.getInstance().getStockApi(NewStockApi.class).searchMarketMinute(map)
                .execute(new Callback4Data<MinuteData>() {
                    @Override
                    public void onResponse(MinuteData response) {
                        chart.setPoints(response.getTimesEntities());
                    }
                });
    }

    public void setIndex(int index) {
        currentPosition = index;
        getTabData();
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setKlineTarget() {
        getTabData();
    }

    public void setCompareStoke(String name, String code, boolean isStoke) {
        compare = new Bundle();
        compare.putString("compareName", name);
        compare.putString("compareCode", code);
        compare.putBoolean("isStoke", isStoke);
    }

    public void startCompare(boolean start) {
        getTabData();
    }

    /**
     * The comparison chosen for the chart, or null.
     */
    public Bundle getCompare() {
        return compare;
    }

    public View.OnScrollChangeListener getScrollListener() {
        return (v, scrollX, scrollY, oldScrollX, oldScrollY) -> { };
    }

    /** Polyline of the minute prices. */
    private static class LineView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private List<TimesEntity> points = new ArrayList<>();

        LineView(Context context) {
            super(context);
            paint.setStrokeWidth(3);
            paint.setColor(0xFF457EF4);
        }

        void setPoints(List<TimesEntity> points) {
            this.points = points;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (points.size() < 2) return;
            float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
            for (TimesEntity p : points) {
                min = Math.min(min, p.getCloseprice());
                max = Math.max(max, p.getCloseprice());
            }
            float dx = getWidth() / (float) (points.size() - 1), range = max > min ? max - min : 1;
            for (int i = 1; i < points.size(); i++) {
                canvas.drawLine((i - 1) * dx, getHeight() * (max - points.get(i - 1).getCloseprice()) / range,
                        i * dx, getHeight() * (max - points.get(i).getCloseprice()) / range, paint);
            }
        }
    }
}
