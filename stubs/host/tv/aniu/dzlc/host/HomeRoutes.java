package tv.aniu.dzlc.host;

import static tv.aniu.dzlc.host.Backend.ROUTES;
import static tv.aniu.dzlc.host.Backend.table;
import static tv.aniu.dzlc.host.Backend.text;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in handlers of the home tab: its top data, the banners (table home_banners) and
 * navigation entries (table home_navis) in their "sort" order. LiveRoutes serves the live rooms on air.
 */
final class HomeRoutes {

    private HomeRoutes() {
    }

    static void register() {
        ROUTES.put("home/topData", r -> {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("banner", sorted("home_banners"));
            out.put("navi", sorted("home_navis"));
            return out;
        });
    }

    private static List<Map<String, Object>> sorted(String name) {
        List<Map<String, Object>> rows = new ArrayList<>(table(name));
        rows.sort(Comparator.comparingDouble(m -> Double.parseDouble(text(m.get("sort")))));
        return rows;
    }
}
