/*
 * Persists vehicles, the selected vehicle, per-VIN status records, charging schedules and trip
 * statistics in DBFlow tables, storing each object as Gson JSON, and keeps one timestamped
 * CachedValue in memory for each kind except the A4A status. Setters update the in-memory cache at
 * once on the calling thread and hand the database work to runAsync, whose tasks mostly start
 * further asynchronous DBFlow transactions, so a database read right after a write may not yet see
 * the row. Getters return a cached value while it reports itself valid, and otherwise query the
 * table, deserialize the JSON and refill the cache. Vehicle images are written and looked up as
 * files in the external pictures directory under a key built from the image request. A logout
 * event deletes every table's rows, drops all caches and removes the image files.
 */
package de.torvatec.connected.lib.vehicle.storage;

import android.content.Context;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;

import com.torvatec.remote.remoteCommunication.b.c.VehicleStatus;
import com.torvatec.remote.remoteCommunication.b.c.a.ChargingSchedule;
import com.torvatec.remote.remoteCommunication.b.c.d.TripStatistics;
import com.google.common.io.Files;
import com.google.gson.Gson;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.SQLCondition;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import de.torvatec.connected.lib.a4a.cds.models.A4AVehicleStatus;
import de.torvatec.connected.lib.a4a.cds.models.IA4AVehicleStatus;
import de.torvatec.connected.lib.common.e.LoginStatus;
import de.torvatec.connected.lib.common.util.KeyBuilder;
import de.torvatec.connected.lib.database.AppDatabase;
import de.torvatec.connected.lib.database.tables.DbChargingProfile;
import de.torvatec.connected.lib.database.tables.DbChargingProfile_Table;
import de.torvatec.connected.lib.database.tables.DbLastTripStatistic;
import de.torvatec.connected.lib.database.tables.DbLastTripStatistic_Table;
import de.torvatec.connected.lib.database.tables.DbVehicle;
import de.torvatec.connected.lib.database.tables.DbVehicleA4AStatus;
import de.torvatec.connected.lib.database.tables.DbVehicleA4AStatus_Table;
import de.torvatec.connected.lib.database.tables.DbVehicleStatus;
import de.torvatec.connected.lib.database.tables.DbVehicleStatus_Table;
import de.torvatec.connected.lib.database.tables.DbVehicle_Table;
import de.torvatec.connected.lib.remote.model.CommandTimestamp;
import de.torvatec.connected.lib.remote.model.ImageRequest;
import de.torvatec.connected.lib.remote.model.RecordTimestamp;
import de.torvatec.connected.lib.remote.model.StatusTimestamp;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.info.VehicleInfo;
import de.torvatec.connected.lib.vehicle.cache.CachedValue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.slf4j.Logger;

import rx.functions.Action1;

/**
 * Stores vehicles and their status data in the database, backed by in-memory caches.
 * A vehicle can be "selected" and then used as the 'active' vehicle.
 */

public class DatabaseVehicleStorage implements VehicleStore {

    private static Logger log = org.slf4j.LoggerFactory.getLogger("app");
    /**
     * Cached thread pool that runs every background storage task; separately submitted tasks may
     * run at the same time on different threads, so their relative order is not fixed.
     */
    private ExecutorService executor;

    /**
     * Used only to resolve the external pictures directory for image files.
     */
    private Context context;

    /**
     * A null field means nothing is cached yet, while a CachedValue holding null caches "no
     * selection", which getSelectedVehicle then returns without querying.
     */
    private volatile CachedValue<Vehicle> activeVehicleCache = null;
    /**
     * Invalidated whenever the selection changes, so the next getVehicles rereads the table.
     */
    private volatile CachedValue<List<Vehicle>> vehicleListCache = null;
    /**
     * Holds the status of one VIN at a time; getDetails checks that the cached VIN matches before
     * using it.
     */
    private volatile CachedValue<StatusTimestamp> vehicleStatusCache = null;
    /**
     * Holds one schedule at a time, keyed by the schedule's name as checked in getPreferences.
     */
    private volatile CachedValue<CommandTimestamp> chargingProfileCache = null;
    /**
     * Holds one trip record at a time, keyed by its trip id as checked in getSettings.
     */
    private volatile CachedValue<RecordTimestamp> lastTripCache = null;

