package de.torvatec.connected.lib.connectivity;

import rx.Observable;

/**
 * Observes the connectivity state of the device.
 */
public interface ConnectivityMonitor {

    /**
     * Observes connectivity changes, starting with the current state on subscription.
     */
    Observable<Boolean> observeConnectivity();

}
