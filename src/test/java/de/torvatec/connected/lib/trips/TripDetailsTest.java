/*
 * Opens the navigation drawer on its trips item under Robolectric and checks the cards in its
 * scheduled and saved-for-later lists. Trips reach the app through the backend. They are either
 * synced as a scheduled trip or written as if by another device and then pulled in by running
 * BackgroundSyncService. The FindMate service's binder is registered with the shadow application
 * before the drawer opens. Each test waits with AppHost.idleUntil for asynchronous loads, then
 * measures and lays out the RecyclerView by hand so its view holders exist before any card is
 * read.
 */
package de.torvatec.connected.lib.trips;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.driver_sync.DriverSyncTest;
import de.torvatec.connected.lib.driver_sync.background_sync.BackgroundSyncService;
import de.torvatec.connected.lib.find_mate.services.FindMateEventsService;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivity;
import de.torvatec.connected.lib.trips.views.details.TripDetailsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The trips list and trip details: a scheduled trip's card shows the commute to it (travel time and
 * road distance from the commute cache, for the device's position); tapped, it opens its details.
 */
@RunWith(RobolectricTestRunner.class)
public class TripDetailsTest extends WithBackend {

    @Test
    public void scheduledTripCardShowsItsCommuteAndOpensItsDetails() throws Exception {
        SignIn.signIn(backend);
        Application app = RuntimeEnvironment.getApplication();
        AppHost.deviceAt(39.9088, 116.3974);
        DriverSyncTest.syncTripToOfficeTomorrow(backend);

        // the host binds the app's in-process FindMate service as Android does for bindService
        FindMateEventsService findMate = Robolectric.buildService(FindMateEventsService.class).create().get();
        // Registering the binder means a bindService call for this ComponentName receives the
        // in-process service's binder; onBind is called here with a null Intent.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FindMateEventsService.class), findMate.onBind(null));
        NavigationDrawerActivity drawer = Robolectric.buildActivity(NavigationDrawerActivity.class,
                NavigationDrawerActivity.createIntent(app, AppResources.id.next_trips_drawer_item)).setup().get();
        // The test waits for the list view to exist, then for its adapter to hold the one synced
        // trip.
        assertTrue(AppHost.idleUntil(() -> drawer.findViewById(R.id.scheduled_trips_recycler_view) != null));
        RecyclerView trips = drawer.findViewById(R.id.scheduled_trips_recycler_view);
        assertTrue(AppHost.idleUntil(() -> trips.getAdapter().getItemCount() == 1));
        // Robolectric does not lay views out by itself: measure(0, 0) passes UNSPECIFIED specs,
        // and layout gives a 1000 by 3000 box, so findViewHolderForAdapterPosition returns a bound
        // holder instead of null.
        trips.measure(0, 0);
        trips.layout(0, 0, 1000, 3000);
        View card = trips.findViewHolderForAdapterPosition(0).itemView;
        TextView travelTime = card.findViewById(R.id.trip_estimated_travel_time_text_view);
        // The travel time is filled in after binding, once the commute arrives, so the test waits
        // for it; 4.48 mi is 7210 m at 1609.344 m per mile.
        assertTrue(AppHost.idleUntil(() -> travelTime.getText().length() > 0));
        assertEquals("8 min", travelTime.getText().toString());
        assertEquals("4.48 mi", ((TextView) card.findViewById(R.id.trip_travel_distance_text_view)).getText().toString());
        card.findViewById(R.id.trip_card_view).performClick();
        // The click starts the details screen; its Intent is taken from the drawer's shadow and
        // then used to build the real activity.
        Intent details = shadowOf(drawer).getNextStartedActivity();
        assertEquals(TripDetailsActivity.class.getName(), details.getComponent().getClassName());

        TripDetailsActivity activity = Robolectric.buildActivity(TripDetailsActivity.class, details).setup().get();
        TextView name = activity.findViewById(R.id.location_name_text_view);
        TextView address = activity.findViewById(R.id.location_address_text_view);
        assertTrue(AppHost.idleUntil(() -> name.getText().length() > 0));
        // The name and the address come from the synced trip's location, and the test waits for
        // the name before checking both.
        assertEquals("Office", name.getText().toString());
        assertEquals("1 Main Road", address.getText().toString());
    }

    @Test
    public void savedTripCardsShowTheirCommuteAfterTheListChanges() throws Exception {
        SignIn.signIn(backend);
        Application app = RuntimeEnvironment.getApplication();
        // The first saved trip syncs before the drawer opens, so the list starts with one card.
        savedTripTo("office", "Office", 39.9587, "1 Main Road");
        FindMateEventsService findMate = Robolectric.buildService(FindMateEventsService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FindMateEventsService.class), findMate.onBind(null));
        NavigationDrawerActivity drawer = Robolectric.buildActivity(NavigationDrawerActivity.class,
                NavigationDrawerActivity.createIntent(app, AppResources.id.next_trips_drawer_item)).setup().get();
        assertTrue(AppHost.idleUntil(() -> drawer.findViewById(R.id.saved_for_later_trips_recycler_view) != null));
        RecyclerView trips = drawer.findViewById(R.id.saved_for_later_trips_recycler_view);
        assertTrue(AppHost.idleUntil(() -> trips.getAdapter().getItemCount() == 1));
        trips.measure(0, 0);
        trips.layout(0, 0, 1000, 3000);
        // A second saved trip redraws the list: the first card is recycled and bound again.
        savedTripTo("home", "Home", 39.9300, "2 Park Road");
        assertTrue(AppHost.idleUntil(() -> trips.getAdapter().getItemCount() == 2));
        // The list is laid out again so the added item also gets a view holder.
        trips.measure(0, 0);
        trips.layout(0, 0, 1000, 3000);

        // The commutes arrive once the device's position is known.
        AppHost.deviceAt(39.9088, 116.3974);
        // Each card, including the one bound again after the list changed, must get a travel time;
        // each iteration captures its own TextView, so each lambda polls that card's view.
        for (int i = 0; i < 2; i++) {
            TextView travelTime = trips.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.trip_estimated_travel_time_text_view);
            assertTrue(AppHost.idleUntil(() -> travelTime.getText().length() > 0));
        }
    }

    /** A trip saved for later (no arrival time) to a place, synced by another of the user's devices. */
    private void savedTripTo(String id, String name, double latitude, String address) throws Exception {
        // The location and the trip are linked by id: "loc-" plus id on both, and "trip-" plus id
        // for the trip, whose JSON has no arrival time. name and address go into the JSON without
        // escaping, so they must hold no double quote or backslash, and every place shares one
        // longitude.
        DriverSyncTest.syncedByAnotherDevice(backend, "locations", "{\"id\":\"loc-" + id + "\",\"name\":\"" + name
                + "\",\"type\":\"Shared\",\"latitude\":" + latitude + ",\"longitude\":116.3975,\"address\":\"" + address + "\"}");
        DriverSyncTest.syncedByAnotherDevice(backend, "trips", "{\"id\":\"trip-" + id + "\",\"type\":\"User\",\"arrivalLocationId\":\"loc-" + id + "\"}");
        // Starting the sync service once, with flags 0 and start id 1, pulls into the app what the
        // other device wrote.
        Robolectric.buildService(BackgroundSyncService.class).create().startCommand(0, 1);
    }
}