    /**
     * Constructs a new {@link DatabaseVehicleStorage} for handling all vehicle information.
     * It is bound to the {@link LoginStatus#onLoggedOut()} event and thus clears
     * all local data on logout.
     *
     * @param cloudContext the used Context
     * @param loginStatus  the {@link LoginStatus} to be subscribed to for {@link LoginStatus#onLoggedOut()}
     */
    public DatabaseVehicleStorage(Context cloudContext, LoginStatus loginStatus) {
        this.context = cloudContext;
        executor = Executors.newCachedThreadPool();
        // Each logout emission calls clearAllData on the thread that emits the event.
        subscribeToLogout(loginStatus);
    }

    /**
     * Caches the new list at once, reconciles the selection through setVehicle, then in the
     * background deletes rows whose VIN is no longer listed (A4A_ONLY rows excepted) and saves one
     * row per listed vehicle with its active flag.
     */
    @Override
    public void setVehicles(@Nullable List<Vehicle> vehicles) {
        vehicleListCache = new CachedValue<>(vehicles, System.currentTimeMillis());
        // Keeps the previous selection if the list contains an equal vehicle and switches to that
        // list instance, else falls back to the first vehicle. Example: previous selection B with
        // new list [A, B] selects B; with [A, C] it selects A. A selection whose a4aStatus is
        // A4A_ONLY is left as it is.
        if (vehicles != null && !vehicles.isEmpty()) {
            Vehicle currentSelection = getSelectedVehicle();
            if (currentSelection != null) {
                if (currentSelection.getA4aStatus() != VehicleInfo.A4aStatus.A4A_ONLY) {
                    setVehicle(vehicles.contains(currentSelection) ? vehicles.get(vehicles.indexOf(currentSelection)) : vehicles.get(0));
                }
            } else {
                setVehicle(vehicles.get(0));
            }
        } else {
            // A null or empty list clears the selection.
            setVehicle((Vehicle) null);
        }
        // Submitted after setVehicle has queued its own task, but the two can run concurrently on
        // the pool.
        runAsync(new Runnable() {
            @Override
            public void run() {
                // Usually served from activeVehicleCache, which setVehicle above has just set, so
                // it reflects the reconciled selection rather than the table.
                Vehicle selectedVehicle = getSelectedVehicle();
                List<String> vehicleVinList = new ArrayList<>();
                if (vehicles != null) {
                    for (Vehicle remoteVehicle : vehicles) {
                        vehicleVinList.add(remoteVehicle.getVin());
                    }
                }
                // Removes rows that are not A4A_ONLY and whose VIN is absent from the new list;
                // with a null or empty list the VIN list is empty, so the VIN condition excludes
                // nothing.
                SQLite.delete().from(DbVehicle.class)
                        .where(new SQLCondition[]{DbVehicle_Table.a4aStatus.notEq(VehicleInfo.A4aStatus.A4A_ONLY)})
                        .and(DbVehicle_Table.vin.notIn(vehicleVinList)).execute();

                if (vehicles != null && vehicles.size() > 0) {
                    List<DbVehicle> entityVehicleList = new ArrayList<>();
                    for (int i = 0; i < vehicles.size(); i++) {
                        DbVehicle dbVehicle = new DbVehicle();

                        // With no selection the first vehicle is marked active; otherwise only the
                        // vehicle whose VIN matches the selection ignoring case. Example:
                        // selection "wba1", list ["WBA0", "WBA1"] marks index 1 active.
                        dbVehicle.setActive(selectedVehicle == null ? i == 0 : vehicles.get(i).getVin().equalsIgnoreCase(selectedVehicle.getVin()));
                        dbVehicle.setVin(vehicles.get(i).getVin());
                        dbVehicle.setA4AStatus(vehicles.get(i).getA4aStatus());
                        dbVehicle.setVehicleSerialized(vehicles.get(i).toJson());

                        entityVehicleList.add(dbVehicle);
                    }

                    DatabaseDefinition database = FlowManager.getDatabase(AppDatabase.class);
                    // The batch save runs as an asynchronous DBFlow transaction, so the rows may
                    // appear only after this task has returned.
                    database.beginTransactionAsync(com.raizlabs.android.dbflow.structure.database.transaction.FastStoreModelTransaction.saveBuilder(FlowManager.getModelAdapter(DbVehicle.class)).addAll(entityVehicleList).build()).build().execute();
                }
            }
        });
    }

