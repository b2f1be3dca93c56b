package de.torvatec.connected.lib.remote_services.execution;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import rx.Observable;

/**
 * This interface provides methods for storing, finding and removing the observables of Remote Services, grouped by
 * store.
 */
public interface ObservableStore
{
    /**
     * Adds a new Observable to the store of observables under a certain executionId, unless one is already stored.
     *
     * @param executionId    The execution id of the service
     * @param observable     The Observable reference, that provides access to the result of the Remote Service.
     * @param observablesFor The group for the observable to be stored
     */
    void putObservable(@NonNull Object executionId, @NonNull Observable<?> observable, @NonNull Object observablesFor);

    /**
     * Finds and returns the Observable of the related service based on its executionId.
     *
     * @param executionId    The execution id of the service
     * @param observablesFor The group for the observable to retrieve,
     * @return The Observable, that belongs to the executionId and group
     */
    @Nullable Observable<?> findObservable(@NonNull Object executionId, @NonNull Object observablesFor);

    /**
     * Removes the Observable from the store, for the service with the following executionId.
     *
     * @param executionId    The execution id of the service
     * @param observablesFor The observables group from where the service should be removed
     * @return True, if the Observable was removed, false if never added previously.
     */
    boolean removeObservable(@NonNull Object executionId, @NonNull Object observablesFor);
}
