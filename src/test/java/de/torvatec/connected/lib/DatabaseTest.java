package de.torvatec.connected.lib;

import com.google.gson.Gson;
import com.torvatec.remote.remoteCommunication.b.c.c.EventStatus;
import com.torvatec.remote.remoteCommunication.b.c.c.ServiceExecutionEvent;
import com.torvatec.remote.remoteCommunication.b.c.c.ServiceExecutionHistory;

import de.braletor.connected.AppHost;
import de.braletor.connected.SignIn;
import de.torvatec.connected.lib.a4a.cds.models.A4AVehicleStatus;
import de.torvatec.connected.lib.calendar.database.CalendarEventStore;
import de.torvatec.connected.lib.calendar.event.CalendarEventData;
import de.torvatec.connected.lib.oauth.storage.TokenStore;
import de.torvatec.connected.lib.providers.AppServicesModule;
import de.torvatec.connected.lib.providers.CalendarEventTableFactoryProvider;
import de.torvatec.connected.lib.providers.DatabaseProviderFactory;
import de.torvatec.connected.lib.providers.SyncModule;
import de.torvatec.connected.lib.remote_history.store.HistoryStore;
import de.torvatec.connected.lib.usersession.LogoutReason;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.info.VehicleInfo;
import de.torvatec.connected.lib.vehicle.storage.VehicleStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import standin.backend.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The database that the application configures in onCreate stores and reads back what the
 * features write, through the stores the app's modules build.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    /**
     * Covers tokens, vehicles, remote history and calendar events in one pass against the same
     * application database.
     */
    @Test
    public void featureStoresWriteAndReadBackThroughTheAppDatabase() throws Exception {
        // The instance Robolectric created; its eventsProvider goes into every store the module
        // builds below.
        ConnectedApplication app = ConnectedApplication.getInstance();
        AppServicesModule module = new AppServicesModule();

        // tokens: one row per type, a second write replaces the first; clear removes both
        TokenStore tokens = SyncModule.createSyncClient();
        tokens.setAccessToken("access-1");
        tokens.setRefreshToken("refresh-1");
        tokens.setAccessToken("access-2");
        // The second setAccessToken replaced the first, so a fresh client reads access-2, while
        // the refresh token written in between is still refresh-1.
        assertEquals("access-2", SyncModule.createSyncClient().getAccessToken());
        assertEquals("refresh-1", SyncModule.createSyncClient().getRefreshToken());
        tokens.clear();
        assertNull(SyncModule.createSyncClient().getAccessToken());

        // vehicles: written in the background, read back by a new store from the rows
        VehicleStore vehicles = module.createVehicleManager(app, app.eventsProvider);
        // setVehicles stores in the background, so the count is polled next instead of asserted at
        // once.
        vehicles.setVehicles(Arrays.<Vehicle>asList(
                new VehicleInfo.Builder("TST000000000001", "Roadster One", VehicleInfo.A4aStatus.NONE).build(),
                new VehicleInfo.Builder("TST000000000002", "Tourer Two", VehicleInfo.A4aStatus.NONE).build()));
        // Each poll builds a new store so it reads rows; if two vehicles never appear within the
        // limit, idleUntil returns false and the assertion fails.
        assertTrue(AppHost.idleUntil(() -> {
            List<Vehicle> stored = module.createVehicleManager(app, app.eventsProvider).getVehicles();
            return stored != null && stored.size() == 2;
        }));
        VehicleStore reread = module.createVehicleManager(app, app.eventsProvider);
        // No selection was made, so the assertion expects the reread store to report the list's
        // first vehicle as selected.
        assertEquals("TST000000000001", reread.getSelectedVehicle().getVin());
        // getModel reads back the builder's second argument, here Tourer Two for the second entry.
        assertEquals("Tourer Two", reread.getVehicles().get(1).getModel());

        // remote history: kept per vin
        HistoryStore history = module.createRemoteHistoryManager(app.eventsProvider);
        // Gson turns the JSON into a remote history with one pending door-lock event.
        ServiceExecutionHistory remote = new Gson().fromJson(
                "{\"serviceExecutionHistory\":[{\"eventId\":\"e1\",\"serviceType\":\"DOOR_LOCK\",\"status\":\"PENDING\",\"initiatedAt\":\"2026-01-01T10:00:00\"}]}",
                ServiceExecutionHistory.class);
        history.syncAndGetEntries(remote, "TST000000000001");
        // Read through a fresh store to prove the synced entry reached the database under the
        // first vin.
        List<ServiceExecutionEvent> entries = module.createRemoteHistoryManager(app.eventsProvider).getEntries("TST000000000001");
        assertEquals(1, entries.size());
        assertEquals(EventStatus.PENDING, entries.get(0).getStatus());
        // The second vin has no rows, and the store answers with an empty list rather than null.
        assertTrue(history.getEntries("TST000000000002").isEmpty());

        // calendar events: saved, then marked deleted
        CalendarEventStore calendar = AppServicesModule.createCalendarManager(
                CalendarEventTableFactoryProvider.create().get(), DatabaseProviderFactory.create().get());
        calendar.saveEvent(new CalendarEventData("cal3_77", "Service", "Garage", "3", "77", null, false, new Date()));
        // saveEvent also completes in the background, so the id is polled until the store lists
        // it.
        assertTrue(AppHost.idleUntil(() -> calendar.getAllEventIds().contains("cal3_77")));
        assertFalse(calendar.isDeleted("cal3_77"));
        calendar.markDeleted("cal3_77");
        // markDeleted is asynchronous too; isDeleted is polled until it turns true.
        assertTrue(AppHost.idleUntil(() -> calendar.isDeleted("cal3_77")));
    }

    /**
     * Checks that a selection stored earlier wins over list order once a new store, as after a
     * restart, receives the list.
     */
    @Test
    public void theChosenVehicleStaysChosenWhenTheListArrivesAfterARestart() throws Exception {
        ConnectedApplication app = ConnectedApplication.getInstance();
        AppServicesModule module = new AppServicesModule();
        List<Vehicle> list = Arrays.<Vehicle>asList(
                new VehicleInfo.Builder("TST000000000001", "Roadster One", VehicleInfo.A4aStatus.NONE).build(),
                new VehicleInfo.Builder("TST000000000002", "Tourer Two", VehicleInfo.A4aStatus.NONE).build());
        // The second vehicle is selected before any list is stored; polling waits until another
        // store can read that selection.
        module.createVehicleManager(app, app.eventsProvider).setSelectedVehicle(list.get(1));
        assertTrue(AppHost.idleUntil(() -> module.createVehicleManager(app, app.eventsProvider).getSelectedVehicle() != null));

        // a new store, as after a restart, gets the account's list again
        VehicleStore restarted = module.createVehicleManager(app, app.eventsProvider);
        restarted.setVehicles(list);
        // Right after setVehicles the restarted store keeps TST000000000002 instead of falling
        // back to the first entry, as the first test's store did with no selection.
        assertEquals("TST000000000002", restarted.getSelectedVehicle().getVin());
        // The kept selection must also be written, so a store built afterwards reads the same vin.
        assertTrue(AppHost.idleUntil(() -> {
            Vehicle stored = module.createVehicleManager(app, app.eventsProvider).getSelectedVehicle();
            return stored != null && "TST000000000002".equals(stored.getVin());
        }));
    }

    @Test
    public void loginStoresItsTokensAndARejectedSessionClearsTheStoredData() throws Exception {
        BackendStandIn backend = AppHost.startBackend();
        try {
            // Returns once the login screen leads on, which happens after the login has stored its
            // tokens, so both can be asserted at once.
            SignIn.signIn(backend);
            assertNotNull(SyncModule.createSyncClient().getAccessToken());
            assertNotNull(SyncModule.createSyncClient().getRefreshToken());

            ConnectedApplication app = ConnectedApplication.getInstance();
            AppServicesModule module = new AppServicesModule();
            VehicleStore vehicles = module.createVehicleManager(app, app.eventsProvider);
            vehicles.setVehicles(Arrays.<Vehicle>asList(
                    new VehicleInfo.Builder("TST000000000003", "Saloon Three", VehicleInfo.A4aStatus.NONE).build()));
            assertTrue(AppHost.idleUntil(() -> {
                List<Vehicle> stored = module.createVehicleManager(app, app.eventsProvider).getVehicles();
                return stored != null && stored.size() == 1;
            }));
            HistoryStore history = module.createRemoteHistoryManager(app.eventsProvider);
            history.syncAndGetEntries(new Gson().fromJson(
                    "{\"serviceExecutionHistory\":[{\"eventId\":\"e2\",\"serviceType\":\"HORN_BLOW\",\"status\":\"EXECUTED\"}]}",
                    ServiceExecutionHistory.class), "TST000000000003");
            // Vehicles, history and status are seeded for one vin so the logout below has
            // something to clear in each store.
            vehicles.setVehicleStatus(new A4AVehicleStatus("TST000000000003"));
            assertTrue(AppHost.idleUntil(() -> vehicles.getVehicleStatus("TST000000000003") != null));

            // subscribe starts the logout; its effects land later and are awaited below.
            app.authenticationService.logout(LogoutReason.USER_UNAUTHORIZED).subscribe();

            // Only the access token is polled; once it is gone, the remaining checks expect the
            // rest already cleared.
            assertTrue(AppHost.idleUntil(() -> SyncModule.createSyncClient().getAccessToken() == null));
            assertNull(SyncModule.createSyncClient().getRefreshToken());
            List<Vehicle> left = module.createVehicleManager(app, app.eventsProvider).getVehicles();
            // Either no list or an empty one counts as cleared.
            assertTrue(left == null || left.isEmpty());
            // Stores built before the logout now read no history and no status for the vin.
            assertTrue(history.getEntries("TST000000000003").isEmpty());
            assertNull(vehicles.getVehicleStatus("TST000000000003"));
        } finally {
            backend.stop();
        }
    }
}