    /**
     * Caches the selection at once; the background task deletes A4A_ONLY rows, clears the
     * previously active row and saves the new selection as the active row.
     */
    @Override
    public void setVehicle(@Nullable Vehicle selectedVehicle) {
        activeVehicleCache = new CachedValue<>(selectedVehicle, System.currentTimeMillis());
        runAsync(new Runnable() {
            @Override
            public void run() {
                DatabaseDefinition database = FlowManager.getDatabase(AppDatabase.class);

                // Read before any change so the previous active row can be deactivated below.
                final DbVehicle activeVehicle = SQLite.select(new IProperty[0]).from(DbVehicle.class)
                        .where(new SQLCondition[]{DbVehicle_Table.isActive.eq(true)}).querySingle();

                // With neither a new selection nor an active row there is nothing to change, and
                // A4A_ONLY rows are kept.
                if (selectedVehicle != null || activeVehicle != null) {

                    SQLite.delete().from(DbVehicle.class)
                            .where(new SQLCondition[]{DbVehicle_Table.a4aStatus.eq(VehicleInfo.A4aStatus.A4A_ONLY)}).execute();

                    // A null selection only deactivates the old row; activeVehicle is non-null
                    // here because of the check above.
                    if (selectedVehicle == null) {
                        database.beginTransactionAsync(new ITransaction() {
                            @Override
                            public void execute(DatabaseWrapper databaseWrapper) {
                                activeVehicle.setActive(false);
                                activeVehicle.update(databaseWrapper);
                            }
                        }).build().execute();
                    } else {

                        // Deactivation is skipped when the VINs match ignoring case, since the
                        // save below writes that VIN as active again.
                        if (activeVehicle != null && !selectedVehicle.getVin().equalsIgnoreCase(activeVehicle.getVin())) {
                            database.beginTransactionAsync(new ITransaction() {
                                @Override
                                public void execute(DatabaseWrapper databaseWrapper) {
                                    activeVehicle.setActive(false);
                                    activeVehicle.update(databaseWrapper);
                                }
                            }).build().execute();
                        }

                        // Saves a fresh row carrying VIN, a4aStatus, active flag and JSON.
                        database.beginTransactionAsync(new ITransaction() {
                            @Override
                            public void execute(DatabaseWrapper databaseWrapper) {
                                DbVehicle newSelectedVehicle = new DbVehicle();
                                newSelectedVehicle.setVin(selectedVehicle.getVin());
                                newSelectedVehicle.setA4AStatus(selectedVehicle.getA4aStatus());
                                newSelectedVehicle.setActive(true);
                                newSelectedVehicle.setVehicleSerialized(new Gson().toJson(selectedVehicle));
                                newSelectedVehicle.save(databaseWrapper);
                            }
                        }).build().execute();

                        // Only a valid list cache is invalidated; the next getVehicles then
                        // queries the table, where the asynchronous saves above may still be
                        // pending.
                        if (vehicleListCache != null && vehicleListCache.isValid()) {
                            vehicleListCache.invalidate();
                        }
                    }
                }
            }
        });
    }

