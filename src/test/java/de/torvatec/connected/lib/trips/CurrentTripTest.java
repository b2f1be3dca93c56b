package de.torvatec.connected.lib.trips;

import android.app.Application;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import de.braletor.connected.AppHost;
import de.braletor.connected.SignIn;
import de.braletor.connected.WithBackend;
import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.driver_sync.DriverSyncTest;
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
        AppHost.deviceAt(39.9088, 116.3974);
        DriverSyncTest.syncTripToOfficeTomorrow(backend);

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
