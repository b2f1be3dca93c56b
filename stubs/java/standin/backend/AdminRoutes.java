// Stand-in for the app's backend servers: the stand-in-only calls under /standin/ that play the
// parts outside the app (the SMS or mail that carries a code, the car and its owner, the data
// providers). GET /standin/codes?loginId= (code last issued: mTAN, mail token, reset code),
// POST /standin/vehicles/{vin}/state (doors, lock, position, features, public key),
// POST /standin/vehicles/{vin}/drive {"distanceKm","minutes","lat"?,"lon"?} (a trip),
// POST /standin/tokens/expire?loginId=, PUT /standin/data/{name} (reference data),
// PUT /standin/documents?path= (content server documents, HTML), GET /standin/accounts?loginId=,
// POST /standin/accounts/secretKnowledge?loginId= {"questionId","answer"} (the owner's secret knowledge
// that door unlocks then ask for; no answer turns it off), GET /standin/outbox.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;

import standin.backend.BackendStandIn.Reply;
import standin.backend.BackendState.Account;
import standin.backend.BackendState.Vehicle;

final class AdminRoutes {

    private AdminRoutes() {
    }

    private static Vehicle vehicle(BackendState st, String vin) {
        Vehicle v = st.vehicles.get(vin);
        if (v == null) {
            throw BackendState.refuse(404, "unknown vehicle " + vin);
        }
        return v;
    }