    /**
     * Unlike setVehicle, this keeps A4A_ONLY rows, always clears the current active row first and
     * invalidates the list cache on the calling thread before the task is submitted.
     */
    @Override
    public void setSelectedVehicle(@Nullable final Vehicle selectedVehicle) {
        // With a null selection, the background task only clears the active row.
        activeVehicleCache = new CachedValue<>(selectedVehicle, System.currentTimeMillis());
        Runnable selectVehicleRunnable = new Runnable() {
            @Override
            public void run() {
                DbVehicle activeVehicle = SQLite.select(new IProperty[0]).from(DbVehicle.class)
                        .where(new SQLCondition[]{DbVehicle_Table.isActive.eq(true)}).querySingle();
                // This save runs synchronously inside the task, so the old row is deactivated
                // before the new row's asynchronous save is queued.
                if (activeVehicle != null) {
                    activeVehicle.setActive(false);
                    activeVehicle.save();
                }
                if (selectedVehicle == null) {
                    return;
                }
                DbVehicle newSelectedVehicle = new DbVehicle();
                newSelectedVehicle.setActive(true);
                newSelectedVehicle.setA4AStatus(selectedVehicle.getA4aStatus());
                newSelectedVehicle.setVin(selectedVehicle.getVin());
                // Serialized with Vehicle.toJson, whereas setVehicle uses a new Gson instance for
                // the same column.
                newSelectedVehicle.setVehicleSerialized(selectedVehicle.toJson());

                DatabaseDefinition database = FlowManager.getDatabase(AppDatabase.class);
                database.beginTransactionAsync(com.raizlabs.android.dbflow.structure.database.transaction.FastStoreModelTransaction.saveBuilder(FlowManager.getModelAdapter(DbVehicle.class)).add(newSelectedVehicle).build()).build().execute();
            }
        };
        // Invalidated before the task runs, so a getVehicles in between reads the table as it
        // currently stands.
        if (vehicleListCache != null) {
            vehicleListCache.invalidate();
        }
        runAsync(selectVehicleRunnable);
    }

    /**
     * Returns the cached list while valid; otherwise builds a list from the DbVehicle rows matched
     * by the a4aStatus and isActive conditions, deserializing each row's JSON as VehicleInfo. No
     * matching rows yields null rather than an empty list, and that null is cached too.
     */
    @Nullable
    @Override
    public List<Vehicle> getVehicles() {
        if (vehicleListCache != null && vehicleListCache.isValid()) {
            return vehicleListCache.getValue();
        } else {
            List<DbVehicle> dbVehicles = SQLite.select(new IProperty[0]).from(DbVehicle.class)
                    .where(new SQLCondition[]{DbVehicle_Table.a4aStatus.eq(VehicleInfo.A4aStatus.NONE)})
                    .or(DbVehicle_Table.a4aStatus.eq(VehicleInfo.A4aStatus.MAPPED_AND_A4A))
                    .or(DbVehicle_Table.a4aStatus.eq(VehicleInfo.A4aStatus.A4A_ONLY))
                    .and(DbVehicle_Table.isActive.eq(true)).queryList();

            List<Vehicle> vehicleList = null;
            if (!dbVehicles.isEmpty()) {
                vehicleList = new ArrayList<>();
                for (DbVehicle dbVehicle : dbVehicles) {
                    vehicleList.add(new Gson()
                            .fromJson(dbVehicle.getVehicleSerialized(), VehicleInfo.class));
                }
            }

            vehicleListCache = new CachedValue<>(vehicleList, System.currentTimeMillis());
            return vehicleList;
        }
    }

