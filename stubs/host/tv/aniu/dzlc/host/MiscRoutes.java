package tv.aniu.dzlc.host;

import static tv.aniu.dzlc.host.Backend.ROUTES;
import static tv.aniu.dzlc.host.Backend.page;
import static tv.aniu.dzlc.host.Backend.table;
import static tv.aniu.dzlc.host.Backend.text;
import static tv.aniu.dzlc.host.Backend.where;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in handlers of the leftovers: managing a self-select group (its stocks from
 * DetailRoutes' zxg_stocks, named from its quote rows by code and type, and the order the user
 * saves); the advisors who take questions (table ask_guests, one picked by advisorAniuUid) with
 * the follow state of the user (table ask_follows), and the answered questions (table
 * ask_answers, paged, by advisor).
 */
final class MiscRoutes {

    private MiscRoutes() {
    }

    static void register() {
        ROUTES.put("ask/answeredList", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> answer : table("ask_answers")) {
                if (r.get("advisorAniuUid") != null && !r.get("advisorAniuUid").equals(answer.get("advisorAniuUid"))) continue;
                Map<String, Object> row = new LinkedHashMap<>(answer);
                row.put("subscribe", follows(r.get("userAniuUid"), text(answer.get("advisorAniuUid"))) ? 1 : 0);
                out.add(row);
            }
            return page(out, r.getInt("pno", 1), r.getInt("psize", 10));
        });
        ROUTES.put("ask/guestList", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> guest : table("ask_guests")) {
                if (r.get("advisorAniuUid") != null && !r.get("advisorAniuUid").equals(guest.get("aniuUid"))) continue;
                Map<String, Object> row = new LinkedHashMap<>(guest);
                row.put("subscribe", follows(r.get("userAniuUid"), text(guest.get("aniuUid"))) ? 1 : 0);
                out.add(row);
            }
            return out;
        });
        ROUTES.put("zxg/searchSpZxg", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> member : members(r.get("aniuUid"), r.get("groupId"))) {
                Map<String, Object> quote = DetailRoutes.row(text(member.get("symbol")), text(member.get("stockType")));
                if (quote == null) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("symbol", member.get("symbol"));
                row.put("stockCode", member.get("symbol"));
                row.put("stockType", Integer.parseInt(text(member.get("stockType"))));
                row.put("stockName", quote.get("name"));
                out.add(row);
            }
            return out;
        });
        ROUTES.put("zxg/sortStocks", r -> {
            List<Map<String, Object>> group = members(r.get("aniuUid"), r.get("groupId"));
            List<Map<String, Object>> sorted = new ArrayList<>();
            for (String stock : r.get("stocks").split(",")) {
                String[] symbolType = stock.split(":");
                for (Map<String, Object> m : group) {
                    if (symbolType[0].equals(text(m.get("symbol"))) && symbolType[1].equals(text(m.get("stockType")))) sorted.add(m);
                }
            }
            table("zxg_stocks").removeAll(sorted);
            table("zxg_stocks").addAll(0, sorted);
            return "success";
        });
    }

    private static boolean follows(String aniuUid, String guestId) {
        return where("ask_follows", "aniuUid", aniuUid).stream().anyMatch(f -> guestId.equals(f.get("guestId")));
    }

    /** The user's self-select stocks in the group (all of them in 全部, group 1), in stored order. */
    static List<Map<String, Object>> members(String aniuUid, String groupId) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> member : where("zxg_stocks", "aniuUid", aniuUid)) {
            if ("1".equals(groupId) || Arrays.asList(text(member.get("groupIds")).split(",")).contains(groupId)) rows.add(member);
        }
        return rows;
    }
}
