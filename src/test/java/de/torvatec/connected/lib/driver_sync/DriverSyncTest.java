/*
 * Runs the background driver sync under Robolectric by stepping through each hop by hand. It finds
 * the receiver's alarm in the shadow alarm manager and fires it. It then reads the service intent
 * that the receiver started, builds and starts that service itself, and polls the DBFlow tables
 * until the server's records appear. Server records are planted beforehand by writing into the
 * backend's state object through reflection, while holding that object's monitor.
 * syncTripToOfficeTomorrow takes a shorter route: it starts the sync service directly, with no
 * alarm involved.
 */
package de.torvatec.connected.lib.driver_sync;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import de.braletor.connected.AppHost;
import de.braletor.connected.SignIn;
import de.braletor.connected.WithBackend;
import de.torvatec.connected.lib.database.tables.LocationTable;
import de.torvatec.connected.lib.database.tables.TripTable;
import de.torvatec.connected.lib.driver_sync.background_sync.BackgroundSyncAlarmReceiver;
import de.torvatec.connected.lib.driver_sync.background_sync.BackgroundSyncService;
import standin.backend.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Driver sync in the background: signing in schedules the hourly alarm; when it fires, the receiver
 * starts the sync service, which posts the device's trips and places to the gateway and stores what
 * the server holds for the user (here a trip another of the user's devices synced) in the app's data.
 */
@RunWith(RobolectricTestRunner.class)
public class DriverSyncTest extends WithBackend {

    @Test
    public void hourlyBackgroundSyncStoresTheServersTripsAndPlaces() throws Exception {
        SignIn.signIn(backend);
        Application app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // Sign-in may set the alarm only after queued work runs, so the test polls with
        // AppHost.idleUntil rather than checking once. A false result means no matching alarm ever
        // appeared.
        assertTrue(AppHost.idleUntil(() -> syncAlarm(alarms) != null));
        ShadowAlarmManager.ScheduledAlarm alarm = syncAlarm(alarms);
        // INTERVAL_HOUR is 3,600,000 ms, so an alarm that repeats on any other period fails here.
        assertEquals(AlarmManager.INTERVAL_HOUR, alarm.getIntervalMs());

        // The pattern gives an ISO-8601 time with a zone offset, such as
        // 2000-01-02T10:00:00+01:00, and Locale.US keeps the digits ASCII. The time lies 24 * 3600
        // * 1000 = 86,400,000 ms ahead of now.
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US)
                .format(new Date(System.currentTimeMillis() + 24 * 3600 * 1000L));
        // The place is planted first, and the trip's arrivalLocationId names its id, loc-office.
        syncedByAnotherDevice(backend, "locations", "{\"id\":\"loc-office\",\"name\":\"Office\",\"type\":\"Shared\","
                + "\"latitude\":39.9087,\"longitude\":116.3975,\"address\":\"1 Main Road\",\"interactionTime\":\"" + tomorrow + "\"}");
        syncedByAnotherDevice(backend, "trips", "{\"id\":\"trip-office\",\"type\":\"User\",\"arrivalLocationId\":\"loc-office\","
                + "\"arrivalTime\":\"" + tomorrow + "\"}");

        // Clearing the services started during sign-in means the next started service can only be
        // the one the fired alarm led to.
        shadowOf(app).clearStartedServices();
        alarms.fireAlarm(alarm);
        // fireAlarm sends the alarm's PendingIntent, and idling the main looper lets the receiver
        // run and call startService.
        shadowOf(Looper.getMainLooper()).idle();
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(BackgroundSyncService.class.getName(), service.getComponent().getClassName());
        // Robolectric only records startService, so the service is built from the captured intent;
        // startCommand passes flags 0 and start id 1.
        Robolectric.buildService(BackgroundSyncService.class, service).create().startCommand(0, 1);

        // The wait succeeds only when each table holds exactly one row, so a duplicated insert
        // leaves a size of 2 and the wait times out.
        assertTrue(AppHost.idleUntil(() -> stored(TripTable.class).size() == 1 && stored(LocationTable.class).size() == 1));
        assertEquals("trip-office", ((TripTable) stored(TripTable.class).get(0)).getTripId());
        assertEquals("loc-office", ((LocationTable) stored(LocationTable.class).get(0)).getLocationId());
    }

    /**
     * Returns the first scheduled alarm whose PendingIntent targets BackgroundSyncAlarmReceiver,
     * or null. Alarms without an operation are skipped before their saved intent is read.
     */
    private static ShadowAlarmManager.ScheduledAlarm syncAlarm(ShadowAlarmManager alarms) {
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            if (alarm.operation != null && BackgroundSyncAlarmReceiver.class.getName()
                    .equals(shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName())) {
                return alarm;
            }
        }
        return null;
    }

    private static List<?> stored(Class<?> table) {
        // The empty property array selects every column, and queryList returns every row as an
        // instance of the given table class.
        return SQLite.select(new IProperty[0]).from(table).queryList();
    }

    /** Puts a trip or place into the user's synced data on the server, as the user's other phone's sync would. */
    @SuppressWarnings("unchecked")
    public static void syncedByAnotherDevice(BackendStandIn backend, String kind, String json) throws Exception {
        // The backend state keeps a private accounts map, and each account keeps a map per kind
        // ("locations" or "trips") keyed by record id. The record is written into every account,
        // so it does not matter which login signed in. Putting the same id again replaces the
        // earlier record.
        Object state = backend.state();
        Field accounts = state.getClass().getDeclaredField("accounts");
        accounts.setAccessible(true);
        // Writes happen under the state's monitor, so code that synchronizes on the same object
        // never sees the maps half updated.
        synchronized (state) {
            for (Object account : ((Map<String, Object>) accounts.get(state)).values()) {
                Field f = account.getClass().getDeclaredField(kind);
                f.setAccessible(true);
                // The JSON is parsed again for each account, so no two accounts share one mutable
                // JsonObject.
                JsonObject o = new JsonParser().parse(json).getAsJsonObject();
                ((Map<String, JsonObject>) f.get(account)).put(o.get("id").getAsString(), o);
            }
        }
    }

    /** The user's trip to the office tomorrow, synced by another of the user's devices, is in the app. */
    public static void syncTripToOfficeTomorrow(BackendStandIn backend) throws Exception {
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US)
                .format(new Date(System.currentTimeMillis() + 24 * 3600 * 1000L));
        syncedByAnotherDevice(backend, "locations", "{\"id\":\"loc-office\",\"name\":\"Office\","
                + "\"type\":\"Shared\",\"latitude\":39.9587,\"longitude\":116.3975,\"address\":\"1 Main Road\","
                + "\"interactionTime\":\"" + tomorrow + "\"}");
        syncedByAnotherDevice(backend, "trips", "{\"id\":\"trip-office\",\"type\":\"User\","
                + "\"arrivalLocationId\":\"loc-office\",\"arrivalTime\":\"" + tomorrow + "\"}");
        // No intent is passed, so the service starts as it would from any caller. Only the trip
        // table is awaited before the method returns.
        Robolectric.buildService(BackgroundSyncService.class).create().startCommand(0, 1);
        assertTrue(AppHost.idleUntil(() -> SQLite.select(new IProperty[0]).from(TripTable.class).queryList().size() == 1));
    }
}
