package tv.aniu.dzlc.host;

import static tv.aniu.dzlc.host.Backend.ROUTES;
import static tv.aniu.dzlc.host.Backend.where;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Backend stand-in handlers of the start: splash ads, sign-in and the user (tables ads, users).
 */
final class StartRoutes {

    private StartRoutes() {
    }

    static void register() {
        ROUTES.put("advertise/search", r -> where("ads", "position", r.get("id")));
        ROUTES.put("user/login", r -> {
            List<Map<String, Object>> found = where("users", "mobile", r.get("mobile"));
            if (found.isEmpty() || !String.valueOf(found.get(0).get("password")).equals(r.get("password"))) {
                return new Backend.Failure(1, "手机号或密码错误");
            }
            found.get(0).put("token", UUID.randomUUID().toString());
            return user(found.get(0));
        });
        ROUTES.put("user/info", r -> {
            List<Map<String, Object>> found = where("users", "token", r.get("token"));
            return found.isEmpty() ? new Backend.Failure(401, "登录已失效") : user(found.get(0));
        });
        ROUTES.put("user/updateInfo", r -> {
            List<Map<String, Object>> found = where("users", "token", r.get("token"));
            if (found.isEmpty()) return new Backend.Failure(401, "登录已失效");
            r.params.forEach((k, v) -> {
                if (!k.equals("token") && !k.equals("userId")) found.get(0).put(k, v);
            });
            return user(found.get(0));
        });
        ROUTES.put("user/logout", r -> {
            where("users", "aniuUid", r.get("aniuUid")).forEach(u -> u.remove("token"));
            return null;
        });
    }

    /** The user as the app sees it: every field but the password. */
    private static Map<String, Object> user(Map<String, Object> row) {
        Map<String, Object> out = new LinkedHashMap<>(row);
        out.remove("password");
        return out;
    }
}