    /**
     * Cache first; otherwise deserializes the single row flagged active, or yields null. The
     * result, null included, is cached, so later calls skip the query until the cache stops being
     * valid.
     */
    @Nullable
    @Override
    public Vehicle getSelectedVehicle() {
        if (activeVehicleCache != null && activeVehicleCache.isValid()) {
            return activeVehicleCache.getValue();
        } else {
            Vehicle vehicle = null;
            DbVehicle activeVehicle = SQLite.select(new IProperty[0]).from(DbVehicle.class)
                    .where(new SQLCondition[]{DbVehicle_Table.isActive.eq(true)}).querySingle();
            if (activeVehicle != null) {
                vehicle = new Gson().fromJson(activeVehicle.getVehicleSerialized(), VehicleInfo.class);
            }

            activeVehicleCache = new CachedValue<>(vehicle, System.currentTimeMillis());
            return vehicle;
        }
    }

    /**
     * Uncached lookup by VIN through the column's eq condition, skipping A4A_ONLY rows; returns
     * null when no row matches.
     */
    @Nullable
    @Override
    public Vehicle getVehicle(@NonNull String vin) {
        DbVehicle dbVehicle = SQLite.select(new IProperty[0]).from(DbVehicle.class)
                .where(new SQLCondition[]{DbVehicle_Table.vin.eq(vin)})
                .and(DbVehicle_Table.a4aStatus.notEq(VehicleInfo.A4aStatus.A4A_ONLY)).querySingle();
        return dbVehicle != null ? new Gson().fromJson(dbVehicle.getVehicleSerialized(), VehicleInfo
                .class) : null;
    }

    /**
     * Writes only to the database with no cache, so getVehicleStatus always queries; the passed
     * object's JSON is read back as A4AVehicleStatus.
     */
    @Override
    public void setVehicleStatus(@NonNull final IA4AVehicleStatus vehicleStatus) {
        runAsync(new Runnable() {
            @Override
            public void run() {
                FlowManager.getDatabase(AppDatabase.class).beginTransactionAsync(new ITransaction() {
                    @Override
                    public void execute(DatabaseWrapper databaseWrapper) {
                        DbVehicleA4AStatus dbVehicleA4AStatus = new DbVehicleA4AStatus();

                        dbVehicleA4AStatus.setVin(vehicleStatus.getVin());
                        dbVehicleA4AStatus.setVehicleA4AStatusSerialized(new Gson().toJson(vehicleStatus));
                        dbVehicleA4AStatus.save(databaseWrapper);
                    }
                }).build().execute();
            }
        });
    }

    /**
     * Pairs the status with its download timestamp, caches the pair at once, then saves a row
     * keyed by the status VIN in the background.
     */
    @Override
    public void saveSessionResult(@NonNull final VehicleStatus vehicleStatus, final long downloadTimestamp) {
        final StatusTimestamp vehicleStatusByDate = new StatusTimestamp(vehicleStatus, downloadTimestamp);
        vehicleStatusCache = new CachedValue<>(vehicleStatusByDate, System.currentTimeMillis());
        runAsync(new Runnable() {
            @Override
            public void run() {
                FlowManager.getDatabase(AppDatabase.class).beginTransactionAsync(new ITransaction() {
                    @Override
                    public void execute(DatabaseWrapper databaseWrapper) {
                        DbVehicleStatus dbVehicleStatus = new DbVehicleStatus();

                        dbVehicleStatus.setVin(vehicleStatus.getVin());
                        dbVehicleStatus.setDownloadTimestamp(downloadTimestamp);
                        dbVehicleStatus.setVehicleStatusSerialized(new Gson().toJson(vehicleStatus));
                        dbVehicleStatus.save(databaseWrapper);
                    }
                }).build().execute();
            }
        });
    }

    @Nullable
    @Override
    public VehicleStatus getRemoteSession(@NonNull String vin) {
        // Unwraps the status from getDetails, dropping the download timestamp.
        StatusTimestamp vhStatusTimestamp = getDetails(vin);
        return vhStatusTimestamp != null ? vhStatusTimestamp.getStatus() : null;
    }

