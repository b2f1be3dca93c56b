// Stand-in for the app's backend servers: the in-memory state behind BackendStandIn. Everything
// here is built by requests: accounts (created, activated with the mTAN issued to them, signed in
// with their own password), the GCDM and gateway tokens issued and refreshed for them, the
// vehicles of the fleet (registered by registerVehicle(); vehicle data and initial status are
// generated from the VIN), their status as the remote services change it, remote service
// executions, destinations sent to cars, charging profiles and timers, appointments, synced places
// and trips, and reference data (dealers, charging stations, places, ...) handed in through
// PUT /standin/data/{name} or putData().
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import standin.backend.BackendStandIn.Call;
import standin.backend.BackendStandIn.Refusal;
import standin.backend.BackendStandIn.Reply;

public final class BackendState {

    static final long ACCESS_TOKEN_SECONDS = Long.getLong("standin.backend.tokenSeconds", 3600L);
    static final long CODE_SECONDS = 600L;
    static final int MAX_FAILED_LOGINS = 5;
    /** Farthest air distance between the asking phone and the car the finder still reports (the app's walking limit from a parked car). */
    static final double FINDER_RANGE_KM = 2.0;
    /** Polls answered PENDING before DELIVERED and EXECUTED (system property standin.backend.pendingPolls). */
    static final int PENDING_POLLS = Integer.getInteger("standin.backend.pendingPolls", 1);

    private final SecureRandom random = new SecureRandom();
    int pendingPolls = PENDING_POLLS;

    final Map<String, Account> accounts = new LinkedHashMap<>();
    final Map<String, Token> tokens = new HashMap<>();
    final Map<String, Vehicle> vehicles = new LinkedHashMap<>();
    final Map<String, Execution> executions = new LinkedHashMap<>();
    /** OAuth state handed out by the external login -> nothing yet (null) or the account it was bound to. */
    final Map<String, Account> oauthStates = new HashMap<>();
    /** Gateway session cookie -> account. */
    final Map<String, Account> sessions = new HashMap<>();
    final Map<String, JsonElement> data = new HashMap<>();
    final List<JsonObject> outbox = new ArrayList<>();

    // ---------------------------------------------------------------- model

    static final class Account {
        String loginId;
        boolean byPhone;
        String password;
        final List<String> previousPasswords = new ArrayList<>();
        String firstName;
        String lastName;
        String honorific;
        String brand;
        String locale;
        String country;
        String status = "NOT_ACTIVATED";
        String code;
        String codePurpose;
        long codeIssued;
        int failedLogins;
        String usid;
        boolean enrolled;
        String alexaState = "disabled";
        Integer secretKnowledgeQuestion;
        String secretKnowledgeAnswer;
        int secretKnowledgeFailures;
        long secretKnowledgeLockedOut;
        JsonObject termsAccepted;
        JsonObject customer;
        final List<JsonObject> nonConnectedVehicles = new ArrayList<>();
        final Map<String, JsonObject> locations = new LinkedHashMap<>();
        final Map<String, JsonObject> trips = new LinkedHashMap<>();
        final List<JsonObject> appointments = new ArrayList<>();
    }

    static final class Token {
        String value;
        String kind;
        boolean refresh;
        Account account;
        long expiresAt;
    }

    static final class Vehicle {
        String vin;
        String brand;
        Account owner;
        boolean mappingConfirmed;
        String mappingCode;
        long mappingCodeIssued;
        int mappingFailures;
        String role;
        String model;
        String series;
        String driveTrain;
        String fuelType;
        String bodyType;
        int year;
        boolean alarm;
        final Map<String, String> features = new LinkedHashMap<>();
        // status
        int mileage;
        Float remainingFuel;
        Integer rangeFuel;
        Integer rangeElectric;
        Integer chargingLevel;
        String chargingStatus;
        final Map<String, String> doors = new LinkedHashMap<>();
        String lockState = "UNLOCKED";
        Double lat;
        Double lon;
        int heading;
        String updateReason = "VEHICLE_SHUTDOWN";
        long updateTime = System.currentTimeMillis();
        boolean climateActive;
        JsonObject chargingProfile;
        JsonObject climateTimer;
        final List<JsonObject> destinations = new ArrayList<>();
        JsonObject lastTrip;
        long remote360LockUntil;
        String publicKey;
    }

