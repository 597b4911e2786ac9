package tv.aniu.dzlc.wintrader.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tv.aniu.dzlc.R;
import tv.aniu.dzlc.host.Backend;
import tv.aniu.dzlc.host.FakeAndroidKeyStore;
import tv.aniu.dzlc.host.RunApp;

@RunWith(RobolectricTestRunner.class)
public class KLineTest {

    /**
     * Backend.start reseeds every table from stubs/data and points the app at the server. Clearing
     * klines afterwards leaves only the bars each test adds through bars().
     */
    @Before
    public void setUp() throws Exception {
        Backend.start();
        FakeAndroidKeyStore.install();
        Backend.table("klines").clear();
    }

    /** Daily bars of the symbol on the trading days from 2024-01-02, closing at the given prices. */
    private static void bars(String symbol, double... closes) {
        // 2024-01-02 is a Tuesday. Saturdays and Sundays are skipped but weekday holidays are not,
        // so 20 closes run from 01-02 to 01-29.
        LocalDate day = LocalDate.of(2024, 1, 2);
        for (double close : closes) {
            while (day.getDayOfWeek().getValue() > 5) day = day.plusDays(1);
            Map<String, Object> bar = new LinkedHashMap<>();
            bar.put("symbol", symbol);
            // The date is stored as yyyyMMdd, for example "20240102".
            bar.put("date", day.toString().replace("-", ""));
            bar.put("open", close - 0.5);
            bar.put("close", close);
            bar.put("high", close + 1);
            bar.put("low", close - 1);
            bar.put("volume", 1000);
            Backend.table("klines").add(bar);
            day = day.plusDays(1);
        }
    }

    /** The stock detail as its route opens it. */
    private static AssembleActivity open() {
        // Market 0 with symbol 600519, the code the bar-seeding tests use.
        return open("symbol=600519&name=贵州茅台&market=0");
    }

    /** The detail of the stock that the route's query names. */
    private static AssembleActivity open(String stock) {
        Intent intent = new Intent("me.galsaren.app.gupiaozhitou",
                Uri.parse("anzt://stockdetail?" + stock + "&type=0"));
        AssembleActivity a = Robolectric.buildActivity(AssembleActivity.class, intent).setup().get();
        // Waiting for the 分时 legend means callers start once the first chart has drawn, before
        // they switch period or indicator.
        RunApp.settle(() -> legend(a).startsWith("分时 "));
        return a;
    }

    private static ContentView content(AssembleActivity a) {
        // The detail content is the first child of the pull-to-refresh scroll view.
        return (ContentView) ((ViewGroup) a.findViewById(R.id.ptrScrollView)).getChildAt(0);
    }

    /** The legend of the chart: the detail's, or the landscape screen's. */
    private static String legend(Activity a) {
        // The detail and the landscape screen hold the chart under different ids; in both, the
        // KLineChartView is the holder's first child.
        ViewGroup holder = a.findViewById(a instanceof AssembleActivity ? R.id.fl_chart : R.id.kline_chart);
        return ((KLineChartView) holder.getChildAt(0)).getLegend();
    }

    /**
     * Period and indicator picked on the landscape screen must reach the detail through the
     * activity result.
     */
    @Test
    public void landscapePeriodAndIndicatorComeBackToTheDetail() {
        double[] closes = new double[20];
        for (int i = 0; i < 20; i++) closes[i] = 10 + i;
        bars("600519", closes);
        AssembleActivity a = open();

        a.findViewById(R.id.tab_time_content).performClick();
        // Robolectric only records the started intent, so the test builds the landscape activity
        // from it itself.
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(KLineHorizontalActivity.class.getName(), started.getComponent().getClassName());
        KLineHorizontalActivity k = Robolectric.buildActivity(KLineHorizontalActivity.class, started).setup().get();
        assertEquals("贵州茅台(600519)", ((TextView) k.findViewById(R.id.title_text)).getText().toString());

        k.findViewById(R.id.kline_period_2).performClick();
        RunApp.settle(() -> legend(k).startsWith("周K 01"));
        // The weekly closes are 13, 18, 23, 28 and 29 (the single-day week of 01-29). Their MA5 is
        // 111/5 = 22.20, and with only five weeks MA10 stays "--".
        assertEquals("周K 01-29 收29.00  MA5:22.20 MA10:--", legend(k));

        k.findViewById(R.id.kline_period_1).performClick();
        k.findViewById(R.id.kline_target_boll).performClick();
        RunApp.settle(() -> legend(k).startsWith("日K 01"));
        // The 20 closes 10..29 average 19.50, with a population standard deviation of √33.25 ≈
        // 5.77. 19.50 ± 2×5.77 gives 31.03 and 7.97.
        assertEquals("日K 01-29 收29.00  BOLL MID:19.50 UP:31.03 DN:7.97", legend(k));

        k.findViewById(R.id.title_back).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(k).getResultCode());
        // The result has to be handed back by hand, with the landscape screen's own result intent.
        shadowOf(a).receiveResult(started, Activity.RESULT_OK, shadowOf(k).getResultIntent());
        RunApp.settle(() -> legend(a).startsWith("日K 01"));
        assertEquals("日K 01-29 收29.00  BOLL MID:19.50 UP:31.03 DN:7.97", legend(a));

