/*
 * Writes a version-1 database file and old token preferences by hand, then builds the app's token,
 * vehicle and calendar components over them. It checks that each component reads the migrated
 * data. Opening the file through the app runs every migration from version 1 up to
 * AppDatabase.VERSION. The final check reopens the file read-only to confirm the stored version.
 */
package de.torvatec.connected.lib.database.migration.steps;

import android.database.sqlite.SQLiteDatabase;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.common.e.LoginStatus;
import de.torvatec.connected.lib.calendar.database.CalendarEventStore;
import de.torvatec.connected.lib.database.AppDatabase;
import de.torvatec.connected.lib.database.tables.LocationTable;
import de.torvatec.connected.lib.database.tables.TripTable;
import de.torvatec.connected.lib.oauth.storage.TokenStore;
import de.torvatec.connected.lib.providers.AppServicesModule;
import de.torvatec.connected.lib.providers.CalendarEventTableFactoryProvider;
import de.torvatec.connected.lib.providers.DatabaseProviderFactory;
import de.torvatec.connected.lib.providers.SyncModule;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.info.VehicleInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * A database file written by the first app version is upgraded by the app's own migrations when
 * the app next opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseMigrationTest {

    @Test
    public void versionOneDatabaseIsMigratedToTheCurrentSchemaAndData() {
        ConnectedApplication app = ConnectedApplication.getInstance();
        // Resets DBFlow's handle before the file is replaced, so the next access opens the
        // handwritten file.
        FlowManager.getDatabase(AppDatabase.class).reset();
        File file = app.getDatabasePath(AppDatabase.NAME + ".db");
        // Also removes SQLite's side files next to the database, such as the journal.
        SQLiteDatabase.deleteDatabase(file);
        // The databases directory may not exist yet in a fresh test run.
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        old.execSQL("CREATE TABLE `DbVehicle`(`vin` TEXT UNIQUE ON CONFLICT FAIL,`isActive` INTEGER,`vehicleSerialized` TEXT, PRIMARY KEY(`vin`))");
        old.execSQL("INSERT INTO DbVehicle VALUES ('WVIN00000000001', 1, '{\"vin\":\"WVIN00000000001\",\"model\":\"ROADSTER\",\"bodytype\":\"R01\"}')");
        old.execSQL("CREATE TABLE `CalendarEventTable`(`calendarEventId` TEXT,`location` TEXT,`isDeleted` INTEGER,`isEdited` INTEGER, PRIMARY KEY(`calendarEventId`))");
        // One id has the "cal" prefix and one does not, which covers both branches of the id split
        // checked below.
        old.execSQL("INSERT INTO CalendarEventTable VALUES ('cal12_345_6', 'Garage', 0, 0), ('holiday', 'Beach', 0, 0)");
        old.execSQL("CREATE TABLE `LocationTable`(`locationId` TEXT,`locationSerialized` TEXT, PRIMARY KEY(`locationId`))");
        old.execSQL("INSERT INTO LocationTable VALUES ('l1', '{}')");
        // Stores version 1 in the file, which decides the migrations that run when the app opens
        // it.
        old.setVersion(1);
        old.close();
        // version 1 kept the oauth tokens in the preferences
        OauthTokenMigration prefsOwner = new OauthTokenMigration();
        // Injection fills prefs, giving the test the same preferences that version 1 read the
        // tokens from.
        app.getAppComponent().inject(prefsOwner);
        prefsOwner.prefs.putString("token", "old-access");
        prefsOwner.prefs.remove("refresh_token");

        // Reading tokens through the sync client shows that the preference values were carried
        // over: access "old-access", and null where no refresh token was stored.
        TokenStore tokens = SyncModule.createSyncClient();
        assertEquals("old-access", tokens.getAccessToken());
        assertNull(tokens.getRefreshToken());

        // Opening the vehicle manager opens the database and runs the migrations; StillLoggedIn
        // keeps login events from starting anything else.
        Vehicle vehicle = new AppServicesModule().createVehicleManager(app, new StillLoggedIn()).getSelectedVehicle();
        assertEquals("WVIN00000000001", vehicle.getVin());
        // The serialized vehicle has no A4a field, so it reads as NONE.
        assertEquals(VehicleInfo.A4aStatus.NONE, vehicle.getA4aStatus());
        assertEquals("R01", vehicle.getBodyType());

        CalendarEventStore calendar = AppServicesModule.createCalendarManager(
                CalendarEventTableFactoryProvider.create().get(), DatabaseProviderFactory.create().get());
        // "cal12_345_6" splits after "cal" at the first underscore: left "12", right "345_6".
        assertEquals("12", calendar.getCalendarEventPair("cal12_345_6").getLeft());
        assertEquals("345_6", calendar.getCalendarEventPair("cal12_345_6").getRight());
        // Without the "cal" prefix the calendar part is null.
        assertNull(calendar.getCalendarEventPair("holiday").getLeft());
        assertEquals("Garage", calendar.getLocation("cal12_345_6"));

        // The LocationTable row written before the migration is no longer there, and no trips
        // exist.
        assertTrue(SQLite.select().from(LocationTable.class).queryList().isEmpty());
        assertTrue(SQLite.select().from(TripTable.class).queryList().isEmpty());
        SQLiteDatabase upgraded = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        // The file's version now equals AppDatabase.VERSION.
        assertEquals(AppDatabase.VERSION, upgraded.getVersion());
        upgraded.close();
    }

    /** No login events while the test runs. */
    private static class StillLoggedIn implements LoginStatus {
        /**
         * never() emits nothing, so no login or logout callback runs during the test.
         */
        public Observable<Void> whenReady() { return Observable.never(); }
        public Observable<Void> onLoggedIn() { return Observable.never(); }
        public Observable<Void> onLoggedOut() { return Observable.never(); }
        /**
         * Reports login as completed, so code that checks it goes on without waiting.
         */
        public boolean isCompleted() { return true; }
    }
}
