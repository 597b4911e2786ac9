package tv.aniu.dzlc.host;

import static tv.aniu.dzlc.host.Backend.ROUTES;
import static tv.aniu.dzlc.host.Backend.page;
import static tv.aniu.dzlc.host.Backend.table;
import static tv.aniu.dzlc.host.Backend.text;
import static tv.aniu.dzlc.host.Backend.where;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in handlers of the user's own things and compliance steps (the community server,
 * the course server and the customer server): the user's posts (table community_posts), comments
 * (community_comments), hosted topics (topics rows with the user's aniuUid), special courses
 * (my_special_courses); the risk questionnaire (assessment_questions, scored into the levels of
 * assessment_levels), whose submit stores the user's row of assessments; the customer-information
 * form (customer_infos). Both writes mark their step in user_states and move the user's status
 * (users.status: 0 nothing done, 1 and 4 information done, 3 assessment done, 2 and 5 both).
 */
final class UserRoutes {

    private UserRoutes() {
    }

    static void register() {
        ROUTES.put("community/userPosts", r -> mine("community_posts", r));
        ROUTES.put("community/userComments", r -> mine("community_comments", r));
        ROUTES.put("community/topic/my", r -> Map.of("content",
                page(where("topics", "aniuUid", r.get("aniuUid")), r.getInt("pageNo", 1), 10)));
        ROUTES.put("course/mySpecialCourse", r -> page(where("my_special_courses", "aniuUid", r.get("aniuUid")),
                r.getInt("pageNo", 1), r.getInt("pageSize", 10)));
        ROUTES.put("assessment/questions", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> q : table("assessment_questions")) {
                Map<String, Object> copy = new LinkedHashMap<>(q);
                copy.put("id", text(q.get("id")));
                List<Map<String, Object>> options = new ArrayList<>();
                for (Object o : (List<?>) q.get("options")) {
                    Map<String, Object> option = new LinkedHashMap<>((Map<String, Object>) o);
                    option.remove("score");
                    options.add(option);
                }
                copy.put("options", options);
                out.add(copy);
            }
            return out;
        });
        ROUTES.put("assessment/submit", r -> {
            List<Map<String, Object>> users = where("users", "aniuUid", r.get("aniuUid"));
            if (users.isEmpty()) return new Backend.Failure(401, "请先登录");
            Map<String, String> answers = new HashMap<>();
            for (String pair : String.valueOf(r.get("answers")).split(",")) {
                String[] kv = pair.split(":");
                if (kv.length == 2) answers.put(kv[0], kv[1]);
            }
            int score = 0;
            for (Map<String, Object> q : table("assessment_questions")) {
                Map<String, Object> chosen = null;
                for (Object o : (List<?>) q.get("options")) {
                    Map<String, Object> option = (Map<String, Object>) o;
                    if (text(option.get("key")).equals(answers.get(text(q.get("id"))))) chosen = option;
                }
                if (chosen == null) return new Backend.Failure(1, "请完成全部题目");
                score += ((Number) chosen.get("score")).intValue();
            }
            String level = null;
            for (Map<String, Object> l : table("assessment_levels")) {
                if (level == null && score <= ((Number) l.get("maxScore")).intValue()) level = text(l.get("level"));
            }
            table("assessments").removeIf(row -> r.get("aniuUid").equals(text(row.get("aniuUid"))));
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("aniuUid", r.get("aniuUid"));
            result.put("score", score);
            result.put("level", level);
            result.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            table("assessments").add(result);
            Map<String, Object> state = state(r.get("aniuUid"));
            state.put("investmentStatus", true);
            state.put("contractStatus", Boolean.TRUE.equals(state.get("realNameStatus")));
            move(users.get(0), 3);
            return result;
        });
        ROUTES.put("customer/info", r -> {
            List<Map<String, Object>> rows = where("customer_infos", "aniuUid", r.get("aniuUid"));
            return rows.isEmpty() ? null : rows.get(0);
        });
        ROUTES.put("customer/saveInfo", r -> {
            List<Map<String, Object>> users = where("users", "aniuUid", r.get("aniuUid"));
            if (users.isEmpty()) return new Backend.Failure(401, "请先登录");
            for (String field : new String[]{"realName", "idCard", "occupation"}) {
                if (r.get(field) == null || r.get(field).trim().isEmpty()) return new Backend.Failure(1, "请填写完整信息");
            }
            table("customer_infos").removeIf(row -> r.get("aniuUid").equals(text(row.get("aniuUid"))));
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("aniuUid", r.get("aniuUid"));
            info.put("realName", r.get("realName"));
            info.put("idCard", r.get("idCard"));
            info.put("occupation", r.get("occupation"));
            table("customer_infos").add(info);
            Map<String, Object> state = state(r.get("aniuUid"));
            state.put("realNameStatus", true);
            state.put("contractStatus", Boolean.TRUE.equals(state.get("investmentStatus")));
            move(users.get(0), 1);
            return info;
        });
    }

    /** The user's rows of a table, newest first, paged by pageNo and pageSize. */
    private static List<Map<String, Object>> mine(String name, Backend.Request r) {
        List<Map<String, Object>> rows = where(name, "aniuUid", r.get("aniuUid"));
        rows.sort((a, b) -> text(b.get("createTime")).compareTo(text(a.get("createTime"))));
        return page(rows, r.getInt("pageNo", 1), r.getInt("pageSize", 10));
    }

    /** The user's row of user_states, added with no step done when missing. */
    private static Map<String, Object> state(String aniuUid) {
        List<Map<String, Object>> rows = where("user_states", "aniuUid", aniuUid);
        if (!rows.isEmpty()) return rows.get(0);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("aniuUid", aniuUid);
        row.put("realNameStatus", false);
        row.put("investmentStatus", false);
        row.put("contractStatus", false);
        table("user_states").add(row);
        return row;
    }

    /**
     * Moves the user's status by the step just done (1 information, 3 assessment). Statuses 1 and 4
     * have the information, 3 the assessment, 2 and 5 both; a user with both done keeps the status.
     */
    private static void move(Map<String, Object> user, int step) {
        int status = user.get("status") == null ? 0 : Integer.parseInt(text(user.get("status")));
        boolean info = step == 1 || status == 1 || status == 2 || status == 4 || status == 5;
        boolean assessed = step == 3 || status == 2 || status == 3 || status == 5;
        int next = info && assessed ? (status == 5 ? 5 : 2) : info ? (status == 4 ? 4 : 1) : 3;
        user.put("status", next);
    }
}
