package tv.aniu.dzlc.host;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import static tv.aniu.dzlc.host.Backend.ROUTES;
import static tv.aniu.dzlc.host.Backend.page;
import static tv.aniu.dzlc.host.Backend.table;
import static tv.aniu.dzlc.host.Backend.text;
import static tv.aniu.dzlc.host.Backend.where;

/**
 * Backend stand-in handlers of the strategies: strategies (a detail row for every strategy the
 * lists show), strategy_products (sale info of every listed product; attentions holds who collected
 * what, and the collected products' strategies make the user's strategy list), strategy_explains,
 * trade_instructs, strategy_trends (the indices' points; a strategy's trend passes through its
 * detail's yields), strategy_industries, strategy_holdings, strategy_months, strategy_adjusts
 * (filtered by stock and date, paged), pool_periods and pool_stocks (stock pools), product_notes,
 * and chat_messages (read newest first per bizId and targetId; signed-in posts add rows, replies go
 * under their parent).
 */
final class StrategyRoutes {

    private StrategyRoutes() {
    }

    static void register() {
        ROUTES.put("strategy/detail", r -> {
            Map<String, Object> row = first(where("strategies", "tpfId", r.get("id")));
            return row == null ? new Backend.Failure(1, "策略不存在") : row;
        });
        ROUTES.put("product/info", r -> {
            Map<String, Object> row = first(where("strategy_products", "id", r.get("id")));
            if (row == null) return new Backend.Failure(1, "产品不存在");
            Map<String, Object> out = new LinkedHashMap<>(row);
            out.put("attentionFlag", attention(r.get("aniuUid"), r.get("id")) == null ? 0 : 1);
            return out;
        });
        ROUTES.put("product/attention", r -> {
            Map<String, Object> row = attention(r.get("aniuUid"), r.get("productId"));
            if ("1".equals(r.get("attentionFlag")) && row == null) {
                Map<String, Object> add = new LinkedHashMap<>();
                add.put("aniuUid", r.get("aniuUid"));
                add.put("productId", r.get("productId"));
                table("attentions").add(add);
            } else if ("0".equals(r.get("attentionFlag")) && row != null) {
                table("attentions").remove(row);
            }
            return null;
        });
        ROUTES.put("strategy/explain", r -> first(where("strategy_explains", "tpfId", r.get("tpfId"))));
        ROUTES.put("strategy/tradeInstruct", r -> first(where("trade_instructs", "tpfId", r.get("pfId"))));
        ROUTES.put("nkm/portfolio/trend", r -> {
            // data_type "1,<index>": the strategy's own series, then the index's, over the period of yield_type.
            Map<String, Object> detail = first(where("strategies", "tpfId", r.get("pfid")));
            Map<String, Object> index = first(where("strategy_trends", "series", r.get("data_type").split(",")[1]));
            if (detail == null || index == null) return new Backend.Failure(1, "无走势数据");
            return trend(detail, index, r.getInt("yield_type", 7));
        });
        ROUTES.put("nkm/portfolio/industry", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> row : where("strategy_industries", "tpfId", r.get("tpfId"))) {
                if (text(row.get("type")).equals(r.get("type")) && text(row.get("hisType")).equals(r.get("hisType"))) out.add(row);
            }
            return out;
        });
        for (String v : new String[]{"", "v2/", "v3/"}) {
            ROUTES.put("nkm/" + v + "portfolio/holdShare", r -> {
                Map<String, Object> row = first(where("strategy_holdings", "pfid", r.get("pfid")));
                if (row != null) return row;
                if (where("strategies", "tpfId", r.get("pfid")).isEmpty()) return new Backend.Failure(1, "策略不存在");
                // A strategy without holdings rows holds only cash.
                Map<String, Object> cash = new LinkedHashMap<>();
                cash.put("pfid", r.get("pfid"));
                cash.put("allPortfolioPositionRatio", "0");
                cash.put("cashPositionRatio", "100");
                cash.put("stockCount", "0");
                cash.put("portfolioIndustryThemeList", new ArrayList<>());
                cash.put("stockPositionsDetailList", new ArrayList<>());
                return cash;
            });
            ROUTES.put("nkm/" + v + "portfolio/historyMonth", r -> {
                Map<String, Object> out = new LinkedHashMap<>();
                List<Object> dates = new ArrayList<>(), ratios = new ArrayList<>();
                for (Map<String, Object> row : where("strategy_months", "pfid", r.get("pfid"))) {
                    dates.add(row.get("date"));
                    ratios.add(row.get("ratio"));
                }
                out.put("date", dates);
                out.put("mothRatio", ratios);
                return out;
            });
        }
        for (String kind : new String[]{"portfolio", "product"}) {
            ROUTES.put("nkm/" + kind + "/latestHis", r -> adjusts(r, null));
            ROUTES.put("nkm/" + kind + "/stockHis", r -> adjusts(r, r.get("instrument_code")));
        }
        ROUTES.put("strategy/userList", r -> {
            // The strategies of the products the user collected (attentions), sorted by a column such as "yields.yieldDay".
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> a : where("attentions", "aniuUid", r.get("aniuUid"))) {
                for (Map<String, Object> p : where("strategy_products", "id", text(a.get("productId")))) {
                    rows.addAll(where("strategies", "tpfId", text(p.get("tpfId"))));
                }
            }
            String column = r.get("sortColumn");
            if (column != null && !column.isEmpty()) {
                Comparator<Map<String, Object>> by = Comparator.comparingDouble(row -> number(row, column));
                rows.sort("1".equals(r.get("sortDirection")) ? by.reversed() : by);
            }
            int pageNo = r.getInt("page", 1), size = r.getInt("pageSize", 20);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("list", page(rows, pageNo, size));
            out.put("hasMore", pageNo * size < rows.size());
            return out;
        });
        ROUTES.put("nkm/pool/collect", r -> {
            // The periods of a strategy's stock pool (pool_periods), newest first, with averages over all of them.
            List<Map<String, Object>> periods = new ArrayList<>();
            double days = 0, win = 0, rise = 0, stocks = 0, limitUp = 0;
            for (Map<String, Object> row : where("pool_periods", "tpfId", r.get("tpf_id"))) {
                Map<String, Object> period = new LinkedHashMap<>(row);
                List<Map<String, Object>> members = poolStocks(r.get("tpf_id"), text(row.get("serialNum")));
                period.put("stockCount", String.valueOf(members.size()));
                period.put("startDate", ((Number) row.get("startDate")).longValue());
                period.put("endDate", ((Number) row.get("endDate")).longValue());
                for (Map<String, Object> m : members) {
                    stocks++;
                    if (Double.parseDouble(text(m.get("maxRise"))) >= 9.9) limitUp++;
                }
                days += Double.parseDouble(text(row.get("shareholdDays")));
                win += Double.parseDouble(text(row.get("winPercent")));
                rise += Double.parseDouble(text(row.get("bellwetherStockRise")));
                periods.add(period);
            }
            periods.sort(Comparator.comparingDouble(row -> -((Number) row.get("startDate")).doubleValue()));
            int n = Math.max(1, periods.size());
            Map<String, Object> avg = new LinkedHashMap<>();
            avg.put("avgShareholdDays", String.valueOf(days / n));
            avg.put("avgWinPercent", String.valueOf(win / n));
            avg.put("avgBellwetherStockRise", String.valueOf(rise / n));
            avg.put("limitUpRatio", String.valueOf(stocks == 0 ? 0 : limitUp * 100 / stocks));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("code", 0);
            out.put("avgData", avg);
            out.put("data", page(periods, r.getInt("page", 1), r.getInt("page_size", 10)));
            return new Backend.Raw(out);
        });
        ROUTES.put("nkm/pool/detail", r -> page(poolStocks(r.get("tpf_id"), r.get("serial_num")), r.getInt("page", 1), r.getInt("page_size", 200)));
        ROUTES.put("product/notes", r -> {
            // The notes of a product's strategy (product_notes), newest first, paged.
            List<Map<String, Object>> rows = new ArrayList<>(where("product_notes", "tpfId", r.get("tpfId")));
            rows.sort((a, b) -> text(b.get("createDate")).compareTo(text(a.get("createDate"))));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("total", rows.size());
            out.put("list", page(rows, r.getInt("pNo", 1), r.getInt("pSize", 10)));
            return out;
        });
        ROUTES.put("chat/newqueryQuestion", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> row : where("chat_messages", "targetId", r.get("targetId"))) {
                if (text(row.get("bizId")).equals(r.get("bizId")) && row.get("parentId") == null) out.add(0, withReplies(row));
            }
            return page(out, r.getInt("pageNo", 1), r.getInt("pageSize", 20));
        });
        ROUTES.put("chat/save", r -> {
            // A post needs a signed-in author; the app sends "" or "null" when signed out.
            String author = r.get("aniuUid");
            if (author == null || author.isEmpty() || "null".equals(author)) return new Backend.Failure(401, "请先登录");
            List<Map<String, Object>> rows = table("chat_messages");
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", String.valueOf(9000 + rows.size()));
            for (String k : new String[]{"targetId", "bizId", "aniuUid", "content", "parentId", "nickName", "userAvatar"}) {
                if (r.get(k) != null) row.put(k, r.get(k));
            }
            if (!row.containsKey("nickName")) {
                Map<String, Object> user = first(where("users", "aniuUid", r.get("aniuUid")));
                row.put("nickName", user == null ? "" : user.get("nickname"));
            }
            row.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
            rows.add(row);
            return row;
        });
    }

    private static Map<String, Object> first(List<Map<String, Object>> rows) {
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static Map<String, Object> attention(String aniuUid, String productId) {
        for (Map<String, Object> row : where("attentions", "aniuUid", aniuUid)) {
            if (text(row.get("productId")).equals(productId)) return row;
        }
        return null;
    }

    /** A page of the adjustments of pfid, newest first, of one stock and between two dates when asked. */
    private static Object adjusts(Backend.Request r, String code) {
        List<Map<String, Object>> rows = new ArrayList<>();
        String start = r.get("start_date"), end = r.get("end_date");
        for (Map<String, Object> row : where("strategy_adjusts", "pfid", r.get("pfid"))) {
            String date = text(row.get("tradeDate")).substring(0, 10);
            if (code != null && !code.equals(row.get("instrumentCode"))) continue;
            if (start != null && date.compareTo(start) < 0 || end != null && date.compareTo(end) > 0) continue;
            rows.add(row);
        }
        rows.sort((a, b) -> text(b.get("tradeDate")).compareTo(text(a.get("tradeDate"))));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("list", page(rows, r.getInt("page", 1), r.getInt("page_size", 20)));
        return out;
    }

    private static Map<String, Object> withReplies(Map<String, Object> row) {
        Map<String, Object> out = new LinkedHashMap<>(row);
        List<Map<String, Object>> childs = new ArrayList<>();
        for (Map<String, Object> reply : where("chat_messages", "parentId", text(row.get("id")))) {
            Map<String, Object> c = new LinkedHashMap<>(reply);
            c.put("parentId", Integer.parseInt(text(reply.get("parentId"))));
            childs.add(c);
        }
        out.put("childs", childs);
        return out;
    }

    /** A number at a dotted path of a row ("yields.yieldDay"), 0 when absent. */
    private static double number(Map<String, Object> row, String path) {
        Object v = row;
        for (String key : path.split("\\.")) v = v instanceof Map ? ((Map<?, ?>) v).get(key) : null;
        try {
            return v == null ? 0 : Double.parseDouble(text(v).replace("%", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The stocks of one period of a strategy's pool. */
    private static List<Map<String, Object>> poolStocks(String tpfId, String serialNum) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : where("pool_stocks", "tpfId", tpfId)) {
            if (text(row.get("serialNum")).equals(serialNum)) rows.add(row);
        }
        return rows;
    }

    /** Months of each yield_type: 3 one month, 4 three, 5 six, 6 a year, 30 three years, 50 five; 7 (or any other) since creation. */
    private static int months(int yieldType) {
        switch (yieldType) {
            case 3: return 1;
            case 4: return 3;
            case 5: return 6;
            case 6: return 12;
            case 30: return 36;
            case 50: return 60;
            default: return 0;
        }
    }

    /**
     * The strategy's net worth and the index over the period of yieldType, on about 20 common
     * dates ending at the strategy's latest net worth. The strategy's values pass through its
     * detail's yields (1, 3, 6, 12, 24 and 36 months back, and the total since creation), so the
     * chart's change over a period is the yield the detail shows for it; the index is read from its
     * seeded points.
     */
    private static Map<String, Object> trend(Map<String, Object> detail, Map<String, Object> index, int yieldType) {
        LocalDate latest = LocalDate.parse(text(detail.get("netWorthLatestDate")));
        LocalDate created = LocalDate.parse(text(detail.get("portfolioCreateTime")).substring(0, 10));
        double nav = Double.parseDouble(text(detail.get("netWorthLatest")));
        Map<?, ?> yields = (Map<?, ?>) detail.get("yields");
        TreeMap<LocalDate, Double> navs = new TreeMap<>();
        navs.put(created, nav / (1 + Double.parseDouble(text(yields.get("yieldTotalStr"))) / 100));
        String[] keys = {"yieldOneMonth", "yieldThreeMonth", "yieldSixMonth", "yieldOneYear", "yieldTwoYear", "yieldThreeYearStr"};
        int[] back = {1, 3, 6, 12, 24, 36};
        for (int i = 0; i < keys.length; i++) {
            LocalDate at = latest.minusMonths(back[i]);
            if (at.isAfter(created) && yields.get(keys[i]) != null) navs.put(at, nav / (1 + Double.parseDouble(text(yields.get(keys[i]))) / 100));
        }
        navs.put(latest, nav);
        TreeMap<LocalDate, Double> points = new TreeMap<>();
        List<?> dates = (List<?>) index.get("statisticsDate"), values = (List<?>) index.get("rawData");
        for (int i = 0; i < dates.size(); i++) points.put(LocalDate.parse(text(dates.get(i))), Double.parseDouble(text(values.get(i))));

        int months = months(yieldType);
        LocalDate start = months == 0 || latest.minusMonths(months).isBefore(created) ? created : latest.minusMonths(months);
        long step = Math.max(1, ChronoUnit.DAYS.between(start, latest) / 20);
        List<String> axis = new ArrayList<>(), own = new ArrayList<>(), other = new ArrayList<>();
        for (LocalDate d = start; !d.isAfter(latest); d = d.plusDays(step)) {
            if (latest.minusDays(step).isBefore(d)) d = latest;
            axis.add(d.toString());
            own.add(String.format(Locale.US, "%.6f", at(navs, d)));
            other.add(String.format(Locale.US, "%.2f", at(points, d)));
        }
        List<Object> series = new ArrayList<>();
        series.add(Map.of("statisticsDate", axis, "rawData", own));
        series.add(Map.of("statisticsDate", axis, "rawData", other));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("nkmFullGraphDataEntityList", series);
        return out;
    }

    /** The value at a date, straight between the nearest points (the end points beyond them). */
    private static double at(TreeMap<LocalDate, Double> points, LocalDate d) {
        Map.Entry<LocalDate, Double> lo = points.floorEntry(d), hi = points.ceilingEntry(d);
        if (lo == null) return hi.getValue();
        if (hi == null || hi.getKey().equals(lo.getKey())) return lo.getValue();
        double f = (double) ChronoUnit.DAYS.between(lo.getKey(), d) / ChronoUnit.DAYS.between(lo.getKey(), hi.getKey());
        return lo.getValue() + f * (hi.getValue() - lo.getValue());
    }
}
