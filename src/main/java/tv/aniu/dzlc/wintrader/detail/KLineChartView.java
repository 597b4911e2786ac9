/*
 * Draws one stock's chart for the period held in index, with a text legend above it. load fetches
 * the stock's series through series() and then, when comparing, the comparison's series; render
 * writes the legend and invalidates the inner Chart, whose onDraw reads the shared bars, closes
 * and compareCloses lists. The minute period fills only closes and leaves bars empty, and that is
 * how render and onDraw tell the line from the candles. A generation counter ties each answer to
 * the load that asked for it, so an older, slower answer never replaces a newer load's data.
 */
package tv.aniu.dzlc.wintrader.detail;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import tv.aniu.dzlc.common.http.NewStockApi;
import tv.aniu.dzlc.common.http.RetrofitHelper;
import tv.aniu.dzlc.common.http.retrofit.callback.Callback4Data;
import tv.aniu.dzlc.wintrader.bean.KLineEntity;
import tv.aniu.dzlc.wintrader.bean.MinuteData;
import tv.aniu.dzlc.wintrader.bean.TimesEntity;

/**
 * Chart of one stock or index for a period (0 分时, 1 日K, 2 周K, 3 月K): the minute line or the
 * K-line candles with the chosen indicator (MA5/MA10 or BOLL(20, 2)), optionally overlaid with a
 * comparison's line, both then drawn as change from their first point. The legend above it gives
 * the period, the last price or bar and the indicator's and comparison's values.
 */
public class KLineChartView extends LinearLayout {

    public static final String[] PERIODS = {"分时", "日K", "周K", "月K"};
    /**
     * Request period for each index. The minute entry is null because index 0 uses the minute
     * request, which sends no period.
     */
    private static final String[] PERIOD_KEYS = {null, "day", "week", "month"};
    public static final String TARGET_MA = "MA", TARGET_BOLL = "BOLL";
    private static final String PREFS = "kline", KEY_TARGET = "target";

    private final TextView legend;
    private final Chart chart;
    private String symbol;
    private int type, index;
    private String target = TARGET_MA;
    private String compareName, compareCode;
    private boolean compareStoke, comparing;
    /**
     * Raised by each load; the callbacks compare it with the value they captured.
     */
    private int generation;
    /**
     * For K-line periods, bars and closes have the same length and order, since closes is built
     * from bars; onDraw relies on this when it reads bars.get(i) for each close.
     */
    private List<KLineEntity> bars = new ArrayList<>();
    private List<Float> closes = new ArrayList<>(), compareCloses = new ArrayList<>();

