/*
 * Plays the watch side of the accessory link. Each test creates the provider service, connects a
 * peer agent to it and sends JSON requests on the provider's channel. It then reads the latest
 * JSON the agent received back. Sign-in and vehicle selection go through the login and vehicle
 * list screens against the backend, and the answers are compared with the vehicle state stored
 * there. The provider is destroyed after every test.
 */
package de.torvatec.connected.lib.gear_watch;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;

import com.samsung.android.sdk.accessory.SAPeerAgent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import de.braletor.connected.AppHost;
import de.braletor.connected.SignIn;
import de.braletor.connected.WithBackend;
import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.login.views.LoginActivity;
import de.torvatec.connected.lib.vehicle_list.views.MappedVehicleCard;
import de.torvatec.connected.lib.vehicle_list.views.VehicleListActivity;
import de.torvatec.connected.lib.gear_watch.providers.GearWatchAppProvider;
import de.torvatec.connected.lib.gear_watch.sockets.GearWatchAppSocket;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GearWatchTest extends WithBackend {

    /**
     * Requests use the channel id the provider's socket declares.
     */
    static final int CHANNEL = GearWatchAppSocket.CHANNEL_ID;
    // made-up VINs; the stand-in makes the first two petrol cars and the third an all-electric car
    static final String VIN = "TSTLN310X0T123456";
    /**
     * selectVehicle finds a card by the VIN's characters 4 to 7, here LN31, LN41 and LN61, so the
     * three VINs stay apart on the list.
     */
    static final String SECOND_VIN = "TSTLN410X0T654321";
    static final String ELECTRIC_VIN = "TSTLN610X0T654321";

    /**
     * Keeps the controller rather than just the service, so stop() can run the service's destroy
     * step.
     */
    private ServiceController<GearWatchAppProvider> provider;
    /**
     * Both ends of the exchange: ask() sends through it, and received() reads what the provider
     * sent back to it.
     */
    private SAPeerAgent watch;

    @Before
    public void start() throws Exception {
        // the accessory framework starts the watch app's service declared in the app's manifest
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent().setClassName(app, GearWatchAppProvider.class.getName());
        // resolveService returns null when no manifest entry matches the intent, so this checks
        // the service is declared before it is built.
        assertNotNull(app.getPackageManager().resolveService(intent, 0));
        // create() runs only onCreate; the connection request below needs the provider already
        // created.
        provider = Robolectric.buildService(GearWatchAppProvider.class, intent).create();
        watch = new SAPeerAgent("watch-1");
        provider.get().requestServiceConnection(watch);
    }

    @After
    public void stop() {
        provider.destroy();
    }

    private void ask(String json) {
        // UTF-8 on both sides: received() decodes with the same charset.
        watch.sendToPhone(CHANNEL, json.getBytes(StandardCharsets.UTF_8));
    }

    private List<String> received() {
        // Decodes every message received so far, in the order getReceived() returns them.
        List<String> texts = new ArrayList<>();
        for (byte[] b : watch.getReceived()) {
            texts.add(new String(b, StandardCharsets.UTF_8));
        }
        return texts;
    }

    private static String request(String action, String vin) {
        // Action and type both get the given name; a VIN adds snapshot.vehicle.vin, so
        // request("FUEL_STATUS", "V1") gives
        // {"action":"FUEL_STATUS","type":"FUEL_STATUS","snapshot":{"vehicle":{"vin":"V1"}}}.
        // Values are inserted unescaped, so they must contain no quotes.
        return "{\"action\":\"" + action + "\",\"type\":\"" + action + "\""
                + (vin == null ? "" : ",\"snapshot\":{\"vehicle\":{\"vin\":\"" + vin + "\"}}") + "}";
    }

    private String last() {
        List<String> all = received();
        // Returns "" rather than failing when nothing has arrived yet, so polled conditions simply
        // stay false until the first answer.
        return all.isEmpty() ? "" : all.get(all.size() - 1);
    }

    /** The user with the vehicles signs in. */
    private void signIn(String... vins) throws Exception {
        // The account comes first, and each VIN is then registered to its login, so the vehicles
        // belong to the user who signs in.
        SignIn.createAccount(backend, SignIn.LOGIN_ID, SignIn.PASSWORD);
        for (String vin : vins) {
            backend.state().registerVehicle(vin, SignIn.LOGIN_ID);
        }
        LoginActivity login = SignIn.openLogin().get();
        SignIn.typeAndLogin(login, SignIn.PHONE, SignIn.PASSWORD);
        // Login counts as done once the login screen starts its next activity.
        assertTrue(AppHost.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null));
    }

    /** The user selects the vehicle on the vehicle list by its card (titled with its model, the VIN's 4th to 7th). */
    private void selectVehicle(String vin) throws Exception {
        // A fresh vehicle list is built on every call.
        VehicleListActivity list = Robolectric.buildActivity(VehicleListActivity.class).setup().get();
        // A one-element array lets the lambda hand back the card it found, since lambdas may only
        // capture effectively final locals.
        View[] card = new View[1];
        // Searches again on every poll until the list shows a card containing the model text, for
        // example LN31 for VIN.
        assertTrue(AppHost.idleUntil(() -> (card[0] = cardOf(list.getWindow().getDecorView(), vin.substring(3, 7))) != null));
        card[0].findViewById(AppResources.IdRes.select_vehicle_button).performClick();
    }

    private static View cardOf(View view, String model) {
        // Depth-first search: a MappedVehicleCard matches when its visible texts contain the
        // model, ignoring case; otherwise the children are searched in order, and null means no
        // match anywhere below.
        if (view instanceof MappedVehicleCard && AppHost.visibleTexts(view).toString().toLowerCase().contains(model.toLowerCase())) {
            return view;
        }
        // The instanceof test in the loop condition makes leaf views run the loop zero times
        // before any cast is made.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View card = cardOf(((ViewGroup) view).getChildAt(i), model);
            if (card != null) {
                return card;
            }
        }
        return null;
    }

    @Test
    public void watchGetsTheFuelItAsksForAndTheVehicleStatus() throws Exception {
        signIn(VIN);
        // the watch asks for a fresh fuel status: loaded from the backend, answered formatted
        ask(request("FUEL_STATUS_REFRESH", VIN));
        // Waits for the answer that names the request's type, then checks that it succeeded and
        // carries a fuel level and a status date.
        assertTrue(AppHost.idleUntil(() -> last().contains("FUEL_STATUS_REFRESH")));
        // Passing last() as the message shows the whole answer when a field is missing.
        assertTrue(last(), last().contains("\"success\":true") && last().contains("\"fuelLevel\":\"")
                && last().contains("\"statusDate\""));

        // the user selects the vehicle: the watch gets its snapshot with the live status readings
        selectVehicle(VIN);
        // Selecting the vehicle pushes a snapshot unasked; it is recognised because it contains
        // the VIN.
        assertTrue(AppHost.idleUntil(() -> last().contains(VIN)));
        assertTrue(last(), last().contains("\"MODEL_CHANGE\"") && last().contains("\"fuelLevel\":")
                && last().contains("\"mileage\":") && last().contains("\"remainingRange\":"));
    }

    @Test
    public void withoutLoginOrVehicleTheWatchGetsUnavailableAnswers() throws Exception {
        // Nobody is signed in yet, and the request carries no VIN.
        ask(request("INITIAL_SETUP", null));
        assertTrue(AppHost.idleUntil(() -> last().contains("\"loggedIn\":false")));

        signIn(VIN);
        // Signed in, but the request has no VIN: the answer reports failure while saying the user
        // is logged in.
        ask(request("FUEL_STATUS", null));
        assertTrue(AppHost.idleUntil(() -> last().contains("\"FUEL_STATUS\"")));
        assertTrue(last(), last().contains("\"success\":false") && last().contains("\"loggedIn\":true"));
    }

    /** A lock from the watch before the phone's car area was ever shown is sent, answered, and later requests too. */
    @Test
    public void lockBeforeTheCarAreaWasShownIsSentAndAnswered() throws Exception {
        backend.state().setPendingPolls(0);
        signIn(VIN);
        ask(request("REMOTE_LOCK", VIN));
        // received() as the message lists every answer if the lock answer never arrives.
        assertTrue(received().toString(), AppHost.idleUntil(() -> last().contains("\"REMOTE_LOCK\"")));
        assertTrue(last(), last().contains("\"success\":true"));
        // The door lock state stored in the backend must no longer read UNLOCKED after the lock.
        assertNotEquals("UNLOCKED", backend.state().vehicleState(VIN).getAsJsonObject("status").get("doorLockState").getAsString());

        // A request after the lock must still be answered.
        ask(request("FUEL_STATUS", VIN));
        assertTrue(AppHost.idleUntil(() -> last().contains("\"FUEL_STATUS\"")));
    }

    /** An all-electric car reports no fuel: the watch gets its status with the electric range. */
    @Test
    public void allElectricCarStatusCarriesItsElectricRange() throws Exception {
        signIn(ELECTRIC_VIN);
        ask(request("FUEL_STATUS_REFRESH", ELECTRIC_VIN));
        assertTrue(AppHost.idleUntil(() -> last().contains("FUEL_STATUS_REFRESH")));
        // The stored electric range is scaled by 0.621371 and rounded; a stored 100 gives
        // Math.round(62.1371f) = 62.
        int miles = Math.round(backend.state().vehicleState(ELECTRIC_VIN).getAsJsonObject("status").get("remainingRangeElectric").getAsInt() * 0.621371f);
        // Only the start of the mileage string is matched, so "mileage":"62 passes whatever
        // follows the number.
        assertTrue(last(), last().contains("\"success\":true") && last().contains("\"mileage\":\"" + miles));
    }

    /** Two petrol cars: each one selected reaches the watch with its own stored readings. */
    @Test
    public void twoPetrolCarsReachTheWatchWithTheirOwnReadings() throws Exception {
        signIn(VIN, SECOND_VIN);
        // SECOND_VIN goes first, so the readings cannot pass by always coming from the first
        // registered vehicle.
        for (String vin : new String[]{SECOND_VIN, VIN}) {
            ask(request("FUEL_STATUS_REFRESH", vin));
            assertTrue(AppHost.idleUntil(() -> last().contains("FUEL_STATUS_REFRESH")));
            selectVehicle(vin);
            // Requiring this round's VIN keeps the previous round's MODEL_CHANGE snapshot from
            // satisfying the wait.
            assertTrue(AppHost.idleUntil(() -> last().contains("\"MODEL_CHANGE\"") && last().contains(vin)));
            // Expected values come from the backend's stored status; JsonElement.toString() gives
            // their JSON form, so numbers are compared unquoted.
            JsonObject status = backend.state().vehicleState(vin).getAsJsonObject("status");
            assertTrue(last(), last().contains("\"fuelLevel\":" + status.get("remainingFuel"))
                    && last().contains("\"mileage\":" + status.get("mileage"))
                    && last().contains("\"remainingRange\":" + status.get("remainingRangeFuel"))
                    && last().contains("\"ecoCapable\":false"));
        }
    }
}
