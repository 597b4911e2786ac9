package tv.aniu.dzlc.host;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static tv.aniu.dzlc.host.Backend.ROUTES;
import static tv.aniu.dzlc.host.Backend.table;
import static tv.aniu.dzlc.host.Backend.text;
import static tv.aniu.dzlc.host.Backend.where;

/**
 * Backend stand-in handlers of the market tab: index quotes (market_indices.json), the board
 * rankings and rise/fall counts (market_stocks.json), today's new stocks and bonds
 * (new_bond_stocks.json), the hot-spot card (market_outlets.json); the self-select table: its
 * columns, a group's stocks (zxg_stocks.json of DetailRoutes, quoted from market_stocks.json),
 * pinning and regrouping; product authority (the "authorities" table, empty unless a test fills
 * it), the stocks' AI comments and speech tokens.
 */
final class MarketRoutes {

    private MarketRoutes() {
    }

    static void register() {
        ROUTES.put("api/v3/marketindex", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (String symbol : r.get("symbol").split(",")) out.addAll(where("market_indices", "code", symbol));
            Map<String, Object> body = new LinkedHashMap<>();
            DayOfWeek day = LocalDate.now().getDayOfWeek();
            body.put("code", day == DayOfWeek.SATURDAY || day == DayOfWeek.SUNDAY ? "1" : "0");
            body.put("data", out);
            return new Backend.Raw(body);
        });
        ROUTES.put("stockMarket/queryStockMarket", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : table("market_stocks")) {
                if (onBoard(text(row.get("symbol")), r.get("zsType"))) rows.add(row);
            }
            Comparator<Map<String, Object>> byChange = Comparator.comparingDouble(m -> Double.parseDouble(text(m.get("increase"))));
            rows.sort("desc".equals(r.get("sortDirection")) || "1".equals(r.get("sortDirection")) ? byChange.reversed() : byChange);
            int start = r.getInt("startNum", 0);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("items", rows.subList(Math.min(start, rows.size()), Math.min(r.getInt("endNum", 20), rows.size())));
            return out;
        });
        ROUTES.put("stock/riseFall", r -> {
            Map<String, Integer> out = new LinkedHashMap<>();
            for (String key : Arrays.asList("rise", "flat", "fall")) out.put(key, 0);
            for (Map<String, Object> row : table("market_stocks")) {
                double change = Double.parseDouble(text(row.get("increase")));
                out.merge(change > 0 ? "rise" : change < 0 ? "fall" : "flat", 1, Integer::sum);
            }
            return out;
        });
        ROUTES.put("stock/newBondStock", r -> {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("xgCount", where("new_bond_stocks", "type", "xg").size());
            out.put("xzCount", where("new_bond_stocks", "type", "xz").size());
            out.put("list", table("new_bond_stocks"));
            return out;
        });
        ROUTES.put("zxg/searchHead", r -> Arrays.asList("increase", "lastprice", "yybf", "hsl"));
        ROUTES.put("zxg/searchZxg", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> member : where("zxg_stocks", "aniuUid", r.get("aniuUid"))) {
                if (!Arrays.asList(text(member.get("groupIds")).split(",")).contains(r.get("groupId"))) continue;
                Map<String, Object> row = new LinkedHashMap<>(where("market_stocks", "symbol", text(member.get("symbol"))).get(0));
                row.put("ntype", Integer.parseInt(text(member.get("stockType"))));
                row.put("zgzg", member.get("zgzg"));
                rows.add(row);
            }
            if (r.get("op") != null) {
                Comparator<Map<String, Object>> byKey = Comparator.comparingDouble(m -> Double.parseDouble(text(m.get(r.get("sortType")))));
                rows.sort("0".equals(r.get("op")) ? byKey.reversed() : byKey);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("total", rows.size());
            out.put("list", rows.subList(0, Math.min(r.getInt("pageSize", 20), rows.size())));
            return out;
        });
        ROUTES.put("zxg/sortStock", r -> {
            List<Map<String, Object>> stocks = table("zxg_stocks");
            Map<String, Object> row = member(r.get("aniuUid"), r.get("symbol"), r.get("stockType"));
            stocks.remove(row);
            stocks.add(0, row);
            return "success";
        });
        ROUTES.put("zxg/editStockGroups", r -> {
            for (String stock : r.get("symbols").split(",")) {
                String[] symbolType = stock.split(":");
                member(r.get("aniuUid"), symbolType[0], symbolType[1]).put("groupIds", r.get("groupIds"));
            }
            return "success";
        });
        ROUTES.put("user/queryUserAuthority", r -> {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("hasAuthority", where("authorities", "aniuUid", r.get("aniuUid")).stream()
                    .anyMatch(a -> r.get("productId").equals(text(a.get("productId")))));
            return out;
        });
        ROUTES.put("stock/chart", r -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("zhsm", where("market_stocks", "symbol", r.get("sCode")).get(0).get("zhsm"));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("code", 0);
            out.put("data", data);
            return new Backend.Raw(out);
        });
        ROUTES.put("voice/aliyunToken", r -> {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("token", "token-" + System.nanoTime());
            return out;
        });
        ROUTES.put("outlet/outletStatistic", r -> table("market_outlets").isEmpty() ? null : table("market_outlets").get(0));
    }

    private static Map<String, Object> member(String aniuUid, String symbol, String stockType) {
        for (Map<String, Object> row : where("zxg_stocks", "aniuUid", aniuUid)) {
            if (symbol.equals(text(row.get("symbol"))) && stockType.equals(text(row.get("stockType")))) return row;
        }
        return null;
    }

    /** Whether the code lies on the board: 5 沪, 6 深, 3 创业板, 4 科创板, 8 北证, anything else all. */
    private static boolean onBoard(String symbol, String zsType) {
        switch (zsType) {
            case "5": return symbol.startsWith("6") && !symbol.startsWith("688");
            case "6": return symbol.startsWith("0");
            case "3": return symbol.startsWith("30");
            case "4": return symbol.startsWith("688");
            case "8": return symbol.startsWith("8") || symbol.startsWith("4");
            default: return true;
        }
    }
}
