package tv.aniu.dzlc.host;

import static tv.aniu.dzlc.host.Backend.ROUTES;
import static tv.aniu.dzlc.host.Backend.page;
import static tv.aniu.dzlc.host.Backend.table;
import static tv.aniu.dzlc.host.Backend.text;
import static tv.aniu.dzlc.host.Backend.where;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in handlers of an advisor's home page and research reports: the advisor's header
 * (table guests, shared with the search, or else his row of MiscRoutes' ask_guests) with his fan
 * count (the seeded fans plus his followers in ask_follows) and the follow action open to the
 * user (attention 1: can follow, 0: follows already); following (type 0) and unfollowing (type
 * 1), which change ask_follows; his viewpoints (guest_transcripts, pages of 4), stock packages
 * (guest_jingubao) and courses (guest_courses, by uid and certificate code); the research reports
 * (reports, newest first, of one advisor when asked) and one report by id; and the free-code
 * authority to a report, read from the "authorities" table, which is empty unless a test adds a
 * row.
 */
final class GuestRoutes {

    private GuestRoutes() {
    }

    static void register() {
        ROUTES.put("guest/guestInfo", r -> {
            Map<String, Object> out = guest(r.get("aniuUid"));
            if (out == null) return new Backend.Failure(404, "no advisor " + r.get("aniuUid"));
            long fans = Math.round(((Number) out.remove("fans")).doubleValue()) + followers(r.get("aniuUid")).size();
            out.put("attCount", String.valueOf(fans));
            out.put("attention", follow(r.get("userAniuUid"), r.get("aniuUid")) == null ? 1 : 0);
            return out;
        });
        ROUTES.put("guest/editAttention", r -> {
            if (r.get("aniuUid") == null || r.get("aniuUid").isEmpty()) return new Backend.Failure(401, "not signed in");
            if (guest(r.get("guestAniuUid")) == null) {
                return new Backend.Failure(404, "no advisor " + r.get("guestAniuUid"));
            }
            Map<String, Object> row = follow(r.get("aniuUid"), r.get("guestAniuUid"));
            if ("0".equals(r.get("type")) && row == null) {
                Map<String, Object> added = new LinkedHashMap<>();
                added.put("aniuUid", r.get("aniuUid"));
                added.put("guestId", r.get("guestAniuUid"));
                table("ask_follows").add(added);
            } else if ("1".equals(r.get("type")) && row != null) {
                table("ask_follows").remove(row);
            }
            return "success";
        });
        ROUTES.put("transcripts/guestList", r -> Map.of("content",
                page(where("guest_transcripts", "aniuUid", r.get("aniuUid")), r.getInt("pNo", 1), 4)));
        ROUTES.put("guest/jinGuBaoList", r -> paged(where("guest_jingubao", "aniuUid", r.get("aniuUid")), r));
        ROUTES.put("guest/courseList", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : where("guest_courses", "uid", r.get("uid"))) {
                if (text(row.get("certificateCode")).equals(r.get("certificateCode"))) rows.add(row);
            }
            return paged(rows, r);
        });
        ROUTES.put("report/list", r -> {
            List<Map<String, Object>> rows = r.get("aniuUid") == null
                    ? new ArrayList<>(table("reports")) : where("reports", "aniuUid", r.get("aniuUid"));
            rows.sort((a, b) -> text(b.get("publishTime")).compareTo(text(a.get("publishTime"))));
            return Map.of("content", page(rows, r.getInt("pageNo", 1), r.getInt("pageSize", 10)));
        });
        ROUTES.put("report/detail", r -> {
            List<Map<String, Object>> rows = where("reports", "id", r.get("id"));
            return rows.isEmpty() ? new Backend.Failure(404, "no report " + r.get("id")) : rows.get(0);
        });
        ROUTES.put("welfare/freeCodeAuthority", r -> {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map<String, Object> row : where("authorities", "aniuUid", r.get("aniuUid"))) {
                if (text(row.get("productId")).equals(r.get("productId")) && text(row.get("productType")).equals(r.get("productType"))) {
                    out.put("userAuthority", row);
                }
            }
            return out;
        });
    }

    /**
     * The advisor's header row: from guests, or else made from his row among the advisors who
     * take questions (ask_guests), who have no reads, rewards or seeded fans.
     */
    private static Map<String, Object> guest(String aniuUid) {
        List<Map<String, Object>> rows = where("guests", "aniuUid", aniuUid);
        if (!rows.isEmpty()) return new LinkedHashMap<>(rows.get(0));
        rows = where("ask_guests", "aniuUid", aniuUid);
        if (rows.isEmpty()) return null;
        Map<String, Object> ask = rows.get(0);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", aniuUid);
        out.put("aniuUid", aniuUid);
        out.put("uid", aniuUid);
        out.put("userName", ask.get("advisorName"));
        out.put("avatar", ask.get("avatar"));
        out.put("certificateCode", ask.get("certificateCode"));
        out.put("details", ask.get("details"));
        out.put("readCount", "0");
        out.put("reward", "0");
        out.put("fans", 0);
        return out;
    }

    private static List<Map<String, Object>> followers(String guestAniuUid) {
        return where("ask_follows", "guestId", guestAniuUid);
    }

    /** The user's follow row of the advisor, or null. */
    private static Map<String, Object> follow(String aniuUid, String guestAniuUid) {
        for (Map<String, Object> row : followers(guestAniuUid)) {
            if (aniuUid != null && aniuUid.equals(text(row.get("aniuUid")))) return row;
        }
        return null;
    }

    private static Map<String, Object> paged(List<Map<String, Object>> rows, Backend.Request r) {
        int pageNo = r.getInt("pageNo", 1);
        int size = r.getInt("pageSize", 10);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("list", page(rows, pageNo, size));
        out.put("hasNextPage", pageNo * size < rows.size());
        return out;
    }
}