    static final class Execution {
        String eventId;
        Vehicle vehicle;
        String serviceType;
        String status = "INITIATED";
        int polls;
        long initiatedAt;
        JsonObject data;
        boolean hidden;
        // remote 360
        byte[] packageKey;
        int remote360Polls;
        String remote360Status = "IN_PROGRESS";
    }

    // ---------------------------------------------------------------- helpers

    static Refusal refuse(int status, String description) {
        return new Refusal(Reply.error(status, status, description));
    }

    synchronized String newCode() {
        return String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
    }

    synchronized String newId(String prefix, int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder(prefix);
        for (byte x : b) {
            sb.append(String.format(Locale.ROOT, "%02x", x & 0xff));
        }
        return sb.toString();
    }

    static String isoTime(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }

    static String normalizeLogin(String loginId) {
        if (loginId == null) {
            return null;
        }
        String id = loginId.trim();
        return id.contains("@") ? id.toLowerCase(Locale.ROOT) : id.replaceAll("[\\s-]", "");
    }

    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static int hash(String s) {
        return s.hashCode() & 0x7fffffff;
    }

    // ---------------------------------------------------------------- accounts

    synchronized Account account(String loginId) {
        return accounts.get(normalizeLogin(loginId));
    }

    synchronized void issueCode(Account a, String purpose) {
        a.code = newCode();
        a.codePurpose = purpose;
        a.codeIssued = System.currentTimeMillis();
    }

    synchronized boolean takeCode(Account a, String code, String purpose) {
        boolean ok = a.code != null && a.code.equals(code == null ? null : code.trim())
                && purpose.equals(a.codePurpose)
                && System.currentTimeMillis() - a.codeIssued <= CODE_SECONDS * 1000;
        if (ok) {
            a.code = null;
            a.codePurpose = null;
        }
        return ok;
    }

    // ---------------------------------------------------------------- tokens

    synchronized Token issueToken(Account a, String kind, boolean refresh) {
        Token t = new Token();
        t.value = newId(kind.substring(0, 2) + (refresh ? "r-" : "a-"), 20);
        t.kind = kind;
        t.refresh = refresh;
        t.account = a;
        t.expiresAt = refresh ? Long.MAX_VALUE : System.currentTimeMillis() + ACCESS_TOKEN_SECONDS * 1000;
        tokens.put(t.value, t);
        return t;
    }

    /** Polls answered PENDING from now on before DELIVERED and EXECUTED. Stand-in only, for tests. */
    public synchronized void setPendingPolls(int polls) {
        pendingPolls = polls;
    }

    /** Ends every access token of the account now, as if they had expired. Stand-in only, for tests. */
    public synchronized void expireAccessTokens(String loginId) {
        Account a = account(loginId);
        for (Token t : tokens.values()) {
            if (t.account == a && !t.refresh) {
                t.expiresAt = 0;
            }
        }
    }

    synchronized Token validToken(String value, String kind, boolean refresh) {
        Token t = value == null ? null : tokens.get(value);
        if (t == null || !t.kind.equals(kind) || t.refresh != refresh || t.expiresAt < System.currentTimeMillis()) {
            return null;
        }
        return t;
    }

    synchronized void revoke(Token t) {
        tokens.remove(t.value);
    }

    static String bearer(Call call) {
        String h = call.header("Authorization");
        if (h == null || !h.regionMatches(true, 0, "Bearer ", 0, 7)) {
            return null;
        }
        return h.substring(7).trim();
    }

    /** The account of the GCDM bearer token, or a 401 refusal in the GCDM error form. */
    Account gcdmAccount(Call call) {
        Token t = validToken(bearer(call), "gcdm", false);
        if (t == null) {
            throw new Refusal(Reply.error(401, 401, "invalid or expired token")
                    .header("X-c2b-Exception", "AuthenticationFailedAppException"));
        }
        return t.account;
    }

