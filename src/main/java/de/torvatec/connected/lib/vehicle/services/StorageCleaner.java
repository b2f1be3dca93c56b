package de.torvatec.connected.lib.vehicle.services;

import rx.Observable;

/**
 * Provides storage cleaner.
 */
public interface StorageCleaner {

    /**
     * Clears the storage for the current user.
     *
     * @return {@link Observable} value
     */
    Observable<Void> clearStorage();

}
