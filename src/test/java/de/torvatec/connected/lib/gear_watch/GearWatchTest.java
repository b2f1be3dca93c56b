package de.torvatec.connected.lib.gear_watch;

import android.app.Application;
import android.content.Intent;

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
import de.torvatec.connected.lib.vehicle_list.views.VehicleListActivity;
import de.torvatec.connected.lib.gear_watch.providers.GearWatchAppProvider;
import de.torvatec.connected.lib.gear_watch.sockets.GearWatchAppSocket;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GearWatchTest extends WithBackend {

    static final int CHANNEL = GearWatchAppSocket.CHANNEL_ID;
    static final String VIN = "WMWLN310X0T123456";

    private ServiceController<GearWatchAppProvider> provider;
    private SAPeerAgent watch;

    @Before
    public void start() throws Exception {
        // the accessory framework starts the watch app's service declared in the app's manifest
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent().setClassName(app, GearWatchAppProvider.class.getName());
        assertNotNull(app.getPackageManager().resolveService(intent, 0));
        provider = Robolectric.buildService(GearWatchAppProvider.class, intent).create();
        watch = new SAPeerAgent("watch-1");
        provider.get().requestServiceConnection(watch);
    }

    @After
    public void stop() {
        provider.destroy();
    }

    private void ask(String json) {
        watch.sendToPhone(CHANNEL, json.getBytes(StandardCharsets.UTF_8));
    }

    private List<String> received() {
        List<String> texts = new ArrayList<>();
        for (byte[] b : watch.getReceived()) {
            texts.add(new String(b, StandardCharsets.UTF_8));
        }
        return texts;
    }

    private static String request(String action, String vin) {
        return "{\"action\":\"" + action + "\",\"type\":\"" + action + "\""
                + (vin == null ? "" : ",\"snapshot\":{\"vehicle\":{\"vin\":\"" + vin + "\"}}") + "}";
    }

    private String last() {
        List<String> all = received();
        return all.isEmpty() ? "" : all.get(all.size() - 1);
    }

    /** The user with a vehicle signs in. */
    private void signIn() throws Exception {
        SignIn.createAccount(backend, SignIn.LOGIN_ID, SignIn.PASSWORD);
        backend.state().registerVehicle(VIN, SignIn.LOGIN_ID);
        LoginActivity login = SignIn.openLogin().get();
        SignIn.typeAndLogin(login, SignIn.PHONE, SignIn.PASSWORD);
        assertTrue(AppHost.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null));
    }

    /** The user selects the vehicle on the vehicle list. */
    private void selectVehicle() throws Exception {
        VehicleListActivity list = Robolectric.buildActivity(VehicleListActivity.class).setup().get();
        assertTrue(AppHost.idleUntil(() -> list.findViewById(AppResources.IdRes.select_vehicle_button) != null
                && list.findViewById(AppResources.IdRes.select_vehicle_button).isShown()));
        list.findViewById(AppResources.IdRes.select_vehicle_button).performClick();
    }

    @Test
    public void watchGetsTheFuelItAsksForAndTheVehicleStatus() throws Exception {
        signIn();
        // the watch asks for a fresh fuel status: loaded from the backend, answered formatted
        ask(request("FUEL_STATUS_REFRESH", VIN));
        assertTrue(AppHost.idleUntil(() -> last().contains("FUEL_STATUS_REFRESH")));
        assertTrue(last(), last().contains("\"success\":true") && last().contains("\"fuelLevel\":\"")
                && last().contains("\"statusDate\""));

        // the user selects the vehicle: the watch gets its snapshot with the live status readings
        selectVehicle();
        assertTrue(AppHost.idleUntil(() -> last().contains(VIN)));
        assertTrue(last(), last().contains("\"MODEL_CHANGE\"") && last().contains("\"fuelLevel\":")
                && last().contains("\"mileage\":") && last().contains("\"remainingRange\":"));
    }

    @Test
    public void withoutLoginOrVehicleTheWatchGetsUnavailableAnswers() throws Exception {
        ask(request("INITIAL_SETUP", null));
        assertTrue(AppHost.idleUntil(() -> last().contains("\"loggedIn\":false")));

        signIn();
        ask(request("FUEL_STATUS", null));
        assertTrue(AppHost.idleUntil(() -> last().contains("\"FUEL_STATUS\"")));
        assertTrue(last(), last().contains("\"success\":false") && last().contains("\"loggedIn\":true"));
    }
}
