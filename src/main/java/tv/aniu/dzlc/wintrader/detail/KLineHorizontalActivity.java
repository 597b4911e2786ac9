/*
 * Shows the stock's chart full-screen with period and indicator tabs. initView reads the extras,
 * fills the title and quote line, builds a KLineChartView, sets the stock and any comparison,
 * wires the tabs, and then shows the period that was asked for. Each period tap reloads the chart.
 * Each indicator tap stores the choice and redraws. Once the chart exists, finish puts its period
 * in the result so the caller can show the same one.
 */
package tv.aniu.dzlc.wintrader.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.common.base.BaseActivity;
import tv.aniu.dzlc.wintrader.bean.StockInfoData;

/**
 * The stock detail's chart in landscape: the stock ("symbol", "type", "stokeName") with the quote
 * the detail had ("databean"), the period tabs starting at "index", the indicator tabs and the
 * comparison the detail carries ("compare", "compareName", "compareCode", "isStoke"). Leaving it
 * hands the chosen period back to the detail as "index"; the indicator is kept for both.
 */
public class KLineHorizontalActivity extends BaseActivity {

    private static final int[] PERIOD_IDS = {R.id.kline_period_0, R.id.kline_period_1, R.id.kline_period_2, R.id.kline_period_3};
    private KLineChartView chart;

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_kline_horizontal;
    }

    @Override
    protected void initView() {
        // Missing extras become an empty bundle, so every lookup below falls back to its default:
        // null strings, 0 and false.
        Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        String symbol = extras.getString("symbol");
        String name = extras.getString("stokeName");
        setTitleText(TextUtils.isEmpty(name) ? symbol : name + "(" + symbol + ")");
        StockInfoData data = (StockInfoData) extras.getSerializable("databean");
        // Without a quote, the quote view keeps the text from its layout.
        if (data != null) {
            ((TextView) findViewById(R.id.kline_quote)).setText(
                    data.getLastprice() + " " + data.getIncreasenum() + " " + data.getIncrease() + " " + data.getStatusdes());
        }
        chart = new KLineChartView(this);
        ((FrameLayout) findViewById(R.id.kline_chart)).addView(chart);
        chart.setStock(symbol, extras.getInt("type"));
        // The comparison is set only when the compare flag is true; isStoke defaults to a stock.
        if (extras.getBoolean("compare")) {
            chart.setCompare(extras.getString("compareName"), extras.getString("compareCode"), extras.getBoolean("isStoke", true));
        }
        for (int i = 0; i < PERIOD_IDS.length; i++) {
            TextView tab = findViewById(PERIOD_IDS[i]);
            tab.setText(KLineChartView.PERIODS[i]);
            final int index = i;
            tab.setOnClickListener(v -> showPeriod(index));
        }
        findViewById(R.id.kline_target_ma).setOnClickListener(v -> chooseTarget(KLineChartView.TARGET_MA));
        findViewById(R.id.kline_target_boll).setOnClickListener(v -> chooseTarget(KLineChartView.TARGET_BOLL));
        // Highlights the stored indicator; the chart's constructor has already read the same
        // value.
        showTargets(KLineChartView.savedTarget(this));
        // setComparing loads at once, and the showPeriod right after it loads again. The chart's
        // generation drops the first answer, so the drawn data is for the requested period.
        chart.setComparing(extras.getBoolean("compare"));
        showPeriod(extras.getInt("index"));
    }

    private void showPeriod(int index) {
        // Highlights only the tab for index; the chart then clears and reloads that period.
        for (int i = 0; i < PERIOD_IDS.length; i++) select(findViewById(PERIOD_IDS[i]), i == index);
        chart.setIndex(index);
    }

    private void chooseTarget(String target) {
        // Stored first, so that ContentView.setIndex, which reads the saved target, picks it up
        // when the detail screen gets the result.
        KLineChartView.saveTarget(this, target);
        showTargets(target);
        chart.setTarget(target);
    }

    private void showTargets(String target) {
        select(findViewById(R.id.kline_target_ma), KLineChartView.TARGET_MA.equals(target));
        select(findViewById(R.id.kline_target_boll), KLineChartView.TARGET_BOLL.equals(target));
    }

    private void select(View tab, boolean selected) {
        tab.setSelected(selected);
        ((TextView) tab).setTextColor(ContextCompat.getColor(this, selected ? R.color.color_B10000_100 : R.color.color_666666_100));
    }

    @Override
    public void finish() {
        // The chart is null if finish comes before initView, and then no result is set.
        if (chart != null) {
            setResult(RESULT_OK, new Intent().putExtra("index", chart.getIndex()));
        }
        super.finish();
    }
}
