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
 * Backend stand-in handlers of the market tab: index quotes, the board rankings and rise/fall
 * counts, all from DetailRoutes' quote rows (stocks.json), today's new stocks and bonds
 * (new_bond_stocks.json), the hot-spot card (the latest of market_outlets.json, its leading stock
 * quoted from the quote rows); the self-select table: its columns, a group's stocks
 * (zxg_stocks.json of DetailRoutes, quoted from the quote rows by code and type),
 * pinning and regrouping; product authority (the "authorities" table, empty unless a test fills
 * it), the stocks' AI comments and speech tokens.
 */
final class MarketRoutes {

    private MarketRoutes() {
    }

    static void register() {
        ROUTES.put("api/v3/marketindex", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (String symbol : r.get("symbol").split(",")) {
                Map<String, Object> row = DetailRoutes.row(symbol, "3");
                if (row == null) continue;
                Map<String, Object> index = new LinkedHashMap<>();
                index.put("code", row.get("code"));
                index.put("name", row.get("name"));
                index.put("lastPrice", DetailRoutes.number(row, "lastPrice"));
                index.put("prePrice", DetailRoutes.number(row, "prePrice"));
                index.put("zde", Math.round((DetailRoutes.number(row, "lastPrice") - DetailRoutes.number(row, "prePrice")) * 100) / 100.0);
                index.put("zdf", Double.parseDouble(DetailRoutes.increase(row)));
                index.put("market", DetailRoutes.market(row));
                out.add(index);
            }
            Map<String, Object> body = new LinkedHashMap<>();
            DayOfWeek day = LocalDate.now().getDayOfWeek();
            body.put("code", day == DayOfWeek.SATURDAY || day == DayOfWeek.SUNDAY ? "1" : "0");
            body.put("data", out);
            return new Backend.Raw(body);
        });
        ROUTES.put("stockMarket/queryStockMarket", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : stocks()) {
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
            for (Map<String, Object> row : stocks()) {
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
            for (Map<String, Object> member : MiscRoutes.members(r.get("aniuUid"), r.get("groupId"))) {
                Map<String, Object> quote = DetailRoutes.row(text(member.get("symbol")), text(member.get("stockType")));
                if (quote == null) continue;
                Map<String, Object> row = listed(quote);
                row.put("ntype", Integer.parseInt(text(member.get("stockType"))));
                row.put("zgzg", DetailRoutes.zgzg(quote));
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
            Map<String, Object> stock = DetailRoutes.row(r.get("sCode"), "0");
            data.put("zhsm", stock == null ? null : stock.get("zhsm"));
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
        ROUTES.put("outlet/outletStatistic", r -> {
            // The latest hot spot of the day, its leading stock quoted from the quote rows.
            Map<String, Object> latest = table("market_outlets").stream()
                    .max(Comparator.comparingInt(o -> Integer.parseInt(text(o.get("sj"))))).orElse(null);
            if (latest == null) return null;
            Map<String, Object> gphqtj = new LinkedHashMap<>();
            gphqtj.put("sj", text(latest.get("sj")));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("gphqtj", gphqtj);
            Map<String, Object> leader = DetailRoutes.row(text(latest.get("ltgdm")), "0");
            if (leader != null) {
                Map<String, Object> zshqfk = new LinkedHashMap<>();
                zshqfk.put("ltgdm", leader.get("code"));
                zshqfk.put("ltgmc", leader.get("name"));
                zshqfk.put("ltgzdf", Double.parseDouble(DetailRoutes.increase(leader)) / 100);
                zshqfk.put("fkms", latest.get("fkms"));
                out.put("zshqfk", zshqfk);
            }
            return out;
        });
    }

    /** Every stock of the quote rows, as the rankings list them. */
    private static List<Map<String, Object>> stocks() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : where("stocks", "type", "stock")) out.add(listed(row));
        return out;
    }

    /** A quote row as the rankings and the self-select table list it (change in percent, without "%"). */
    private static Map<String, Object> listed(Map<String, Object> quote) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("symbol", quote.get("code"));
        row.put("cname", quote.get("name"));
        row.put("increase", DetailRoutes.increase(quote));
        row.put("lastprice", String.format(java.util.Locale.US, "%.2f", DetailRoutes.number(quote, "lastPrice")));
        row.put("hsl", quote.get("hsl"));
        return row;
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
