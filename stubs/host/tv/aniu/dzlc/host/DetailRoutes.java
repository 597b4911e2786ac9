package tv.aniu.dzlc.host;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import static tv.aniu.dzlc.host.Backend.ROUTES;
import static tv.aniu.dzlc.host.Backend.table;
import static tv.aniu.dzlc.host.Backend.text;
import static tv.aniu.dzlc.host.Backend.where;

/**
 * Backend stand-in handlers of the stock detail: simple info, quotes and minutes computed from the
 * quote rows of stocks.json (one row per code and type: stock, index or sector; the one store that
 * the market and self-select handlers quote from too), the stock rights of stock_rights.json, the
 * keys and stock-pool bellwether data of a strategy (pool_periods, pool_stocks, strategy_trends), and
 * the self-select groups (zxg_groups.json) and memberships (zxg_stocks.json) that add and delete
 * change.
 */
final class DetailRoutes {

    private DetailRoutes() {
    }

    static void register() {
        ROUTES.put("api/v3/stockSimpleInfo", r -> stockInfo(row(r.get("symbol"), "0")));
        ROUTES.put("api/v3/indexSimpleInfo", r -> indexInfo(row(r.get("symbol"), "3")));
        ROUTES.put("api/v3/marketData", r -> quoteOf(row(r.get("symbol"), r.get("type") == null ? "0" : r.get("type"))));
        ROUTES.put("api/v3/marketDataZs", r -> quoteOf(row(r.get("symbol"), r.get("type") == null ? "3" : r.get("type"))));
        ROUTES.put("api/v3/searchMarketMinute", r -> {
            Map<String, Object> row = row(r.get("symbol"), r.get("stockType"));
            if (row == null) return new Backend.Failure(404, "no such code");
            List<Map<String, Object>> minutes = new ArrayList<>();
            double pre = number(row, "prePrice"), last = number(row, "lastPrice");
            for (double price : new double[] {pre, number(row, "high") > 0 ? number(row, "high") : (pre + last) / 2, last}) {
                Map<String, Object> minute = new LinkedHashMap<>();
                minute.put("closeprice", price);
                minutes.add(minute);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("timesEntities", minutes);
            return out;
        });
        ROUTES.put("api/v2/getkey", r -> {
            Map<String, Object> key = new LinkedHashMap<>();
            key.put("key", UUID.randomUUID().toString());
            table("stock_keys").add(key);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("code", "0");
            out.put("key", key.get("key"));
            return new Backend.Raw(out);
        });
        ROUTES.put("rest/api/v1/stockpooldata.html", DetailRoutes::stockPool);
        ROUTES.put("api/v3/stockRight", r -> where("stock_rights", "aniuUid", r.get("aniuUid")));
        ROUTES.put("zxg/getGroups", r -> {
            List<Map<String, Object>> out = new ArrayList<>(where("zxg_groups", "aniuUid", r.get("aniuUid")));
            out.addAll(where("zxg_groups", "aniuUid", "all"));
            return out;
        });
        ROUTES.put("zxg/editGroup", r -> {
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("id", 100 + table("zxg_groups").size());
            group.put("name", r.get("groupName"));
            group.put("type", 0);
            group.put("aniuUid", r.get("aniuUid"));
            table("zxg_groups").add(group);
            return group.get("id");
        });
        ROUTES.put("zxg/checkMyStock", r -> new Backend.Raw(envelope(
                member(r.get("aniuUid"), r.get("stock"), r.get("stockType")) != null ? 1 : 0)));
        ROUTES.put("zxg/addStock", r -> {
            for (String stock : r.get("stocks").split(",")) {
                Map<String, Object> row = member(r.get("aniuUid"), stock, r.get("stockType"));
                if (row == null) {
                    row = new LinkedHashMap<>();
                    row.put("aniuUid", r.get("aniuUid"));
                    row.put("symbol", stock);
                    row.put("stockType", r.get("stockType"));
                    table("zxg_stocks").add(row);
                }
                row.put("groupIds", r.get("groupIds"));
            }
            return "success";
        });
        ROUTES.put("zxg/delStocks", r -> {
            String groupId = r.get("groupId");
            for (String stock : r.get("stocks").split(",")) {
                String[] symbolType = stock.split(":");
                Map<String, Object> row = member(r.get("aniuUid"), symbolType[0], symbolType[1]);
                if (row == null) continue;
                // Without a group, or from 全部 (group 1), the stock leaves the list; otherwise only that group.
                List<String> groups = new ArrayList<>(Arrays.asList(text(row.get("groupIds")).split(",")));
                groups.remove(groupId);
                if (groupId == null || groupId.isEmpty() || "1".equals(groupId) || groups.isEmpty()) table("zxg_stocks").remove(row);
                else row.put("groupIds", String.join(",", groups));
            }
            return "success";
        });
    }

    /**
     * The quote row of a code as the app types it: "0" a stock, any other type an index or a
     * sector (the app opens both as type 3). Null when the store has no such row.
     */
    static Map<String, Object> row(String code, String appType) {
        boolean stock = "0".equals(appType);
        for (Map<String, Object> row : where("stocks", "code", code)) {
            if (stock == "stock".equals(row.get("type"))) return row;
        }
        return null;
    }

    static double number(Map<String, Object> row, String field) {
        Object v = row.get(field);
        return v == null ? 0 : Double.parseDouble(text(v));
    }

    /** The change in percent from the previous close, to two decimals. */
    static String increase(Map<String, Object> row) {
        double pre = number(row, "prePrice");
        return String.format(Locale.US, "%.2f", pre == 0 ? 0 : (number(row, "lastPrice") - pre) / pre * 100);
    }

    /** Market by code, as the app reads it: 0 上海, 1 深圳, 2 北京. */
    static int market(Map<String, Object> row) {
        String code = text(row.get("code"));
        if (!"stock".equals(row.get("type"))) return code.startsWith("000") ? 0 : 1;
        return code.startsWith("8") || code.startsWith("4") ? 2 : code.startsWith("6") ? 0 : 1;
    }

    /** Whether the stock has an AI comment ("1") or not ("0"). */
    static String zgzg(Map<String, Object> row) {
        Object comment = row.get("zhsm");
        return comment == null || text(comment).isEmpty() ? "0" : "1";
    }

    private static Object stockInfo(Map<String, Object> row) {
        if (row == null) return new Backend.Failure(404, "no such stock");
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", row.get("code"));
        out.put("gpmc", row.get("name"));
        out.put("jysjc", new String[] {"上海", "深圳", "北京"}[market(row)]);
        out.put("sszt", "1");
        for (String key : Arrays.asList("ldbkdm", "ldbkmc", "xgsm", "yglx", "ygrq", "nr", "yy")) {
            if (row.containsKey(key)) out.put(key, row.get(key));
        }
        return out;
    }

    private static Object indexInfo(Map<String, Object> row) {
        if (row == null) return new Backend.Failure(404, "no such index");
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", row.get("code"));
        out.put("market", market(row));
        out.put("ldbkdm", "");
        out.put("ldbkmc", "");
        out.put("xgsm", "");
        return out;
    }

    /** The trading day on or last before the day: the day itself, or the Friday before a weekend. */
    static LocalDate tradeDay(LocalDate day) {
        while (day.getDayOfWeek().getValue() > 5) day = day.minusDays(1);
        return day;
    }

    private static Object quoteOf(Map<String, Object> row) {
        if (row == null) return new Backend.Failure(404, "no quote");
        double pre = number(row, "prePrice"), last = number(row, "lastPrice");
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("cname", row.get("name"));
        out.put("symbol", row.get("code"));
        out.put("lastprice", String.format(Locale.US, "%.2f", last));
        out.put("hightoday", String.format(Locale.US, "%.2f", row.containsKey("high") ? number(row, "high") : Math.max(pre, last)));
        out.put("increase", increase(row) + "%");
        out.put("increasenum", String.format(Locale.US, "%.2f", last - pre));
        out.put("runcode", "0");
        out.put("statusdes", row.containsKey("status") ? row.get("status") : "已收盘");
        out.put("statusdesNumber", "1");
        out.put("tradedate", tradeDay(LocalDate.now()).format(DateTimeFormatter.BASIC_ISO_DATE));
        out.put("timestamp", row.containsKey("timestamp") ? (long) number(row, "timestamp") : 150000);
        out.put("hsl", row.get("hsl"));
        return out;
    }

    /**
     * The bellwether statistics of a strategy's stock pool for a key that getkey handed out: its
     * periods (pool_periods, newest first; stock counts from pool_stocks), each period's one-year
     * average rise, and 上证指数's change over each period (strategy_trends series "2", oldest
     * first). A strategy without periods has no index line.
     */
    private static Object stockPool(Backend.Request r) {
        Map<String, Object> out = new LinkedHashMap<>();
        if (where("stock_keys", "key", r.get("token")).isEmpty()) {
            out.put("runcode", -1);
            out.put("msg", "invalid token");
            return new Backend.Raw(out);
        }
        List<Map<String, Object>> periods = new ArrayList<>(where("pool_periods", "tpfId", r.get("tpfId")));
        periods.sort(Comparator.comparingDouble((Map<String, Object> p) -> number(p, "startDate")).reversed());
        List<Map<String, Object>> data = new ArrayList<>();
        List<Map<String, Object>> oneYear = new ArrayList<>();
        List<String> indexLine = new ArrayList<>();
        double days = 0, win = 0, rise = 0;
        for (Map<String, Object> p : periods) {
            long start = (long) number(p, "startDate");
            Map<String, Object> period = new LinkedHashMap<>();
            period.put("startDate", start);
            period.put("endDate", (long) number(p, "endDate"));
            period.put("serialNum", text(p.get("serialNum")));
            period.put("shareholdDays", text(p.get("shareholdDays")));
            period.put("stockCount", String.valueOf(where("pool_stocks", "tpfId", r.get("tpfId")).stream()
                    .filter(m -> text(p.get("serialNum")).equals(text(m.get("serialNum")))).count()));
            period.put("tpfId", r.get("tpfId"));
            period.put("winPercent", text(p.get("winPercent")));
            period.put("bellwetherStockRise", text(p.get("bellwetherStockRise")));
            data.add(period);
            double sum = 0;
            int n = 0;
            for (Map<String, Object> q : periods) {
                long qs = (long) number(q, "startDate");
                if (qs <= start && qs > start - 365L * 24 * 3600 * 1000) {
                    sum += number(q, "bellwetherStockRise");
                    n++;
                }
            }
            Map<String, Object> avg = new LinkedHashMap<>();
            avg.put("startDate", start);
            avg.put("bellwetherStockRise", String.format(Locale.US, "%.2f", sum / n));
            oneYear.add(avg);
            indexLine.add(0, indexChange(start, (long) number(p, "endDate")));
            days += number(p, "shareholdDays");
            win += number(p, "winPercent");
            rise += number(p, "bellwetherStockRise");
        }
        Map<String, Object> avgData = new LinkedHashMap<>();
        int n = Math.max(1, periods.size());
        avgData.put("avgShareholdDays", String.format(Locale.US, "%.2f", days / n));
        avgData.put("avgWinPercent", String.format(Locale.US, "%.2f", win / n));
        avgData.put("avgBellwetherStockRise", String.format(Locale.US, "%.2f", rise / n));
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", 0);
        body.put("avgData", avgData);
        body.put("avgDataOneYear", oneYear);
        body.put("data", data);
        body.put("marketIndexLineList", periods.isEmpty() ? null : indexLine);
        out.put("runcode", 1);
        out.put("data", body);
        return new Backend.Raw(out);
    }

    /** 上证指数's change in percent from a period's start to its end (0: still open, the latest value). */
    private static String indexChange(long start, long end) {
        List<Map<String, Object>> series = where("strategy_trends", "series", "2");
        if (series.isEmpty()) return "0.00";
        @SuppressWarnings("unchecked")
        List<Object> dates = (List<Object>) series.get(0).get("statisticsDate");
        @SuppressWarnings("unchecked")
        List<Object> values = (List<Object>) series.get(0).get("rawData");
        double from = indexAt(dates, values, start), to = end == 0 ? Double.parseDouble(text(values.get(values.size() - 1))) : indexAt(dates, values, end);
        return String.format(Locale.US, "%.2f", (to / from - 1) * 100);
    }

    /** The index value on the last day of the series at or before the moment (the first value before the series starts). */
    private static double indexAt(List<Object> dates, List<Object> values, long millis) {
        String day = Instant.ofEpochMilli(millis).atZone(ZoneId.of("Asia/Shanghai")).toLocalDate().toString();
        int at = 0;
        for (int i = 0; i < dates.size(); i++) if (text(dates.get(i)).compareTo(day) <= 0) at = i;
        return Double.parseDouble(text(values.get(at)));
    }

    private static Map<String, Object> member(String aniuUid, String symbol, String stockType) {
        for (Map<String, Object> row : where("zxg_stocks", "aniuUid", aniuUid)) {
            if (symbol.equals(text(row.get("symbol"))) && stockType.equals(text(row.get("stockType")))) return row;
        }
        return null;
    }

    private static Map<String, Object> envelope(int data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 0);
        m.put("data", data);
        return m;
    }
}
