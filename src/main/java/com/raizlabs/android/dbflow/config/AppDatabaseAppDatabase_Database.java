/*
 * Registers the app's database with DBFlow. The constructor fills three things in order: the
 * migration map keyed by schema version, the holder's table-to-database binding for each table
 * class, and, per model, its class, table name and adapter. The overriding methods then give fixed
 * settings: no foreign keys, stored on disk, no backup, no consistency checks, with the version
 * and file name taken from AppDatabase. The holder passed in must be the one that later answers
 * table lookups, because every putDatabaseForTable call stores this very instance there.
 */
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.sql.migration.Migration;
import de.torvatec.connected.lib.database.AppDatabase;
import de.torvatec.connected.lib.database.migration.steps.CalendarEventColumnMigration;
import de.torvatec.connected.lib.database.migration.steps.EmptyMigration;
import de.torvatec.connected.lib.database.migration.steps.NoopMigration;
import de.torvatec.connected.lib.database.migration.steps.NoopMigrationV2;
import de.torvatec.connected.lib.database.migration.steps.OauthTokenMigration;
import de.torvatec.connected.lib.database.migration.steps.TableDropMigration;
import de.torvatec.connected.lib.database.migration.steps.VehicleSerializationMigration;
import de.torvatec.connected.lib.database.migration.steps.VehicleStatusColumnMigration;
import de.torvatec.connected.lib.database.migration.steps.VehicleStatusDefaultMigration;
import de.torvatec.connected.lib.database.migration.steps.calendar.CalendarEventIdMigration;
import de.torvatec.connected.lib.database.tables.CalendarEventTable;
import de.torvatec.connected.lib.database.tables.CalendarEventTable_Adapter;
import de.torvatec.connected.lib.database.tables.DbChargingProfile;
import de.torvatec.connected.lib.database.tables.DbChargingProfile_Adapter;
import de.torvatec.connected.lib.database.tables.DbFindMateRegisteredTag;
import de.torvatec.connected.lib.database.tables.DbFindMateRegisteredTag_Adapter;
import de.torvatec.connected.lib.database.tables.DbLastTripStatistic;
import de.torvatec.connected.lib.database.tables.DbLastTripStatistic_Adapter;
import de.torvatec.connected.lib.database.tables.DbRemoteHistory;
import de.torvatec.connected.lib.database.tables.DbRemoteHistory_Adapter;
import de.torvatec.connected.lib.database.tables.DbVehicle;
import de.torvatec.connected.lib.database.tables.DbVehicleA4AStatus;
import de.torvatec.connected.lib.database.tables.DbVehicleA4AStatus_Adapter;
import de.torvatec.connected.lib.database.tables.DbVehicleStatus;
import de.torvatec.connected.lib.database.tables.DbVehicleStatus_Adapter;
import de.torvatec.connected.lib.database.tables.DbVehicle_Adapter;
import de.torvatec.connected.lib.database.tables.LocationTable;
import de.torvatec.connected.lib.database.tables.LocationTable_Adapter;
import de.torvatec.connected.lib.database.tables.OauthTokenTable;
import de.torvatec.connected.lib.database.tables.OauthTokenTable_Adapter;
import de.torvatec.connected.lib.database.tables.TripTable;
import de.torvatec.connected.lib.database.tables.TripTable_Adapter;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.util.ArrayList;
import java.util.List;

/**
 * This is generated code. Please do not modify
 *
 * Migration versions: the annotations that held them are not in the sources, so they were
 * reassigned here: one version per migration, from 2 up, in the order the migrations' content
 * needs them (a column is added before it is filled, the vehicle status exists before vehicles are
 * rebuilt with it); chains that touch different tables keep the order of this list, which does not
 * change their result; the migrations that change nothing (NoopMigration, NoopMigrationV2,
 * EmptyMigration) come last, in name order, as plain version steps. Database version = the
 * highest (AppDatabase.VERSION). */