    /** The account of the gateway bearer token, or 401 (the app refreshes its token and retries). */
    Account gatewayAccount(Call call) {
        Token t = validToken(bearer(call), "gateway", false);
        if (t == null) {
            throw new Refusal(Reply.error(401, 401, "invalid or expired token")
                    .header("WWW-Authenticate", "Bearer error=\"invalid_token\""));
        }
        return t.account;
    }

    /** Either kind of bearer token. */
    Account anyAccount(Call call) {
        String value = bearer(call);
        Token t = validToken(value, "gateway", false);
        if (t == null) {
            t = validToken(value, "gcdm", false);
        }
        if (t == null) {
            throw refuse(401, "invalid or expired token");
        }
        return t.account;
    }

    /** A door unlock's secret knowledge answer: 403 when wrong, 500 once locked out by three wrong answers. */
    synchronized void checkSecretKnowledge(Account a, String answer) {
        if (a.secretKnowledgeLockedOut == 0 && answer != null && a.secretKnowledgeAnswer.equals(answer.trim())) {
            a.secretKnowledgeFailures = 0;
            return;
        }
        if (a.secretKnowledgeLockedOut == 0 && ++a.secretKnowledgeFailures >= 3) {
            a.secretKnowledgeLockedOut = System.currentTimeMillis();
        }
        throw a.secretKnowledgeLockedOut != 0 ? refuse(500, "secret knowledge locked out") : refuse(403, "secret knowledge answer does not match");
    }

    static void requireUsid(Account a, String usid) {
        if (usid == null || a.usid == null || !a.usid.equals(usid)) {
            throw refuse(403, "usid does not belong to the signed-in user");
        }
    }

    // ---------------------------------------------------------------- vehicles

    /**
     * Registers a vehicle in the fleet. With a loginId the vehicle is mapped to that account at once
     * (as after a confirmed mapping); without, it waits for the mapping flow. Stand-in only, for tests.
     */
    public synchronized JsonObject registerVehicle(String vin, String loginId) {
        JsonObject o = new JsonObject();
        o.addProperty("vin", vin);
        if (loginId != null) {
            o.addProperty("loginId", loginId);
        }
        return vehicleAdminJson(registerVehicle(o));
    }

    synchronized Vehicle registerVehicle(JsonObject spec) {
        String vin = str(spec, "vin");
        if (vin == null || !vin.matches("[A-HJ-NPR-Z0-9]{17}")) {
            throw refuse(400, "a 17 character VIN is required");
        }
        Account owner = null;
        if (str(spec, "loginId") != null) {
            owner = account(str(spec, "loginId"));
            if (owner == null) {
                throw refuse(404, "unknown loginId");
            }
        }
        Vehicle v = vehicles.get(vin);
        if (v == null) {
            v = generateVehicle(vin, owner);
            vehicles.put(vin, v);
        }
        if (owner != null) {
            v.owner = owner;
            v.mappingConfirmed = true;
            v.role = "PRIMARY";
        }
        applyVehicleSpec(v, spec);
        return v;
    }

