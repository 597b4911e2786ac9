package tv.aniu.dzlc.host;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static tv.aniu.dzlc.host.Backend.ROUTES;
import static tv.aniu.dzlc.host.Backend.table;
import static tv.aniu.dzlc.host.Backend.text;
import static tv.aniu.dzlc.host.Backend.where;

/**
 * Backend stand-in handlers of the stock detail: simple info, quotes and minutes from the seeded
 * stocks.json, the stock rights of stock_rights.json, and the self-select groups
 * (zxg_groups.json) and memberships (zxg_stocks.json) that add and delete change.
 */
final class DetailRoutes {

    private DetailRoutes() {
    }

    static void register() {
        ROUTES.put("api/v3/stockSimpleInfo", r -> first(where("stocks", "id", r.get("symbol"))));
        ROUTES.put("api/v3/indexSimpleInfo", r -> first(where("stocks", "id", r.get("symbol"))));
        ROUTES.put("api/v3/marketData", DetailRoutes::quote);
        ROUTES.put("api/v3/marketDataZs", DetailRoutes::quote);
        ROUTES.put("api/v3/searchMarketMinute", r -> {
            Map<String, Object> stock = first(where("stocks", "id", r.get("symbol")));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("timesEntities", stock == null ? new ArrayList<>() : stock.get("minutes"));
            return out;
        });
        ROUTES.put("api/v3/stockRight", r -> where("stock_rights", "aniuUid", r.get("aniuUid")));
        ROUTES.put("integral/addIntegral", r -> {
            table("integrals").add(new LinkedHashMap<>(r.params));
            return 10;
        });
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
            for (String stock : r.get("stocks").split(",")) {
                String[] symbolType = stock.split(":");
                table("zxg_stocks").remove(member(r.get("aniuUid"), symbolType[0], symbolType[1]));
            }
            return "success";
        });
    }

    /** The quote of the symbol, or a failure when no stock has that code. */
    private static Object quote(Backend.Request r) {
        Map<String, Object> stock = first(where("stocks", "id", r.get("symbol")));
        return stock == null ? new Backend.Failure(404, "no quote") : stock.get("quote");
    }

    private static Map<String, Object> member(String aniuUid, String symbol, String stockType) {
        for (Map<String, Object> row : where("zxg_stocks", "aniuUid", aniuUid)) {
            if (symbol.equals(text(row.get("symbol"))) && stockType.equals(text(row.get("stockType")))) return row;
        }
        return null;
    }

    private static Map<String, Object> first(List<Map<String, Object>> rows) {
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static Map<String, Object> envelope(int data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 0);
        m.put("data", data);
        return m;
    }
}
