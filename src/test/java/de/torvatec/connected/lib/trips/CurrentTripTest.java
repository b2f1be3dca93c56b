package de.torvatec.connected.lib.trips;

import android.app.Application;
import android.widget.TextView;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import de.braletor.connected.AppHost;
import de.braletor.connected.SignIn;
import de.braletor.connected.WithBackend;
import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.database.tables.TripTable;
import de.torvatec.connected.lib.driver_sync.DriverSyncTest;
import de.torvatec.connected.lib.driver_sync.background_sync.BackgroundSyncService;
import de.torvatec.connected.lib.trips.views.current_trip.CurrentTripActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The current trip: a synced trip opened as the current trip shows its travel time from the commute service. */
@RunWith(RobolectricTestRunner.class)
public class CurrentTripTest extends WithBackend {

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
        AppHost.deviceAt(39.9088, 116.3974);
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
}
