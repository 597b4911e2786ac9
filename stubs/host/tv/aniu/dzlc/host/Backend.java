package tv.aniu.dzlc.host;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

/**
 * Stand-in for the app's backend servers, which this machine cannot reach: a small HTTP server on
 * 127.0.0.1 that answers the API paths the app calls from a store seeded from stubs/data/*.json.
 * {@link #start()} points the app at it through the system property that RetrofitHelper reads.
 * "@backend@" in seeded texts becomes the server's own address; /img/NAME serves stubs/data/img.
 * Each area registers its handlers in {@link #ROUTES}; a handler gets the request and returns the
 * data of the app envelope {code, msg, data}, or a {@link Raw} body.
 */
public final class Backend {

    /** One request: method, path and the query and form parameters merged. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params;

        Request(String method, String path, Map<String, String> params) {
            this.method = method;
            this.path = path;
            this.params = params;
        }

        public String get(String key) {
            return params.get(key);
        }

        public int getInt(String key, int fallback) {
            String v = params.get(key);
            return v == null || v.isEmpty() ? fallback : Integer.parseInt(v);
        }
    }

    /** A body sent as it is, without the envelope. */
    public static final class Raw {
        final Object body;

        public Raw(Object body) {
            this.body = body;
        }
    }

    /** An envelope with a code other than 0. */
    public static final class Failure {
        final int code;
        final String msg;

        public Failure(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }
    }

    public static final Map<String, Function<Request, Object>> ROUTES = new ConcurrentHashMap<>();
    /** Seeded tables, one per stubs/data file name, changed by the write handlers. */
    public static final Map<String, List<Map<String, Object>>> STORE = new ConcurrentHashMap<>();
    /** Every request received, for tests that check what the app sent. */
    public static final List<Request> RECEIVED = new CopyOnWriteArrayList<>();

    private static final Gson GSON = new Gson();
    private static HttpServer server;

    private Backend() {
    }

    /** Clears the tap guards' static last-tap times, so the next tap is not taken for a double tap. */
    public static void forgetTaps() throws ReflectiveOperationException {
        for (String name : new String[]{"lastClickTime", "myLastClickTime"}) {
            java.lang.reflect.Field last = tv.aniu.dzlc.common.util.AppUtils.class.getDeclaredField(name);
            last.setAccessible(true);
            last.setLong(null, 0);
        }
    }

    /**
     * Starts the server once, seeds the store anew and sends the app's requests to it. Each test
     * that calls it starts as a new process would: screens left by an earlier test in this JVM no
     * longer hear the app's event bus (a sign-in would wake their timers and animations), and the
     * tap guards' static last-tap times, which outlive the test's restarted clock, are cleared.
     */
    public static synchronized String start() throws IOException {
        try {
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            forgetTaps();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        seed();
        Routes.register();
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", Backend::handle);
            server.start();
        }
        String url = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("anzt.backend", url);
        return url;
    }

    /** Reloads every table from stubs/data. */
    public static void seed() throws IOException {
        STORE.clear();
        synchronized (RECEIVED) {
            RECEIVED.clear();
        }
        Path dir = Paths.get("stubs", "data");
        if (!Files.isDirectory(dir)) return;
        try (var files = Files.list(dir)) {
            for (Path f : (Iterable<Path>) files::iterator) {
                String name = f.getFileName().toString();
                if (!name.endsWith(".json")) continue;
                List<Map<String, Object>> rows = GSON.fromJson(Files.readString(f),
                        new TypeToken<List<LinkedHashMap<String, Object>>>() { }.getType());
                STORE.put(name.substring(0, name.length() - 5), new ArrayList<>(rows));
            }
        }
    }

    public static List<Map<String, Object>> table(String name) {
        return STORE.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** Rows of a table whose field equals the value (compared as text). */
    public static List<Map<String, Object>> where(String name, String field, String value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : table(name)) {
            if (value != null && value.equals(text(row.get(field)))) out.add(row);
        }
        return out;
    }

    /** The first of the rows, or a 404 naming what was asked for when there is none. */
    public static Object first(List<Map<String, Object>> rows, String what) {
        return rows.isEmpty() ? new Failure(404, "没有这个" + what) : rows.get(0);
    }

    /** The page (1-based) of a list. */
    public static <T> List<T> page(List<T> rows, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= rows.size() ? new ArrayList<>() : new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    /** A number stored by Gson (a double) or a text, as the text the app sent. */
    public static String text(Object v) {
        if (v instanceof Double && ((Double) v) == Math.rint((Double) v)) return String.valueOf(((Double) v).longValue());
        return v == null ? null : String.valueOf(v);
    }

    private static void handle(HttpExchange ex) throws IOException {
        Map<String, String> params = new HashMap<>();
        parse(ex.getRequestURI().getRawQuery(), params);
        try (InputStream in = ex.getRequestBody()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.contains("json") && body.startsWith("{")) {
                Map<String, Object> json = GSON.fromJson(body, new TypeToken<Map<String, Object>>() { }.getType());
                json.forEach((k, v) -> params.put(k, text(v)));
            } else {
                parse(body, params);
            }
        }
        String path = ex.getRequestURI().getPath();
        if (path.startsWith("/img/")) {
            byte[] image = Files.readAllBytes(Paths.get("stubs", "data", "img", path.substring(5)));
            ex.getResponseHeaders().add("Content-Type", "image/png");
            ex.sendResponseHeaders(200, image.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(image);
            }
            return;
        }
        Request request = new Request(ex.getRequestMethod(), path, params);
        synchronized (RECEIVED) {
            RECEIVED.add(request);
        }
        Function<Request, Object> route = null;
        for (Map.Entry<String, Function<Request, Object>> e : ROUTES.entrySet()) {
            if (path.endsWith("/" + e.getKey()) || path.equals(e.getKey())) {
                route = e.getValue();
                break;
            }
        }
        int status = 200;
        Object out;
        if (route == null) {
            status = 404;
            System.err.println("backend stand-in: no such path: " + path);
            out = envelope(404, "no such path: " + path, null);
        } else {
            Object result;
            try {
                result = route.apply(request);
            } catch (RuntimeException e) {
                result = new Failure(500, String.valueOf(e));
            }
            if (result instanceof Raw) out = ((Raw) result).body;
            else if (result instanceof Failure) out = envelope(((Failure) result).code, ((Failure) result).msg, null);
            else out = envelope(0, "success", result);
        }
        String json = (out instanceof String ? (String) out : GSON.toJson(out))
                .replace("@backend@", "http://127.0.0.1:" + server.getAddress().getPort());
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static Map<String, Object> envelope(int code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", data);
        return m;
    }

    private static void parse(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.put(k, v);
        }
    }
}
