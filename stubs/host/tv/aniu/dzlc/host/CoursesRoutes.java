/*
 * Registers handlers in Backend.ROUTES that read and append rows of the shared store. Course lists
 * and details pass each smk_courses row through session, which copies it and adds a program date
 * counted from the day the request is handled. The owns method looks for a row matching both
 * coursePackageId and aniuUid. live/online first applies the live/offline handler, so a repeated
 * join leaves one live_online row for that user and room. register must run after a handler has
 * been put under chat/save, which the new one wraps to add an empty authList; if none was there,
 * chat/save requests come back as a 500 Failure.
 */
package tv.aniu.dzlc.host;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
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
 * Backend stand-in handlers of the private courses: smk_courses (sessions, each dated "dayOffset"
 * days from today), the whitelist (smk_whitelist) and course rights (course_equities) of a course
 * package, both empty unless a test fills them, so no rights by default; presence in a room
 * (live_online), its likes (live_likes) and the visit and event records (course_visits, course_events).
 */
@SuppressWarnings("unchecked")
final class CoursesRoutes {

    private CoursesRoutes() {
    }

    /** A session with its program date (yyyy-MM-dd HH:mm:ss) worked out from today. */
    private static Map<String, Object> session(Map<String, Object> row) {
        Map<String, Object> out = new LinkedHashMap<>(row);
        String date = LocalDate.now().plusDays(Long.parseLong(text(row.get("dayOffset")))) + " 00:00:00";
        out.put("prgDate", date);
        out.put("prgDateStr", date);
        return out;
    }

    private static Map<String, Object> find(String courseId) {
        List<Map<String, Object>> rows = where("smk_courses", "courseId", courseId);
        return rows.isEmpty() ? null : session(rows.get(0));
    }

    private static boolean owns(String table, Backend.Request r) {
        for (Map<String, Object> row : where(table, "coursePackageId", r.get("coursePackageId"))) {
            if (text(row.get("aniuUid")).equals(r.get("aniuUid"))) return true;
        }
        return false;
    }

    private static Object record(String table, Backend.Request r) {
        table(table).add(new LinkedHashMap<>(r.params));
        return null;
    }

    static void register() {
        ROUTES.put("smk/courseList", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> row : where("smk_courses", "productId", r.get("productId"))) {
                Map<String, Object> s = session(row);
                String date = text(s.get("prgDate"));
                if (date.compareTo(r.get("start")) >= 0 && date.compareTo(r.get("end")) <= 0) out.add(s);
            }
            out.sort(Comparator.comparing(s -> text(s.get("prgStartTime"))));
            return page(out, r.getInt("pageno", 1), 20);
        });
        ROUTES.put("smk/lastCourse", r -> table("smk_courses").stream().map(CoursesRoutes::session)
                .max(Comparator.comparing(s -> text(s.get("prgDate")) + text(s.get("prgStartTime"))))
                .map(s -> s.get("courseId")).orElse(null));
        ROUTES.put("smk/detail", r -> {
            Map<String, Object> s = find(r.get("id"));
            return s == null ? new Backend.Failure(404, "课程不存在") : s;
        });
        ROUTES.put("smk/info", r -> {
            Map<String, Object> s = find(r.get("id"));
            LocalDateTime end = LocalDateTime.parse(text(s.get("prgDate")).substring(0, 10) + "T" + s.get("prgEndTime"));
            return String.valueOf(end.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
        });
        ROUTES.put("smk/equityWhite", r -> owns("smk_whitelist", r));
        ROUTES.put("smk/equity", r -> {
            Map<String, Object> state = new LinkedHashMap<>();
            state.put("userStatus", owns("course_equities", r));
            state.put("status", false);
            return state;
        });
        ROUTES.put("live/online", r -> {
            ROUTES.get("live/offline").apply(r);
            return record("live_online", r);
        });
        ROUTES.put("live/offline", r -> {
            table("live_online").removeIf(row -> text(row.get("liveId")).equals(r.get("liveId"))
                    && text(row.get("aniuUid")).equals(r.get("aniuUid")));
            return where("live_online", "liveId", r.get("liveId")).size();
        });
        ROUTES.put("live/onlineCount", r -> where("live_online", "liveId", r.get("liveId")).size());
        ROUTES.put("smk/visitHistory", r -> record("course_visits", r));
        ROUTES.put("smk/entryHistory", r -> record("course_visits", r));
        ROUTES.put("smk/callback", r -> record("course_events", r));
        ROUTES.put("live/up", r -> {
            record("live_likes", r);
            return new ArrayList<>();
        });
        Function<Backend.Request, Object> save = ROUTES.get("chat/save");
        ROUTES.put("chat/save", r -> {
            // A message comes back with its author's rights (none here).
            Object saved = save.apply(r);
            if (!(saved instanceof Map)) return saved; // a refusal passes through
            Map<String, Object> out = new LinkedHashMap<>((Map<String, Object>) saved);
            out.putIfAbsent("authList", new LinkedHashMap<>());
            return out;
        });
        ROUTES.put("sb/count", r -> where("live_likes", "liveId", r.get("liveId")).stream()
                .mapToInt(row -> Integer.parseInt(text(row.get("count")))).sum());
    }
}
