// Stand-in for the app's backend servers: the sign-in/OAuth server (GCDM), the gateway and map
// gateway, the remote vehicle services and the places searches. A small HTTP server on a loopback
// port (default 18080; system property standin.backend.port or the first main() argument) that
// answers every endpoint the app calls under one root, in the JSON form of the app's models,
// computed from the in-memory state (BackendState) that the requests build. Requests it cannot
// honour get the error responses the app maps. Stand-in-only calls live under /standin/ (see
// AdminRoutes). Run alone with: java -cp <classes>:gson.jar standin.backend.BackendStandIn [port]
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendStandIn {

    public static final int DEFAULT_PORT = 18080;

    static final Gson GSON = new Gson();

    private final int requestedPort;
    private final BackendState state = new BackendState();
    private final List<Route> routes = new ArrayList<>();
    private HttpServer server;
    private ExecutorService executor;

    public BackendStandIn(int port) {
        this.requestedPort = port;
        AccountRoutes.register(this, state);
        VehicleRoutes.register(this, state);
        GatewayRoutes.register(this, state);
        AdminRoutes.register(this, state);
    }

    public synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-standin");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public synchronized int getPort() {
        return server != null ? server.getAddress().getPort() : requestedPort;
    }

    /** The root every base URL of the app points at, e.g. http://127.0.0.1:18080/ */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public BackendState state() {
        return state;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("standin.backend.port", DEFAULT_PORT);
        BackendStandIn standIn = new BackendStandIn(port);
        standIn.start();
        System.out.println("Backend stand-in listening on " + standIn.getBaseUrl());
        Runtime.getRuntime().addShutdownHook(new Thread(standIn::stop));
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- routing

    interface Handler {
        Reply handle(Call call) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names;
        final Handler handler;

        Route(String method, Pattern pattern, List<String> names, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.names = names;
            this.handler = handler;
        }
    }

    /** pattern is a path with {name} segments, e.g. /gcdm/public/{brand}/{locale}/customers */
    void route(String method, String path, Handler handler) {
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{(\\w+)\\}").matcher(path);
        StringBuilder regex = new StringBuilder();
        int last = 0;
        while (m.find()) {
            regex.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+?)");
            names.add(m.group(1));
            last = m.end();
        }
        regex.append(Pattern.quote(path.substring(last)));
        routes.add(new Route(method, Pattern.compile(regex.toString()), names, handler));
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = dispatch(exchange);
        } catch (Refusal refusal) {
            reply = refusal.reply;
        } catch (Exception e) {
            reply = Reply.error(500, 500, "stand-in failure: " + e);
        }
        try {
            for (Map.Entry<String, List<String>> header : reply.headers.entrySet()) {
                for (String value : header.getValue()) {
                    exchange.getResponseHeaders().add(header.getKey(), value);
                }
            }
            if (reply.contentType != null) {
                exchange.getResponseHeaders().set("Content-Type", reply.contentType);
            }
            boolean noBody = reply.body == null || reply.body.length == 0 || reply.status == 204 || reply.status == 304;
            exchange.sendResponseHeaders(reply.status, noBody ? -1 : reply.body.length);
            if (!noBody) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(reply.body);
                }
            }
        } finally {
            exchange.close();
        }
    }

    private Reply dispatch(HttpExchange exchange) throws Exception {
        String rawPath = exchange.getRequestURI().getRawPath();
        String method = exchange.getRequestMethod();
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(rawPath);
            if (!m.matches()) {
                continue;
            }
            pathKnown = true;
            if (!route.method.equals(method)) {
                continue;
            }
            Map<String, String> params = new LinkedHashMap<>();
            for (int i = 0; i < route.names.size(); i++) {
                params.put(route.names.get(i), decode(m.group(i + 1)));
            }
            return route.handler.handle(new Call(exchange, params));
        }
        return pathKnown ? Reply.error(405, 405, "method not allowed") : Reply.error(404, 404, "no such endpoint: " + rawPath);
    }

    static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    static Map<String, String> parseForm(String encoded) {
        Map<String, String> map = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return map;
        }
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq >= 0 ? pair.substring(0, eq) : pair;
            String value = eq >= 0 ? pair.substring(eq + 1) : "";
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    // ---------------------------------------------------------------- request and reply

    /** One request: path parameters, query, form fields, headers, body. */
    static final class Call {
        final HttpExchange exchange;
        final Map<String, String> path;
        final Map<String, String> query;
        private byte[] body;
        private Map<String, String> form;

        Call(HttpExchange exchange, Map<String, String> path) {
            this.exchange = exchange;
            this.path = path;
            this.query = parseForm(exchange.getRequestURI().getRawQuery());
        }

        String path(String name) {
            return path.get(name);
        }

        String query(String name) {
            return query.get(name);
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        String cookie(String name) {
            List<String> cookies = exchange.getRequestHeaders().get("Cookie");
            if (cookies != null) {
                for (String line : cookies) {
                    for (String part : line.split(";")) {
                        String p = part.trim();
                        if (p.startsWith(name + "=")) {
                            return p.substring(name.length() + 1);
                        }
                    }
                }
            }
            return null;
        }

        byte[] body() throws IOException {
            if (body == null) {
                try (InputStream in = exchange.getRequestBody()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) >= 0) {
                        out.write(buffer, 0, n);
                    }
                    body = out.toByteArray();
                }
            }
            return body;
        }

        String text() throws IOException {
            return new String(body(), StandardCharsets.UTF_8);
        }

        String form(String name) throws IOException {
            if (form == null) {
                form = parseForm(text());
            }
            return form.get(name);
        }

        /** The JSON body; a missing or malformed body is refused with 400. */
        JsonElement json() throws IOException {
            String text = text().trim();
            if (text.isEmpty()) {
                throw new Refusal(Reply.error(400, 400, "request body missing"));
            }
            try {
                return new JsonParser().parse(text);
            } catch (RuntimeException e) {
                throw new Refusal(Reply.error(400, 400, "malformed JSON body"));
            }
        }

        JsonObject jsonObject() throws IOException {
            JsonElement e = json();
            if (!e.isJsonObject()) {
                throw new Refusal(Reply.error(400, 400, "JSON object expected"));
            }
            return e.getAsJsonObject();
        }
    }

    static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;
        final Map<String, List<String>> headers = new LinkedHashMap<>();

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply json(int status, JsonElement element) {
            return new Reply(status, "application/json; charset=utf-8", GSON.toJson(element).getBytes(StandardCharsets.UTF_8));
        }

        static Reply ok(JsonElement element) {
            return json(200, element);
        }

        static Reply empty(int status) {
            return new Reply(status, null, null);
        }

        static Reply bytes(String contentType, byte[] body) {
            return new Reply(200, contentType, body);
        }

        /** The remote services' error form {"error":{"code":..,"description":..}}. */
        static Reply error(int status, int code, String description) {
            JsonObject detail = new JsonObject();
            detail.addProperty("code", code);
            detail.addProperty("description", description);
            JsonObject o = new JsonObject();
            o.add("error", detail);
            return json(status, o);
        }

        Reply header(String name, String value) {
            headers.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
            return this;
        }
    }

    /** Thrown by handlers and state checks to answer with the given reply. */
    static final class Refusal extends RuntimeException {
        final Reply reply;

        Refusal(Reply reply) {
            super(null, null, false, false);
            this.reply = reply;
        }
    }
}
