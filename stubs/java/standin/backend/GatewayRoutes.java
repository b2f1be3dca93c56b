// Stand-in for the app's backend servers: the map gateway, the public gateway's content and
// messaging calls, and the places searches. Dealers, weather, charging stations, places, app hub,
// service configurations and news, and content documents answer from the reference data handed to
// the stand-in (PUT /standin/data/{name}, /standin/documents), filtered by the request (distance,
// radius, type, keyword, region). Travel times and traffic are computed along the requested route
// from the "traffic" zones given; synced places and trips are kept per user and the learned places
// and arrival patterns are derived from them; sent messages and mails are kept.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import standin.backend.BackendStandIn.Call;
import standin.backend.BackendStandIn.Reply;
import standin.backend.BackendState.Account;

final class GatewayRoutes {

    private GatewayRoutes() {
    }

    static double[] point(JsonObject o) {
        if (o == null) {
            return null;
        }
        Double lat = BackendState.dbl(o, "lat", "latitude");
        Double lon = BackendState.dbl(o, "lon", "longitude");
        if (lat == null || lon == null) {
            JsonObject nested = o.has("geoLocation") && o.get("geoLocation").isJsonObject() ? o.getAsJsonObject("geoLocation")
                    : o.has("location") && o.get("location").isJsonObject() ? o.getAsJsonObject("location") : null;
            return nested == null ? null : point(nested);
        }
        return new double[]{lat, lon};
    }

    static double[] latLng(String s) {
        if (s == null) {
            return null;
        }
        String[] parts = s.split(",");
        try {
            return parts.length == 2 ? new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Entries of a data set with a position within radiusKm of the centre, nearest first. */
    static List<JsonObject> near(JsonArray entries, double lat, double lon, double radiusKm) {
        List<JsonObject> list = new ArrayList<>();
        Map<JsonObject, Double> distance = new LinkedHashMap<>();
        for (JsonElement e : entries) {
            if (!e.isJsonObject()) {
                continue;
            }
            double[] p = point(e.getAsJsonObject());
            if (p != null) {
                double d = BackendState.distanceKm(lat, lon, p[0], p[1]);
                if (d <= radiusKm) {
                    list.add(e.getAsJsonObject());
                    distance.put(e.getAsJsonObject(), d);
                }
            }
        }
        list.sort(Comparator.comparingDouble(distance::get));
        return list;
    }

    static Set<String> strings(JsonObject o, String name) {
        Set<String> set = new LinkedHashSet<>();
        if (o != null && o.has(name) && o.get(name).isJsonArray()) {
            for (JsonElement e : o.getAsJsonArray(name)) {
                if (e.isJsonPrimitive()) {
                    set.add(e.getAsString());
                }
            }
        }
        return set;
    }

    private static double radiusKm(String radius, String unit) {
        double r;
        try {
            r = Double.parseDouble(radius);
        } catch (RuntimeException e) {
            throw BackendState.refuse(400, "radius must be a number");
        }
        return unit != null && unit.toLowerCase(Locale.ROOT).startsWith("mi") ? r * 1.609344 : r;
    }

    private static Reply dealers(BackendState st, Call c, boolean primaryOnly) {
        st.gatewayAccount(c);
        double[] centre = latLng(c.query("lat") + "," + c.query("long"));
        if (centre == null) {
            throw BackendState.refuse(400, "lat and long are required");
        }
        List<JsonObject> found = near(st.dataArray("dealers"), centre[0], centre[1], radiusKm(c.query("radius"), c.query("radiusUnit")));
        JsonArray out = new JsonArray();
        for (JsonObject d : found) {
            if (out.size() == 0 || !primaryOnly) {
                out.add(d);
            }
        }
        JsonObject o = new JsonObject();
        o.add("dataContent", out);
        return Reply.ok(o);
    }

    /** Congestion of the point: the condition of the traffic zone it lies in, else LOW. */
    private static String condition(JsonArray traffic, double lat, double lon) {
        for (JsonElement e : traffic) {
            JsonObject zone = e.getAsJsonObject();
            double[] p = point(zone);
            Double r = BackendState.dbl(zone, "radiusKm");
            if (p != null && r != null && BackendState.distanceKm(lat, lon, p[0], p[1]) <= r) {
                return BackendState.str(zone, "condition");
            }
        }
        return "LOW";
    }

    private static double speedKmh(String condition) {
        return "HEAVY".equals(condition) ? 12 : "MEDIUM".equals(condition) ? 30 : 50;
    }

    /** Road route as the straight line times 1.3, in ten segments: {metres, seconds, base seconds} and the segments. */
    private static double[] route(JsonArray traffic, double[] from, double[] to, JsonArray segments) {
        double metres = BackendState.distanceKm(from[0], from[1], to[0], to[1]) * 1300;
        double seconds = 0;
        String current = null;
        int start = 0;
        for (int i = 0; i < 10; i++) {
            double f = (i + 0.5) / 10;
            String cond = condition(traffic, from[0] + (to[0] - from[0]) * f, from[1] + (to[1] - from[1]) * f);
            seconds += metres / 10 / 1000 / speedKmh(cond) * 3600;
            if (segments != null && !cond.equals(current)) {
                if (current != null) {
                    segments.add(segment(current, start, (int) Math.round(metres * i / 10)));
                }
                current = cond;
                start = (int) Math.round(metres * i / 10);
            }
        }
        if (segments != null && current != null) {
            segments.add(segment(current, start, (int) Math.round(metres)));
        }
        return new double[]{metres, seconds, metres / 1000 / speedKmh("LOW") * 3600};
    }

    private static JsonObject segment(String condition, int start, int end) {
        JsonObject s = new JsonObject();
        s.addProperty("condition", condition);
        s.addProperty("start", start);
        s.addProperty("end", end);
        return s;
    }

    private static JsonObject firstObject(JsonObject body, String... names) {
        for (String n : names) {
            if (body.has(n) && body.get(n).isJsonObject()) {
                return body.getAsJsonObject(n);
            }
        }
        return null;
    }

    private static JsonArray firstArray(JsonObject body, String... names) {
        for (String n : names) {
            if (body.has(n) && body.get(n).isJsonArray()) {
                return body.getAsJsonArray(n);
            }
        }
        return new JsonArray();
    }

    private static Integer weekday(String date) {
        for (String pattern : new String[]{"yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd'T'HH:mm:ssZ", "yyyy-MM-dd'T'HH:mm:ss", "MMM d, yyyy h:mm:ss a"}) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
                f.setTimeZone(TimeZone.getTimeZone("UTC"));
                Date d = f.parse(date.replace("Z", "+0000"));
                Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                cal.setTime(d);
                return cal.get(Calendar.DAY_OF_WEEK);
            } catch (Exception ignored) {
                // next pattern
            }
        }
        return null;
    }