    @Nullable
    @Override
    public IA4AVehicleStatus getVehicleStatus(@NonNull String vin) {
        // Uncached read of the row saved by setVehicleStatus for this VIN.
        DbVehicleA4AStatus dbVehicleA4AStatus = SQLite.select(new IProperty[0]).from(DbVehicleA4AStatus.class)
                .where(new SQLCondition[]{DbVehicleA4AStatus_Table.vin.eq(vin)}).querySingle();
        return dbVehicleA4AStatus != null ?
                new Gson().fromJson(dbVehicleA4AStatus.getVehicleA4AStatusSerialized(), A4AVehicleStatus.class)
                : null;
    }

    /**
     * A cache hit needs a valid, non-empty cache whose status VIN equals the requested one
     * ignoring case; for example a cached "ABC" serves "abc". Otherwise the row for the VIN is
     * loaded and replaces the cache, so alternating between two VINs queries every time.
     */
    @Nullable
    @Override
    public StatusTimestamp getDetails(@NonNull String vin) {
        if (vehicleStatusCache != null && vehicleStatusCache.isValid() && !vehicleStatusCache.isEmpty() && vehicleStatusCache.getValue().getStatus().getVin().equalsIgnoreCase(vin)) {
            return vehicleStatusCache.getValue();
        } else {
            DbVehicleStatus vehicleStatus = SQLite.select(new IProperty[0]).from(DbVehicleStatus.class)
                    .where(new SQLCondition[]{DbVehicleStatus_Table.vin.eq(vin)}).querySingle();
            if (vehicleStatus != null) {
                VehicleStatus status = new Gson().fromJson(vehicleStatus.getVehicleStatusSerialized(), VehicleStatus.class);
                StatusTimestamp vehicleStatusByDate = new StatusTimestamp(status, vehicleStatus.getDownloadTimestamp());
                vehicleStatusCache = new CachedValue<>(vehicleStatusByDate, System.currentTimeMillis());
                return vehicleStatusByDate;
            } else {
                // A missing row leaves the cache as it was and returns null.
                return null;
            }
        }
    }

    /**
     * The schedule's name is written into the vin column and is also the key that getPreferences
     * compares against, so callers must pass the VIN there as the schedule name.
     */
    @Override
    public void saveCommandResult(@NonNull final ChargingSchedule chargingSchedule,
            final long downloadTimestamp) {
        final CommandTimestamp chargingProfileByDate = new CommandTimestamp(chargingSchedule, downloadTimestamp);
        chargingProfileCache = new CachedValue<>(chargingProfileByDate, System.currentTimeMillis());
        runAsync(new Runnable() {
            @Override
            public void run() {
                FlowManager.getDatabase(AppDatabase.class).beginTransactionAsync(new ITransaction() {
                    @Override
                    public void execute(DatabaseWrapper databaseWrapper) {
                        DbChargingProfile dbChargingProfile = new DbChargingProfile();

                        dbChargingProfile.setVin(chargingSchedule.getName());
                        dbChargingProfile.setDownloadTimestamp(downloadTimestamp);
                        dbChargingProfile.setChargingProfileSerialized(new Gson().toJson(chargingSchedule));

                        dbChargingProfile.save(databaseWrapper);
                    }
                }).build().execute();
            }
        });
    }

    @Nullable
    @Override
    public ChargingSchedule getCommandResult(@NonNull String vin) {
        // Unwraps the schedule from getPreferences, dropping the download timestamp.
        CommandTimestamp preferences = getPreferences(vin);
        return preferences != null ? preferences.getCommand() : null;
    }

