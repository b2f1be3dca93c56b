/*
 * Opens the vehicle finder the way a user does, from the signed-in home screen, with the car's
 * position supplied to the backend, and checks the markers its map view model emits.
 * finderWithPhoneAt does the shared setup and subscribes the markers field to the view model.
 * After the helper returns, each test reads the latest marker map from that field. One test checks
 * the car and phone positions and the car's label; the other asks for a new locate and expects the
 * car marker to disappear.
 */
package de.torvatec.connected.lib.vehicle_finder.views;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import de.braletor.connected.AppHost;
import de.braletor.connected.WithBackend;
import de.torvatec.connected.lib.vehicle_finder.model.VehicleMarker;
import de.torvatec.connected.lib.vehicle_finder.model.VehicleMarkerType;
import de.braletor.connected.cn.R;
import de.torvatec.connected.lib.cararea.VehicleStatusAndDoorLockTestAccess;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Vehicle finder: the vehicle's position from the backend as the car marker of the finder's map, the phone beside it. */
@RunWith(RobolectricTestRunner.class)
public class VehicleFinderActivityTest extends WithBackend {

    /**
     * Holds the latest marker map from the subscription; AtomicReference makes each new map
     * visible to the idleUntil conditions that read it.
     */
    private final AtomicReference<Map<VehicleMarkerType, VehicleMarker>> markers = new AtomicReference<>();

    @Before
    public void start() throws Exception {
        // Runs before each test, ahead of the sign-in done in finderWithPhoneAt.
        backend.state().setPendingPolls(0);
    }

    /** Signs in with the car parked in Shanghai, puts the phone at the position given, opens the finder from home. */
    private VehicleFinderActivity finderWithPhoneAt(double lat, double lon) throws Exception {
        final NavigationDrawerActivity home = VehicleStatusAndDoorLockTestAccess.signedInHome(backend, "{\"lat\":31.2304,\"lon\":121.4737}");
        AppHost.deviceAt(lat, lon);
        // Consumes whatever the home screen launched during setup, so the peek below sees only the
        // launch from the locate button.
        shadowOf(home).getNextStartedActivity();
        home.findViewById(R.id.locate_vehicle_button).performClick();
        AppHost.idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(VehicleFinderActivity.class.getName(), intent.getComponent().getClassName());

        VehicleFinderActivity finder = Robolectric.buildActivity(VehicleFinderActivity.class, intent).setup().get();
        VehicleFinderMapFragment map = (VehicleFinderMapFragment) finder.getSupportFragmentManager()
                .findFragmentById(R.id.vehicle_finder_map_fragment);
        // Subscribing before the wait puts every map emitted from now on into markers; the wait
        // ends once a map holds both the car and the phone.
        map.getViewModel().observeVehicleMarkers().subscribe(markers::set);
        assertTrue(AppHost.idleUntil(() -> markers.get() != null && markers.get().containsKey(VehicleMarkerType.CAR)
                && markers.get().containsKey(VehicleMarkerType.USER)));
        return finder;
    }

    @Test
    public void vehiclePositionAndDistanceAreShown() throws Exception {
        finderWithPhoneAt(31.2290, 121.4720);
        VehicleMarker car = markers.get().get(VehicleMarkerType.CAR);
        // The car's position must match the backend JSON within 1e-6 degrees.
        assertEquals(31.2304, car.getPosition().lat, 1e-6);
        assertEquals(121.4737, car.getPosition().lon, 1e-6);
        // labelled with the time of the position report
        assertTrue(car.getLabel(), car.getLabel().matches(".*\\d{4} at \\d{1,2}:\\d{2}.*"));
        // the phone beside it, at the device's position
        VehicleMarker phone = markers.get().get(VehicleMarkerType.USER);
        // The phone marker sits at the position given to AppHost.deviceAt.
        assertEquals(31.2290, phone.getPosition().lat, 1e-6);
        assertEquals(121.4720, phone.getPosition().lon, 1e-6);
    }

    @Test
    public void locatingFromFarAwayHidesTheCarAndSaysSo() throws Exception {
        // the phone in Beijing, the car in Shanghai: the finder request carries the phone's position
        final VehicleFinderActivity finder = finderWithPhoneAt(39.9088, 116.3974);
        finder.findViewById(R.id.click_new_locate_request).performClick();
        // If this fails, the message lists the texts that were visible; idleUntil keeps idling
        // until the message shows or it gives up.
        assertTrue(AppHost.visibleTexts(finder.getWindow().getDecorView()).toString(), AppHost.idleUntil(() ->
                AppHost.visibleTexts(finder.getWindow().getDecorView()).contains("Gps positioning too far way")));
        // The latest map no longer holds a car marker once the request from far away is refused.
        assertFalse(markers.get().containsKey(VehicleMarkerType.CAR));
    }
}
