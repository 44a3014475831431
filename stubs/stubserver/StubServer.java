/*
 * Stand-in for the app's servers: the auth server (mobile_auth_url), the application API
 * (application_api_url), snap to road (snap_to_road_url), the V5 data server, the mobile-server
 * messages and the log server, all on one base URL on 127.0.0.1. Built on the JDK's HTTP server,
 * from the app's client code only; every answer comes from ServerState and the request.
 * Start: StubServer.start(port) (0 picks a free port) returns the base URL; stop() ends it.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {

    /** The dates the app's Gson reads and writes (AsimovRestClient): local time, no zone. */
    static final Gson GSON = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create();

    interface Handler { Object handle(Req r) throws Exception; }

    /** A reply with its own status; handlers return any other object as a 200 JSON body. */
    static final class Reply {
        final int status; final Object body;
        Reply(int status, Object body) { this.status = status; this.body = body; }
    }

    static final class Req {
        final String method, path, base; final Map<String, List<String>> query; final byte[] body;
        final HttpExchange ex; String[] groups; ServerState.User user;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod();
            // "api//MobileGeneralInfo" and trailing slashes are one path
            path = ex.getRequestURI().getPath().replaceAll("/+", "/").replaceAll("(.)/$", "$1");
            query = params(ex.getRequestURI().getRawQuery());
            body = ex.getRequestBody().readAllBytes();
            base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
        }

        String g(int i) { return groups[i]; }
        int gi(int i) { return Integer.parseInt(groups[i]); }
        String q(String name) { List<String> v = query.get(name); return v == null ? null : v.get(0); }
        List<String> qs(String name) { return query.getOrDefault(name, List.of()); }
        boolean qb(String name) { return Boolean.parseBoolean(q(name)); }
        int qi(String name, int def) { String v = q(name); return v == null || v.isEmpty() ? def : Integer.parseInt(v); }
        String header(String name) { return ex.getRequestHeaders().getFirst(name); }
        String text() { return new String(body, StandardCharsets.UTF_8); }
        JsonElement json() { return JsonParser.parseString(text()); }
        Map<String, String> form() { Map<String, String> f = new LinkedHashMap<>(); params(text()).forEach((k, v) -> f.put(k, v.get(0))); return f; }
    }

    private static final class Route {
        final String method; final Pattern pattern; final boolean auth; final Handler handler;
        Route(String method, String regex, boolean auth, Handler handler) {
            this.method = method; this.pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE); this.auth = auth; this.handler = handler;
        }
    }

    private static HttpServer server;
    /** Requests taken and not yet answered. */
    public static final java.util.concurrent.atomic.AtomicInteger busy = new java.util.concurrent.atomic.AtomicInteger();
    private static ServerState state;
    private static final List<Route> routes = new ArrayList<>();

    static void on(String method, String regex, Handler h) { routes.add(new Route(method, regex, true, h)); }

    static void open(String method, String regex, Handler h) { routes.add(new Route(method, regex, false, h)); }

    /** Starts on 127.0.0.1 at the given port (0: a free one) with state fresh from the seed; returns "http://127.0.0.1:port/". */
    public static synchronized String start(int port) throws IOException {
        stop();
        state = ServerState.load();
        routes.clear();
        AuthRoutes.register(state);
        AppRoutes.register(state);
        SafetyRoutes.register(state);
        UploadRoutes.register(state);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", StubServer::serve);
        server.start();
        return baseUrl();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            ((java.util.concurrent.ExecutorService) server.getExecutor()).shutdownNow();
            server = null;
        }
    }

    public static String baseUrl() { return "http://127.0.0.1:" + server.getAddress().getPort() + "/"; }

    public static ServerState state() { return state; }

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
    }

    private static void serve(HttpExchange ex) throws IOException {
        busy.incrementAndGet();
        try {
            answer(ex);
        } finally {
            busy.decrementAndGet();
        }
    }

    private static void answer(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            reply = dispatch(new Req(ex));
        } catch (IllegalArgumentException | IllegalStateException | com.google.gson.JsonParseException e) {
            reply = new Reply(400, Map.of("ErrorCode", 400, "ErrorMessage", String.valueOf(e.getMessage())));
        } catch (Exception e) {
            reply = new Reply(500, Map.of("ErrorCode", 500, "ErrorMessage", String.valueOf(e)));
        }
        byte[] out = reply.body == null ? new byte[0]
                : (reply.body instanceof String ? (String) reply.body : GSON.toJson(reply.body)).getBytes(StandardCharsets.UTF_8);
        boolean html = reply.body instanceof String && ((String) reply.body).startsWith("<");
        ex.getResponseHeaders().set("Content-Type", (html ? "text/html" : "application/json") + "; charset=utf-8");
        if (reply.status == 302) ex.getResponseHeaders().set("Location", (String) reply.body); // a redirect's body is its target
        ex.sendResponseHeaders(reply.status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    private static Reply dispatch(Req r) throws Exception {
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(r.path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!route.method.equals(r.method)) continue;
            if (route.auth && (r.user = caller(r)) == null) {
                return new Reply(401, Map.of("message", "Authorization has been denied for this request."));
            }
            r.groups = new String[m.groupCount() + 1];
            for (int i = 0; i <= m.groupCount(); i++) r.groups[i] = m.group(i);
            Object out = route.handler.handle(r);
            return out instanceof Reply ? (Reply) out : new Reply(200, out);
        }
        return new Reply(pathKnown ? 405 : 404, Map.of("message", "No resource for " + r.method + " " + r.path));
    }

    /** The user of a live access token in "Authorization: Bearer …", or null (missing, unknown or expired). */
    private static ServerState.User caller(Req r) {
        String auth = r.header("Authorization");
        if (auth == null) return null;
        Object[] t = state.accessTokens.get(auth.replaceFirst("(?i)^bearer\\s+", "").trim());
        if (t == null || (long) t[1] < System.currentTimeMillis()) return null;
        return state.user((int) t[0]);
    }

    static Reply error(int status, int code, String message) {
        return new Reply(status, Map.of("grtErrorCode", code, "message", message));
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Map<String, List<String>> params(String raw) {
        Map<String, List<String>> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String kv : raw.split("&")) {
            int eq = kv.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8);
            m.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return m;
    }
}
