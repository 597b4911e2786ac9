package tv.aniu.dzlc.host;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import static tv.aniu.dzlc.host.Backend.ROUTES;
import static tv.aniu.dzlc.host.Backend.page;
import static tv.aniu.dzlc.host.Backend.table;
import static tv.aniu.dzlc.host.Backend.text;
import static tv.aniu.dzlc.host.Backend.where;

/**
 * Backend stand-in handlers of the short-term picks: the pick groups of dxjx_groups (filtered by
 * advisor and product name, sorted and paged as asked, counting their stocks in dxjx_stocks, with
 * their pool and market success rates), their selections (dxjx_selections)
 * and picked stocks (dxjx_stocks, with a year of prices and a "ggal" flag for the best cases);
 * and the quote server's add/delete of self-select stocks, which write zxg_stocks as the detail
 * stand-in's zxg routes do. Writes need a signed-in aniuUid.
 */
final class DxjxRoutes {

    private DxjxRoutes() {
    }

    static void register() {
        ROUTES.put("dxjx/list", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : table("dxjx_groups")) {
                // An empty advisor or product name asks for every group; otherwise the name contains it.
                if (!contains(row.get("advisor"), r.get("advisor")) || !contains(row.get("productName"), r.get("productName"))) continue;
                Map<String, Object> group = new LinkedHashMap<>(row);
                group.put("stockCount", String.valueOf(where("dxjx_stocks", "groupId", text(row.get("groupId"))).size()));
                rows.add(group);
            }
            Comparator<Map<String, Object>> order = Comparator.comparingDouble(row -> Double.parseDouble(text(row.get(r.get("sortColumn")))));
            rows.sort("1".equals(r.get("sortDirection")) ? order.reversed() : order);
            int size = r.getInt("pSize", 10);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("list", page(rows, r.getInt("pNo", 1), size));
            out.put("pages", (rows.size() + size - 1) / size);
            return out;
        });
        ROUTES.put("dxjx/gpc", r -> {
            List<Map<String, Object>> rows = new ArrayList<>(where("dxjx_selections", "groupId", r.get("groupId")));
            rows.sort(Comparator.comparing((Map<String, Object> row) -> text(row.get("tradeDate"))).reversed());
            return rows;
        });
        ROUTES.put("dxjx/gpcDetail", r -> {
            String selectionId = r.get("selectionId");
            if (selectionId == null) {
                List<Map<String, Object>> selections = where("dxjx_selections", "groupId", r.get("groupId"));
                selectionId = selections.stream().max(Comparator.comparing(row -> text(row.get("tradeDate"))))
                        .map(row -> text(row.get("selectionId"))).orElse("");
            }
            return where("dxjx_stocks", "selectionId", selectionId);
        });
        ROUTES.put("dxjx/ggal", r -> having(where("dxjx_stocks", "groupId", r.get("groupId")), "ggal", "true"));
        ROUTES.put("dxjx/stockOneYear", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (String code : r.get("stockCodes").split(",")) {
                List<Map<String, Object>> rows = where("dxjx_stocks", "stockCode", code);
                if (code.isEmpty() || rows.isEmpty()) continue;
                Map<String, Object> prices = new LinkedHashMap<>();
                prices.put("stockCode", code);
                prices.put("priceList", rows.get(0).get("priceList"));
                out.add(prices);
            }
            return out;
        });
        ROUTES.put("dxjx/successRatio", r -> {
            List<Map<String, Object>> groups = where("dxjx_groups", "groupId", r.get("groupId"));
            if (groups.isEmpty()) return new Backend.Failure(404, "no such group");
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("stockPoolRatio", groups.get(0).get("stockPoolRatio"));
            out.put("marketRatio", groups.get(0).get("marketRatio"));
            return out;
        });
        ROUTES.put("api/v2/addStockToGroup2", r -> {
            if (r.get("aniuUid") == null || r.get("aniuUid").isEmpty()) return new Backend.Failure(401, "not signed in");
            if (member(r.get("aniuUid"), r.get("symbol")) == null) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("aniuUid", r.get("aniuUid"));
                row.put("symbol", r.get("symbol"));
                row.put("stockType", r.get("stocktype"));
                row.put("groupIds", "1");
                table("zxg_stocks").add(row);
            }
            return "success";
        });
        ROUTES.put("api/v2/deleteStockFromGroup2", r -> {
            if (r.get("aniuUid") == null || r.get("aniuUid").isEmpty()) return new Backend.Failure(401, "not signed in");
            List<Map<String, String>> stocks = new Gson().fromJson(URLDecoder.decode(r.get("stocks"), StandardCharsets.UTF_8),
                    new TypeToken<List<Map<String, String>>>() { }.getType());
            for (Map<String, String> stock : stocks) {
                table("zxg_stocks").remove(member(r.get("aniuUid"), stock.get("symbol")));
            }
            return "success";
        });
    }

    private static boolean contains(Object field, String asked) {
        return asked == null || asked.isEmpty() || (field != null && text(field).contains(asked));
    }

    private static List<Map<String, Object>> having(List<Map<String, Object>> rows, String field, String value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            if (value.equals(text(row.get(field)))) out.add(row);
        }
        return out;
    }

    private static Map<String, Object> member(String aniuUid, String symbol) {
        for (Map<String, Object> row : Backend.where("zxg_stocks", "aniuUid", aniuUid)) {
            if (symbol.equals(text(row.get("symbol"))) && "0".equals(text(row.get("stockType")))) return row;
        }
        return null;
    }
}
