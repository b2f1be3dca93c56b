// Stand-in for the app's backend servers: the remote vehicle services and the gateway's vehicle
// calls. Vehicle list, vehicle, status and info from the fleet state; remote service executions
// (executeService starts one with an eventId; serviceExecutionStatus answers INITIATED, PENDING,
// DELIVERED and then EXECUTED or NOT_EXECUTED over successive polls, and EXECUTED applies the
// effect to the vehicle, e.g. the doors locked); execution history; remote 360 (packages encrypted
// AES/CBC/PKCS5Padding with the package key of the request, IV first); send POI; charging profile
// and timers; last trip; vehicle image (a PNG drawn from the VIN); vehicle mapping with the
// confirmation code the car shows (read with vehicleState(vin)); vehicles without connected
// services; long VIN; service appointments.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import standin.backend.BackendStandIn.Reply;
import standin.backend.BackendState.Account;
import standin.backend.BackendState.Execution;
import standin.backend.BackendState.Vehicle;

final class VehicleRoutes {

    static final List<String> SERVICE_TYPES = Arrays.asList("VEHICLE_FINDER", "HORN_BLOW", "LIGHT_FLASH", "DOOR_LOCK",
            "DOOR_UNLOCK", "CLIMATE_CONTROL", "CLIMATE_NOW", "CHARGING_CONTROL", "CHARGE_NOW", "START_CHARGING",
            "STOP_CHARGING", "START_PRECONDITIONING", "REMOTE360");
    static final String[] REMOTE360_FILES = {"fr.mp4", "ri.mp4", "re.mp4", "le.mp4", "calibration.xml"};
    static final long REMOTE360_LOCK_MILLIS = 60_000L;
    static final long MAPPING_CODE_MILLIS = 600_000L;

    private VehicleRoutes() {
    }

    /** The feature of the vehicle a service type needs. */
    static String featureOf(String serviceType) {
        switch (serviceType) {
            case "VEHICLE_FINDER": return "vehicleFinder";
            case "HORN_BLOW": return "hornBlow";
            case "LIGHT_FLASH": return "lightFlash";
            case "DOOR_LOCK": return "doorLock";
            case "DOOR_UNLOCK": return "doorUnlock";
            case "CLIMATE_CONTROL": return "climateControl";
            case "CLIMATE_NOW": case "START_PRECONDITIONING": return "climateNow";
            case "REMOTE360": return "remote360";
            default: return "chargingControl";
        }
    }

    static JsonObject executionJson(Execution e) {
        JsonObject s = new JsonObject();
        s.addProperty("serviceType", e.serviceType);
        s.addProperty("status", e.status);
        s.addProperty("eventId", e.eventId);
        JsonObject o = new JsonObject();
        o.add("executionStatus", s);
        return o;
    }

    /** One poll moves an execution one state on; the last step applies the effect or fails. */
    static void advance(BackendState st, Execution e) {
        if (!"INITIATED".equals(e.status) && !"PENDING".equals(e.status) && !"DELIVERED".equals(e.status)) {
            return;
        }
        e.polls++;
        if (e.polls <= st.pendingPolls) {
            e.status = "PENDING";
        } else if (e.polls == st.pendingPolls + 1) {
            e.status = "DELIVERED";
        } else if ("REMOTE360".equals(e.serviceType)) {
            e.status = "TERMINATED".equals(e.remote360Status) ? "EXECUTED" : "DELIVERED";
        } else {
            e.status = apply(e) ? "EXECUTED" : "NOT_EXECUTED";
        }
    }

    /** The effect of an executed service on the vehicle; false when the car cannot carry it out. */
    static boolean apply(Execution e) {
        Vehicle v = e.vehicle;
        boolean electric = v.chargingLevel != null;
        switch (e.serviceType) {
            case "DOOR_LOCK":
                if (v.doors.containsValue("OPEN")) {
                    return false;
                }
                v.lockState = v.alarm ? "SECURED" : "LOCKED";
                v.updateReason = "VEHICLE_SECURED";
                break;
            case "DOOR_UNLOCK":
                v.lockState = "UNLOCKED";
                v.updateReason = "VEHICLE_UNSECURED";
                break;
            case "VEHICLE_FINDER":
                if (v.lat == null) {
                    return false;
                }
                break;
            case "CLIMATE_NOW":
            case "START_PRECONDITIONING":
                v.climateActive = true;
                break;
            case "CLIMATE_CONTROL":
                if (e.data == null || !e.data.has("timer")) {
                    return false;
                }
                v.climateTimer = e.data.getAsJsonObject("timer");
                break;
            case "CHARGING_CONTROL":
                if (!electric || e.data == null) {
                    return false;
                }
                v.chargingProfile = e.data;
                break;
            case "CHARGE_NOW":
            case "START_CHARGING":
                if (!electric || v.chargingLevel >= 100) {
                    return false;
                }
                v.chargingStatus = "CHARGING";
                v.updateReason = "CHARGING_STARTED";
                break;
            case "STOP_CHARGING":
                if (!electric || !"CHARGING".equals(v.chargingStatus)) {
                    return false;
                }
                v.chargingStatus = "NOT_CHARGING";
                v.updateReason = "CHARGING_INTERRUPTED";
                break;
            default:
                break;
        }
        v.updateTime = System.currentTimeMillis();
        return true;
    }