    public KLineChartView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        legend = new TextView(context);
        legend.setPadding(24, 8, 24, 8);
        legend.setTextSize(12);
        addView(legend, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        chart = new Chart(context);
        addView(chart, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        // Replaces the MA default with the stored choice.
        target = savedTarget(context);
    }

    /** The indicator last chosen on the landscape K-line, MA unless one was chosen. */
    public static String savedTarget(Context context) {
        // Any stored value other than BOLL draws as MA, since render and onDraw test only for
        // BOLL.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_TARGET, TARGET_MA);
    }

    public static void saveTarget(Context context, String target) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_TARGET, target).apply();
    }

    public void setStock(String symbol, int type) {
        this.symbol = symbol;
        this.type = type;
    }

    public int getIndex() {
        return index;
    }

    /** Shows the period of that index, loading its data. */
    public void setIndex(int index) {
        // An index outside 0–3 falls back to 0, the minute line; for example, 5 becomes 0.
        this.index = index < 0 || index >= PERIODS.length ? 0 : index;
        // Fresh lists are set so that none of the previous period's data is kept under the new
        // index.
        bars = new ArrayList<>();
        closes = new ArrayList<>();
        compareCloses = new ArrayList<>();
        load();
    }

    /** Draws the bars again with that indicator. */
    public void setTarget(String target) {
        this.target = target;
        render();
    }

    public void setCompare(String name, String code, boolean isStoke) {
        compareName = name;
        compareCode = code;
        compareStoke = isStoke;
    }

    /** Starts or ends the overlay of the comparison set by {@link #setCompare}. */
    public void setComparing(boolean comparing) {
        // Comparing only turns on once a comparison code has been set; the reload fetches or drops
        // the comparison's series.
        this.comparing = comparing && compareCode != null;
        load();
    }

    /** Loads the stock's data of the period (and the comparison's, when comparing), then draws. */
    public void load() {
        // Nothing loads before setStock; both ContentView and the landscape activity call it
        // first.
        if (symbol == null) return;
        final int current = ++generation;
        series(symbol, type, (list, closeList) -> {
            // A load started later has raised generation, so this answer is dropped.
            if (current != generation) return;
            bars = list;
            closes = closeList;
            // Cleared so that a load without comparison draws no leftover overlay.
            compareCloses = new ArrayList<>();
            if (!comparing) {
                render();
                return;
            }
            // The comparison is requested only after the stock's own series arrives. It uses
            // stockType 0 for a stock and 3 otherwise, and the same period, since series reads
            // index.
            series(compareCode, compareStoke ? 0 : 3, (compareBars, compare) -> {
                if (current != generation) return;
                compareCloses = compare;
                render();
            });
        });
    }

    private interface Series {
        void on(List<KLineEntity> bars, List<Float> closes);
    }

    private void series(String code, int stockType, Series then) {
        HashMap<String, String> map = new HashMap<>();
        map.put("symbol", code);
        map.put("stockType", String.valueOf(stockType));
        NewStockApi api = RetrofitHelper.getInstance().getStockApi(NewStockApi.class);
        // index is read here, when the request is sent; the period key is added only for K-line
        // periods.
        if (index == 0) {
            api.searchMarketMinute(map).execute(new Callback4Data<MinuteData>() {
                @Override
                public void onResponse(MinuteData response) {
                    List<Float> out = new ArrayList<>();
                    if (response != null && response.getTimesEntities() != null) {
                        for (TimesEntity t : response.getTimesEntities()) out.add(t.getCloseprice());
                    }
                    // Minute data yields closes only, with an empty bar list.
                    then.on(new ArrayList<>(), out);
                }
            });
        } else {
            map.put("period", PERIOD_KEYS[index]);
            api.searchKline(map).execute(new Callback4Data<List<KLineEntity>>() {
                @Override
                public void onResponse(List<KLineEntity> response) {
                    // A null answer gives empty lists, so render shows only the period name.
                    List<KLineEntity> list = response == null ? new ArrayList<>() : response;
                    List<Float> out = new ArrayList<>();
                    for (KLineEntity bar : list) out.add(bar.getClose());
                    then.on(list, out);
                }
            });
        }
    }

    public String getLegend() {
        return legend.getText().toString();
    }

    private void render() {
        StringBuilder text = new StringBuilder(PERIODS[index]);
        // The legend starts with the period name. On 日K with MA, for example, it reads 日K MM-dd
        // 收<close>  MA5:<value> MA10:<value>.
        if (index == 0) {
            if (!closes.isEmpty()) text.append(' ').append(fmt(closes.get(closes.size() - 1)));
        } else if (!bars.isEmpty()) {
            KLineEntity last = bars.get(bars.size() - 1);
            String date = last.getDate();
            // An eight-character yyyyMMdd date becomes MM-dd; any other date is shown unchanged.
            text.append(' ').append(date != null && date.length() == 8 ? date.substring(4, 6) + "-" + date.substring(6) : date)
                    .append(" 收").append(fmt(last.getClose()));
            if (TARGET_BOLL.equals(target)) {
                // Indicators are taken at the last close; fewer closes than the window gives --.
                float[] boll = boll(closes, closes.size() - 1);
                text.append("  BOLL MID:").append(boll == null ? "--" : fmt(boll[0]))
                        .append(" UP:").append(boll == null ? "--" : fmt(boll[1]))
                        .append(" DN:").append(boll == null ? "--" : fmt(boll[2]));
            } else {
                text.append("  MA5:").append(ma(closes, closes.size() - 1, 5))
                        .append(" MA10:").append(ma(closes, closes.size() - 1, 10));
            }
        }
        // The change of both series from their first point is added only when both have data.
        if (comparing && !compareCloses.isEmpty() && !closes.isEmpty()) {
            text.append("  本股 ").append(change(closes)).append("  ").append(compareName).append(' ').append(change(compareCloses));
        }
        legend.setText(text);
        chart.invalidate();
    }

    private static String fmt(float v) {
        return String.format(Locale.US, "%.2f", v);
    }

    private static String change(List<Float> list) {
        float first = list.get(0);
        // Signed percent change from the first value to the last. For example, first 10 and last
        // 11 give (11 − 10) / 10 × 100 = +10.00%; a first value of 0 gives --.
        return first == 0 ? "--" : String.format(Locale.US, "%+.2f%%", (list.get(list.size() - 1) - first) / first * 100);
    }

    /** The mean of the n closes up to i, or null when there are fewer than n. */
    private static Float maAt(List<Float> closes, int i, int n) {
        // With n = 5 and i = 3 only four closes are available, so 3 + 1 < 5 returns null.
        if (i + 1 < n) return null;
        float sum = 0;
        for (int k = i - n + 1; k <= i; k++) sum += closes.get(k);
        return sum / n;
    }

    private static String ma(List<Float> closes, int i, int n) {
        Float v = maAt(closes, i, n);
        return v == null ? "--" : fmt(v);
    }

    /** Middle, upper and lower band of BOLL(20, 2) at i, or null with fewer than 20 closes. */
    private static float[] boll(List<Float> closes, int i) {
        Float mid = maAt(closes, i, 20);
        if (mid == null) return null;
        double var = 0;
        // Population variance over the same 20 closes as the middle band, divided by 20 rather
        // than 19.
        for (int k = i - 19; k <= i; k++) var += (closes.get(k) - mid) * (closes.get(k) - mid);
        float sd = (float) Math.sqrt(var / 20);
        // For example, a mid of 10 and a standard deviation of 0.5 give bands of 11 and 9.
        return new float[]{mid, mid + 2 * sd, mid - 2 * sd};
    }

    /** The drawing: candles or the minute line, the indicator and the comparison. */
    private class Chart extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Chart(Context context) {
            super(context);
            paint.setStrokeWidth(3);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (closes.isEmpty()) return;
            // In relative mode every value is divided by its own series' first close, so both
            // series start at 1 and share one scale. For example, closes going 10 → 11 and a
            // comparison going 200 → 210 plot from 1 to 1.1 and from 1 to 1.05.
            boolean relative = comparing && !compareCloses.isEmpty();
            float base = closes.get(0), compareBase = relative ? compareCloses.get(0) : 0;
            float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
            for (int i = 0; i < closes.size(); i++) {
                // Candles use their low and high for the range; the minute line uses its closes.
                float lo = bars.isEmpty() ? closes.get(i) : bars.get(i).getLow();
                float hi = bars.isEmpty() ? closes.get(i) : bars.get(i).getHigh();
                min = Math.min(min, relative ? lo / base : lo);
                max = Math.max(max, relative ? hi / base : hi);
            }
            if (relative) {
                for (float c : compareCloses) {
                    min = Math.min(min, c / compareBase);
                    max = Math.max(max, c / compareBase);
                }
            }
            // A flat series, where max equals min, gets a range of 1 so that y never divides by
            // zero.
            float range = max > min ? max - min : 1, h = getHeight();
            int n = Math.max(closes.size(), relative ? compareCloses.size() : 0);
            // Each point gets an equal slot of the width, with at least 2 slots. For example, 600
            // px and 100 points give dx 6, which centres point i at 6i + 3.
            float dx = getWidth() / (float) Math.max(n, 2);
            float scale = relative ? 1 / base : 1;
            if (bars.isEmpty()) {
                paint.setColor(0xFF457EF4);
                line(canvas, closes, scale, min, range, h, dx);
            } else {
                for (int i = 0; i < bars.size(); i++) {
                    KLineEntity bar = bars.get(i);
                    // One colour when the close is at or above the open, another when it is below.
                    paint.setColor(bar.getClose() >= bar.getOpen() ? 0xFFDD2200 : 0xFF33AA11);
                    float x = i * dx + dx / 2;
                    canvas.drawLine(x, y(bar.getHigh() * scale, min, range, h), x, y(bar.getLow() * scale, min, range, h), paint);
                    // The body spans open to close and is two thirds of the slot wide.
                    canvas.drawRect(x - dx / 3, y(Math.max(bar.getOpen(), bar.getClose()) * scale, min, range, h),
                            x + dx / 3, y(Math.min(bar.getOpen(), bar.getClose()) * scale, min, range, h), paint);
                }
                paint.setColor(0xFFFF9900);
                List<Float> indicator = new ArrayList<>();
                for (int i = 0; i < closes.size(); i++) {
                    // Only BOLL's middle band or MA5 is drawn. The first points, which lack a full
                    // window, are null and are skipped by line.
                    Float v = TARGET_BOLL.equals(target) ? (boll(closes, i) == null ? null : boll(closes, i)[0]) : maAt(closes, i, 5);
                    indicator.add(v);
                }
                line(canvas, indicator, scale, min, range, h, dx);
            }
            if (relative) {
                paint.setColor(0xFF999999);
                // The comparison is scaled by its own first close, not by the stock's.
                line(canvas, compareCloses, 1 / compareBase, min, range, h, dx);
            }
        }

        private float y(float v, float min, float range, float h) {
            // Maps min to the bottom and max to the top. For example, h 200, min 10 and range 2
            // put 11 at 200 − 0.5 × 200 = 100.
            return h - (v - min) / range * h;
        }

        private void line(Canvas canvas, List<Float> values, float scale, float min, float range, float h, float dx) {
            for (int i = 1; i < values.size(); i++) {
                // A null at either end skips that segment, so indicator gaps stay undrawn.
                if (values.get(i - 1) == null || values.get(i) == null) continue;
                canvas.drawLine((i - 1) * dx + dx / 2, y(values.get(i - 1) * scale, min, range, h),
                        i * dx + dx / 2, y(values.get(i) * scale, min, range, h), paint);
            }
        }
    }
}
