package de.torvatec.connected.lib.driver_sync.local;

/**
 * <p>
 * This is the API that handles driver sync with the local device, by loading and saving the locally
 * stored data from the db.
 * </p>
 */

public interface LocalDriverSyncApi
{
    /**
     * Load locations from local database.
     */
    void loadLocations();

    /**
     * Load trips from local database.
     */
    void loadTrips();

    /**
     * Clear locations from repositories and from local db, namely the location table.
     */
    void clearLocations();

    /**
     * Clear trips from repositories and from local db, namely the trip table.
     */
    void clearTrips();
}
