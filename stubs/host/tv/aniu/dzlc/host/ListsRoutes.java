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
 * Backend stand-in handlers of the strategy lists, portfolios and investment home. series_strategies
 * holds the strategies of each series (type 1 短线博弈, 2 智能跟投, 3 投顾定制) with their advisor
 * and subscribers; a list tab gives the user's subscriptions, the user's own strategies as advisor,
 * or all (with the training camp's strategies of camp_strategies), filtered by name and advisor,
 * sorted by day yield and paged. my_strategies, product_flows,
 * invest_banners and my_combines hold the user's strategies, unfinished purchase steps, the home
 * carousel and the user's portfolios.
 */
final class ListsRoutes {

    private ListsRoutes() {
    }

    static void register() {
        ROUTES.put("strategy/queryNewStrategy", r -> strategies(r, r.get("type"), r.get("subType"), "1", "2"));
        ROUTES.put("strategy/queryTGDZNewStrategy", r -> strategies(r, "3", r.get("type"), "1", "0"));
        ROUTES.put("nkm/guest/all", r -> table("guests"));
        ROUTES.put("nkm/dxby/status", r -> {
            Map<String, Object> out = new LinkedHashMap<>();
            boolean subscribed = false;
            for (Map<String, Object> row : where("series_strategies", "tpfId", r.get("tpf_id"))) {
                subscribed = ((List<?>) row.get("subscribers")).contains(r.get("aniu_uid"));
            }
            out.put("showInstructionFlag", subscribed ? 1 : 0);
            return out;
        });
        ROUTES.put("strategy/getMyPortfolioByType", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : where("my_strategies", "aniuUid", r.get("aniuUid"))) {
                if (text(row.get("type")).equals(r.get("type"))) rows.add(row);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("list", page(rows, r.getInt("page", 1), r.getInt("pageSize", 15)));
            return out;
        });
        ROUTES.put("productFlow/getFlowsByProductType", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : where("product_flows", "aniuUid", r.get("aniuUid"))) {
                if (text(row.get("seriesId")).equals(r.get("seriesId")) && text(row.get("productType")).equals(r.get("productType"))
                        && text(row.get("courseType")).equals(r.get("courseType"))) rows.add(row);
            }
            return rows;
        });
        ROUTES.put("productFlow/getFlowByOrderNumber", r -> {
            for (Map<String, Object> row : where("product_flows", "aniuUid", r.get("aniuUid"))) {
                if (text(row.get("orderDetailNumber")).equals(r.get("orderDetailNumber"))) return row;
            }
            return new Backend.Failure(404, "订单没有未完成的步骤");
        });
        ROUTES.put("portfolio/carouselAndNavigation", r -> {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("banner", table("invest_banners"));
            return out;
        });
        ROUTES.put("portfolio/getMyPortfolioList", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : where("my_combines", "aniuUid", r.get("aniuUid"))) {
                if (status(row, r.getInt("type", 0))) rows.add(row);
            }
            return page(rows, r.getInt("pno", 1), r.getInt("psize", 10));
        });
        ROUTES.put("portfolio/getMyPortfolioCount", r -> {
            int[] counts = new int[4];
            for (Map<String, Object> row : where("my_combines", "aniuUid", r.get("aniuUid"))) {
                for (int type = 0; type < 4; type++) {
                    if (status(row, type)) counts[type]++;
                }
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("all", counts[0]);
            out.put("willExpire", counts[1]);
            out.put("adjust", counts[2]);
            out.put("expired", counts[3]);
            return out;
        });
    }

    /** Whether a portfolio is in status 0 all, 1 expiring, 2 new instruction, 3 expired. */
    private static boolean status(Map<String, Object> row, int type) {
        switch (type) {
            case 1:
                return "1".equals(text(row.get("expire")));
            case 2:
                return "1".equals(text(row.get("adjust")));
            case 3:
                return "2".equals(text(row.get("expire")));
            default:
                return true;
        }
    }

    /**
     * The strategies of a series in a tab: subscribed by the user (tab "subscribed"), the user's
     * own as advisor (tab "mine"), or all; then by keyword and advisor, best day yield first.
     */
    private static Map<String, Object> strategies(Backend.Request r, String series, String tab, String subscribed, String mine) {
        String uid = r.get("aniuUid");
        List<Map<String, Object>> candidates = new ArrayList<>();
        for (Map<String, Object> row : where("series_strategies", "type", series)) {
            if (tab.equals(subscribed) && !((List<?>) row.get("subscribers")).contains(uid)) continue;
            if (tab.equals(mine) && !text(row.get("advisorUid")).equals(uid)) continue;
            candidates.add(row);
        }
        // The training camp's strategies (camp_strategies) sit in the tab their subType names.
        for (Map<String, Object> row : where("camp_strategies", "type", series)) {
            if (text(row.get("subType")).equals(tab)) candidates.add(row);
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : candidates) {
            if (r.get("keyword") != null && !text(row.get("tpfName")).contains(r.get("keyword"))) continue;
            if (r.get("advisorName") != null && !r.get("advisorName").equals(text(row.get("advisorName")))) continue;
            rows.add(row);
        }
        rows.sort(Comparator.comparingDouble(row -> -Double.parseDouble(text(((Map<?, ?>) row.get("yields")).get("yieldDay")))));
        int size = r.getInt("pageSize", 10);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("list", page(rows, r.getInt("page", 1), size));
        out.put("pages", Math.max(1, (rows.size() + size - 1) / size));
        return out;
    }
}
