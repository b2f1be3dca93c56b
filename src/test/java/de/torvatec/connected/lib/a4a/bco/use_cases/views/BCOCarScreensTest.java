package de.torvatec.connected.lib.a4a.bco.use_cases.views;

import android.content.Intent;

import de.braletor.connected.AppHost;
import de.braletor.connected.SignIn;
import de.braletor.connected.WithBackend;
import de.torvatec.connected.lib.a4a.ConnectedCar;
import de.torvatec.connected.lib.driver_sync.DriverSyncTest;
import de.torvatec.connected.lib.a4a.gen.CarR;
import de.torvatec.connected.lib.trips.views.current_trip.CurrentTripActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static de.torvatec.connected.lib.a4a.ConnectedCar.APP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The trip screens of the onboard (ID6) car application, driven through the head unit stand-in. The ID6 car
 * application keeps process-wide singletons bound to the first application object of the process; Robolectric
 * keeps statics across tests, so this class runs in a sandbox of its own (a fresh process, as on a device).
 */
@Config(instrumentedPackages = "isolated.bco_car_screens")
@RunWith(RobolectricTestRunner.class)
public class BCOCarScreensTest extends WithBackend {

    private ConnectedCar car;

    @Before
    public void setUp() throws Exception {
        car = new ConnectedCar("ID6L", 6, 0, 0);
    }

    @After
    public void tearDown() throws Exception {
        car.disconnect();
    }

    /**
     * The trip screens of the onboard car: the next trips list the user's upcoming trip and open its detail;
     * the destinations list the places the user went to, a chosen place opens its detail, and start guidance
     * there guides the car to it, shows the active trip and the phone opens the trip as its current trip.
     */
    @Test
    public void nextTripsAndDestinations_openTripDetailAndStartGuidance() throws Exception {
        SignIn.signIn(backend);
        DriverSyncTest.syncTripToOfficeTomorrow(backend);
        car.connectAndEnter();
        assertTrue(car.shows(CarR.layout.BCOActiveTrip));

        // the next trips toolbar button of the active trip screen leads to the next trips
        car.headUnit.press(APP, CarR.id.at_toolbarButtonNextTrips);
        assertTrue(car.shows(CarR.layout.BCONextTrips));
        assertTrue(AppHost.idleUntil(() -> car.rows(CarR.id.nt_nextTrips) == 1));
        car.headUnit.clickListItem(APP, CarR.id.nt_nextTrips, 0);
        assertTrue(AppHost.idleUntil(() -> car.shows(CarR.layout.BCODetailTrip)
                && "1 Main Road".equals(car.cell(CarR.id.dt_addressDetails, "Text2ndRow"))));

        // back on the active trip (the app's entry in the car's menu), its destinations toolbar button leads to
        // the destinations: the previous places, then the place
        car.headUnit.pressEntryButton(APP);
        assertTrue(AppHost.idleUntil(() -> car.shows(CarR.layout.BCOActiveTrip)));
        car.headUnit.press(APP, CarR.id.at_toolbarButtonDestinations);
        assertTrue(car.shows(CarR.layout.BCODestinations));
        assertTrue(AppHost.idleUntil(() -> car.rows(CarR.id.d_destinationsPreviousTable) == 2));
        car.headUnit.clickListItem(APP, CarR.id.d_destinationsPreviousTable, 0);
        assertTrue(AppHost.idleUntil(() -> car.shows(CarR.layout.BCODestinationList)
                && car.rows(CarR.id.dl_destinations) + car.rows(CarR.id.dl_destinations_with_distance) == 1));
        car.headUnit.clickListItem(APP, car.rows(CarR.id.dl_destinations) == 1
                ? CarR.id.dl_destinations : CarR.id.dl_destinations_with_distance, 0);
        assertTrue(AppHost.idleUntil(() -> car.shows(CarR.layout.BCODetailTrip)));

        car.headUnit.press(APP, CarR.id.dt_startGuidanceButton);
        assertTrue(AppHost.idleUntil(() -> car.headUnit.getNavigationTargets().size() == 1));
        Object[] target = car.headUnit.getNavigationTargets().get(0);
        assertEquals(39.9587, (Double) target[0], 1e-6);
        assertEquals(116.3975, (Double) target[1], 1e-6);
        assertEquals("Office", target[2]);
        assertTrue(car.shows(CarR.layout.BCOActiveTrip));
        assertTrue(AppHost.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        Intent trip = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CurrentTripActivity.class.getName(), trip.getComponent().getClassName());
        assertTrue(trip.getBooleanExtra("extraStartedFromA4a", false));
    }
}
