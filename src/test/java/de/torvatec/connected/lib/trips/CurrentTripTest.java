package de.torvatec.connected.lib.trips;

import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import de.braletor.connected.AppHost;
import de.braletor.connected.SignIn;
import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.database.tables.TripTable;
import de.torvatec.connected.lib.driver_sync.DriverSyncTest;
import de.torvatec.connected.lib.driver_sync.background_sync.BackgroundSyncService;
import de.torvatec.connected.lib.first_time_use.views.permissions.FirstTimeUsePermissionsActivity;
import de.torvatec.connected.lib.trips.views.current_trip.CurrentTripActivity;
import standin.backend.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The current trip: a synced trip opened as the current trip shows its travel time from the commute service. */
@RunWith(RobolectricTestRunner.class)
public class CurrentTripTest {

    private BackendStandIn backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppHost.startBackend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void currentTripShowsItsTravelTime() throws Exception {
        SignIn.signIn(backend);
        Application app = RuntimeEnvironment.getApplication();
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US)
                .format(new Date(System.currentTimeMillis() + 24 * 3600 * 1000L));
        DriverSyncTest.syncedByAnotherDevice(backend, "locations", "{\"id\":\"loc-office\",\"name\":\"Office\",\"type\":\"Shared\","
                + "\"latitude\":39.9587,\"longitude\":116.3975,\"address\":\"1 Main Road\",\"interactionTime\":\"" + tomorrow + "\"}");
        DriverSyncTest.syncedByAnotherDevice(backend, "trips", "{\"id\":\"trip-office\",\"type\":\"User\",\"arrivalLocationId\":\"loc-office\","
                + "\"arrivalTime\":\"" + tomorrow + "\"}");
        deviceAt(39.9088, 116.3974);
        // The next hourly driver sync brings the trip into the app.
        Robolectric.buildService(BackgroundSyncService.class).create().startCommand(0, 1);
        assertTrue(AppHost.idleUntil(() -> SQLite.select(new IProperty[0]).from(TripTable.class).queryList().size() == 1));

        CurrentTripActivity activity = Robolectric.buildActivity(CurrentTripActivity.class,
                CurrentTripActivity.createIntent(app, "trip-office")).setup().get();
        TextView eta = activity.findViewById(AppResources.IdRes.toolbar_eta_text_view);
        TextView distance = activity.findViewById(AppResources.IdRes.toolbar_distance_text_view);
        // Travel time and road distance from the commute service, for the device's position.
        assertTrue(AppHost.idleUntil(() -> eta.getText().length() > 0));
        assertEquals("8 min", eta.getText().toString());
        assertEquals("4.48 mi", distance.getText().toString());
    }

    /** The device at the given position, with the permissions allowed on the app's permissions screen. */
    public static void deviceAt(double lat, double lon) {
        FirstTimeUsePermissionsActivity permissions = Robolectric.buildActivity(FirstTimeUsePermissionsActivity.class,
                FirstTimeUsePermissionsActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        permissions.findViewById(AppResources.IdRes.continue_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(permissions).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        permissions.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(lm).simulateLocation(location);
    }
}