    static JsonObject remote360Json(Execution e, long lockUntil) {
        JsonObject r = new JsonObject();
        long lock = Math.max(0, lockUntil - System.currentTimeMillis());
        r.addProperty("playProtectionLockTimeMS", lock);
        r.addProperty("playProtectionLockTimeS", (lock + 999) / 1000);
        JsonArray history = new JsonArray();
        JsonArray packages = new JsonArray();
        if (e == null) {
            r.addProperty("executionStatus", "UNKNOWN");
        } else {
            // Codes: 3009 connection to car, 3010 country clearance, 1006 taking pictures,
            // 2004 start upload, 3012 package uploaded.
            int[][] steps = {{3009, 3010}, {1006}, {2004}, {3012}};
            int done = Math.min(e.remote360Polls, steps.length);
            for (int i = 0; i < done; i++) {
                for (int code : steps[i]) {
                    JsonObject p = new JsonObject();
                    p.addProperty("statusCode", code);
                    history.add(p);
                }
            }
            int available = done >= 4 ? REMOTE360_FILES.length : done == 3 ? 2 : 0;
            for (int i = 0; i < available; i++) {
                JsonObject p = new JsonObject();
                p.addProperty("dataPackageId", i + 1);
                p.addProperty("filenamePackage", REMOTE360_FILES[i]);
                packages.add(p);
            }
            r.addProperty("executionStatus", e.remote360Status);
        }
        r.add("availablePackages", packages);
        r.add("statusHistory", history);
        JsonObject o = new JsonObject();
        o.add("remote360Status", r);
        return o;
    }

