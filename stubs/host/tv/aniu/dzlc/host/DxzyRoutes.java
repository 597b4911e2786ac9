package tv.aniu.dzlc.host;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import static tv.aniu.dzlc.host.Backend.ROUTES;
import static tv.aniu.dzlc.host.Backend.page;
import static tv.aniu.dzlc.host.Backend.table;
import static tv.aniu.dzlc.host.Backend.text;
import static tv.aniu.dzlc.host.Backend.where;

/**
 * Backend stand-in handlers of the chief training camp: the camp's strategies (camp_strategies, by
 * type and subType, which the strategy lists' handler in ListsRoutes serves), product rights
 * (product_rights, empty: no one holds a product unless a test adds a row), the camp products
 * (camp_products, by productIds), the chief's daily picks (jgw_details: the newest or one by id,
 * a paged list and the picks of one day), likes of chat messages (comment/editUp raises upCount),
 * the camp circle's messages (camp_chat_messages, served by the strategy chat routes, whose saves
 * now come back with an empty reply list) and the camp ad slot 179 (camp_ads, served as all ads).
 */
final class DxzyRoutes {

    private DxzyRoutes() {
    }

    static void register() {
        table("chat_messages").addAll(table("camp_chat_messages"));
        table("ads").addAll(table("camp_ads"));
        ROUTES.put("product/queryProductRights", r -> {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map<String, Object> row : where("product_rights", "aniuUid", r.get("aniuUid"))) {
                if (text(row.get("productId")).equals(r.get("productId")) && text(row.get("productType")).equals(r.get("productType"))) {
                    out.put("userAuthority", row);
                }
            }
            return out;
        });
        Function<Backend.Request, Object> productInfo = ROUTES.get("product/info");
        ROUTES.put("product/info", r -> {
            if (r.get("productIds") == null) return productInfo.apply(r);
            List<Map<String, Object>> out = new ArrayList<>();
            for (String id : r.get("productIds").split(",")) out.addAll(where("camp_products", "id", id));
            return out;
        });
        ROUTES.put("jgw/detail", r -> {
            List<Map<String, Object>> rows = picks(r);
            if (r.get("id") == null || r.get("id").isEmpty()) return rows.isEmpty() ? null : rows.get(0);
            for (Map<String, Object> row : rows) {
                if (text(row.get("id")).equals(r.get("id"))) return row;
            }
            return new Backend.Failure(1, "观点不存在");
        });
        ROUTES.put("jgw/list", r -> {
            List<Map<String, Object>> rows = picks(r);
            int size = r.getInt("pSize", 20);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("list", page(rows, r.getInt("pNo", 1), size));
            out.put("pages", (rows.size() + size - 1) / size);
            out.put("total", rows.size());
            return out;
        });
        ROUTES.put("jgw/listByDate", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> row : picks(r)) {
                if (text(row.get("inputDate")).substring(0, 10).replace("-", "").equals(r.get("createDate"))) out.add(row);
            }
            return out;
        });
        ROUTES.put("comment/editUp", r -> {
            List<Map<String, Object>> rows = where("chat_messages", "id", r.get("dataId"));
            if (rows.isEmpty()) return new Backend.Raw(Map.of("code", 1, "msg", "内容不存在"));
            Object count = rows.get(0).get("upCount");
            rows.get(0).put("upCount", (count == null ? 0 : Integer.parseInt(text(count))) + 1);
            return new Backend.Raw(Map.of("code", 0, "msg", "success"));
        });
        Function<Backend.Request, Object> save = ROUTES.get("chat/save");
        ROUTES.put("chat/save", r -> {
            // A new message has no replies yet: it comes back with an empty list of them.
            Object saved = save.apply(r);
            if (!(saved instanceof Map)) return saved; // a refusal passes through
            Map<String, Object> out = new LinkedHashMap<>((Map<String, Object>) saved);
            out.put("childs", new ArrayList<>());
            return out;
        });
    }

    /** The picks of the request's product and column, newest first. */
    private static List<Map<String, Object>> picks(Backend.Request r) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : where("jgw_details", "jgwId", r.get("jgwId"))) {
            if (r.get("productId") == null || text(row.get("productId")).equals(r.get("productId"))) rows.add(row);
        }
        rows.sort(Comparator.comparing((Map<String, Object> row) -> text(row.get("inputDate"))).reversed());
        return rows;
    }
}
