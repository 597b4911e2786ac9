package tv.aniu.dzlc.host;

import static tv.aniu.dzlc.host.Backend.ROUTES;
import static tv.aniu.dzlc.host.Backend.page;
import static tv.aniu.dzlc.host.Backend.table;
import static tv.aniu.dzlc.host.Backend.text;
import static tv.aniu.dzlc.host.Backend.where;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Backend stand-in handlers of the favourites: the user's collected viewpoints, interest videos
 * and courses (table collects: aniuUid, type, dataId, dataContentMap), subscribed products (table
 * subscriptions: aniuUid, productId, joined with products, each with its buyState and tip worked
 * out from the user's purchase) and purchases (table purchases: aniuUid, productId, optional trial
 * and endTime; empty unless a test adds a row, so every product answers unpaid).
 */
final class SubscriptionRoutes {

    private static final int PAGE_SIZE = 10;

    private SubscriptionRoutes() {
    }

    static void register() {
        ROUTES.put("collect/list", r -> Map.of("list",
                page(collected(r.get("aniuUid"), "view"), r.getInt("pageNo", 1), PAGE_SIZE)));
        ROUTES.put("collect/interestList", r -> {
            List<Map<String, Object>> rows = collected(r.get("aniuUid"), "interest");
            return Map.of("record", page(rows, r.getInt("pageno", 1), r.getInt("pagesize", PAGE_SIZE)), "total", rows.size());
        });
        ROUTES.put("collect/courseList", r -> {
            List<Object> content = new ArrayList<>();
            for (Map<String, Object> row : page(collected(r.get("aniuUid"), "course"), r.getInt("pageno", 1), r.getInt("pagesize", PAGE_SIZE))) {
                Map<String, Object> course = new LinkedHashMap<>((Map<String, Object>) row.get("dataContentMap"));
                course.put("hasBuy", bought(r.get("aniuUid"), text(course.get("classid"))) ? "1" : "0");
                content.add(course);
            }
            return Map.of("content", content);
        });
        ROUTES.put("portfolio/mySubscription", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> s : where("subscriptions", "aniuUid", r.get("aniuUid"))) {
                for (Map<String, Object> product : where("products", "id", text(s.get("productId")))) {
                    rows.add(withPurchase(product, purchase(r.get("aniuUid"), text(product.get("id")))));
                }
            }
            return page(rows, r.getInt("pno", 1), r.getInt("psize", PAGE_SIZE));
        });
        ROUTES.put("portfolio/purchaseInfo", r ->
                Map.of("isPurchased", bought(r.get("aniuUid"), r.get("productId")) ? "1" : "0"));
        ROUTES.put("portfolio/deleteSubscription", r -> {
            List<String> ids = List.of(r.get("ids").split(","));
            table("subscriptions").removeIf(s -> r.get("aniuUid").equals(text(s.get("aniuUid"))) && ids.contains(text(s.get("productId"))));
            return new Backend.Raw(Map.of("code", 0, "msg", "ok"));
        });
    }

    /** The user's collected items of one type. */
    private static List<Map<String, Object>> collected(String aniuUid, String type) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : where("collects", "aniuUid", aniuUid)) {
            if (type.equals(row.get("type"))) rows.add(row);
        }
        return rows;
    }

    private static boolean bought(String aniuUid, String productId) {
        return purchase(aniuUid, productId) != null;
    }

    private static Map<String, Object> purchase(String aniuUid, String productId) {
        for (Map<String, Object> p : where("purchases", "aniuUid", aniuUid)) {
            if (productId != null && productId.equals(text(p.get("productId")))) return p;
        }
        return null;
    }

    /**
     * A subscribed product with the user's state worked out from the purchase: buyState 0 none,
     * 1 on trial, 2 trial ended (a trial purchase whose endTime has passed), 3 bought; the tip
     * names the end of the service or of the trial.
     */
    private static Map<String, Object> withPurchase(Map<String, Object> product, Map<String, Object> purchase) {
        Map<String, Object> row = new LinkedHashMap<>(product);
        int state = 0;
        String tip = "";
        if (purchase != null) {
            String end = text(purchase.get("endTime"));
            boolean trial = Boolean.TRUE.equals(purchase.get("trial"));
            boolean over = end != null && end.compareTo(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date())) < 0;
            state = !trial ? 3 : over ? 2 : 1;
            if (state == 2) tip = "试用已结束，购买后继续查看调仓指令";
            else if (end != null) tip = (trial ? "试用至" : "服务至") + end.substring(0, 10);
        }
        row.put("buyState", state);
        row.put("tip", tip);
        return row;
    }
}
