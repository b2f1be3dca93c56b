package de.torvatec.connected.lib.a4a.cds;

/**
 * A car-side service that has to be started before use.
 */
public interface IReadyService {

    /**
     * @return true once the service has been started and until it is wound down
     */
    boolean isReady();
}