    static byte[] remote360Package(Execution e, int id) throws Exception {
        Vehicle v = e.vehicle;
        String name = REMOTE360_FILES[id - 1];
        if (name.endsWith(".xml")) {
            return ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<remote360 vin=\"" + v.vin + "\" eventId=\"" + e.eventId
                    + "\" lat=\"" + v.lat + "\" lon=\"" + v.lon + "\" heading=\"" + v.heading + "\" time=\""
                    + BackendState.isoTime(e.initiatedAt) + "\"/>\n").getBytes(StandardCharsets.UTF_8);
        }
        // A minimal ISO media file: an ftyp box and a free box naming the camera and the car.
        byte[] info = (name + " " + v.vin + " " + e.eventId + " " + BackendState.isoTime(e.initiatedAt)).getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream plain = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(plain);
        out.writeInt(20);
        out.writeBytes("ftypisom");
        out.writeInt(512);
        out.writeBytes("isom");
        out.writeInt(8 + info.length);
        out.writeBytes("free");
        out.write(info);
        byte[] iv = new byte[16];
        new java.security.SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(e.packageKey, "AES"), new IvParameterSpec(iv));
        byte[] encrypted = cipher.doFinal(plain.toByteArray());
        byte[] result = Arrays.copyOf(iv, iv.length + encrypted.length);
        System.arraycopy(encrypted, 0, result, iv.length, encrypted.length);
        return result;
    }

    /** A PNG of the requested size in a colour taken from the VIN, the car's body a darker band. */
    static byte[] png(String vin, int width, int height) throws IOException {
        int rgb = vin.hashCode() & 0xffffff;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < height; y++) {
            raw.write(0);
            boolean body = y > height / 3 && y < height * 3 / 4;
            for (int x = 0; x < width; x++) {
                int c = body && x > width / 8 && x < width * 7 / 8 ? rgb : 0xffffff;
                raw.write((c >> 16) & 0xff);
                raw.write((c >> 8) & 0xff);
                raw.write(c & 0xff);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) {
            z.write(buf, 0, deflater.deflate(buf));
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        DataOutputStream h = new DataOutputStream(ihdr);
        h.writeInt(width);
        h.writeInt(height);
        h.write(new byte[]{8, 2, 0, 0, 0});
        chunk(png, "IHDR", ihdr.toByteArray());
        chunk(png, "IDAT", z.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        DataOutputStream out = new DataOutputStream(png);
        out.writeInt(data.length);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeInt((int) crc.getValue());
    }

    private static int intParam(String value, int fallback, int max) {
        try {
            int v = Integer.parseInt(value);
            return v > 0 ? Math.min(v, max) : fallback;
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static Double dblParam(String value) {
        try {
            return value == null ? null : Double.valueOf(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Reply mappingError(int status, String mappingStatus, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("mappingStatus", mappingStatus);
        o.addProperty("message", message);
        return Reply.json(status, o);
    }

    private static Reply tokenError(String status, String error) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("error", error);
        return Reply.json(400, o);
    }

    static String carModel(String vin) {
        return "Model " + vin.substring(3, 7);
    }

    static void register(BackendStandIn s, BackendState st) {
        // ------------------------------------------------------------ vehicles and status
        s.route("GET", "/webapi/v1/user/vehicles", c -> {
            Account a = st.gatewayAccount(c);
            JsonArray list = new JsonArray();
            for (Vehicle v : st.vehiclesOf(a)) {
                list.add(st.vehicleJson(v));
            }
            JsonObject o = new JsonObject();
            o.add("vehicles", list);
            return Reply.ok(o);
        });

        s.route("GET", "/webapi/v1/user/vehicles/{vin}", c -> {
            Vehicle v = st.vehicleOf(st.gatewayAccount(c), c.path("vin"));
            JsonObject o = new JsonObject();
            o.add("vehicle", st.vehicleJson(v));
            return Reply.ok(o);
        });

        s.route("GET", "/webapi/v1/user/vehicles/{vin}/status", c -> {
            Vehicle v = st.vehicleOf(st.gatewayAccount(c), c.path("vin"));
            JsonObject o = new JsonObject();
            o.add("vehicleStatus", st.statusJson(v, dblParam(c.query("dlat")), dblParam(c.query("dlon"))));
            return Reply.ok(o);
        });

        s.route("GET", "/api/vehicle/v2/{vin}", c -> {
            Vehicle v = st.vehicleOf(st.gatewayAccount(c), c.path("vin"));
            JsonObject o = new JsonObject();
            o.addProperty("vin", v.vin);
            o.addProperty("series", v.series);
            o.addProperty("modelName", v.model);
            return Reply.ok(o);
        });

        s.route("GET", "/webapi/v1/user/vehicles/{vin}/image", c -> {
            Vehicle v = st.vehicleOf(st.gatewayAccount(c), c.path("vin"));
            return Reply.bytes("image/png", png(v.vin, intParam(c.query("width"), 400, 1600), intParam(c.query("height"), 300, 1600)));
        });

        s.route("GET", "/webapi/v1/vehicles/{vin}/image", c -> {
            st.gatewayAccount(c);
            String vin = c.path("vin");
            if (!vin.matches("[A-HJ-NPR-Z0-9]{17}")) {
                throw BackendState.refuse(400, "invalid VIN");
            }
            return Reply.bytes("image/png", png(vin, intParam(c.query("width"), 400, 1600), intParam(c.query("height"), 300, 1600)));
        });

        s.route("GET", "/webapi/v1/user/vehicles/{vin}/rangemap", c -> {
            Vehicle v = st.vehicleOf(st.gatewayAccount(c), c.path("vin"));
            if (v.lat == null) {
                throw BackendState.refuse(404, "vehicle position unknown");
            }
            int range = (v.rangeElectric != null ? v.rangeElectric : 0) + (v.rangeFuel != null ? v.rangeFuel : 0);
            JsonArray polygon = new JsonArray();
            for (int deg = 0; deg < 360; deg += 30) {
                // Reach shrinks where roads are fewer: a fixed 0.6..0.8 of the straight range.
                double km = range * (0.6 + 0.2 * Math.abs(Math.cos(Math.toRadians(deg * 2))));
                JsonObject p = new JsonObject();
                p.addProperty("lat", v.lat + km / 111.0 * Math.cos(Math.toRadians(deg)));
                p.addProperty("lon", v.lon + km / (111.0 * Math.cos(Math.toRadians(v.lat))) * Math.sin(Math.toRadians(deg)));
                polygon.add(p);
            }
            JsonObject center = new JsonObject();
            center.addProperty("lat", v.lat);
            center.addProperty("lon", v.lon);
            JsonObject map = new JsonObject();
            map.add("center", center);
            map.addProperty("range", range);
            map.add("polygon", polygon);
            JsonObject o = new JsonObject();
            o.add("rangemap", map);
            return Reply.ok(o);
        });

        s.route("GET", "/webapi/v1/user/vehicles/{vin}/statistics/lastTrip", c -> {
            Vehicle v = st.vehicleOf(st.gatewayAccount(c), c.path("vin"));
            JsonObject o = new JsonObject();
            if (v.lastTrip != null) {
                o.add("lastTrip", v.lastTrip);
            }
            return Reply.ok(o);
        });

        s.route("GET", "/webapi/v1/user/vehicles/{vin}/chargingprofile", c -> {
            Vehicle v = st.vehicleOf(st.gatewayAccount(c), c.path("vin"));
            if (v.chargingProfile == null) {
                throw BackendState.refuse(404, "vehicle has no charging profile");
            }
            return Reply.ok(v.chargingProfile);
        });

        // ------------------------------------------------------------ remote services
        s.route("POST", "/webapi/v1/user/vehicles/{vin}/executeService", c -> {
            Vehicle v = st.vehicleOf(st.gatewayAccount(c), c.path("vin"));
            String type = c.form("serviceType");
            if (type == null || !SERVICE_TYPES.contains(type)) {
                throw BackendState.refuse(400, "unknown serviceType " + type);
            }
            String feature = v.features.get(featureOf(type));
            if (feature == null || "NOT_SUPPORTED".equals(feature) || "NOT_ACTIVATED".equals(feature) || "DRIVER_DISABLED".equals(feature)) {
                throw BackendState.refuse(400, type + " is " + (feature == null ? "NOT_SUPPORTED" : feature) + " for vehicle " + v.vin);
            }
            if ("DOOR_UNLOCK".equals(type) && v.owner.secretKnowledgeAnswer != null) {
                st.checkSecretKnowledge(v.owner, c.form("bmwSkAnswer"));
            }
            JsonObject data = null;
            String dataText = c.form("data");
            if (dataText != null && !dataText.isEmpty()) {
                try {
                    data = new JsonParser().parse(dataText).getAsJsonObject();
                } catch (RuntimeException e) {
                    throw BackendState.refuse(400, "data is not a JSON object");
                }
            }
            synchronized (st) {
                for (Execution running : st.executions.values()) {
                    if (running.vehicle == v && (running.status.equals("INITIATED") || running.status.equals("PENDING") || running.status.equals("DELIVERED"))) {
                        throw BackendState.refuse(409, running.serviceType + " is still running on vehicle " + v.vin);
                    }
                }
                Execution e = new Execution();
                if ("REMOTE360".equals(type)) {
                    if (v.remote360LockUntil > System.currentTimeMillis()) {
                        throw BackendState.refuse(429, "remote 360 is locked for another " + (v.remote360LockUntil - System.currentTimeMillis()) / 1000 + " s");
                    }
                    JsonObject request = data != null && data.has("remote360") ? data.getAsJsonObject("remote360") : null;
                    try {
                        e.packageKey = Base64.getDecoder().decode(BackendState.str(request, "encryptedPackageKey"));
                    } catch (RuntimeException ex) {
                        e.packageKey = null;
                    }
                    if (e.packageKey == null || (e.packageKey.length != 16 && e.packageKey.length != 24 && e.packageKey.length != 32)) {
                        throw BackendState.refuse(400, "remote360.encryptedPackageKey must be a Base64 AES key");
                    }
                }
                e.eventId = st.newId("", 12);
                e.vehicle = v;
                e.serviceType = type;
                e.initiatedAt = System.currentTimeMillis();
                e.data = data;
                st.executions.put(e.eventId, e);
                return Reply.ok(executionJson(e));
            }
        });

        s.route("GET", "/webapi/v1/user/vehicles/{vin}/serviceExecutionStatus", c -> {
            Vehicle v = st.vehicleOf(st.gatewayAccount(c), c.path("vin"));
            String type = c.query("serviceType");
            String eventId = c.query("eventId");
            synchronized (st) {
                Execution found = null;
                for (Execution e : st.executions.values()) {
                    if (e.vehicle == v && e.serviceType.equals(type) && (eventId == null || e.eventId.equals(eventId))) {
                        found = e;
                    }
                }
                if (found == null) {
                    throw BackendState.refuse(404, "no " + type + " execution " + (eventId == null ? "" : eventId + " ") + "for vehicle " + v.vin);
                }
                advance(st, found);
                return Reply.ok(executionJson(found));
            }
        });

        s.route("GET", "/webapi/v1/user/vehicles/{vin}/terminateService", c -> {
            Vehicle v = st.vehicleOf(st.gatewayAccount(c), c.path("vin"));
            synchronized (st) {
                Execution e = st.executions.get(c.query("eventId"));
                if (e == null || e.vehicle != v) {
                    throw BackendState.refuse(404, "no such execution");
                }
                if (e.status.equals("INITIATED") || e.status.equals("PENDING") || e.status.equals("DELIVERED")) {
                    e.status = "NOT_EXECUTED";
                    e.remote360Status = "TERMINATED";
                }
                return Reply.ok(executionJson(e));
            }
        });

        s.route("GET", "/webapi/v1/user/vehicles/{vin}/serviceExecutionHistory", c -> {
            Vehicle v = st.vehicleOf(st.gatewayAccount(c), c.path("vin"));
            Integer maxAge = c.query("maxAge") == null ? null : intParam(c.query("maxAge"), Integer.MAX_VALUE, Integer.MAX_VALUE);
            int limit = intParam(c.query("limit"), Integer.MAX_VALUE, Integer.MAX_VALUE);
            int offset = c.query("offset") == null ? 0 : Math.max(0, intParam(c.query("offset"), 0, Integer.MAX_VALUE));
            List<Execution> list = new ArrayList<>();
            synchronized (st) {
                for (Execution e : st.executions.values()) {
                    if (e.vehicle == v && !e.hidden && (maxAge == null || System.currentTimeMillis() - e.initiatedAt <= maxAge * 1000L)) {
                        list.add(0, e);
                    }
                }
            }
            JsonArray events = new JsonArray();
            for (int i = offset; i < list.size() && events.size() < limit; i++) {
                Execution e = list.get(i);
                JsonObject o = new JsonObject();
                o.addProperty("initiatedAt", BackendState.isoTime(e.initiatedAt));
                o.addProperty("serviceType", e.serviceType);
                o.addProperty("status", e.status);
                o.addProperty("eventId", e.eventId);
                events.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("serviceExecutionHistory", events);
            return Reply.ok(o);
        });

        s.route("GET", "/webapi/v1/user/vehicles/{vin}/hideServiceExecutionHistory", c -> {
            Vehicle v = st.vehicleOf(st.gatewayAccount(c), c.path("vin"));
            synchronized (st) {
                for (Execution e : st.executions.values()) {
                    if (e.vehicle == v) {
                        e.hidden = true;
                    }
                }
            }
            return Reply.empty(204);
        });

        s.route("POST", "/api/me/service/remoteservices/v1/{vin}", c -> {
            Vehicle v = st.vehicleOf(st.gatewayAccount(c), c.path("vin"));
            String operation = BackendState.str(c.jsonObject(), "operation");
            if (!"ACTIVATE".equals(operation) && !"DEACTIVATE".equals(operation)) {
                throw BackendState.refuse(400, "operation must be ACTIVATE or DEACTIVATE");
            }
            synchronized (st) {
                for (String f : new String[]{"vehicleFinder", "hornBlow", "lightFlash", "doorLock", "doorUnlock", "climateNow", "sendPoi", "remote360"}) {
                    String state = v.features.get(f);
                    if ("ACTIVATED".equals(state) || "NOT_ACTIVATED".equals(state)) {
                        v.features.put(f, "ACTIVATE".equals(operation) ? "ACTIVATED" : "NOT_ACTIVATED");
                    }
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("status", "OK");
            return Reply.ok(o);
        });

        s.route("POST", "/webapi/v1/user/vehicles/{vin}/sendpoi", c -> {
            Vehicle v = st.vehicleOf(st.gatewayAccount(c), c.path("vin"));
            String feature = v.features.get("sendPoi");
            if (!"ACTIVATED".equals(feature)) {
                throw BackendState.refuse(403, "send to car is not available for vehicle " + v.vin);
            }
            JsonObject data;
            try {
                data = new JsonParser().parse(c.form("data")).getAsJsonObject();
            } catch (RuntimeException e) {
                throw BackendState.refuse(400, "data must be a JSON object");
            }
            JsonObject poi = data.has("poi") && data.get("poi").isJsonObject() ? data.getAsJsonObject("poi") : data;
            if (BackendState.dbl(poi, "lat") == null || BackendState.dbl(poi, "lon") == null) {
                throw BackendState.refuse(400, "destination needs lat and lon");
            }
            synchronized (st) {
                poi.addProperty("receivedAt", BackendState.isoTime(System.currentTimeMillis()));
                v.destinations.add(poi);
            }
            return Reply.empty(204);
        });

        // ------------------------------------------------------------ remote 360
        s.route("GET", "/webapi/v1/user/vehicles/{vin}/remote360executionStatus", c -> {
            Vehicle v = st.vehicleOf(st.gatewayAccount(c), c.path("vin"));
            String eventId = c.query("eventId");
            synchronized (st) {
                Execution found = null;
                for (Execution e : st.executions.values()) {
                    if (e.vehicle == v && "REMOTE360".equals(e.serviceType) && (eventId == null || e.eventId.equals(eventId))) {
                        found = e;
                    }
                }
                if (eventId != null && found == null) {
                    throw BackendState.refuse(404, "no remote 360 execution " + eventId);
                }
                if (eventId != null && "IN_PROGRESS".equals(found.remote360Status)) {
                    found.remote360Polls++;
                    if (found.remote360Polls >= 4) {
                        found.remote360Status = "TERMINATED";
                        found.status = "EXECUTED";
                        v.remote360LockUntil = System.currentTimeMillis() + REMOTE360_LOCK_MILLIS;
                    }
                }
                return Reply.ok(remote360Json(eventId == null ? null : found, v.remote360LockUntil));
            }
        });

        s.route("GET", "/webapi/v1/user/vehicles/{vin}/remote360downloadPackage", c -> {
            Vehicle v = st.vehicleOf(st.gatewayAccount(c), c.path("vin"));
            Execution e;
            synchronized (st) {
                e = st.executions.get(c.query("eventId"));
            }
            int id = intParam(c.query("dataPackageId"), -1, Integer.MAX_VALUE);
            int available = e == null ? 0 : e.remote360Polls >= 4 ? REMOTE360_FILES.length : e.remote360Polls == 3 ? 2 : 0;
            if (e == null || e.vehicle != v || id < 1 || id > available) {
                throw BackendState.refuse(400, "no such data package");
            }
            return Reply.bytes(REMOTE360_FILES[id - 1].endsWith(".xml") ? "application/xml" : "application/octet-stream", remote360Package(e, id));
        });

        s.route("GET", "/model/versioncontrol.json", c -> {
            st.gatewayAccount(c);
            JsonObject versions = new JsonObject();
            for (JsonElement m : st.dataArray("egoModels")) {
                versions.addProperty(BackendState.str(m.getAsJsonObject(), "name"), m.getAsJsonObject().get("version").getAsInt());
            }
            JsonObject o = new JsonObject();
            o.add("versions", versions);
            return Reply.ok(o);
        });

        s.route("GET", "/model/{ego}", c -> {
            st.gatewayAccount(c);
            for (JsonElement m : st.dataArray("egoModels")) {
                if (c.path("ego").equals(BackendState.str(m.getAsJsonObject(), "name"))) {
                    return Reply.bytes("application/octet-stream", Base64.getDecoder().decode(BackendState.str(m.getAsJsonObject(), "base64")));
                }
            }
            throw BackendState.refuse(403, "no model package " + c.path("ego"));
        });

        // ------------------------------------------------------------ vehicle mapping
        s.route("GET", "/api/gateway/vehicle/api/VehicleService/checkMappable", c -> {
            Account a = st.gatewayAccount(c);
            String shortVin = c.query("shortVin");
            JsonObject o = new JsonObject();
            if (shortVin == null || shortVin.isEmpty()) {
                o.addProperty("status", "SHORTVINMISSING");
                o.addProperty("error", "shortVin is required");
                return Reply.json(400, o);
            }
            Vehicle v = st.byShortVin(shortVin);
            if (v == null) {
                o.addProperty("status", "INVALIDSHORTVIN");
                o.addProperty("error", "no vehicle with VIN ending " + shortVin);
                return Reply.json(404, o);
            }
            if (v.owner != null && v.owner != a && v.mappingConfirmed) {
                o.addProperty("status", "POLICYFAILURE");
                o.addProperty("error", "vehicle is mapped to another user");
                return Reply.json(409, o);
            }
            o.addProperty("vin", v.vin);
            o.addProperty("model", v.model);
            o.addProperty("policyId", "POLICY-" + v.vin.substring(10));
            o.addProperty("isValidUserProfile", a.customer != null || a.firstName != null);
            o.addProperty("marketChange", false);
            return Reply.ok(o);
        });

        s.route("POST", "/api/gateway/vehicle/api/VehicleService/mapVehicle", c -> {
            Account a = st.gatewayAccount(c);
            JsonObject body = c.jsonObject();
            synchronized (st) {
                Vehicle v = st.vehicles.get(BackendState.str(body, "vin"));
                if (v == null) {
                    return mappingError(404, "VEHICLE_NOT_FOUND", "unknown vehicle");
                }
                if (v.owner == a && v.mappingConfirmed) {
                    return mappingError(409, "EXISTS", "vehicle already mapped");
                }
                if (v.owner != null && v.owner != a && v.mappingConfirmed) {
                    return mappingError(409, "NOT_ALLOWED_TO_CREATE_SECONDARY", "vehicle has another primary user");
                }
                if (v.owner != null && v.owner != a && v.mappingCode != null
                        && System.currentTimeMillis() - v.mappingCodeIssued < MAPPING_CODE_MILLIS) {
                    return mappingError(409, "ANOTHER_RELATIONSHIP_ORDER_IN_PROGRESS", "mapping in progress");
                }
                v.owner = a;
                v.mappingConfirmed = false;
                v.role = BackendState.str(body, "subscriberStatus");
                v.mappingCode = st.newCode();
                v.mappingCodeIssued = System.currentTimeMillis();
                v.mappingFailures = 0;
                if (a.country == null && BackendState.str(body, "country") != null) {
                    a.country = BackendState.str(body, "country").toUpperCase(Locale.ROOT);
                }
                JsonObject validation = new JsonObject();
                validation.addProperty("isMandatoryAttributeMissing", a.firstName == null && a.customer == null);
                JsonObject o = new JsonObject();
                o.addProperty("mappingStatus", "PENDING");
                o.addProperty("message", "confirmation code shown in vehicle " + v.vin);
                o.add("accountValidationResponse", validation);
                return Reply.ok(o);
            }
        });

        s.route("POST", "/api/gateway/vehicle/api/VehicleService/confirmToken", c -> {
            Account a = st.gatewayAccount(c);
            JsonObject body = c.jsonObject();
            synchronized (st) {
                Vehicle v = st.vehicles.get(BackendState.str(body, "vin"));
                if (v == null || v.owner != a || v.mappingCode == null) {
                    return tokenError("NO_MAPPING_IN_PROGRESS", "no mapping in progress for this vehicle");
                }
                if (v.mappingFailures >= 3) {
                    return tokenError("MAX_RETRY_COUNT_EXCEEDED", "too many wrong codes");
                }
                boolean expired = System.currentTimeMillis() - v.mappingCodeIssued > MAPPING_CODE_MILLIS;
                if (!v.mappingCode.equals(BackendState.str(body, "token"))) {
                    v.mappingFailures++;
                    return tokenError(expired ? "SECURITY_TOKEN_INCORRECT_KNOWN_TOKEN_EXPIRED" : "SECURITYTOKEN_NOT_MATCHING", "code does not match");
                }
                if (expired) {
                    return tokenError("SECURITY_TOKEN_EXPIRED", "code expired");
                }
                v.mappingConfirmed = true;
                v.mappingCode = null;
                if (v.brand == null) {
                    v.brand = a.brand;
                }
                JsonObject o = new JsonObject();
                o.addProperty("status", "OK");
                return Reply.ok(o);
            }
        });

        s.route("POST", "/api/gateway/vehicle/api/VehicleService/resendToken", c -> {
            Account a = st.gatewayAccount(c);
            JsonObject body = c.jsonObject();
            JsonObject o = new JsonObject();
            synchronized (st) {
                Vehicle v = st.vehicles.get(BackendState.str(body, "vin"));
                if (v == null || v.owner != a || v.mappingConfirmed) {
                    o.addProperty("mappingStatus", "NO_MAPPING_IN_PROGRESS");
                } else {
                    v.mappingCode = st.newCode();
                    v.mappingCodeIssued = System.currentTimeMillis();
                    v.mappingFailures = 0;
                    o.addProperty("mappingStatus", "OK");
                }
            }
            return Reply.ok(o);
        });

        s.route("POST", "/api/gateway/vehicle/api/VehicleService/linkAccounts", c -> {
            Account a = st.gatewayAccount(c);
            JsonObject body = c.jsonObject();
            if (BackendState.str(body, "country") == null || BackendState.str(body, "language") == null) {
                throw BackendState.refuse(400, "country and language are required");
            }
            a.country = BackendState.str(body, "country").toUpperCase(Locale.ROOT);
            return Reply.empty(204);
        });

        s.route("POST", "/api/gateway/vehicle/api/VehicleService/updateProfile", c -> {
            Account a = st.gatewayAccount(c);
            JsonObject body = c.jsonObject();
            JsonObject customer = body.has("customer") && body.get("customer").isJsonObject() ? body.getAsJsonObject("customer") : null;
            JsonObject o = new JsonObject();
            if (customer == null || BackendState.str(customer, "firstName") == null || BackendState.str(customer, "lastName") == null
                    || BackendState.str(customer, "country") == null) {
                o.addProperty("status", "UPDATEPROFILEMISSINGFIELDS");
                return Reply.json(400, o);
            }
            JsonObject address = body.has("customerAddress") && body.get("customerAddress").isJsonObject() ? body.getAsJsonObject("customerAddress") : null;
            if (address != null) {
                JsonArray suggestions = new JsonArray();
                for (String field : new String[]{"addrLine1", "cityName", "postalCode"}) {
                    if (BackendState.str(address, field) == null || BackendState.str(address, field).trim().isEmpty()) {
                        JsonObject sgn = new JsonObject();
                        sgn.addProperty("fieldName", field);
                        suggestions.add(sgn);
                    }
                }
                if (suggestions.size() > 0) {
                    JsonObject wrapper = new JsonObject();
                    wrapper.add("addressSuggestions", suggestions);
                    o.addProperty("status", "PROFILE_ADDRESS_IMPROPER");
                    o.add("addressSuggestions", wrapper);
                    o.add("customerAddress", address);
                    return Reply.ok(o);
                }
            }
            synchronized (st) {
                a.customer = customer;
                a.country = BackendState.str(customer, "country").toUpperCase(Locale.ROOT);
            }
            o.addProperty("status", "OK");
            if (address != null) {
                o.add("customerAddress", address);
            }
            return Reply.ok(o);
        });

        s.route("GET", "/api/gateway/vehicle/api/VehicleService/mappingStatus", c -> Reply.ok(mappings(st, st.gatewayAccount(c))));
        s.route("GET", "/api/me/mapping/v1/status", c -> Reply.ok(mappings(st, st.gatewayAccount(c))));

        // ------------------------------------------------------------ vehicles without connected services
        s.route("POST", "/api/gateway/mybmw/dealer/v1/NonCDManageVehicle", c -> {
            Account a = st.gatewayAccount(c);
            BackendState.requireUsid(a, c.header("usid"));
            String vin = BackendState.str(c.jsonObject(), "vin");
            if (vin == null || !vin.toUpperCase(Locale.ROOT).matches("[A-HJ-NPR-Z0-9]{17}")) {
                throw BackendState.refuse(400, "a 17 character VIN is required");
            }
            JsonObject o = new JsonObject();
            o.addProperty("Vin", vin.toUpperCase(Locale.ROOT));
            o.addProperty("CarModel", carModel(vin.toUpperCase(Locale.ROOT)));
            return Reply.ok(o);
        });

        s.route("PATCH", "/api/gateway/mybmw/dealer/v1/NonCDManageVehicle", c -> {
            Account a = st.gatewayAccount(c);
            BackendState.requireUsid(a, c.header("usid"));
            JsonObject body = c.jsonObject();
            String vin = BackendState.str(body, "vin");
            if (vin == null || !vin.toUpperCase(Locale.ROOT).matches("[A-HJ-NPR-Z0-9]{17}")) {
                throw BackendState.refuse(400, "a 17 character VIN is required");
            }
            JsonArray list = new JsonArray();
            synchronized (st) {
                a.nonConnectedVehicles.removeIf(x -> vin.equalsIgnoreCase(BackendState.str(x, "Vin")));
                JsonObject entry = new JsonObject();
                entry.addProperty("Vin", vin.toUpperCase(Locale.ROOT));
                entry.addProperty("CarModel", BackendState.str(body, "CarModel") != null ? BackendState.str(body, "CarModel") : carModel(vin.toUpperCase(Locale.ROOT)));
                a.nonConnectedVehicles.add(entry);
                a.nonConnectedVehicles.forEach(list::add);
            }
            return Reply.ok(list);
        });

        s.route("GET", "/api/gateway/mybmw/dealer/v1/vin/getlongvin", c -> {
            Account a = st.gatewayAccount(c);
            Vehicle v = st.byShortVin(c.query("shortVin"));
            if (v == null || v.owner != a || !v.mappingConfirmed) {
                throw BackendState.refuse(404, "no vehicle of this user with VIN ending " + c.query("shortVin"));
            }
            JsonObject o = new JsonObject();
            o.addProperty("vin", v.vin);
            o.addProperty("series", v.series);
            o.addProperty("modelName", v.model);
            return Reply.ok(o);
        });

        // ------------------------------------------------------------ service appointments
        s.route("GET", "/api/gateway/mybmw/dealer/v1/carmodel/GetAllCarModel", c -> {
            st.gatewayAccount(c);
            JsonObject o = new JsonObject();
            o.add("dataContent", st.dataArray("carModels"));
            return Reply.ok(o);
        });

        s.route("GET", "/api/gateway/mybmw/dealer/v1/maintenance", c -> {
            st.gatewayAccount(c);
            String model = c.query("model");
            int miles = intParam(c.query("miles"), 0, Integer.MAX_VALUE);
            JsonArray items = new JsonArray();
            for (JsonElement e : st.dataArray("maintenanceItems")) {
                JsonObject item = e.getAsJsonObject();
                String forModel = BackendState.str(item, "model");
                Double interval = BackendState.dbl(item, "intervalMiles");
                if (forModel != null && model != null && !forModel.equals(model)) {
                    continue;
                }
                if (interval != null && interval > 0) {
                    // Mandatory once the mileage is within a tenth of the interval of the next due point.
                    double remaining = interval - miles % interval;
                    item.addProperty("isMandatory", remaining <= interval / 10);
                }
                item.remove("model");
                item.remove("intervalMiles");
                items.add(item);
            }
            JsonObject o = new JsonObject();
            o.add("dataContent", items);
            return Reply.ok(o);
        });

        s.route("POST", "/api/gateway/mybmw/dealer/v1/reservemaintenance", c -> {
            Account a = st.gatewayAccount(c);
            JsonObject body = c.jsonObject();
            // The vin is that of the user's connected vehicle; a user without one books by car model.
            boolean ok = BackendState.str(body, "dealerId") != null && BackendState.str(body, "arriveTime") != null
                    && BackendState.str(body, "phone") != null;
            if (ok) {
                synchronized (st) {
                    for (JsonObject booked : a.appointments) {
                        if (java.util.Objects.equals(BackendState.str(body, "vin"), BackendState.str(booked, "vin"))
                                && BackendState.str(body, "arriveTime").equals(BackendState.str(booked, "arriveTime"))) {
                            ok = false;
                        }
                    }
                    if (ok) {
                        a.appointments.add(body);
                    }
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("dataContent", ok);
            return Reply.ok(o);
        });

        s.route("GET", "/api/gateway/mybmw/dealer/v2/latestappointment", c -> {
            Account a = st.gatewayAccount(c);
            JsonObject latest = null;
            synchronized (st) {
                for (JsonObject booked : a.appointments) {
                    if ((c.query("vin") == null || c.query("vin").equals(BackendState.str(booked, "vin")))
                            && (c.query("dealerid") == null || c.query("dealerid").equals(BackendState.str(booked, "dealerId")))) {
                        latest = booked;
                    }
                }
            }
            JsonObject o = new JsonObject();
            if (latest != null) {
                JsonObject info = new JsonObject();
                info.addProperty("arrival_time", BackendState.str(latest, "arriveTime"));
                info.addProperty("model", BackendState.str(latest, "model"));
                info.addProperty("mileage", intParam(BackendState.str(latest, "mileage"), 0, Integer.MAX_VALUE));
                JsonArray items = new JsonArray();
                String wanted = BackendState.str(latest, "maintenaces");
                List<String> ids = wanted == null ? new ArrayList<>() : Arrays.asList(wanted.split("[{},;\\s]+"));
                for (JsonElement e : st.dataArray("maintenanceItems")) {
                    if (ids.contains(BackendState.str(e.getAsJsonObject(), "id"))) {
                        // Mandatory as the maintenance list had it for the booked mileage.
                        Double interval = BackendState.dbl(e.getAsJsonObject(), "intervalMiles");
                        int miles = intParam(BackendState.str(latest, "mileage"), 0, Integer.MAX_VALUE);
                        e.getAsJsonObject().addProperty("isMandatory", interval != null && interval > 0 && interval - miles % interval <= interval / 10);
                        e.getAsJsonObject().remove("model");
                        e.getAsJsonObject().remove("intervalMiles");
                        items.add(e);
                    }
                }
                info.add("maintainences", items);
                o.add("dataContent", info);
            }
            return Reply.ok(o);
        });
    }

    private static JsonArray mappings(BackendState st, Account a) {
        JsonArray list = new JsonArray();
        synchronized (st) {
            for (Vehicle v : st.vehicles.values()) {
                if (v.owner == a) {
                    JsonObject o = new JsonObject();
                    o.addProperty("vin", v.vin);
                    o.addProperty("mappingStatus", v.mappingConfirmed ? "CONFIRMED" : "PENDING");
                    o.addProperty("role", v.role);
                    list.add(o);
                }
            }
        }
        return list;
    }
}
