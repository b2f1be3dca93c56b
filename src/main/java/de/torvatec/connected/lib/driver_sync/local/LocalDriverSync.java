/*
 * Mirrors the location and trip repositories into two DBFlow tables, which store each item as an
 * id plus its JSON text. The load methods read a whole table asynchronously, hand the id-to-JSON
 * map to the matching repository and then set a loaded flag. The constructor subscribes to both
 * repositories' change streams; after debouncing, each emitted list overwrites its table, but only
 * once that table's loaded flag is true, so the load must run before changes are persisted. The
 * clear methods empty the repository and then the table.
 */
package de.torvatec.connected.lib.driver_sync.local;

import android.support.annotation.Nullable;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLCondition;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.transaction.FastStoreModelTransaction;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;
import com.raizlabs.android.dbflow.structure.database.transaction.QueryTransaction;
import com.raizlabs.android.dbflow.structure.database.transaction.Transaction;

import de.torvatec.connected.lib.database.AppDatabase;
import de.torvatec.connected.lib.database.tables.LocationTable;
import de.torvatec.connected.lib.database.tables.TripTable;
import de.torvatec.connected.lib.location.geocode.Location2;
import de.torvatec.connected.lib.location.geocode.LocationRepository;
import de.torvatec.connected.lib.trips.model.Trip;
import de.torvatec.connected.lib.trips.model.TripRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Implementation of {@link LocalDriverSyncApi}.
 */

public class LocalDriverSync implements LocalDriverSyncApi
{
    private static final Logger LOG = LoggerFactory.getLogger("console");

    private LocationRepository locationRepository;
    private TripRepository tripRepository;
    /**
     * Both flags start false and are only ever set to true, by the load callbacks. They are never
     * reset, so after the first load every later emission is written to the database.
     */
    private boolean locationsLoaded;
    private boolean tripsLoaded;

    public LocalDriverSync(LocationRepository locationRepository, TripRepository tripRepository)
    {
        this.locationRepository = locationRepository;
        this.tripRepository = tripRepository;

        observeLocations();
        observeTrips();
    }

    /**
     * Loads the locations from the database and loads them in the repository.
     */
    @Override
    public void loadLocations()
    {
        // The query runs off the calling thread and its callback fires later, so this method
        // returns before the repository is filled.
        SQLite.select(new com.raizlabs.android.dbflow.sql.language.property.IProperty[0]).from(LocationTable.class).async().queryListResultCallback(new QueryTransaction.QueryResultListCallback<LocationTable>()
        {
            @Override
            public void onListQueryResult(QueryTransaction queryWrapper, @Nullable List<LocationTable> tResult)
            {
                Map<String, String> idSerializedMap = new HashMap<>();

                // A null or empty result still reaches the repository as an empty map and still
                // marks locations as loaded.
                if (tResult != null && !tResult.isEmpty())
                {
                    for (LocationTable locationTable : tResult)
                    {
                        // Duplicate ids collapse: a later row with the same id overwrites the
                        // earlier entry in the map.
                        idSerializedMap.put
                                (locationTable.getLocationId(), locationTable.getLocationSerialized());
                    }
                }

                locationRepository.addLocations(idSerializedMap);
                // Set only after the repository holds the stored data, so the save observer
                // ignores emissions that happen before the stored locations are back in the
                // repository.
                locationsLoaded = true;
            }
        }).execute();
    }

    /**
     * Loads the trips from the database and loads them in the repository.
     */
    @Override
    public void loadTrips()
    {
        SQLite.select(new com.raizlabs.android.dbflow.sql.language.property.IProperty[0]).from(TripTable.class).async().queryListResultCallback(new QueryTransaction.QueryResultListCallback<TripTable>()
        {
            @Override
            public void onListQueryResult(QueryTransaction queryWrapper, @Nullable List<TripTable> tResult)
            {
                Map<String, String> idSerializedMap = new HashMap<>();

                if (tResult != null && !tResult.isEmpty())
                {
                    for (TripTable tripTable : tResult)
                    {
                        idSerializedMap.put
                                (tripTable.getTripId(), tripTable.getTripSerialized());
                    }
                }

                // The id-to-JSON map of stored trips is handed to the repository's
                // findTripsByFilter. As with locations, a null or empty result gives an empty map,
                // and duplicate ids keep the last row.
                tripRepository.findTripsByFilter(idSerializedMap);
                // Unlocks saving of trip emissions, mirroring locationsLoaded.
                tripsLoaded = true;
            }
        }).execute();

    }

    /**
     * Clears the locations from the repository and clears them from the database.
     */
    @Override
    public void clearLocations()
    {
        // The repository is emptied first; the table delete is queued as an asynchronous
        // transaction and may finish after this method returns.
        locationRepository.clearLocations();
        deleteLocations();
    }