public final class AppDatabaseAppDatabase_Database extends DatabaseDefinition {
  public AppDatabaseAppDatabase_Database(DatabaseHolder holder) {
    // version 2: DbVehicle gets its a4aStatus column
    List<Migration> migrations2 = new ArrayList<>();
    // The list goes into the map before it is filled; the map holds the same list object, so the
    // add on the next line still reaches it. Each version here carries exactly one migration, so
    // each upgrade step runs one migration.
    migrationMap.put(2, migrations2);
    migrations2.add(new VehicleStatusColumnMigration(DbVehicle.class));
    // version 3: every stored vehicle gets A4aStatus.NONE
    List<Migration> migrations3 = new ArrayList<>();
    migrationMap.put(3, migrations3);
    migrations3.add(new VehicleStatusDefaultMigration());
    // version 4: stored vehicles are rebuilt in the current vehicle model
    List<Migration> migrations4 = new ArrayList<>();
    migrationMap.put(4, migrations4);
    migrations4.add(new VehicleSerializationMigration());
    // version 5: the oauth tokens move from the preferences into OauthTokenTable
    List<Migration> migrations5 = new ArrayList<>();
    migrationMap.put(5, migrations5);
    migrations5.add(new OauthTokenMigration());
    // version 6: CalendarEventTable gets its calendarId and eventId columns
    List<Migration> migrations6 = new ArrayList<>();
    migrationMap.put(6, migrations6);
    migrations6.add(new CalendarEventColumnMigration());
    // version 7: calendarId and eventId are filled from calendarEventId
    List<Migration> migrations7 = new ArrayList<>();
    migrationMap.put(7, migrations7);
    migrations7.add(new CalendarEventIdMigration());
    // version 8: the stored locations and trips are dropped
    List<Migration> migrations8 = new ArrayList<>();
    migrationMap.put(8, migrations8);
    migrations8.add(new TableDropMigration());
    // Versions 9 to 11 each hold one migration as well. DBFlow runs the lists whose keys lie above
    // the stored version and at most the new one, in key order, so a database stored at version 8
    // and opened at 11 runs all three of them.
    List<Migration> migrations9 = new ArrayList<>();
    migrationMap.put(9, migrations9);
    migrations9.add(new NoopMigration());
    List<Migration> migrations10 = new ArrayList<>();
    migrationMap.put(10, migrations10);
    migrations10.add(new NoopMigrationV2());
    List<Migration> migrations11 = new ArrayList<>();
    migrationMap.put(11, migrations11);
    migrations11.add(new EmptyMigration());
    // Binds all eleven table classes to this definition so that a lookup by model class finds this
    // database. A table class left out here would have no database to resolve to.
    holder.putDatabaseForTable(CalendarEventTable.class, this);
    holder.putDatabaseForTable(DbChargingProfile.class, this);
    holder.putDatabaseForTable(DbFindMateRegisteredTag.class, this);
    holder.putDatabaseForTable(DbLastTripStatistic.class, this);
    holder.putDatabaseForTable(DbRemoteHistory.class, this);
    holder.putDatabaseForTable(DbVehicle.class, this);
    holder.putDatabaseForTable(DbVehicleA4AStatus.class, this);
    holder.putDatabaseForTable(DbVehicleStatus.class, this);
    holder.putDatabaseForTable(LocationTable.class, this);
    holder.putDatabaseForTable(OauthTokenTable.class, this);
    holder.putDatabaseForTable(TripTable.class, this);
    // Each model takes three entries: the models list, the table name mapped back to its class,
    // and the adapter that reads and writes its rows. Here each table name is the class's simple
    // name. Each adapter is built with the holder and this definition, and each model repeats the
    // same three steps down to TripTable.
    models.add(CalendarEventTable.class);
    modelTableNames.put("CalendarEventTable", CalendarEventTable.class);
    modelAdapters.put(CalendarEventTable.class, new CalendarEventTable_Adapter(holder, this));
    models.add(DbChargingProfile.class);
    modelTableNames.put("DbChargingProfile", DbChargingProfile.class);
    modelAdapters.put(DbChargingProfile.class, new DbChargingProfile_Adapter(holder, this));
    models.add(DbFindMateRegisteredTag.class);
    modelTableNames.put("DbFindMateRegisteredTag", DbFindMateRegisteredTag.class);
    modelAdapters.put(DbFindMateRegisteredTag.class, new DbFindMateRegisteredTag_Adapter(holder, this));
    models.add(DbLastTripStatistic.class);
    modelTableNames.put("DbLastTripStatistic", DbLastTripStatistic.class);
    modelAdapters.put(DbLastTripStatistic.class, new DbLastTripStatistic_Adapter(holder, this));
    models.add(DbRemoteHistory.class);
    modelTableNames.put("DbRemoteHistory", DbRemoteHistory.class);
    modelAdapters.put(DbRemoteHistory.class, new DbRemoteHistory_Adapter(holder, this));
    models.add(DbVehicle.class);
    modelTableNames.put("DbVehicle", DbVehicle.class);
    modelAdapters.put(DbVehicle.class, new DbVehicle_Adapter(holder, this));
    models.add(DbVehicleA4AStatus.class);
    modelTableNames.put("DbVehicleA4AStatus", DbVehicleA4AStatus.class);
    modelAdapters.put(DbVehicleA4AStatus.class, new DbVehicleA4AStatus_Adapter(holder, this));
    models.add(DbVehicleStatus.class);
    modelTableNames.put("DbVehicleStatus", DbVehicleStatus.class);
    modelAdapters.put(DbVehicleStatus.class, new DbVehicleStatus_Adapter(holder, this));
    models.add(LocationTable.class);
    modelTableNames.put("LocationTable", LocationTable.class);
    modelAdapters.put(LocationTable.class, new LocationTable_Adapter(holder, this));
    models.add(OauthTokenTable.class);
    modelTableNames.put("OauthTokenTable", OauthTokenTable.class);
    modelAdapters.put(OauthTokenTable.class, new OauthTokenTable_Adapter(holder, this));
    models.add(TripTable.class);
    modelTableNames.put("TripTable", TripTable.class);
    modelAdapters.put(TripTable.class, new TripTable_Adapter(holder, this));
  }

  /**
   * DBFlow keys this definition by AppDatabase.class, so a lookup for the AppDatabase database
   * returns this object.
   */
  @Override
  public final Class getAssociatedDatabaseClassFile() {
    return AppDatabase.class;
  }

  /**
   * With false, DBFlow does not switch on SQLite foreign key enforcement when it opens this
   * database.
   */
  @Override
  public final boolean isForeignKeysSupported() {
    return false;
  }

  /**
   * With false, the database is a file named by getDatabaseName rather than living only in memory.
   */
  @Override
  public final boolean isInMemory() {
    return false;
  }

  /**
   * Backup and the consistency checks below are both off, so DBFlow does neither when it opens
   * this database.
   */
  @Override
  public final boolean backupEnabled() {
    return false;
  }

  @Override
  public final boolean areConsistencyChecksEnabled() {
    return false;
  }

  /**
   * The upgrade target. A migration keyed above this value never runs, because DBFlow stops at the
   * new version.
   */
  @Override
  public final int getDatabaseVersion() {
    return AppDatabase.VERSION;
  }

  @Override
  public final String getDatabaseName() {
    return AppDatabase.NAME;
  }
}