    @Nullable
    @Override
    public CommandTimestamp getPreferences(@NonNull String vin) {
        // Unlike getDetails, the cached schedule name must equal the requested VIN exactly, case
        // included.
        if (chargingProfileCache != null && chargingProfileCache.isValid() &&
                !chargingProfileCache.isEmpty() && chargingProfileCache.getValue().getCommand().getName().equals(vin)) {
            return chargingProfileCache.getValue();
        } else {
            DbChargingProfile profile = SQLite.select(new IProperty[0]).from(DbChargingProfile.class)
                    .where(new SQLCondition[]{DbChargingProfile_Table.vin.eq(vin)}).querySingle();
            if (profile != null) {
                ChargingSchedule dbAccessProfile = new Gson().fromJson(profile.getChargingProfileSerialized(), ChargingSchedule.class);
                CommandTimestamp cmdTimestamp = new CommandTimestamp(dbAccessProfile, profile.getDownloadTimestamp());
                chargingProfileCache = new CachedValue<>(cmdTimestamp, System.currentTimeMillis());
                return cmdTimestamp;
            } else {
                return null;
            }
        }
    }

    /**
     * The trip id is written into the vin column, and getSettings looks records up by that same
     * value.
     */
    @Override
    public void saveTripStatistics(@NonNull final TripStatistics tripStatistics, final long downloadTimestamp) {
        RecordTimestamp lastTripByDate = new RecordTimestamp(tripStatistics, downloadTimestamp);
        lastTripCache = new CachedValue<>(lastTripByDate, System.currentTimeMillis());
        runAsync(new Runnable() {
            @Override
            public void run() {
                FlowManager.getDatabase(AppDatabase.class).beginTransactionAsync(new ITransaction() {
                    @Override
                    public void execute(DatabaseWrapper databaseWrapper) {
                        DbLastTripStatistic dbLastTrip = new DbLastTripStatistic();

                        dbLastTrip.setVin(tripStatistics.getTripId());
                        dbLastTrip.setDownloadTimestamp(downloadTimestamp);
                        dbLastTrip.setLastTripStatisticSerialized(new Gson().toJson(tripStatistics));

                        dbLastTrip.save(databaseWrapper);
                    }
                }).build().execute();
            }
        });
    }

    @Nullable
    @Override
    public TripStatistics getStatusResult(@NonNull String vin) {
        // Unwraps the trip record from getSettings, dropping the download timestamp.
        RecordTimestamp settings = getSettings(vin);
        return settings != null ? settings.getRecord() : null;
    }

    @Nullable
    @Override
    public RecordTimestamp getSettings(@NonNull String vin) {
        // The cached trip id must equal the requested key exactly, case included, for a hit.
        if (lastTripCache != null && lastTripCache.isValid() && !lastTripCache.isEmpty() &&
                lastTripCache.getValue().getRecord().getTripId().equals(vin)) {
            return lastTripCache.getValue();
        } else {
            DbLastTripStatistic dbLastTrip = SQLite.select(new IProperty[0]).from(DbLastTripStatistic.class)
                    .where(new SQLCondition[]{DbLastTripStatistic_Table.vin.eq(vin)}).querySingle();
            if (dbLastTrip != null) {
                TripStatistics tripStatistics = new Gson().fromJson(dbLastTrip.getLastTripStatisticSerialized(), TripStatistics.class);
                RecordTimestamp tripStatisticsRecordByDate = new RecordTimestamp(tripStatistics, dbLastTrip.getDownloadTimestamp());
                lastTripCache = new CachedValue<>(tripStatisticsRecordByDate, System.currentTimeMillis());
                return tripStatisticsRecordByDate;
            } else {
                return null;
            }
        }
    }

