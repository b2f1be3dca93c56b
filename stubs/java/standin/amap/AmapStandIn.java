// Stand-in for the AutoNavi (AMap) web service (restapi.amap.com/v3) that the served AMap search SDK
// (com.amap.api:search) calls for POI keyword search, input tips, geocoding and
// reverse geocoding. The SDK opens its connections through the JVM's proxy selector and, on
// Android 9+ with a target SDK of 28+, always over HTTPS (its HttpsDecisionUtil), trusting the
// JVM's default trust store. start() therefore runs a loopback proxy that tunnels the SDK's
// CONNECT requests for *.amap.com to a loopback HTTPS server with this stand-in's own self-signed
// certificate for restapi.amap.com (plain HTTP requests go to a loopback HTTP server), installs a
// ProxySelector sending *.amap.com there and points javax.net.ssl.trustStore at a trust store
// holding that certificate; stop() puts the previous settings back. No run reaches the real
// service. Answers are computed from the places a test loads with
// load(json): [{"id","name","address","lat","lon","city","province","district","adcode","tel",
// "types":[...]}], in the JSON form of the web service (status/info/infocode, "lng,lat" locations).
package standin.amap;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.Base64;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class AmapStandIn {

    /** PKCS#12 key store (password "standin") with the stand-in's self-signed certificate for restapi.amap.com and *.amap.com. */
    private static final String KEY_STORE = "MIIEMgIBAzCCA9wGCSqGSIb3DQEHAaCCA80EggPJMIIDxTCCASwGCSqGSIb3DQEHAaCCAR0EggEZMIIBFTCCAREGCyqGSIb3DQEMCgECoIG9MIG6MGYGCSqGSIb3DQEFDTBZMDgGCSqGSIb3DQEFDDArBBQcAEnFb8mYxBd6IwnT0iHsG4X2VgICJxACASAwDAYIKoZIhvcNAgkFADAdBglghkgBZQMEASoEEK7msZzQCh4ovrwfh8oAX0IEUFktCaznkXPxvihbhiyFWgzU1v5QWcFXZYk1weurAiiSOSW0A2UUcmFe97K6SjUyvD1TmT9uFsv+3NU2Cbt0yQV8JNnvbQ9cxDi+fC5D2DcmMUIwHQYJKoZIhvcNAQkUMRAeDgByAGUAcwB0AGEAcABpMCEGCSqGSIb3DQEJFTEUBBJUaW1lIDE3OTc0ODk4OTQ1ODIwggKRBgkqhkiG9w0BBwagggKCMIICfgIBADCCAncGCSqGSIb3DQEHATBmBgkqhkiG9w0BBQ0wWTA4BgkqhkiG9w0BBQwwKwQUpcOctZuviymARCof2Ngatcc9r2oCAicQAgEgMAwGCCqGSIb3DQIJBQAwHQYJYIZIAWUDBAEqBBAZlU/wmfJzYvGA/apktqHDgIICAN0OH+X5UsUvcKjKbmGFEjgoBAqXORbIh+Kv9qa4QM94fhQ3LXw33Ll/0wq136DYSm8otBPcWBV9daMNU5x8Cub6XGLAW5oGfj1NZI3Mve6WGxd/pFksFa2UDO/0waGN0vmWB9XWOCyxotw3AVB0VBGeTNQJKEg0sakphFcl3YTdXwXbXTSqpss5JGC3DAf9C0LWlZeuUqS3pFGxib9o3i0GJm1f6DIx0xrLvoPDwLXpXJwS4cJG5kbezhCWAwSPOqrx9DygH8+8/YIcLoEhg0O+/UWSg+04wOTi5CAzGp3rR30Htd2Btm4Ir6AGOP3dxy17PwDzb/Wgh5PV7AvHfogGiy62ERU5jj7rdNVroXxWW7sEFCu6Gwur35ezYCOvmrH11I+n/kTthyLG07nGasHx+GHrZFaiPFJH+upa9f77r1nB2iNp9uy16eU/jBQOhYT66HurP3l7RvB5tQmM3EeJn+VN1+G545zl2VcK1MMLKKwACbT5RPv67PlScnebjvxoHdzw+ESBCY49gEBi5uW8JBEnzneKVlwFeRxOF2TZ+LgUIqPPXkwwOVEITRCVZAovYKYfjdwoK+LvBs1G2PEUctuFQ9rVlRz+2qpHUcT1e7XunoUjYV5cMJFU6hyiNugqJlTq9muMbNAtqgmMI6WudCmg2HQywq4GDScUETSVME0wMTANBglghkgBZQMEAgEFAAQgPNuci5J/6HTRs2UlX6Nue2azaLUcstKd6Y/S5I64MPAEFJvKwGSsXSj5DOI4EbXJYaIprU3uAgInEA==";
    private static final char[] PASSWORD = "standin".toCharArray();
    private static final String[] TRUST_PROPERTIES = {"javax.net.ssl.trustStore", "javax.net.ssl.trustStorePassword", "javax.net.ssl.trustStoreType"};

    private final List<JsonObject> places = new ArrayList<>();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private HttpServer server;
    private HttpsServer secureServer;
    private ServerSocket proxy;
    private File trustStore;
    private ProxySelector previous;
    private final String[] previousTrust = new String[TRUST_PROPERTIES.length];

    /** Replaces the places the service knows. */
    public void load(String placesJson) {
        synchronized (places) {
            places.clear();
            for (JsonElement e : new JsonParser().parse(placesJson).getAsJsonArray()) {
                places.add(e.getAsJsonObject());
            }
        }
    }

    /** The paths of the requests received so far, e.g. "/v3/place/text". */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    public synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        KeyStore keys;
        SSLContext tls;
        try {
            keys = KeyStore.getInstance("PKCS12");
            keys.load(new ByteArrayInputStream(Base64.getDecoder().decode(KEY_STORE)), PASSWORD);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, PASSWORD);
            tls = SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), null, null);
            KeyStore trusted = KeyStore.getInstance("PKCS12");
            trusted.load(null, null);
            Certificate certificate = keys.getCertificate(keys.aliases().nextElement());
            trusted.setCertificateEntry("amap-standin", certificate);
            trustStore = File.createTempFile("amap-standin", ".p12");
            trustStore.deleteOnExit();
            try (FileOutputStream out = new FileOutputStream(trustStore)) {
                trusted.store(out, PASSWORD);
            }
        } catch (java.security.GeneralSecurityException e) {
            throw new IOException(e);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        secureServer = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        secureServer.setHttpsConfigurator(new HttpsConfigurator(tls));
        secureServer.createContext("/", this::handle);
        secureServer.start();
        proxy = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(this::acceptTunnels, "amap-standin-proxy");
        acceptor.setDaemon(true);
        acceptor.start();

        for (int i = 0; i < TRUST_PROPERTIES.length; i++) {
            previousTrust[i] = System.getProperty(TRUST_PROPERTIES[i]);
        }
        System.setProperty("javax.net.ssl.trustStore", trustStore.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", new String(PASSWORD));
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        final InetSocketAddress address = (InetSocketAddress) proxy.getLocalSocketAddress();
        previous = ProxySelector.getDefault();
        final ProxySelector others = previous;
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                String host = uri.getHost();
                if (host != null && (host.equals("amap.com") || host.endsWith(".amap.com"))) {
                    return Collections.singletonList(new Proxy(Proxy.Type.HTTP, address));
                }
                return others != null ? others.select(uri) : Collections.singletonList(Proxy.NO_PROXY);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
                if (others != null) {
                    others.connectFailed(uri, sa, ioe);
                }
            }
        });
    }

    public synchronized void stop() {
        if (server != null) {
            ProxySelector.setDefault(previous);
            for (int i = 0; i < TRUST_PROPERTIES.length; i++) {
                if (previousTrust[i] == null) {
                    System.clearProperty(TRUST_PROPERTIES[i]);
                } else {
                    System.setProperty(TRUST_PROPERTIES[i], previousTrust[i]);
                }
            }
            try {
                proxy.close();
            } catch (IOException e) {
                // already closed
            }
            server.stop(0);
            secureServer.stop(0);
            trustStore.delete();
            server = null;
        }
    }

    // ---------------------------------------------------------------- proxy

    /** Each proxy connection: CONNECT tunnels to the HTTPS server, anything else goes to the HTTP server. */
    private void acceptTunnels() {
        while (!proxy.isClosed()) {
            try {
                final Socket client = proxy.accept();
                Thread t = new Thread(() -> tunnel(client), "amap-standin-tunnel");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void tunnel(Socket client) {
        try (Socket c = client) {
            InputStream in = c.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            int b;
            while ((b = in.read()) != -1) {
                head.write(b);
                byte[] h = head.toByteArray();
                int n = h.length;
                if (n >= 4 && h[n - 4] == '\r' && h[n - 3] == '\n' && h[n - 2] == '\r' && h[n - 1] == '\n') {
                    break;
                }
            }
            String text = head.toString("ISO-8859-1");
            boolean connect = text.startsWith("CONNECT ");
            InetSocketAddress target = connect ? secureServer.getAddress() : server.getAddress();
            try (Socket s = new Socket(target.getAddress(), target.getPort())) {
                if (connect) {
                    c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                    c.getOutputStream().flush();
                } else {
                    s.getOutputStream().write(head.toByteArray());
                }
                Thread up = new Thread(() -> pipe(c, s), "amap-standin-pipe");
                up.setDaemon(true);
                up.start();
                pipe(s, c);
                up.join();
            }
        } catch (IOException | InterruptedException e) {
            // the client went away
        }
    }

    private static void pipe(Socket from, Socket to) {
        byte[] buffer = new byte[8192];
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                out.flush();
            }
            to.shutdownOutput();
        } catch (IOException e) {
            // either side closed
        }
    }

    // ---------------------------------------------------------------- requests

    private void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String path = uri.getPath();
        requests.add(path);
        // The request's key parameter is never read, so calls with a missing or wrong key still
        // get answers here, whereas the real web service refuses a request that lacks a valid key.
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(uri.getRawQuery(), params);
        parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
        JsonObject answer;
        int status = 200;
        if (path.endsWith("/place/text")) {
            answer = textSearch(params);
        } else if (path.endsWith("/assistant/inputtips")) {
            answer = inputTips(params);
        } else if (path.endsWith("/geocode/geo")) {
            answer = geocode(params.get("address"));
        } else if (path.endsWith("/geocode/regeo")) {
            answer = regeocode(params.get("location"), params.get("radius"));
        } else {
            status = 404;
            answer = failure("SERVICE_NOT_EXIST", "10012");
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                String value = pair.substring(eq + 1);
                try {
                    value = URLDecoder.decode(value, "UTF-8");
                } catch (IllegalArgumentException | java.io.UnsupportedEncodingException e) {
                    // the SDK sends some values already decoded; keep them as they came
                }
                into.put(pair.substring(0, eq), value);
            }
        }
    }

    // ---------------------------------------------------------------- services

    private JsonObject textSearch(Map<String, String> params) {
        String keyword = lower(params.get("keywords"));
        boolean cityLimit = "true".equals(params.get("citylimit"));
        String city = params.get("city");
        int offset = intOr(params.get("offset"), 20);
        int page = Math.max(1, intOr(params.get("page"), 1));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : snapshot()) {
            // Matching in this stub is a case-insensitive substring test on name, address or any
            // type, with results in load order; the real service ranks results by its own
            // relevance search instead.
            if (matches(p, keyword) && (!cityLimit || city == null || city.isEmpty() || inCity(p, city))) {
                found.add(p);
            }
        }
        JsonArray pois = new JsonArray();
        for (int i = (page - 1) * offset; i < found.size() && i < page * offset; i++) {
            pois.add(poi(found.get(i)));
        }
        JsonObject o = ok(found.size());
        JsonObject suggestion = new JsonObject();
        // The suggestion object is always empty in this stub, while the real service can fill its
        // keywords and cities when a search finds little.
        suggestion.add("keywords", new JsonArray());
        suggestion.add("cities", new JsonArray());
        o.add("suggestion", suggestion);
        o.add("pois", pois);
        return o;
    }

    private JsonObject inputTips(Map<String, String> params) {
        String keyword = lower(params.get("keywords"));
        JsonArray tips = new JsonArray();
        for (JsonObject p : snapshot()) {
            if (!keyword.isEmpty() && matches(p, keyword)) {
                JsonObject t = new JsonObject();
                t.addProperty("id", str(p, "id"));
                t.addProperty("name", str(p, "name"));
                t.addProperty("district", orEmpty(str(p, "province")) + orEmpty(str(p, "city")) + orEmpty(str(p, "district")));
                t.addProperty("adcode", orEmpty(str(p, "adcode")));
                t.addProperty("location", location(p));
                t.addProperty("address", orEmpty(str(p, "address")));
                // typecode is always the empty string here, whereas the real service gives each
                // tip's category code.
                t.addProperty("typecode", "");
                tips.add(t);
            }
        }
        JsonObject o = ok(tips.size());
        o.add("tips", tips);
        return o;
    }

    private JsonObject geocode(String address) {
        String wanted = lower(address);
        JsonArray geocodes = new JsonArray();
        for (JsonObject p : snapshot()) {
            if (!wanted.isEmpty() && (lower(str(p, "address")).contains(wanted) || lower(str(p, "name")).equals(wanted))) {
                JsonObject g = new JsonObject();
                g.addProperty("formatted_address", orEmpty(str(p, "address")));
                g.addProperty("province", orEmpty(str(p, "province")));
                g.addProperty("city", orEmpty(str(p, "city")));
                g.addProperty("district", orEmpty(str(p, "district")));
                g.addProperty("adcode", orEmpty(str(p, "adcode")));
                g.addProperty("location", location(p));
                // level is the same fixed value for every match in this stub, while the real
                // service reports the precision the address was matched at.
                g.addProperty("level", "兴趣点");
                geocodes.add(g);
            }
        }
        JsonObject o = ok(geocodes.size());
        o.add("geocodes", geocodes);
        return o;
    }

    /** The address of the nearest place within the radius (metres, default 1000). */
    private JsonObject regeocode(String location, String radius) {
        double[] at = lngLat(location);
        if (at == null) {
            return failure("INVALID_PARAMS", "20000");
        }
        double limit = intOr(radius, 1000);
        JsonObject nearest = null;
        double best = Double.MAX_VALUE;
        for (JsonObject p : snapshot()) {
            // Only loaded places within the radius can answer, so a point with none nearby gets an
            // empty formatted_address and an empty addressComponent; the real service derives an
            // address for a point from its own map data whether or not a place is nearby.
            double d = metres(at[1], at[0], num(p, "lat"), num(p, "lon"));
            if (d <= limit && d < best) {
                best = d;
                nearest = p;
            }
        }
        JsonObject component = new JsonObject();
        JsonObject regeocode = new JsonObject();
        if (nearest != null) {
            component.addProperty("country", "中国");
            component.addProperty("province", orEmpty(str(nearest, "province")));
            component.addProperty("city", orEmpty(str(nearest, "city")));
            component.addProperty("district", orEmpty(str(nearest, "district")));
            component.addProperty("adcode", orEmpty(str(nearest, "adcode")));
            regeocode.addProperty("formatted_address", orEmpty(str(nearest, "address")));
        } else {
            regeocode.add("formatted_address", new JsonArray());
        }
        regeocode.add("addressComponent", component);
        JsonObject o = ok(1);
        o.add("regeocode", regeocode);
        return o;
    }

    // ---------------------------------------------------------------- helpers

    /** Under the places' own lock: stop() holds this object's lock while it waits for the handlers. */
    private List<JsonObject> snapshot() {
        synchronized (places) {
            return new ArrayList<>(places);
        }
    }

    private static JsonObject poi(JsonObject p) {
        JsonObject r = new JsonObject();
        r.addProperty("id", str(p, "id"));
        r.addProperty("name", str(p, "name"));
        r.addProperty("type", p.has("types") ? String.join(";", strings(p.getAsJsonArray("types"))) : "");
        // The type string is the loaded types joined with ";", but typecode is left empty, unlike
        // the real service, which gives the category code.
        r.addProperty("typecode", "");
        r.addProperty("address", orEmpty(str(p, "address")));
        r.addProperty("location", location(p));
        r.addProperty("tel", orEmpty(str(p, "tel")));
        r.addProperty("pname", orEmpty(str(p, "province")));
        r.addProperty("cityname", orEmpty(str(p, "city")));
        r.addProperty("adname", orEmpty(str(p, "district")));
        r.addProperty("adcode", orEmpty(str(p, "adcode")));
        return r;
    }

    private static boolean matches(JsonObject p, String keyword) {
        if (keyword.isEmpty()) {
            return false;
        }
        if (lower(str(p, "name")).contains(keyword) || lower(str(p, "address")).contains(keyword)) {
            return true;
        }
        if (p.has("types")) {
            for (String t : strings(p.getAsJsonArray("types"))) {
                if (lower(t).contains(keyword)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean inCity(JsonObject p, String city) {
        return city.equals(str(p, "city")) || city.equals(str(p, "adcode")) || city.equals(str(p, "citycode"));
    }

    private static JsonObject ok(int count) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "1");
        o.addProperty("info", "OK");
        o.addProperty("infocode", "10000");
        o.addProperty("count", String.valueOf(count));
        return o;
    }

    private static JsonObject failure(String info, String infocode) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "0");
        o.addProperty("info", info);
        o.addProperty("infocode", infocode);
        return o;
    }

    private static String location(JsonObject p) {
        return String.format(Locale.US, "%.6f,%.6f", num(p, "lon"), num(p, "lat"));
    }

    private static double[] lngLat(String value) {
        if (value == null) {
            return null;
        }
        String[] parts = value.split(",");
        try {
            return parts.length == 2 ? new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static double metres(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static List<String> strings(JsonArray array) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : array) {
            out.add(e.getAsString());
        }
        return out;
    }

    private static String str(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
    }

    private static double num(JsonObject o, String name) {
        return o.has(name) ? o.get(name).getAsDouble() : 0;
    }

    private static String lower(String s) {
        return s == null ? "" : s.trim().toLowerCase(Locale.ROOT);
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    private static int intOr(String s, int fallback) {
        try {
            return s == null ? fallback : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
