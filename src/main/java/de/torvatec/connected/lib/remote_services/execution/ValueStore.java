package de.torvatec.connected.lib.remote_services.execution;

import android.support.annotation.NonNull;

import com.torvatec.remote.remoteCommunication.b.c.c.RemoteServiceType;

/**
 * Keeps one Service Type per execution id within each store, alongside the observables of
 * ObservableStore under the same ids and stores. The first value put for an id wins; later puts
 * for that id leave it unchanged until removeValue clears it.
 */
public interface ValueStore extends ObservableStore
{
    /**
     * Stores a Service Type for an executionId in the given store, unless a value is already stored for it.
     *
     * @param executionId The execution id of the executed service.
     * @param serviceType The Service Type for the related service.
     * @param store       The store where the value should be saved.
     */
    void putValue(@NonNull Object executionId, @NonNull RemoteServiceType serviceType, @NonNull Object store);

    /**
     * Removes the Service Type stored for an executionId.
     *
     * @param executionId The id under which the removal occurs.
     * @param store       The store from which the value should be removed.
     * @return True, if a value was removed.
     */
    boolean removeValue(@NonNull Object executionId, @NonNull Object store);

    /**
     * Finds the Service Type stored for a certain executionId.
     *
     * @param executionId The execution id of the executed service.
     * @param storeId     The storeId from where the value should be obtained.
     * @return The value stored for the execution id, or null.
     */
    RemoteServiceType findValue(@NonNull Object executionId, @NonNull Object storeId);

    /**
     * Returns if both a Service Type and an observable have been added to the store for the given executionId.
     *
     * @param executionId the executionId which needs to be checked.
     * @param storeId     The storeId from where the value should be obtained
     * @return True if found, false otherwise.
     */
    boolean hasValue(Object executionId, @NonNull Object storeId);
}
