package tv.aniu.dzlc.host;

import static tv.aniu.dzlc.host.Backend.ROUTES;
import static tv.aniu.dzlc.host.Backend.page;
import static tv.aniu.dzlc.host.Backend.table;
import static tv.aniu.dzlc.host.Backend.where;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in handlers of questions and hot stocks (wgp) and transcripts: today's hot
 * stocks (table up_stocks) and the questionnaire status (field finishedCicInfo of table users, or
 * the user's row of assessments that a submitted questionnaire stores: unfinished until then) and
 * the viewpoints of a tag, in pages of 4 (table tag_transcripts), and one viewpoint by id (of
 * tag_transcripts or of an advisor's, GuestRoutes' guest_transcripts).
 */
final class WgpRoutes {

    private WgpRoutes() {
    }

    static void register() {
        ROUTES.put("wgp/upStock", r -> {
            List<Map<String, Object>> rows = table("up_stocks");
            return Map.of("count", rows.size(), "list", page(rows, r.getInt("pNo", 1), r.getInt("pSize", 30)));
        });
        ROUTES.put("wgp/customerInfoStatus", r -> {
            List<Map<String, Object>> users = where("users", "aniuUid", r.get("aniuUid"));
            return Map.of("finishedWjdc", !users.isEmpty() && Boolean.TRUE.equals(users.get(0).get("finishedCicInfo"))
                    || !where("assessments", "aniuUid", r.get("aniuUid")).isEmpty());
        });
        ROUTES.put("transcripts/detail", r -> {
            List<Map<String, Object>> rows = where("tag_transcripts", "id", r.get("id"));
            rows.addAll(where("guest_transcripts", "id", r.get("id")));
            return Backend.first(rows, "说说");
        });
        ROUTES.put("transcripts/searchByTag", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : table("tag_transcripts")) {
                if (List.of(String.valueOf(row.get("tags")).split(",")).contains(r.get("keyword"))) rows.add(row);
            }
            return Map.of("content", page(rows, r.getInt("pNo", 1), 4));
        });
    }
}
