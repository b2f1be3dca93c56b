package de.torvatec.connected.lib.driver_sync.remote;

import de.torvatec.connected.lib.common.singleton.Singleton;

import rx.Observable;

/**
 * <p>
 * The interface for the remote driver sync.
 * </p>
 */

public interface RemoteDriverSyncApi
{
    /**
     * Starts a sync to the server for a logged in device.
     */
    void performSync();

    /**
     * Starts a logout sync to the server.
     *
     * @return  A {@link Observable} that emits {@link Singleton#INSTANCE} once the sync response
     * was received, or an error otherwise.
     */
    Observable<Singleton> performLogoutSync();
}