    /**
     * Blocking file write into the external pictures directory. The name comes from KeyBuilder
     * with identifier, width, height and view name, in the same order as getExportFile and
     * hasFile, so all three must change together. On any exception the error is logged and null is
     * returned.
     */
    @WorkerThread
    @Override
    public File saveFile(@NonNull ImageRequest imageRequest, @NonNull byte[] bytes) {
        String fileName = KeyBuilder.buildKey(imageRequest.getIdentifier(),imageRequest.getWidth(),imageRequest.getHeight(),imageRequest.getView().name());
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName);
        try {
            Files.write(bytes, file);
        } catch (Exception e) {
            log.error("Unable to mkfile for vehicle file " + fileName + ". " + e.getMessage(), e);
            file = null;
        }
        return file;
    }

    @Nullable
    @Override
    public File getExportFile(@NonNull ImageRequest imageRequest) {
        String fileName = KeyBuilder.buildKey(imageRequest.getIdentifier(),imageRequest.getWidth(),imageRequest.getHeight(),imageRequest.getView().name());
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName);
        return file.exists() ? file : null;
    }

    /**
     * Same name rule as saveFile; only checks for the file's existence.
     */
    @Override
    public boolean hasFile(@NonNull ImageRequest imageRequest) {
        String fileName = KeyBuilder.buildKey(imageRequest.getIdentifier(),imageRequest.getWidth(),imageRequest.getHeight(),imageRequest.getView().name());
        return new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName).exists();
    }

    /**
     * Runs a storage event asynchronously in an {@link ExecutorService}.
     *
     * @param runnable the {@link Runnable} to be executed
     */
    private void runAsync(@NonNull Runnable runnable) {
        // Checking first avoids the RejectedExecutionException a shut-down executor throws; such
        // tasks are dropped without error.
        if (!executor.isShutdown() && !executor.isTerminated()) {
            executor.submit(runnable);
        }
    }

    /**
     * Deletes all cached vehicle image files.
     */
    public void clearCachedImages() {
        // Deletes each entry directly inside the pictures directory and counts successes;
        // File.delete fails on a non-empty subdirectory, which then counts as not deleted.
        // Example: five entries with one failure log "4 of 5".
        File dataDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (null != dataDir && dataDir.isDirectory()) {
            int filesTotal = null != dataDir.list() ? dataDir.list().length : 0;
            int filesDeleted = 0;
            for (String name : dataDir.list()) {
                File file = new File(dataDir, name);
                if (file.delete()) {
                    filesDeleted++;
                }
            }
            log.debug("Cleared vehicle cached image data. " + filesDeleted + " of " + filesTotal + " files deleted.");
        } else {
            log.debug("Unable to clear cached image data. Dir does not exist.");
        }
    }

    /**
     * Clears all data held in this storage.
     */
    public void clearAllData() {
        // These table deletes run synchronously on the caller's thread; tasks already submitted to
        // the executor are not cancelled, so their writes can land after the wipe.
        com.raizlabs.android.dbflow.sql.language.Delete.table(DbVehicle.class, new SQLCondition[0]);
        com.raizlabs.android.dbflow.sql.language.Delete.table(DbVehicleStatus.class, new SQLCondition[0]);
        com.raizlabs.android.dbflow.sql.language.Delete.table(DbVehicleA4AStatus.class, new SQLCondition[0]);
        com.raizlabs.android.dbflow.sql.language.Delete.table(DbChargingProfile.class, new SQLCondition[0]);
        com.raizlabs.android.dbflow.sql.language.Delete.table(DbLastTripStatistic.class, new SQLCondition[0]);
        // Caches are dropped after the tables are emptied, so the next getter queries the
        // now-empty tables.
        resetCaches();
        clearCachedImages();
    }

    /**
     * Clears all cached values.
     */
    private void resetCaches() {
        // Set to null rather than invalidated, so each getter falls through to its database query.
        activeVehicleCache = null;
        vehicleListCache = null;
        chargingProfileCache = null;
        vehicleStatusCache = null;
        lastTripCache = null;
    }

    /**
     * Subscribes to log out events for clearing all data.
     *
     * @param loginStatus the {@link LoginStatus} to be used for subscribing to {@link LoginStatus#onLoggedOut()}
     */
    private void subscribeToLogout(LoginStatus loginStatus) {
        // Each logout emission runs clearAllData, wiping tables, caches and image files.
        loginStatus.onLoggedOut().subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                clearAllData();
            }
        });
    }

}
