package tv.aniu.dzlc.host;

import java.util.ArrayList;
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
 */
final class SearchRoutes {

    private static final int PAGE_SIZE = 10;

    private SearchRoutes() {
    }

    static void register() {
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
