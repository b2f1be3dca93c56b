package de.torvatec.connected.lib.remote_history.store;

import com.torvatec.remote.remoteCommunication.b.c.c.ServiceExecutionEvent;
import com.torvatec.remote.remoteCommunication.b.c.c.ServiceExecutionHistory;

import java.util.List;

/**
 * A {@link HistoryStore} offers access to the execution history.
 * It has methods to query the entries and another one to remove
 * entries from the locally cached history.
 */
public interface HistoryStore {



    /**
     * Fetch the current state of the remote history.
     * If needed, the local storage will be updated as well.
     *
     * @param serviceExecutionHistory The service execution history from the backend.
     * @return A list containing the current remote history.
     */
    List<ServiceExecutionEvent> syncAndGetEntries(ServiceExecutionHistory serviceExecutionHistory, String vin);

    /**
     * Loads the locally cached history of the given vehicle.
     *
     * @return A list containing the locally cached history.
     */
    List<ServiceExecutionEvent> getEntries(String vin);

    /**
     * Removes the given entries of the given vehicle from the locally persisted history.
     *
     * @param serviceExecutionEvents The execution events whose local copies are removed.
     */
    void removeMissingEntries(String vin, List<ServiceExecutionEvent> serviceExecutionEvents);
}