    private static Vehicle generateVehicle(String vin, Account owner) {
        Vehicle v = new Vehicle();
        v.vin = vin;
        v.brand = owner != null && owner.brand != null ? owner.brand : null;
        int modelHash = hash(vin.substring(3, 8));
        int serialHash = hash(vin.substring(9));
        String years = "ABCDEFGHJKLMNPRSTVWXY";
        char y = vin.charAt(9);
        v.year = Character.isDigit(y) && y != '0' ? 2000 + (y - '0') : years.indexOf(y) >= 0 ? 2010 + years.indexOf(y) : 2018;
        v.driveTrain = new String[]{"CONV", "CONV", "PHEV", "BEV"}[modelHash % 4];
        boolean electric = !"CONV".equals(v.driveTrain);
        v.fuelType = "BEV".equals(v.driveTrain) ? null : (modelHash / 4) % 2 == 0 ? "PETROL" : "DIESEL";
        v.series = "F" + (40 + modelHash % 60);
        v.bodyType = v.series;
        v.model = vin.substring(3, 7);
        v.alarm = modelHash % 3 != 0;
        v.mileage = 500 + serialHash % 60000;
        if (!"BEV".equals(v.driveTrain)) {
            v.remainingFuel = (float) (8 + serialHash % 37);
            v.rangeFuel = Math.round(v.remainingFuel * 14);
        }
        if (electric) {
            v.chargingLevel = 20 + serialHash % 75;
            v.rangeElectric = "BEV".equals(v.driveTrain) ? v.chargingLevel * 3 : Math.round(v.chargingLevel * 0.4f);
            v.chargingStatus = "NOT_CHARGING";
        }
        for (String door : new String[]{"doorDriverFront", "doorDriverRear", "doorPassengerFront", "doorPassengerRear"}) {
            v.doors.put(door, "CLOSED");
        }
        v.heading = serialHash % 360;
        v.publicKey = "PK-" + vin.substring(9);
        for (String f : new String[]{"vehicleFinder", "hornBlow", "lightFlash", "doorLock", "doorUnlock", "climateNow", "sendPoi", "remote360"}) {
            v.features.put(f, "ACTIVATED");
        }
        v.features.put("climateControl", electric ? "DEPARTURE_TIMER" : "START_TIMER");
        v.features.put("chargingControl", !electric ? "NOT_SUPPORTED" : "BEV".equals(v.driveTrain) ? "WEEKLY_PLANNER" : "TWO_TIMES_TIMER");
        v.features.put("rangeMap", electric ? "RANGE_POLYGON" : "RANGE_CIRCLE");
        v.features.put("smartSolution", "NOT_SUPPORTED");
        if (electric) {
            JsonObject timer = new JsonObject();
            timer.addProperty("timerEnabled", false);
            timer.addProperty("departureTime", String.format(Locale.ROOT, "%02d:%02d", 6 + serialHash % 4, (serialHash % 4) * 15));
            timer.add("weekdays", new JsonArray());
            JsonObject settings = new JsonObject();
            settings.addProperty("chargingMode", "IMMEDIATE_CHARGING");
            settings.addProperty("chargingPreferences", "NO_PRESELECTION");
            settings.add("timer1", timer);
            settings.add("timer2", timer.deepCopy());
            if ("BEV".equals(v.driveTrain)) {
                settings.add("timer3", timer.deepCopy());
            }
            JsonObject window = new JsonObject();
            window.addProperty("enabled", false);
            window.addProperty("startTime", "22:00");
            window.addProperty("endTime", "06:00");
            settings.add("preferredChargingWindow", window);
            settings.addProperty("climatizationEnabled", false);
            v.chargingProfile = new JsonObject();
            v.chargingProfile.add("BEV".equals(v.driveTrain) ? "weeklyPlanner" : "twoTimesTimer", settings);
        }
        return v;
    }