    static void register(BackendStandIn s, BackendState st) {
        s.route("GET", "/standin/codes", c -> {
            Account a = st.account(c.query("loginId"));
            if (a == null) {
                throw BackendState.refuse(404, "unknown loginId");
            }
            JsonObject o = new JsonObject();
            synchronized (st) {
                o.addProperty("loginId", a.loginId);
                o.addProperty("code", a.code);
                o.addProperty("purpose", a.codePurpose);
                o.addProperty("status", a.status);
            }
            return Reply.ok(o);
        });

        s.route("GET", "/standin/accounts", c -> {
            Account a = st.account(c.query("loginId"));
            if (a == null) {
                throw BackendState.refuse(404, "unknown loginId");
            }
            JsonObject o = new JsonObject();
            synchronized (st) {
                o.addProperty("loginId", a.loginId);
                o.addProperty("status", a.status);
                o.addProperty("usid", a.usid);
                o.addProperty("country", a.country);
                o.addProperty("enrolled", a.enrolled);
                o.addProperty("alexaState", a.alexaState);
                o.add("termsAccepted", a.termsAccepted);
                o.add("customer", a.customer);
                JsonArray vins = new JsonArray();
                st.vehiclesOf(a).forEach(v -> vins.add(v.vin));
                o.add("vehicles", vins);
                JsonArray appointments = new JsonArray();
                a.appointments.forEach(appointments::add);
                o.add("appointments", appointments);
                JsonArray nonConnected = new JsonArray();
                a.nonConnectedVehicles.forEach(nonConnected::add);
                o.add("nonConnectedVehicles", nonConnected);
                JsonArray locations = new JsonArray();
                a.locations.values().forEach(locations::add);
                o.add("locations", locations);
                JsonArray trips = new JsonArray();
                a.trips.values().forEach(trips::add);
                o.add("trips", trips);
            }
            return Reply.ok(o);
        });

        s.route("POST", "/standin/accounts/secretKnowledge", c -> {
            Account a = st.account(c.query("loginId"));
            if (a == null) {
                throw BackendState.refuse(404, "unknown loginId");
            }
            JsonObject body = c.jsonObject();
            synchronized (st) {
                a.secretKnowledgeAnswer = BackendState.str(body, "answer");
                a.secretKnowledgeQuestion = a.secretKnowledgeAnswer == null ? null : body.get("questionId").getAsInt();
                a.secretKnowledgeFailures = 0;
                a.secretKnowledgeLockedOut = 0;
            }
            return Reply.empty(204);
        });

        s.route("POST", "/standin/vehicles/{vin}/state", c -> {
            Vehicle v = vehicle(st, c.path("vin"));
            st.applyVehicleSpec(v, c.jsonObject());
            return Reply.ok(st.vehicleAdminJson(v));
        });

        s.route("POST", "/standin/vehicles/{vin}/drive", c -> {
            Vehicle v = vehicle(st, c.path("vin"));
            JsonObject body = c.jsonObject();
            Double km = BackendState.dbl(body, "distanceKm");
            Double minutes = BackendState.dbl(body, "minutes");
            if (km == null || km <= 0 || minutes == null || minutes <= 0) {
                throw BackendState.refuse(400, "distanceKm and minutes must be positive");
            }
            synchronized (st) {
                double electricKm = 0;
                double kwhPer100 = 14 + (v.vin.hashCode() & 0x7) * 0.5;
                double litresPer100 = 5 + (v.vin.hashCode() >>> 4 & 0x7) * 0.5;
                if (v.chargingLevel != null) {
                    electricKm = Math.min(km, v.rangeElectric);
                    int used = (int) Math.round(electricKm / Math.max(1, v.rangeElectric) * v.chargingLevel);
                    v.chargingLevel = Math.max(0, v.chargingLevel - used);
                    v.rangeElectric = "BEV".equals(v.driveTrain) ? v.chargingLevel * 3 : Math.round(v.chargingLevel * 0.4f);
                    v.chargingStatus = "NOT_CHARGING";
                }
                double fuelKm = km - electricKm;
                if (v.remainingFuel != null) {
                    v.remainingFuel = (float) Math.max(0, v.remainingFuel - fuelKm * litresPer100 / 100);
                    v.rangeFuel = Math.round(v.remainingFuel * 14);
                } else if (fuelKm > 0) {
                    throw BackendState.refuse(400, "the battery does not reach " + km + " km");
                }
                v.mileage += (int) Math.round(km);
                Double lat = BackendState.dbl(body, "lat");
                Double lon = BackendState.dbl(body, "lon");
                if (lat != null && lon != null) {
                    v.lat = lat;
                    v.lon = lon;
                }
                v.lockState = "UNLOCKED";
                v.climateActive = false;
                v.updateReason = "VEHICLE_SHUTDOWN";
                v.updateTime = System.currentTimeMillis();
                JsonObject trip = new JsonObject();
                trip.addProperty("totalDistance", km);
                trip.addProperty("electricDistance", electricKm);
                trip.addProperty("electricDistanceRatio", electricKm / km * 100);
                trip.addProperty("avgElectricConsumption", electricKm > 0 ? kwhPer100 : 0);
                trip.addProperty("avgCombinedConsumption", fuelKm * litresPer100 / km);
                trip.addProperty("avgRecuperation", electricKm > 0 ? kwhPer100 * 0.15 : 0);
                trip.addProperty("savedFuel", electricKm * litresPer100 / 100);
                trip.addProperty("duration", (int) Math.round(minutes));
                trip.addProperty("date", BackendState.isoTime(v.updateTime));
                double speed = km / (minutes / 60);
                trip.addProperty("efficiencyValue", Math.max(0, Math.min(1, 1 - Math.abs(speed - 60) / 100)));
                v.lastTrip = trip;
            }
            return Reply.ok(st.vehicleAdminJson(v));
        });

        s.route("POST", "/standin/tokens/expire", c -> {
            if (st.account(c.query("loginId")) == null) {
                throw BackendState.refuse(404, "unknown loginId");
            }
            st.expireAccessTokens(c.query("loginId"));
            return Reply.empty(204);
        });

        s.route("PUT", "/standin/data/{name}", c -> {
            JsonElement value = c.json();
            st.putData(c.path("name"), value);
            return Reply.empty(204);
        });

        s.route("PUT", "/standin/documents", c -> {
            String path = c.query("path");
            if (path == null || path.isEmpty()) {
                throw BackendState.refuse(400, "path is required");
            }
            JsonObject meta = new JsonObject();
            meta.addProperty("base64", Base64.getEncoder().encodeToString(c.body()));
            meta.addProperty("contentType", "text/html; charset=utf-8");
            st.putData("document:" + path, meta);
            return Reply.empty(204);
        });

        s.route("GET", "/standin/outbox", c -> {
            JsonArray out = new JsonArray();
            synchronized (st) {
                st.outbox.forEach(out::add);
            }
            return Reply.ok(out);
        });
    }
}