    private static JsonObject syncResult(Account a) {
        JsonArray locations = new JsonArray();
        a.locations.values().forEach(locations::add);
        JsonArray trips = new JsonArray();
        a.trips.values().forEach(trips::add);
        JsonObject o = new JsonObject();
        o.add("locations", locations);
        o.add("trips", trips);
        return o;
    }

    static void register(BackendStandIn s, BackendState st) {
        // ------------------------------------------------------------ map gateway
        s.route("GET", "/api/gateway/mybmw/MyBMW/dealer/v1/dealers/latlong", c -> dealers(st, c, false));
        s.route("GET", "/api/gateway/mybmw/MyBMW/dealer/v1/dealers/location/pma", c -> dealers(st, c, true));

        s.route("GET", "/api/gateway/weather-apiauth/v1/forecast/{lat},{lng}/", c -> {
            st.gatewayAccount(c);
            double[] p = latLng(c.path("lat") + "," + c.path("lng"));
            if (p == null) {
                throw BackendState.refuse(400, "invalid position");
            }
            List<JsonObject> found = near(st.dataArray("weather"), p[0], p[1], 50);
            if (found.isEmpty()) {
                throw BackendState.refuse(404, "no forecast for this position");
            }
            JsonObject w = found.get(0);
            JsonObject o = new JsonObject();
            o.addProperty("locationName", BackendState.str(w, "locationName"));
            JsonArray forecasts = firstArray(w, "weather");
            o.add("weather", forecasts);
            if (w.has("provider")) {
                o.add("provider", w.get("provider"));
            }
            JsonArray ranges = new JsonArray();
            double min = Double.MAX_VALUE;
            double max = -Double.MAX_VALUE;
            for (JsonElement f : forecasts) {
                Double t = BackendState.dbl(f.getAsJsonObject(), "temperature");
                if (t != null) {
                    min = Math.min(min, t);
                    max = Math.max(max, t);
                }
            }
            if (min <= max) {
                JsonObject r = new JsonObject();
                r.addProperty("min", min);
                r.addProperty("max", max);
                ranges.add(r);
            }
            o.add("temperatureRanges", ranges);
            return Reply.ok(o);
        });

        s.route("POST", "/api/gateway/commute/api/commute", c -> {
            st.gatewayAccount(c);
            JsonObject body = c.jsonObject();
            double[] from = point(firstObject(body, "origin"));
            if (from == null) {
                throw BackendState.refuse(400, "origin with lat and lon is required");
            }
            JsonArray traffic = st.dataArray("traffic");
            JsonArray out = new JsonArray();
            for (JsonElement e : firstArray(body, "destinations")) {
                JsonObject d = e.getAsJsonObject();
                double[] to = point(d);
                if (to == null) {
                    continue;
                }
                double[] r = route(traffic, from, to, null);
                JsonObject entry = new JsonObject();
                entry.addProperty("id", BackendState.str(d, "id"));
                entry.addProperty("distance", Math.round(r[0]));
                entry.addProperty("time", Math.round(r[1]));
                entry.addProperty("baseTime", Math.round(r[2]));
                out.add(entry);
            }
            JsonObject o = new JsonObject();
            o.add("Destinations", out);
            return Reply.ok(o);
        });

        s.route("POST", "/api/gateway/commute/api/eventline", c -> {
            st.gatewayAccount(c);
            JsonObject body = c.jsonObject();
            double[] from = point(firstObject(body, "origin"));
            JsonArray destinations = new JsonArray();
            if (firstObject(body, "destination") != null) {
                destinations.add(firstObject(body, "destination"));
            }
            if (from == null || destinations.size() == 0) {
                throw BackendState.refuse(400, "origin and destination are required");
            }
            JsonArray segments = new JsonArray();
            double total = 0;
            double[] leg = from;
            for (JsonElement e : destinations) {
                double[] to = point(e.getAsJsonObject());
                if (to == null) {
                    continue;
                }
                JsonArray legSegments = new JsonArray();
                double[] r = route(st.dataArray("traffic"), leg, to, legSegments);
                for (JsonElement seg : legSegments) {
                    JsonObject so = seg.getAsJsonObject();
                    so.addProperty("start", so.get("start").getAsInt() + (int) Math.round(total));
                    so.addProperty("end", so.get("end").getAsInt() + (int) Math.round(total));
                    segments.add(so);
                }
                total += r[0];
                leg = to;
            }
            JsonObject line = new JsonObject();
            line.add("segments", segments);
            JsonObject o = new JsonObject();
            o.addProperty("status", "OK");
            o.addProperty("trip_length", Math.round(total));
            o.add("event_line", line);
            return Reply.ok(o);
        });

        s.route("POST", "/api/gateway/connected-functions/chargingstationsearch", c -> {
            st.gatewayAccount(c);
            JsonObject body = c.jsonObject();
            JsonObject area = firstObject(body, "homeLocation");
            double[] centre = point(area);
            if (centre == null) {
                throw BackendState.refuse(400, "homeLocation is required");
            }
            Double radius = BackendState.dbl(area, "radius");
            JsonObject filters = firstObject(body, "clientFilters");
            int limit = body.has("limit") && body.get("limit").getAsInt() > 0 ? body.get("limit").getAsInt() : Integer.MAX_VALUE;
            JsonArray stations = new JsonArray();
            Set<String> operators = new LinkedHashSet<>();
            Set<String> payments = new LinkedHashSet<>();
            Set<String> auths = new LinkedHashSet<>();
            for (JsonObject station : near(st.dataArray("chargingStations"), centre[0], centre[1], radius == null ? 10 : radius)) {
                Set<String> wantOperator = strings(filters, "operator");
                Set<String> wantPayment = strings(filters, "paymentMethods");
                Set<String> wantAuth = strings(filters, "authenticationMethods");
                Set<String> payment = strings(station, "paymentMethods");
                Set<String> auth = strings(station, "authenticationMethods");
                if (BackendState.str(station, "operator") != null) {
                    operators.add(BackendState.str(station, "operator"));
                }
                payments.addAll(payment);
                auths.addAll(auth);
                // the client's lists name the options switched off; the partner flag keeps only preferred partners
                if (wantOperator.contains(BackendState.str(station, "operator"))
                        || (!payment.isEmpty() && wantPayment.containsAll(payment))
                        || (!auth.isEmpty() && wantAuth.containsAll(auth))
                        || (filters != null && filters.has("showOnlyChargeNowChargingStations") && filters.get("showOnlyChargeNowChargingStations").getAsBoolean()
                            && !(station.has("preferredPartner") && station.get("preferredPartner").getAsBoolean()))
                        || stations.size() >= limit) {
                    continue;
                }
                stations.add(station);
            }
            JsonObject toClient = new JsonObject();
            JsonArray op = new JsonArray();
            operators.forEach(op::add);
            JsonArray pay = new JsonArray();
            payments.forEach(pay::add);
            JsonArray au = new JsonArray();
            auths.forEach(au::add);
            toClient.add("operator", op);
            toClient.add("paymentMethods", pay);
            toClient.add("authenticationMethods", au);
            JsonObject o = new JsonObject();
            o.add("chargingStations", stations);
            o.add("filtersToClient", toClient);
            return Reply.ok(o);
        });

        s.route("GET", "/webapi/v1/chargingstations/searchstatic", c -> {
            st.gatewayAccount(c);
            double[] centre = latLng(c.query("lat") + "," + c.query("lon"));
            if (centre == null) {
                throw BackendState.refuse(400, "lat and lon are required");
            }
            double radiusKm = c.query("radius") == null ? 10 : Double.parseDouble(c.query("radius")) / 1000;
            JsonArray out = new JsonArray();
            near(st.dataArray("chargingStations"), centre[0], centre[1], radiusKm).forEach(out::add);
            JsonObject o = new JsonObject();
            o.add("chargingStations", out);
            return Reply.ok(o);
        });

        s.route("GET", "/webapi/v1/chargingstations/dynamicdata", c -> {
            st.gatewayAccount(c);
            String ids = c.query("ids");
            if (ids == null || ids.isEmpty()) {
                throw BackendState.refuse(400, "ids are required");
            }
            Set<String> wanted = new LinkedHashSet<>(List.of(ids.split(",")));
            JsonArray out = new JsonArray();
            for (JsonElement e : st.dataArray("chargingStations")) {
                JsonObject station = e.getAsJsonObject();
                if (wanted.contains(BackendState.str(station, "id"))) {
                    JsonObject d = new JsonObject();
                    d.addProperty("id", BackendState.str(station, "id"));
                    d.add("connectors", station.has("connectors") ? station.get("connectors") : new JsonArray());
                    out.add(d);
                }
            }
            JsonObject o = new JsonObject();
            o.add("chargingStations", out);
            return Reply.ok(o);
        });

        s.route("POST", "/api/gateway/context/sync/{usid}", c -> {
            Account a = st.gatewayAccount(c);
            BackendState.requireUsid(a, c.path("usid"));
            JsonObject body = c.jsonObject();
            synchronized (st) {
                for (JsonElement id : firstArray(body, "deletedLocationIds")) {
                    a.locations.remove(id.getAsString());
                }
                for (JsonElement id : firstArray(body, "deletedTripIds")) {
                    a.trips.remove(id.getAsString());
                }
                for (JsonElement e : firstArray(body, "locations")) {
                    JsonObject l = e.getAsJsonObject();
                    if (BackendState.str(l, "id") != null) {
                        a.locations.put(BackendState.str(l, "id"), l);
                    }
                }
                for (JsonElement e : firstArray(body, "trips")) {
                    JsonObject t = e.getAsJsonObject();
                    if (BackendState.str(t, "id") != null) {
                        a.trips.put(BackendState.str(t, "id"), t);
                    }
                }
                return Reply.ok(syncResult(a));
            }
        });

        // Learned places: synced places that two or more trips arrived at.
        s.route("GET", "/api/gateway/context/Locations/alllearned/{usid}", c -> {
            Account a = st.gatewayAccount(c);
            BackendState.requireUsid(a, c.path("usid"));
            JsonArray out = new JsonArray();
            synchronized (st) {
                for (JsonObject l : a.locations.values()) {
                    long visits = a.trips.values().stream().filter(t -> BackendState.str(l, "id").equals(BackendState.str(t, "arrivalLocationId"))).count();
                    if (visits >= 2) {
                        JsonObject learned = l.deepCopy();
                        learned.addProperty("visits", visits);
                        out.add(learned);
                    }
                }
            }
            return Reply.ok(out);
        });

        s.route("GET", "/api/gateway/context/PredictedTripPatterns/alllearned/{usid}", c -> {
            Account a = st.gatewayAccount(c);
            BackendState.requireUsid(a, c.path("usid"));
            Map<String, Map<Integer, JsonArray>> byLocation = new LinkedHashMap<>();
            synchronized (st) {
                for (JsonObject t : a.trips.values()) {
                    String location = BackendState.str(t, "arrivalLocationId");
                    String time = BackendState.str(t, "arrivalTime");
                    Integer day = time == null ? null : weekday(time);
                    if (location != null && day != null) {
                        byLocation.computeIfAbsent(location, k -> new LinkedHashMap<>()).computeIfAbsent(day, k -> new JsonArray()).add(t.get("arrivalTime"));
                    }
                }
            }
            JsonArray out = new JsonArray();
            for (Map.Entry<String, Map<Integer, JsonArray>> e : byLocation.entrySet()) {
                JsonArray schedule = new JsonArray();
                for (Map.Entry<Integer, JsonArray> d : e.getValue().entrySet()) {
                    JsonObject day = new JsonObject();
                    day.addProperty("day", d.getKey());
                    day.add("times", d.getValue());
                    schedule.add(day);
                }
                JsonObject info = new JsonObject();
                info.addProperty("arrivalLocationId", e.getKey());
                info.add("arrivalTimes", schedule);
                out.add(info);
            }
            return Reply.ok(out);
        });

        s.route("POST", "/api/gateway/telemetry", c -> {
            JsonObject body = c.jsonObject();
            if (!body.has("events") || !body.get("events").isJsonArray()) {
                throw BackendState.refuse(400, "events are required");
            }
            return Reply.empty(200);
        });

        // ------------------------------------------------------------ public gateway content
        s.route("GET", "/api/gateway/contentserver/staticcontent/app_hub/{brand}/android/{region}/{locale}/app_hub.json", c -> {
            JsonElement hub = st.dataElement("appHub/" + c.path("brand") + "/" + c.path("region") + "/" + c.path("locale"));
            if (hub == null) {
                hub = st.dataElement("appHub");
            }
            if (hub == null) {
                throw BackendState.refuse(404, "no app hub content");
            }
            return Reply.ok(hub);
        });

        s.route("GET", "/api/gateway/contentserver/{path}", c -> {
            byte[] doc;
            String type;
            synchronized (st) {
                JsonElement meta = st.data.get("document:" + c.path("path"));
                if (meta == null) {
                    throw BackendState.refuse(404, "no document " + c.path("path"));
                }
                doc = java.util.Base64.getDecoder().decode(BackendState.str(meta.getAsJsonObject(), "base64"));
                type = BackendState.str(meta.getAsJsonObject(), "contentType");
            }
            return Reply.bytes(type, doc);
        });

        s.route("GET", "/api/gateway/servicemanager-apiauth/v0/ALL/v2", c -> {
            String region = c.query("region");
            JsonArray out = new JsonArray();
            for (JsonElement e : st.dataArray("serviceConfigurations")) {
                JsonObject value = e.isJsonObject() && e.getAsJsonObject().has("value") && e.getAsJsonObject().get("value").isJsonObject()
                        ? e.getAsJsonObject().getAsJsonObject("value") : null;
                Set<String> countries = strings(value, "enabledCountries");
                if (region == null || countries.isEmpty() || countries.contains(region)) {
                    out.add(e);
                }
            }
            JsonObject o = new JsonObject();
            o.add("service_configurations", out);
            return Reply.ok(o);
        });

        s.route("GET", "/api/gateway/servicemanager/v0/DiscoverServices/v2", c -> {
            st.gatewayAccount(c);
            JsonObject o = new JsonObject();
            o.add("service_configurations", st.dataArray("serviceContents"));
            return Reply.ok(o);
        });

        s.route("GET", "/api/gateway/uep/api/ServiceNewsSearch", c -> {
            st.gatewayAccount(c);
            String region = c.query("region");
            JsonArray out = new JsonArray();
            for (JsonElement e : st.dataArray("serviceNews")) {
                String itemRegion = BackendState.str(e.getAsJsonObject(), "region");
                if (itemRegion == null || region == null || itemRegion.equalsIgnoreCase(region)) {
                    out.add(e);
                }
            }
            JsonObject o = new JsonObject();
            o.add("result", out);
            return Reply.ok(o);
        });

        // ------------------------------------------------------------ messages
        s.route("POST", "/api/Messaging/safemessage", c -> {
            JsonObject body = c.jsonObject();
            String to = BackendState.str(body, "recipientAddress");
            String text = BackendState.str(body, "fullMessage");
            if (to == null || !to.replaceAll("[\\s-]", "").matches("\\+?\\d{6,15}")) {
                return Reply.empty(452);
            }
            if (text == null || text.isEmpty()) {
                return Reply.empty(400);
            }
            for (JsonElement e : st.dataArray("smsUnsubscribed")) {
                if (BackendState.normalizeLogin(e.getAsString()).equals(BackendState.normalizeLogin(to))) {
                    return Reply.empty(403);
                }
            }
            synchronized (st) {
                body.addProperty("kind", "sms");
                st.outbox.add(body);
            }
            return Reply.empty(201);
        });

        s.route("POST", "/api/gateway/Email", c -> {
            JsonObject body = c.jsonObject();
            if (!body.has("EmailSender") || !body.has("EmailContent")) {
                return Reply.empty(400);
            }
            synchronized (st) {
                body.addProperty("kind", "email");
                st.outbox.add(body);
            }
            return Reply.empty(200);
        });

        // ------------------------------------------------------------ places searches
        s.route("GET", "/nearbysearch/json", c -> {
            double[] centre = latLng(c.query("location"));
            JsonObject o = new JsonObject();
            JsonArray results = new JsonArray();
            if (centre == null) {
                o.addProperty("status", "INVALID_REQUEST");
                o.addProperty("error_message", "location must be lat,lng");
                o.add("results", results);
                return Reply.ok(o);
            }
            String type = c.query("type");
            // Only the location and type query parameters are read here, and the search radius is
            // always 50 km. The public nearby-search service this imitates requires an API key and
            // reads a radius parameter in metres, with 50 000 m as its maximum; this code ignores
            // both the key and any radius given.
            for (JsonObject p : near(st.dataArray("places"), centre[0], centre[1], 50)) {
                if (type != null && !strings(p, "types").contains(type)) {
                    continue;
                }
                double[] pos = point(p);
                JsonObject location = new JsonObject();
                location.addProperty("lat", pos[0]);
                location.addProperty("lng", pos[1]);
                JsonObject geometry = new JsonObject();
                geometry.add("location", location);
                JsonObject r = new JsonObject();
                r.addProperty("id", BackendState.str(p, "id"));
                r.addProperty("name", BackendState.str(p, "name"));
                r.addProperty("vicinity", BackendState.str(p, "address"));
                r.add("geometry", geometry);
                r.add("types", p.has("types") ? p.get("types") : new JsonArray());
                results.add(r);
                // Results stop at 20 and no next_page_token is ever returned, so a client cannot
                // page further. The public service returns up to 20 results per page and gives a
                // token for requesting the next page.
                if (results.size() == 20) {
                    break;
                }
            }
            o.addProperty("status", results.size() == 0 ? "ZERO_RESULTS" : "OK");
            o.add("results", results);
            return Reply.ok(o);
        });

        s.route("GET", "/around", c -> {
            double[] centre = latLng(c.query("location"));
            JsonObject o = new JsonObject();
            JsonArray pois = new JsonArray();
            if (centre == null) {
                o.addProperty("status", "0");
                o.addProperty("info", "INVALID_PARAMS");
                o.add("pois", pois);
                return Reply.ok(o);
            }
            String keyword = c.query("keywords") == null ? "" : c.query("keywords").toLowerCase(Locale.ROOT);
            double radiusKm = c.query("radius") == null ? 5 : Double.parseDouble(c.query("radius")) / 1000;
            for (JsonObject p : near(st.dataArray("places"), centre[0], centre[1], radiusKm)) {
                String name = BackendState.str(p, "name") == null ? "" : BackendState.str(p, "name");
                boolean match = keyword.isEmpty() || name.toLowerCase(Locale.ROOT).contains(keyword);
                for (String t : strings(p, "types")) {
                    match |= t.toLowerCase(Locale.ROOT).contains(keyword);
                }
                for (String k : strings(p, "keywords")) {
                    match |= k.toLowerCase(Locale.ROOT).contains(keyword);
                }
                if (!match) {
                    continue;
                }
                double[] pos = point(p);
                JsonObject r = new JsonObject();
                r.addProperty("id", BackendState.str(p, "id"));
                r.addProperty("name", name);
                r.addProperty("location", pos[1] + "," + pos[0]);
                r.addProperty("address", BackendState.str(p, "address"));
                pois.add(r);
            }
            o.addProperty("status", "1");
            o.addProperty("info", "OK");
            o.addProperty("count", String.valueOf(pois.size()));
            o.add("pois", pois);
            return Reply.ok(o);
        });
    }
}