        // the indicator chosen again elsewhere (result 112) redraws the same bars
        KLineChartView.saveTarget(a, KLineChartView.TARGET_MA);
        a.onActivityResult(112, Activity.RESULT_OK, new Intent());
        // The daily MA5 is the mean of 25..29 = 27.00, and MA10 the mean of 20..29 = 24.50. The
        // assertion follows without waiting.
        assertEquals("日K 01-29 收29.00  MA5:27.00 MA10:24.50", legend(a));
    }

    @Test
    public void comparisonOverlaysTheOtherChange() {
        bars("600519", 10, 11);
        bars("000001", 20, 19);
        AssembleActivity a = open();
        // Result 106 with index 1 switches to 日K, as the wait below shows.
        a.onActivityResult(106, Activity.RESULT_OK, new Intent().putExtra("index", 1));
        RunApp.settle(() -> legend(a).startsWith("日K 01"));
        a.onActivityResult(5555, Activity.RESULT_OK, new Intent()
                .putExtra("name", "上证指数").putExtra("code", "000001").putExtra("isStoke", false));
        RunApp.settle(() -> legend(a).contains("上证指数"));
        // The stock goes 10 → 11 (+10.00%) and the compared code 20 → 19 (−5.00%), both measured
        // over the same two days.
        assertEquals("日K 01-03 收11.00  MA5:-- MA10:--  本股 +10.00%  上证指数 -5.00%", legend(a));
        assertEquals("000001", content(a).getCompare().getString("compareCode"));
    }

    @Test
    public void stockSharingAnIndexCodeShowsItsOwnBars() {
        bars("000001", 3000, 3010, 3020);
        // Only the 3000-level rows exist at this point, so only they become index rows.
        // putIfAbsent then tags just the newly added bars as stock.
        Backend.table("klines").forEach(bar -> bar.put("type", "index"));
        bars("000001", 10, 11);
        Backend.table("klines").forEach(bar -> bar.putIfAbsent("type", "stock"));
        AssembleActivity a = open("symbol=000001&name=平安银行&market=1");
        a.onActivityResult(106, Activity.RESULT_OK, new Intent().putExtra("index", 1));
        RunApp.settle(() -> legend(a).startsWith("日K "));
        // The legend shows the stock's close of 11.00, not the index's values, although both share
        // code 000001.
        assertEquals("日K 01-03 收11.00  MA5:-- MA10:--", legend(a));
    }

    @Test
    public void scrolledPastTheQuoteTheTitleShowsThePrice() {
        // This changes the seeded quote row in place. The change is 1701.00 − 1680.98 = 20.02, and
        // 20.02/1680.98 ≈ 1.19%.
        Map<String, Object> quote = Backend.where("stocks", "code", "600519").get(0);
        quote.put("lastPrice", 1701.00);
        quote.put("prePrice", 1680.98);
        AssembleActivity a = open();
        RunApp.settle(() -> ((TextView) a.findViewById(R.id.market_detail_date)).getText().toString().contains(AssembleActivityTest.DAY));
        View root = a.getWindow().getDecorView();
        // The view tree is measured and laid out at 1080×500 so that the scroll view has a real
        // height and scrollTo moves it.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 500);
        TextView date = a.findViewById(R.id.market_detail_date);
        a.findViewById(R.id.ptrScrollView).scrollTo(0, 300);
        assertEquals("1701.00 20.02 1.19%", date.getText().toString());
        a.findViewById(R.id.ptrScrollView).scrollTo(0, 0);
        assertEquals("交易中 " + AssembleActivityTest.DAY + " 9:30:05", date.getText().toString());
    }

    @Test
    public void codeWithoutSeededBarsShowsBarsEndingAtItsQuote() {
        AssembleActivity a = open("symbol=601318&name=中国平安&market=0");
        a.onActivityResult(106, Activity.RESULT_OK, new Intent().putExtra("index", 1));
        RunApp.settle(() -> legend(a).startsWith("日K "));
        // Only the date and the close are pinned. The MA values just have to be numbers, which
        // shows that enough bars exist for MA10.
        String bar = " " + AssembleActivityTest.DAY + " 收41.20  MA5:\\d+\\.\\d\\d MA10:\\d+\\.\\d\\d";
        assertTrue(legend(a), legend(a).matches("日K" + bar));
        a.onActivityResult(106, Activity.RESULT_OK, new Intent().putExtra("index", 3));
        RunApp.settle(() -> legend(a).startsWith("月K "));
        // The monthly view must end on the same day and close as the daily one.
        assertTrue(legend(a), legend(a).matches("月K" + bar));
    }
}
