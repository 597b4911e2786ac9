package tv.aniu.dzlc.host;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static tv.aniu.dzlc.host.Backend.ROUTES;
import static tv.aniu.dzlc.host.Backend.page;
import static tv.aniu.dzlc.host.Backend.table;
import static tv.aniu.dzlc.host.Backend.text;
import static tv.aniu.dzlc.host.Backend.where;

/**
 * Backend stand-in handlers of the search: the rows of search_stocks, search_plates, guests,
 * topics, interests and funds whose code or name holds the request's keyword, paged as the app
 * asks. Stocks and sectors carry zxg 1 when the user's self-select (zxg_stocks) holds them.
 * Investment products (products) are found by name, series, labels and price, and sorted as
 * asked; portfolio_filters holds the filter choices; carts the products in users' carts.
 */
final class SearchRoutes {

    private static final int PAGE_SIZE = 10;

    private SearchRoutes() {
    }

    static void register() {
        registerProducts();
        ROUTES.put("search/aniuSearch", r -> {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("aniuGpjbxxes", stocks(r.get("keyword"), r.get("aniuUid")));
            out.put("indexBasePeriods", plates(r.get("keyword"), r.get("aniuUid")));
            return out;
        });
        ROUTES.put("search/aniuSearchItem", r -> paged(stocks(r.get("keyword"), r.get("aniuUid")), r.getInt("pNo", 1)));
        ROUTES.put("search/aniuSearchPlatItem", r -> paged(plates(r.get("keyword"), r.get("aniuUid")), r.getInt("pNo", 1)));
        ROUTES.put("search/aniuSearchByType", r -> "8".equals(r.get("type"))
                ? paged(matching("funds", r.get("keyword"), "jjdm", "jjmc"), r.getInt("pNo", 1))
                : new Backend.Failure(400, "unknown type " + r.get("type")));
        ROUTES.put("guest/searchGuestNew", r -> {
            List<Map<String, Object>> rows = matching("guests", r.get("userName"), "userName");
            int size = r.getInt("pageSize", PAGE_SIZE);
            int pageNo = r.getInt("page", 1);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("list", page(rows, pageNo, size));
            out.put("hasNextPage", pageNo * size < rows.size());
            return out;
        });
        ROUTES.put("community/topic/list", r -> {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("content", page(matching("topics", r.get("keyword"), "title"), r.getInt("pageNo", 1), PAGE_SIZE));
            return out;
        });
        ROUTES.put("community/topic/detail", r -> {
            if (r.get("title") == null) return Backend.first(where("topics", "id", r.get("id")), "话题");
            List<Map<String, Object>> rows = where("topics", "title", r.get("title"));
            // A stock's, index's or sector's own discussion: the topic named after its quote row.
            List<Map<String, Object>> quotes = where("stocks", "name", r.get("title"));
            if (rows.isEmpty() && !quotes.isEmpty()) {
                Map<String, Object> topic = new LinkedHashMap<>();
                topic.put("id", "s" + text(quotes.get(0).get("code")));
                topic.put("title", quotes.get(0).get("name"));
                return topic;
            }
            return Backend.first(rows, "话题");
        });
        ROUTES.put("fund/detail", r -> Backend.first(where("funds", "jjdm", r.get("jjdm")), "基金"));
        ROUTES.put("interest/search", r -> page(matching("interests", r.get("keyword"), "title"),
                r.getInt("pageNo", 1), r.getInt("pageSize", PAGE_SIZE)));
        ROUTES.put("fund/queryFund", r -> {
            List<Map<String, Object>> funds = page(matching("funds", r.get("keyWord"), "jjdm", "jjmc", "manager"),
                    r.getInt("pageNo", 1), PAGE_SIZE);
            List<Map<String, Object>> managers = new ArrayList<>();
            for (Map<String, Object> fund : funds) {
                Map<String, Object> manager = new LinkedHashMap<>();
                manager.put("id", fund.get("managerId"));
                manager.put("name", fund.get("manager"));
                managers.add(manager);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("fundList", funds);
            data.put("fundManagerList", managers);
            List<Object> out = new ArrayList<>();
            out.add(data);
            return out;
        });
    }

    private static void registerProducts() {
        ROUTES.put("portfolio/searchSuggestion", r -> {
            List<Map<String, Object>> rows = r.get("keyword") == null || r.get("keyword").isEmpty()
                    ? sorted(table("products"), "subscribed", true) : matching("products", r.get("keyword"), "name");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> row : rows) {
                Map<String, Object> lable = new LinkedHashMap<>();
                lable.put("id", row.get("id"));
                lable.put("name", row.get("name"));
                out.add(lable);
            }
            return out;
        });
        ROUTES.put("portfolio/search", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : table("products")) {
                if (r.get("keyword") != null && !text(row.get("name")).contains(r.get("keyword"))) continue;
                if (r.get("seriesId") != null && !List.of(r.get("seriesId").split(",")).contains(text(row.get("seriesId")))) continue;
                if (r.get("labels") != null && !ids(row).containsAll(List.of(r.get("labels").split(",")))) continue;
                double price = ((Number) row.get("price")).doubleValue();
                if (r.get("priceType") != null && (price < Double.parseDouble(r.get("priceMin")) || price > Double.parseDouble(r.get("priceMax")))) continue;
                rows.add(row);
            }
            String[] orders = {"id", "income", "income", "netWorth", "netWorth", "price", "price", "subscribed", "oneYearYield"};
            int orderBy = r.getInt("orderBy", 0);
            rows = sorted(rows, orders[orderBy], orderBy % 2 == 0 && orderBy > 0 || orderBy == 7);
            return page(rows, r.getInt("pno", 1), r.getInt("psize", PAGE_SIZE));
        });
        ROUTES.put("portfolio/recommend", r -> {
            // Recommended products, without those the user already subscribes to or bought.
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : where("products", "recommend", "true")) {
                String id = text(row.get("id"));
                boolean has = false;
                for (String t : new String[]{"subscriptions", "purchases"}) {
                    for (Map<String, Object> own : where(t, "aniuUid", r.get("aniuUid"))) has |= id.equals(text(own.get("productId")));
                }
                if (!has) rows.add(row);
            }
            return rows;
        });
        ROUTES.put("portfolio/filter", r -> table("portfolio_filters").get(0));
        ROUTES.put("portfolio/iwantinvest", r -> table("portfolio_filters").get(0));
        ROUTES.put("portfolio/searchCount", r -> {
            int count = 0;
            for (Map<String, Object> row : table("products")) {
                if (ids(row).containsAll(List.of(r.get("ids").split(",")))) count++;
            }
            return count;
        });
        ROUTES.put("cart/count", r -> {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("count", where("carts", "token", r.get("token")).size());
            return out;
        });
    }

    /** Label ids of a product as texts. */
    private static List<String> ids(Map<String, Object> product) {
        List<String> out = new ArrayList<>();
        for (Object id : (List<?>) product.get("labelIds")) out.add(text(id));
        return out;
    }

    /** The rows ordered by a field: numbers (also "12.5%") by value, descending when asked. */
    private static List<Map<String, Object>> sorted(List<Map<String, Object>> rows, String field, boolean descending) {
        List<Map<String, Object>> out = new ArrayList<>(rows);
        Comparator<Map<String, Object>> order = Comparator.comparingDouble(
                row -> Double.parseDouble(text(row.get(field)).replace("%", "")));
        out.sort(descending ? order.reversed() : order);
        return out;
    }

    /** Rows of the table where one of the fields holds the keyword; none for an empty keyword. */
    private static List<Map<String, Object>> matching(String table, String keyword, String... fields) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (keyword == null || keyword.isEmpty()) return out;
        for (Map<String, Object> row : table(table)) {
            for (String field : fields) {
                String value = text(row.get(field));
                if (value != null && value.contains(keyword)) {
                    out.add(new LinkedHashMap<>(row));
                    break;
                }
            }
        }
        return out;
    }

    private static List<Map<String, Object>> stocks(String keyword, String aniuUid) {
        return withZxg(matching("search_stocks", keyword, "gpdm", "gpmc"), "gpdm", "0", aniuUid);
    }

    private static List<Map<String, Object>> plates(String keyword, String aniuUid) {
        return withZxg(matching("search_plates", keyword, "indexcode", "indexname"), "indexcode", "3", aniuUid);
    }

    private static List<Map<String, Object>> withZxg(List<Map<String, Object>> rows, String codeField, String stockType, String aniuUid) {
        for (Map<String, Object> row : rows) {
            int zxg = 0;
            for (Map<String, Object> own : where("zxg_stocks", "aniuUid", aniuUid)) {
                if (text(row.get(codeField)).equals(text(own.get("symbol"))) && stockType.equals(text(own.get("stockType")))) zxg = 1;
            }
            row.put("zxg", zxg);
        }
        return rows;
    }

    private static Map<String, Object> paged(List<Map<String, Object>> rows, int pageNo) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("items", page(rows, pageNo, PAGE_SIZE));
        out.put("totalPages", Math.max(1, (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE));
        return out;
    }
}
