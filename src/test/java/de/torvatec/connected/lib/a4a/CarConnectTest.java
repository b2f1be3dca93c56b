package de.torvatec.connected.lib.a4a;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.sysalio.connected.Connected;
import com.sysalio.connected.app.CarApplicationLauncher;

import de.braletor.connected.AppHost;
import de.braletor.connected.SignIn;
import de.braletor.connected.WithBackend;
import de.torvatec.connected.lib.a4a.gen.CarR;
import de.torvatec.connected.lib.telemetry.services.TelemetryIntentService;
import de.torvatec.idrive.HeadUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CarConnectTest extends WithBackend {

    private static final int PROXY_PORT = 4007;
    /** The widget property "visible" of the car's remoting protocol. */
    private static final int VISIBLE = 22;
    /** The widget property "enabled". */
    private static final int ENABLED = 24;

    private HeadUnit headUnit;
    private final List<ServiceController<CarApplicationLauncher>> launchers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        headUnit = new HeadUnit(4, 2, 0);
        headUnit.setCapability("hmi.version", "4.2.0");
        headUnit.setCapability("vehicle.type", "F56");
        headUnit.setCapability("navi", "true");
        headUnit.listen(PROXY_PORT);
    }

    @After
    public void tearDown() throws Exception {
        // the app goes away: its launcher ends the car applications
        for (ServiceController<CarApplicationLauncher> launcher : launchers) {
            launcher.destroy();
        }
        AppHost.idleUntil(() -> headUnit.getApplications().isEmpty());
        headUnit.stopListening(PROXY_PORT);
    }

    /** The car is attached; the app's car application registers and its entry opens the next trip. */
    @Test
    public void carConnects_entryOpensNextTripScreen() throws Exception {
        headUnit.setCapability("hmi.type", "ID5");
        Intent launch = attach(Connected.sBrand.getBrand());
        assertNotNull("the attached car starts the car application launcher", launch);
        launch(launch);

        assertTrue(AppHost.idleUntil(() -> headUnit.getApplications().contains("Connected")));
        pressEntryUntilAStateOpens();
        assertEquals(Integer.valueOf(9), headUnit.getOpenState("Connected"));
        // nobody has a current trip yet: the next trip screen shows its empty state
        assertTrue(AppHost.idleUntil(() -> Boolean.TRUE.equals(
                headUnit.getProperty("Connected", CarR.id.NextTripEmptyLabel, VISIBLE))));
    }

    /** An ID6 head unit gets the onboard trip experience: the entry opens the active trip screen. */
    @Test
    public void id6Car_entryOpensActiveTripScreen() throws Exception {
        headUnit.setCapability("hmi.type", "ID6L");
        launch(attach(Connected.sBrand.getBrand()));

        assertTrue(AppHost.idleUntil(() -> headUnit.getApplications().contains("Connected")));
        pressEntryUntilAStateOpens();
        assertEquals(Integer.valueOf(20), headUnit.getOpenState("Connected"));
        // no trip is active: the welcome text shows and sharing the arrival time is off
        assertTrue(AppHost.idleUntil(() -> Boolean.TRUE.equals(
                headUnit.getProperty("Connected", CarR.id.at_welcomeHeadlineLabel, VISIBLE))
                && Boolean.FALSE.equals(headUnit.getProperty("Connected", CarR.id.at_shareArrivalTimeButton, ENABLED))));
    }

    /** A car that does not answer at the proxy port is not marked running: the next attach starts it. */
    @Test
    public void carNotReachable_nextAttachStartsTheCarApplication() throws Exception {
        headUnit.stopListening(PROXY_PORT);
        Intent launch = attach(Connected.sBrand.getBrand());
        CarApplicationLauncher launcher = launch(launch);
        Thread.sleep(200);

        headUnit.setCapability("hmi.type", "ID5");
        headUnit.listen(PROXY_PORT);
        launcher.onStartCommand(attach(Connected.sBrand.getBrand()), 0, 2);

        assertTrue(AppHost.idleUntil(() -> headUnit.getApplications().contains("Connected")));
        // started through to its entry (its setup threads have ended before the next test's app starts)
        pressEntryUntilAStateOpens();
    }

    /** The user's car connected again is tracked again: its telemetry starts a trip on each connection. */
    @Test
    public void carConnectedAgain_sendsTelemetryAgain() throws Exception {
        SignIn.signIn(backend);
        backend.state().registerVehicle("TSTXM510X02A12345", SignIn.LOGIN_ID);
        headUnit.setCapability("hmi.type", "ID5");
        headUnit.setCarData("vehicle.VIN", "{\"vin\":\"2A12345\"}");
        headUnit.setCarData("driving.odometer", "{\"value\":12345}");
        headUnit.setCarData("sensor.fuel", "{\"level\":30,\"remainingRange\":250,\"isOnReserve\":false}");
        headUnit.setCarData("driving.averageSpeed", "{\"averageSpeed1\":42.0}");
        headUnit.setCarData("driving.averageConsumption", "{\"averageConsumption1\":6.5}");
        headUnit.setCarData("navigation.currentPositionDetailedInfo", "{\"latitude\":31.23,\"longitude\":121.47}");
        launch(attach(Connected.sBrand.getBrand()));
        assertTrue(AppHost.idleUntil(CarConnectTest::tripStartSent));
        pressEntryUntilAStateOpens();

        launchers.remove(0).destroy();
        assertTrue(AppHost.idleUntil(() -> headUnit.getApplications().isEmpty()));
        launch(attach(Connected.sBrand.getBrand()));
        assertTrue(AppHost.idleUntil(CarConnectTest::tripStartSent));
        pressEntryUntilAStateOpens();
    }

    /** An accessory of another brand is not this app's car: no car application starts. */
    @Test
    public void accessoryOfAnotherBrand_startsNoCarApplication() throws Exception {
        assertNull(attach("other"));
    }

    /** Starts the launcher service as the system does for the app's start intent. */
    private CarApplicationLauncher launch(Intent intent) {
        ServiceController<CarApplicationLauncher> launcher =
                Robolectric.buildService(CarApplicationLauncher.class, intent).create().startCommand(0, 1);
        launchers.add(launcher);
        return launcher.get();
    }

    private Intent attach(String brand) {
        Application app = RuntimeEnvironment.getApplication();
        Intent attached = new Intent("com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_ATTACHED");
        attached.putExtra("EXTRA_BRAND", brand);
        attached.putExtra("EXTRA_ACCESSORY_BRAND", brand);
        attached.putExtra("EXTRA_HOST", "127.0.0.1");
        attached.putExtra("EXTRA_PORT", PROXY_PORT);
        attached.putExtra("EXTRA_INSTANCE_ID", 13);
        app.sendBroadcast(attached);
        shadowOf(Looper.getMainLooper()).idle();
        return nextStarted(app, CarApplicationLauncher.class);
    }

    /** Entry presses before the car's capabilities are known are dropped, so the user presses again. */
    private void pressEntryUntilAStateOpens() throws Exception {
        assertTrue(AppHost.idleUntil(() -> {
            if (headUnit.getOpenState("Connected") == null) {
                headUnit.pressEntryButton("Connected");
            }
            return headUnit.getOpenState("Connected") != null;
        }));
    }

    /** Whether the in-car telemetry of a trip start was handed to the telemetry service since the last look. */
    private static boolean tripStartSent() {
        Intent intent;
        boolean sent = false;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            sent |= intent.getComponent() != null
                    && TelemetryIntentService.class.getName().equals(intent.getComponent().getClassName())
                    && "TSTXM510X02A12345".equals(intent.getStringExtra("extraVin"))
                    && intent.getBooleanExtra("extraIsA4AConnectedSignal", false);
        }
        return sent;
    }

    /** The launcher start of the application manager (all car applications) among the started services. */
    private static Intent nextStarted(Application app, Class<?> service) {
        Intent found = null;
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (found == null && intent.getComponent() != null
                    && intent.getComponent().getClassName().equals(service.getName())
                    && "applicationmanager".equals(intent.getStringExtra("EXTRA_APPLICATION_ID"))) {
                found = intent;
            }
        }
        return found;
    }
}
