package de.torvatec.connected.lib.connectivity;

import rx.e_2;

/**
 * Observes the connectivity state of the device.
 */
public interface ConnectivityMonitor {

    /**
     * Observes connectivity changes, starting with the current state on subscription.
     */
    e_2<Boolean> observeConnectivity();

}
