package tv.aniu.dzlc.host;

import static tv.aniu.dzlc.host.Backend.ROUTES;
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
 * Backend stand-in handlers of the live rooms: the rooms on air now (table live_rooms, each timed
 * in minutes from now by "startOffset" and "endOffset") and the rooms' refresh period in seconds
 * (table live_settings). Their likes and comments are CoursesRoutes' live/up and sb/count (table
 * live_likes) and StrategyRoutes' chat (table chat_messages, bizId 133).
 */
final class LiveRoutes {

    private LiveRoutes() {
    }

    static void register() {
        ROUTES.put("live/dyLiving", r -> {
            long now = System.currentTimeMillis();
            SimpleDateFormat hm = new SimpleDateFormat("HH:mm", Locale.CHINA);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> row : table("live_rooms")) {
                long start = now + Long.parseLong(text(row.get("startOffset"))) * 60_000L;
                long end = now + Long.parseLong(text(row.get("endOffset"))) * 60_000L;
                if (start > now || end <= now) continue;
                Map<String, Object> room = new LinkedHashMap<>(row);
                room.remove("startOffset");
                room.remove("endOffset");
                room.put("startAndEndTime", hm.format(new Date(start)) + "-" + hm.format(new Date(end)));
                room.put("endTimeLong", end);
                out.add(room);
            }
            return out;
        });
        ROUTES.put("live/hdlx", r -> text(where("live_settings", "name", "refreshSeconds").get(0).get("value")));
    }
}
