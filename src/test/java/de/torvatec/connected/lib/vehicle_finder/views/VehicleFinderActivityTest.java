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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Vehicle finder: the vehicle's position from the backend as the car marker of the finder's map. */
@RunWith(RobolectricTestRunner.class)
public class VehicleFinderActivityTest extends WithBackend {

    @Before
    public void start() throws Exception {
        backend.state().setPendingPolls(0);
    }

    @Test
    public void vehiclePositionAndDistanceAreShown() throws Exception {
        final NavigationDrawerActivity home = VehicleStatusAndDoorLockTestAccess.signedInHome(backend, "{\"lat\":31.2304,\"lon\":121.4737}");
        shadowOf(home).getNextStartedActivity();
        home.findViewById(R.id.locate_vehicle_button).performClick();
        AppHost.idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(VehicleFinderActivity.class.getName(), intent.getComponent().getClassName());

        final VehicleFinderActivity finder = Robolectric.buildActivity(VehicleFinderActivity.class, intent).setup().get();
        VehicleFinderMapFragment map = (VehicleFinderMapFragment) finder.getSupportFragmentManager()
                .findFragmentById(R.id.vehicle_finder_map_fragment);
        final AtomicReference<Map<VehicleMarkerType, VehicleMarker>> markers = new AtomicReference<>();
        map.getViewModel().observeVehicleMarkers().subscribe(markers::set);
        assertTrue(AppHost.idleUntil(() -> markers.get() != null && markers.get().containsKey(VehicleMarkerType.CAR)));
        VehicleMarker car = markers.get().get(VehicleMarkerType.CAR);
        assertEquals(31.2304, car.getPosition().lat, 1e-6);
        assertEquals(121.4737, car.getPosition().lon, 1e-6);
        // labelled with the time of the position report
        assertTrue(car.getLabel(), car.getLabel().matches(".*\\d{4} at \\d{1,2}:\\d{2}.*"));
    }
}
