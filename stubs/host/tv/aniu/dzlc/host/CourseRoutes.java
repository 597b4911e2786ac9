package tv.aniu.dzlc.host;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static tv.aniu.dzlc.host.Backend.ROUTES;
import static tv.aniu.dzlc.host.Backend.page;
import static tv.aniu.dzlc.host.Backend.table;
import static tv.aniu.dzlc.host.Backend.text;

/**
 * Backend stand-in handlers of the courses and the player: relive_comments (the comments recorded
 * during broadcasts, read for a replay's time range, oldest first, paged).
 */
final class CourseRoutes {

    private CourseRoutes() {
    }

    static void register() {
        ROUTES.put("chat/queryReliveComment", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : table("relive_comments")) {
                String time = text(row.get("createTime"));
                if (time.compareTo(r.get("startTime")) >= 0 && time.compareTo(r.get("endTime")) <= 0) rows.add(row);
            }
            int pageNo = r.getInt("pageNo", 1);
            int size = r.getInt("pageSize", 50);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("list", page(rows, pageNo, size));
            out.put("hasNextPage", pageNo * size < rows.size());
            return out;
        });
    }
}
