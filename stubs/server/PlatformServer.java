package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the game platform servers: the small-game server ("/api/...", SmallRouter) and the
 * HS server ("/mobile/...", HsRouter) on one loopback port. Ad ids come from a small data file
 * (system property "platform.data", default DATA_FILE, relative to the working directory); tokens
 * and user ids are made from what each request sends. Neither sign nor token is checked.
 * Each request is printed as one line (method, path, fields) and kept in requests.
 */
public class PlatformServer {

    public static final String DATA_FILE = "stubs/server/platform-data.json";

    /** Every request served, in order. */
    public static final List<Hit> requests = new CopyOnWriteArrayList<>();

    private static final Map<String, String> failures = new ConcurrentHashMap<>();
    private static final AtomicInteger serial = new AtomicInteger();

    private static HttpServer server;
    private static String baseUrl;

    private final JsonObject data;

    private PlatformServer(JsonObject data) {
        this.data = data;
    }

    /** One request: method, path, form and query fields, and the token header. */
    public static class Hit {
        public final String method;
        public final String path;
        public final Map<String, String> fields;
        public final String token;

        Hit(String method, String path, Map<String, String> fields, String token) {
            this.method = method;
            this.path = path;
            this.fields = fields;
            this.token = token;
        }

        @Override
        public String toString() {
            StringBuilder line = new StringBuilder(method).append(' ').append(path);
            for (Map.Entry<String, String> field : fields.entrySet()) {
                line.append(' ').append(field.getKey()).append('=').append(field.getValue());
            }
            return line.toString();
        }
    }

    public static void main(String[] args) throws IOException {
        String url = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("platform server: " + url);
    }

    /** Starts the server on a free loopback port (once per process) and returns its base URL. */
    public static String start() throws IOException {
        return start(0);
    }

    /** As start(), on the given port (0: a free one). */
    public static synchronized String start(int port) throws IOException {
        if (server != null) {
            return baseUrl;
        }
        String file = System.getProperty("platform.data", DATA_FILE);
        JsonObject data;
        try (Reader reader = Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(reader, JsonObject.class);
        }
        PlatformServer platform = new PlatformServer(data);
        InetAddress loopback = InetAddress.getLoopbackAddress();
        server = HttpServer.create(new InetSocketAddress(loopback, port), 0);
        server.createContext("/", platform::handle);
        server.start();
        baseUrl = "http://" + loopback.getHostAddress() + ":" + server.getAddress().getPort();
        return baseUrl;
    }

    /** The next request to path is answered with an error carrying message. */
    public static void failNext(String path, String message) {
        failures.put(path, message);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        Map<String, String> fields = new LinkedHashMap<>();
        readFields(exchange.getRequestURI().getRawQuery(), fields);
        if ("POST".equals(method)) {
            readFields(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), fields);
        }
        Hit hit = new Hit(method, path, fields, exchange.getRequestHeaders().getFirst("token"));
        requests.add(hit);
        System.out.println("server: " + hit);

        String failure = failures.remove(path);
        JsonObject reply = failure != null ? error(path, failure) : answer(path, fields);
        byte[] body = (reply == null ? error(path, "unknown path") : reply).toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The reply for a path, or null for a path this server does not serve. */
    private JsonObject answer(String path, Map<String, String> fields) {
        switch (path) {
            case "/api/get_topon_config":
                return ok(data.get("topon"));
            case "/api/get_android_config":
                return ok(data.get("android"));
            case "/api/login":
            case "/api/auth/token_refresh":
                if (isEmpty(fields.get("game_id"))) {
                    return error(path, "game_id is required");
                }
                return ok(token("small", fields.get("game_id") + fields.get("android_id") + fields.get("oaid")));
            case "/api/auth/login":
                if (isEmpty(fields.get("code"))) {
                    return error(path, "code is required");
                }
                return ok(token("wx", fields.get("code")));
            case "/mobile/login/anyLogin":
                String account = fields.get("account");
                if (isEmpty(account)) {
                    return error(path, "account is required");
                }
                JsonObject login = token("hs", account);
                login.addProperty("uid", 100000 + Math.floorMod(account.hashCode(), 900000));
                return hsOk(login);
            case "/mobile/activation/index":
                return hsOk(new JsonObject());
            case "/api/incident":
            case "/api/ad_log":
            case "/api/level":
            case "/api/update_user":
                return ok(null);
            default:
                return null;
        }
    }

    /** Small-game success: status 1 and, where given, data. */
    private static JsonObject ok(JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", 1);
        reply.addProperty("message", "ok");
        if (data != null) {
            reply.add("data", data);
        }
        return reply;
    }

    /** HS success: status 200 and data. */
    private static JsonObject hsOk(JsonObject data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", 200);
        reply.addProperty("msg", "ok");
        reply.add("data", data);
        return reply;
    }

    /** An error in the shape of the server behind path: no data, so no token. */
    private static JsonObject error(String path, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", 0);
        reply.addProperty(path.startsWith("/mobile/") ? "msg" : "message", message);
        return reply;
    }

    /** A new token, tied to what identifies the caller. */
    private static JsonObject token(String kind, String seed) {
        JsonObject token = new JsonObject();
        token.addProperty("token", kind + "-" + Integer.toHexString(String.valueOf(seed).hashCode())
                + "-" + serial.incrementAndGet());
        return token;
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    private static void readFields(String form, Map<String, String> fields) throws IOException {
        if (isEmpty(form)) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }
}
