package de.torvatec.connected.lib.a4a.common.vehicle;

import de.torvatec.connected.lib.a4a.cds.models.IA4AVehicleStatus;

import rx.Observable;

/**
 * Interface to our vehicle status listener service
 */
public interface IA4AVehicleListenerService {
    /**
     * Initialize the service
     */
    void init();

    /**
     * Start listening to connected vehicle status
     * @return an Observable emitting when a status is available
     */
    Observable<IA4AVehicleStatus> listenToConnectedVehicleStatus();
}
