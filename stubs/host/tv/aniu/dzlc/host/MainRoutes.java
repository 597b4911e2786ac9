package tv.aniu.dzlc.host;

import static tv.aniu.dzlc.host.Backend.ROUTES;
import static tv.aniu.dzlc.host.Backend.page;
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
 * Backend stand-in handlers of the "mine" tab: messages, their unread count and reading one (table
 * messages: id, aniuUid, appCode, title, content, createTime, read), points records
 * (integral_records: aniuUid, integralCode, remark, points, createTime; integral_tasks gives the
 * points of each action, which addIntegral records), welfare items
 * (my_welfares: the fields of MyWelfareBean's rows, answered in that bean's own envelope), compliance
 * steps (user_states), risk assessments (assessments: empty unless a test adds one), roles
 * (user_types), strategy red dots (red_points: aniuUid, type, count) and question coupons
 * (wgp_coupons). Product rights come from the authorities table and the camp's (3060, 3065) from
 * product_rights, both empty unless a test adds a row, so every product answers no authority.
 */
final class MainRoutes {

    private MainRoutes() {
    }

    static void register() {
        ROUTES.put("message/nonReadCount", r -> (int) where("messages", "aniuUid", r.get("aniuUid")).stream()
                .filter(m -> text(m.get("appCode")).equals(r.get("appCode")) && !Boolean.TRUE.equals(m.get("read"))).count());
        ROUTES.put("message/list", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> m : where("messages", "aniuUid", r.get("aniuUid"))) {
                if (text(m.get("appCode")).equals(r.get("appCode"))) rows.add(m);
            }
            rows.sort((a, b) -> text(b.get("createTime")).compareTo(text(a.get("createTime"))));
            return page(rows, r.getInt("pageNo", 1), r.getInt("pageSize", 10));
        });
        ROUTES.put("message/read", r -> {
            for (Map<String, Object> m : where("messages", "aniuUid", r.get("aniuUid"))) {
                if (text(m.get("id")).equals(r.get("id"))) {
                    m.put("read", true);
                    return true;
                }
            }
            return new Backend.Failure(404, "消息不存在");
        });
        ROUTES.put("welfare/myWelfare", r -> {
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("code", "0");
            body.put("success", true);
            body.put("msg", "success");
            body.put("data", where("my_welfares", "aniuUid", r.get("aniuUid")));
            return new Backend.Raw(body);
        });
        ROUTES.put("integral/myIntegral", r -> {
            double sum = 0;
            for (Map<String, Object> row : where("integral_records", "aniuUid", r.get("aniuUid"))) {
                sum += ((Number) row.get("points")).doubleValue();
            }
            return Map.of("integralCount", text(sum));
        });
        ROUTES.put("integral/detail", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : where("integral_records", "aniuUid", r.get("aniuUid"))) {
                // A code or time bound that the request leaves out does not narrow the records.
                String time = text(row.get("createTime"));
                if ((r.get("integralCode") == null || text(row.get("integralCode")).equals(r.get("integralCode")))
                        && (r.get("startTime") == null || time.compareTo(r.get("startTime")) >= 0)
                        && (r.get("endTime") == null || time.compareTo(r.get("endTime")) <= 0)) rows.add(row);
            }
            rows.sort((a, b) -> text(b.get("createTime")).compareTo(text(a.get("createTime"))));
            return Map.of("list", page(rows, r.getInt("pageNo", 1), r.getInt("pageSize", 10)));
        });
        ROUTES.put("integral/addIntegral", r -> {
            // The points of the action (integral_tasks: taskCode, points), recorded for the user.
            Map<String, Object> task = null;
            for (Map<String, Object> row : where("integral_tasks", "taskCode", r.get("taskCode"))) task = row;
            if (task == null) return new Backend.Failure(1, "未知的积分任务");
            String uid = r.get("aniuUid");
            if (uid == null || uid.isEmpty() || "null".equals(uid)) return new Backend.Failure(401, "请先登录");
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("aniuUid", uid);
            record.put("integralCode", r.get("taskCode"));
            record.put("remark", task.get("name"));
            record.put("points", ((Number) task.get("points")).doubleValue());
            record.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
            Backend.table("integral_records").add(record);
            return ((Number) task.get("points")).intValue();
        });
        ROUTES.put("customer/infoByAniuuid", r -> first("user_states", r.get("aniuUid"),
                Map.of("realNameStatus", false, "investmentStatus", false, "contractStatus", false)));
        ROUTES.put("assessment/result", r -> first("assessments", r.get("aniuUid"), null));
        ROUTES.put("user/userType", r -> first("user_types", r.get("aniuUid"), Map.of("manager", 0, "advisor", 0)));
        ROUTES.put("strategy/redPoint", r -> {
            for (Map<String, Object> row : where("red_points", "aniuUid", r.get("aniuUid"))) {
                if (text(row.get("type")).equals(r.get("type"))) return text(row.get("count"));
            }
            return "0";
        });
        ROUTES.put("user/userAuthority", r -> {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map<String, Object> row : where("authorities", "aniuUid", r.get("aniuUid"))) {
                if (text(row.get("productId")).equals(r.get("productId")) && text(row.get("productType")).equals(r.get("productType"))) {
                    out.put("userAuthority", row);
                }
            }
            return out;
        });
        ROUTES.put("wgp/couponList", r -> {
            List<Map<String, Object>> rows = where("wgp_coupons", "aniuUid", r.get("aniuUid"));
            return Map.of("list", page(rows, r.getInt("pageNo", 1), r.getInt("pageSize", 10)), "total", rows.size());
        });
        ROUTES.put("dxzy/userSXSXYAuthority", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : where("product_rights", "aniuUid", r.get("aniuUid"))) {
                if (List.of("3060", "3065").contains(text(row.get("productId")))) rows.add(row);
            }
            return rows;
        });
    }

    /** The user's row of a table, or the fallback when there is none. */
    private static Object first(String table, String aniuUid, Object fallback) {
        List<Map<String, Object>> rows = where(table, "aniuUid", aniuUid);
        return rows.isEmpty() ? fallback : rows.get(0);
    }
}