    /**
     * Clears the trips from the repository and clears them from the database.
     */
    @Override
    public void clearTrips()
    {
        // Only clearCurrentTrip is called on the repository before the whole trip table is
        // deleted.
        tripRepository.clearCurrentTrip();
        deleteTrips();
    }

    private void observeLocations()
    {
        // throttleWithTimeout emits a list only after 1000 ms pass without a newer one. A burst of
        // lists at 0, 300 and 700 ms therefore leads to a single save of the 700 ms list at 1700
        // ms.
        locationRepository.observeLocations().throttleWithTimeout(1000, TimeUnit.MILLISECONDS).filter(new Func1<List<Location2>, Boolean>()
        {
            @Override
            public Boolean call(List<Location2> locations)
            {
                // Drops emissions until the callback of loadLocations has run, so a list built
                // before the stored rows reach the repository cannot replace the table.
                return locationsLoaded;
            }
        }).subscribe(new Action1<List<Location2>>()
        {
            @Override
            public void call(List<Location2> location2s)
            {
                saveLocations(location2s);
            }
        });
    }

    private void saveLocations(List<Location2> location2s)
    {
        // Replace all stored locations with the current list.
        deleteLocations();

        // Each location becomes one row holding its id and its toJson text. An empty list leaves
        // the table empty once the delete has run.
        List<LocationTable> locations = new ArrayList<>();

        for (Location2 location2 : location2s)
        {
            LocationTable locationTable = new LocationTable();

            locationTable.setLocationId(location2.getId());
            locationTable.setLocationSerialized(location2.toJson());
            locations.add(locationTable);
        }

        // The delete and this batch save are two separate asynchronous transactions, started in
        // that order.
        FlowManager.getDatabase(
                AppDatabase.class).beginTransactionAsync(FastStoreModelTransaction.saveBuilder(FlowManager.getModelAdapter(LocationTable.class)).addAll
                (locations).build()).build().execute();
    }

    private void observeTrips()
    {
        // Same debounce and loaded-flag gate as observeLocations, keyed on tripsLoaded.
        tripRepository.observeTrips().throttleWithTimeout(1000, TimeUnit.MILLISECONDS).filter(new Func1<List<Trip>, Boolean>()
        {
            @Override
            public Boolean call(List<Trip> trips)
            {
                return tripsLoaded;
            }
        }).subscribe(new Action1<List<Trip>>()
        {
            @Override
            public void call(List<Trip> location2s)
            {
                saveTrips(location2s);
            }
        });
    }

    private void saveTrips(List<Trip> trips)
    {
        // Replace all stored trips with the current list.
        deleteTrips();

        // Rows take each trip's id and toJson text, the same two columns loadTrips reads back.
        List<TripTable> tripTables = new ArrayList<>();

        for (Trip trip : trips)
        {
            TripTable tripTable = new TripTable();

            tripTable.setTripId(trip.getId());
            tripTable.setTripSerialized(trip.toJson());
            tripTables.add(tripTable);
        }

        // Saved in one batch transaction, started after the delete above was queued.
        FlowManager.getDatabase(
                AppDatabase.class).beginTransactionAsync(FastStoreModelTransaction.saveBuilder(FlowManager.getModelAdapter(TripTable.class)).addAll
                (tripTables).build()).build().execute();
    }

    private void deleteTrips()
    {
        FlowManager.getDatabase(AppDatabase.class).beginTransactionAsync(new ITransaction()
        {
            @Override
            public void execute(com.raizlabs.android.dbflow.structure.database.DatabaseWrapper database)
            {
                // No conditions are passed, so every row of the trip table is deleted.
                com.raizlabs.android.dbflow.sql.language.Delete.table(TripTable.class, new SQLCondition[0]);
            }
        }).success(new Transaction.Success()
        {
            @Override
            public void onSuccess(Transaction transaction)
            {
                LOG.debug("Deleted trips successfully");
            }
        }).error(new Transaction.Error()
        {
            @Override
            public void onError(Transaction transaction, Throwable throwable)
            {
                // A failure is only logged; the table keeps its rows and nothing is retried.
                LOG.error("DB Transaction failed for deleting trips");
            }
        }).build().execute();

    }

    private void deleteLocations()
    {
        FlowManager.getDatabase(AppDatabase.class).beginTransactionAsync(new ITransaction()
        {
            @Override
            public void execute(com.raizlabs.android.dbflow.structure.database.DatabaseWrapper database)
            {
                // As in deleteTrips, an empty condition list removes every location row.
                com.raizlabs.android.dbflow.sql.language.Delete.table(LocationTable.class, new SQLCondition[0]);
            }
        }).success(new Transaction.Success()
        {
            @Override
            public void onSuccess(Transaction transaction)
            {
                LOG.debug("Deleted locations successfully");
            }
        }).error(new Transaction.Error()
        {
            @Override
            public void onError(Transaction transaction, Throwable throwable)
            {
                LOG.error("DB Transaction failed for deleting locations");
            }
        }).build().execute();
    }
}