    /** Fields a registration or a state change may set (brand, model, position, doors, fuel, ...). */
    synchronized void applyVehicleSpec(Vehicle v, JsonObject spec) {
        if (spec.has("lat") && spec.has("lon")) {
            v.lat = spec.get("lat").getAsDouble();
            v.lon = spec.get("lon").getAsDouble();
        }
        for (String door : new ArrayList<>(v.doors.keySet())) {
            if (str(spec, door) != null) {
                v.doors.put(door, str(spec, door));
                v.updateReason = "DOOR_STATE_CHANGED";
            }
        }
        if (str(spec, "doorLockState") != null) {
            v.lockState = str(spec, "doorLockState");
        }
        if (spec.has("publicKey")) {
            v.publicKey = str(spec, "publicKey");
        }
        if (spec.has("features") && spec.get("features").isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : spec.getAsJsonObject("features").entrySet()) {
                v.features.put(e.getKey(), e.getValue().getAsString());
            }
        }
        v.updateTime = System.currentTimeMillis();
    }

    /** The vehicle with this VIN mapped to the account, or a 404 refusal. */
    synchronized Vehicle vehicleOf(Account a, String vin) {
        Vehicle v = vehicles.get(vin);
        if (v == null || v.owner != a || !v.mappingConfirmed) {
            throw refuse(404, "vehicle " + vin + " not found for this user");
        }
        return v;
    }

    synchronized List<Vehicle> vehiclesOf(Account a) {
        List<Vehicle> list = new ArrayList<>();
        for (Vehicle v : vehicles.values()) {
            if (v.owner == a && v.mappingConfirmed) {
                list.add(v);
            }
        }
        return list;
    }

    synchronized Vehicle byShortVin(String shortVin) {
        if (shortVin == null || shortVin.length() < 7) {
            return null;
        }
        String s = shortVin.toUpperCase(Locale.ROOT);
        for (Vehicle v : vehicles.values()) {
            if (v.vin.endsWith(s)) {
                return v;
            }
        }
        return null;
    }

    static String hub(String country) {
        if ("CN".equals(country)) {
            return "HUB_CN";
        }
        return "US".equals(country) || "CA".equals(country) ? "HUB_US" : "HUB_ECE";
    }

    synchronized JsonObject vehicleJson(Vehicle v) {
        String country = v.owner != null && v.owner.country != null ? v.owner.country : null;
        JsonObject o = new JsonObject();
        o.addProperty("vin", v.vin);
        o.addProperty("model", v.model);
        o.addProperty("bodytype", v.bodyType);
        o.addProperty("driveTrain", v.driveTrain);
        o.addProperty("fuelType", v.fuelType);
        o.addProperty("brand", v.brand == null ? null : v.brand.toUpperCase(Locale.ROOT));
        o.addProperty("yearOfConstruction", v.year);
        o.addProperty("countryCode", country);
        o.addProperty("hub", hub(country));
        o.addProperty("steering", country != null && Arrays.asList("GB", "IE", "JP", "AU", "NZ", "HK", "MO", "IN", "ZA", "SG", "MY", "TH").contains(country) ? "RH" : "LH");
        o.addProperty("hasAlarmSystem", v.alarm);
        o.addProperty("lscType", "BEV".equals(v.driveTrain) ? "I_LSC_IMM" : "PHEV".equals(v.driveTrain) ? "LSC_PHEV" : "LSC_BASIS");
        o.addProperty("climateFunction", "CONV".equals(v.driveTrain) ? "VENTILATION" : "AIRCONDITIONING");
        o.addProperty("onlineSearchMode", "MAP");
        for (Map.Entry<String, String> f : v.features.entrySet()) {
            // An owner with secret knowledge set unlocks the doors with its answer.
            boolean secret = "doorUnlock".equals(f.getKey()) && "ACTIVATED".equals(f.getValue()) && v.owner != null && v.owner.secretKnowledgeAnswer != null;
            o.addProperty(f.getKey(), secret ? "SECRET_KNOWLEDGE" : f.getValue());
        }
        return o;
    }

    synchronized JsonObject statusJson(Vehicle v, Double deviceLat, Double deviceLon) {
        if (v.lat == null && deviceLat != null && deviceLon != null && (deviceLat != 0.0 || deviceLon != 0.0)) {
            // Parked a few hundred metres from where the phone first asked, on a bearing from the VIN.
            double bearing = Math.toRadians(hash(v.vin) % 360);
            double km = 0.2 + (hash(v.vin) % 300) / 1000.0;
            v.lat = deviceLat + (km / 111.0) * Math.cos(bearing);
            v.lon = deviceLon + (km / (111.0 * Math.cos(Math.toRadians(deviceLat)))) * Math.sin(bearing);
        }
        JsonObject s = new JsonObject();
        s.addProperty("vin", v.vin);
        s.addProperty("mileage", v.mileage);
        s.addProperty("updateReason", v.updateReason);
        s.addProperty("updateTime", isoTime(v.updateTime));
        for (Map.Entry<String, String> d : v.doors.entrySet()) {
            s.addProperty(d.getKey(), d.getValue());
        }
        s.addProperty("doorLockState", v.lockState);
        s.addProperty("publicKey", v.publicKey);
        s.addProperty("remainingFuel", v.remainingFuel);
        s.addProperty("remainingRangeFuel", v.rangeFuel);
        s.addProperty("remainingRangeElectric", v.rangeElectric);
        s.addProperty("chargingLevelHv", v.chargingLevel);
        s.addProperty("chargingStatus", v.chargingStatus);
        if (v.chargingStatus != null) {
            s.addProperty("chargingTimeRemaining", "CHARGING".equals(v.chargingStatus) ? (100 - v.chargingLevel) * 3 : 0);
            s.addProperty("singleImmediateCharging", "CHARGING".equals(v.chargingStatus));
        }
        JsonObject pos = new JsonObject();
        if (v.lat != null) {
            pos.addProperty("lat", v.lat);
            pos.addProperty("lon", v.lon);
            pos.addProperty("heading", v.heading);
            boolean far = deviceLat != null && deviceLon != null && (deviceLat != 0.0 || deviceLon != 0.0)
                    && distanceKm(deviceLat, deviceLon, v.lat, v.lon) > FINDER_RANGE_KM;
            pos.addProperty("status", far ? "TOO_FAR_AWAY" : "OK");
        } else {
            pos.addProperty("status", "INVALID");
        }
        s.add("position", pos);
        s.add("checkControlMessages", new JsonArray());
        JsonArray cbs = new JsonArray();
        int[] intervals = {30000, 60000, 25000};
        String[] types = {"OIL", "BRAKE_FLUID", "VEHICLE_CHECK"};
        for (int i = 0; i < types.length; i++) {
            int remaining = intervals[i] - v.mileage % intervals[i];
            JsonObject c = new JsonObject();
            c.addProperty("cbsType", types[i]);
            c.addProperty("cbsState", remaining < 1500 ? "PENDING" : "OK");
            c.addProperty("cbsRemainingMileage", remaining);
            cbs.add(c);
        }
        s.add("cbsData", cbs);
        return s;
    }

    /** The whole state of a vehicle (status, mapping code, destinations, ...) or null. Stand-in only, for tests. */
    public synchronized JsonObject vehicleState(String vin) {
        Vehicle v = vehicles.get(vin);
        return v == null ? null : vehicleAdminJson(v);
    }

    synchronized JsonObject vehicleAdminJson(Vehicle v) {
        JsonObject o = vehicleJson(v);
        o.add("status", statusJson(v, null, null));
        o.addProperty("owner", v.owner == null ? null : v.owner.loginId);
        o.addProperty("mappingConfirmed", v.mappingConfirmed);
        o.addProperty("mappingCode", v.mappingCode);
        o.addProperty("climateActive", v.climateActive);
        o.add("chargingProfile", v.chargingProfile);
        o.add("climateTimer", v.climateTimer);
        JsonArray d = new JsonArray();
        v.destinations.forEach(d::add);
        o.add("destinations", d);
        o.add("lastTrip", v.lastTrip);
        return o;
    }

    // ---------------------------------------------------------------- reference data

    /** Stores reference data the stand-in answers from (dealers, chargingStations, places, ...). */
    public synchronized void putData(String name, JsonElement value) {
        data.put(name, value);
    }

    synchronized JsonArray dataArray(String name) {
        JsonElement e = data.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray().deepCopy() : new JsonArray();
    }

    synchronized JsonElement dataElement(String name) {
        JsonElement e = data.get(name);
        return e == null ? null : e.deepCopy();
    }

    static String str(JsonObject o, String name) {
        if (o == null || !o.has(name) || o.get(name).isJsonNull()) {
            return null;
        }
        JsonElement e = o.get(name);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static Double dbl(JsonObject o, String... names) {
        for (String n : names) {
            if (o != null && o.has(n) && o.get(n).isJsonPrimitive()) {
                try {
                    return o.get(n).getAsDouble();
                } catch (NumberFormatException ignored) {
                    // not a number
                }
            }
        }
        return null;
    }
}
