package tv.aniu.dzlc.host;

import static tv.aniu.dzlc.host.Backend.ROUTES;
import static tv.aniu.dzlc.host.Backend.where;

/**
 * Backend stand-in handlers of the start: splash ads, sign-in and the user.
 */
final class StartRoutes {

    private StartRoutes() {
    }

    static void register() {
        // ads of one position, table ads.json
        ROUTES.put("advertise/search", r -> where("ads", "position", r.get("id")));
    }
}
