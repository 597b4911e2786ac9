package tv.aniu.dzlc.host;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.IsoFields;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static tv.aniu.dzlc.host.Backend.ROUTES;
import static tv.aniu.dzlc.host.Backend.text;
import static tv.aniu.dzlc.host.Backend.where;

/**
 * Backend stand-in handlers of the quote server's K-lines and the company-secretary answers: a
 * stock's or index's daily bars (klines.json; where a row gives its type, of the requested
 * stockType, as a stock and an index may share a code; where it has none, computed from the code's
 * quote row in stocks.json), returned as they are for the day period and
 * merged into week or month bars (first open, last close, highest high, lowest low, summed volume); the
 * questions put to a listed company's secretary with their replies (wdm_questions.json), newest
 * first, paged.
 */
final class KlineRoutes {

    private static final DateTimeFormatter DAY = DateTimeFormatter.BASIC_ISO_DATE;
    /** Trading days of the daily bars computed from a quote row. */
    private static final int DAYS = 250;

    private KlineRoutes() {
    }

    static void register() {
        ROUTES.put("api/v3/searchKline", r -> {
            List<Map<String, Object>> days = new ArrayList<>(where("klines", "symbol", r.get("symbol")));
            // a stock and an index may share a code: bars of the other type ("0" a stock) are not the code's
            boolean stock = "0".equals(r.get("stockType"));
            days.removeIf(m -> m.get("type") != null && stock != "stock".equals(m.get("type")));
            if (days.isEmpty()) days = daily(DetailRoutes.row(r.get("symbol"), r.get("stockType")));
            days.sort(Comparator.comparing(m -> text(m.get("date"))));
            String period = r.get("period") == null ? "day" : r.get("period");
            Map<String, Map<String, Object>> bars = new LinkedHashMap<>();
            for (Map<String, Object> day : days) {
                LocalDate date = LocalDate.parse(text(day.get("date")), DAY);
                String key = "week".equals(period) ? date.get(IsoFields.WEEK_BASED_YEAR) + "-" + date.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR)
                        : "month".equals(period) ? date.getYear() + "-" + date.getMonthValue() : text(day.get("date"));
                Map<String, Object> bar = bars.get(key);
                if (bar == null) {
                    bars.put(key, new LinkedHashMap<>(day));
                    continue;
                }
                bar.put("date", day.get("date"));
                bar.put("close", day.get("close"));
                bar.put("high", Math.max(num(bar.get("high")), num(day.get("high"))));
                bar.put("low", Math.min(num(bar.get("low")), num(day.get("low"))));
                bar.put("volume", num(bar.get("volume")) + num(day.get("volume")));
            }
            return new ArrayList<>(bars.values());
        });
        ROUTES.put("api/v3/wenDongMi", r -> {
            List<Map<String, Object>> rows = new ArrayList<>(where("wdm_questions", "stockCode", r.get("symbol")));
            rows.sort(Comparator.comparing((Map<String, Object> m) -> text(m.get("issueDate"))).reversed());
            int page = r.getInt("pageNo", 1), size = r.getInt("pageSize", 10);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("isFirstPage", page == 1);
            out.put("hasNextPage", page * size < rows.size());
            out.put("isLastPage", page * size >= rows.size());
            out.put("list", Backend.page(rows, page, size));
            return out;
        });
    }

    /**
     * The daily bars of a quote row (none without one): DAYS weekdays ending today, closing at
     * lastPrice today and prePrice the day before, earlier closes walking back by changes within ±2%
     * seeded from the code and type; each bar opens at the previous close.
     */
    private static List<Map<String, Object>> daily(Map<String, Object> row) {
        List<Map<String, Object>> days = new ArrayList<>();
        if (row == null) return days;
        Random random = new Random((text(row.get("code")) + row.get("type")).hashCode());
        LocalDate date = LocalDate.now();
        double close = DetailRoutes.number(row, "lastPrice"), open = DetailRoutes.number(row, "prePrice");
        for (int i = 0; i < DAYS; i++, close = open, open = cents(close / (1 + (random.nextDouble() - 0.5) * 0.04))) {
            date = DetailRoutes.tradeDay(date);
            Map<String, Object> bar = new LinkedHashMap<>();
            bar.put("date", date.format(DAY));
            bar.put("open", open);
            bar.put("close", close);
            bar.put("high", cents(Math.max(open, close) * (1 + random.nextDouble() * 0.01)));
            bar.put("low", cents(Math.min(open, close) * (1 - random.nextDouble() * 0.01)));
            bar.put("volume", 10000 + random.nextInt(90000));
            days.add(0, bar);
            date = date.minusDays(1);
        }
        return days;
    }

    private static double cents(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static double num(Object v) {
        return Double.parseDouble(text(v));
    }
}
