package tv.aniu.dzlc.host;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static tv.aniu.dzlc.host.Backend.ROUTES;
import static tv.aniu.dzlc.host.Backend.page;
import static tv.aniu.dzlc.host.Backend.table;
import static tv.aniu.dzlc.host.Backend.text;
import static tv.aniu.dzlc.host.Backend.where;

/**
 * Backend stand-in handlers of the strategies: strategies (detail rows), strategy_products (sale
 * info; attentions holds who collected what), strategy_explains, trade_instructs, strategy_trends
 * (one series per strategy and per index), strategy_industries, strategy_holdings, strategy_months
 * and strategy_adjusts (filtered by stock and date, paged), and chat_messages (read newest first
 * per bizId and targetId; posts add rows, replies go under their parent).
 */
final class StrategyRoutes {

    private StrategyRoutes() {
    }

    static void register() {
        ROUTES.put("strategy/detail", r -> first(where("strategies", "tpfId", r.get("id"))));
        ROUTES.put("product/info", r -> {
            Map<String, Object> row = first(where("strategy_products", "id", r.get("id")));
            if (row == null) return null;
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
            // data_type "1,<index>": the strategy's own series, then the index's.
            String index = r.get("data_type").split(",")[1];
            List<Object> series = new ArrayList<>();
            series.add(first(where("strategy_trends", "series", r.get("pfid"))));
            series.add(first(where("strategy_trends", "series", index)));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("nkmFullGraphDataEntityList", series);
            return out;
        });
        ROUTES.put("nkm/portfolio/industry", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> row : where("strategy_industries", "tpfId", r.get("tpfId"))) {
                if (text(row.get("type")).equals(r.get("type")) && text(row.get("hisType")).equals(r.get("hisType"))) out.add(row);
            }
            return out;
        });
        for (String v : new String[]{"", "v2/", "v3/"}) {
            ROUTES.put("nkm/" + v + "portfolio/holdShare", r -> first(where("strategy_holdings", "pfid", r.get("pfid"))));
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
        ROUTES.put("chat/newqueryQuestion", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> row : where("chat_messages", "targetId", r.get("targetId"))) {
                if (text(row.get("bizId")).equals(r.get("bizId")) && row.get("parentId") == null) out.add(0, withReplies(row));
            }
            return page(out, r.getInt("pageNo", 1), r.getInt("pageSize", 20));
        });
        ROUTES.put("chat/save", r -> {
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
            String date = text(row.get("tradeDate"));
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
}
