/*
 * Stores observables in a two-level map from a group object to a key to an observable, creating
 * each group's inner map on first use. The single-key methods use the object held in lock as their
 * default group. Putting keeps the first observable stored for a key, and finding or removing
 * compares keys with equals. Mutating methods and group creation are synchronized on the instance,
 * while lookups rely on the concurrent maps alone.
 */
package de.torvatec.connected.lib.remote_services.execution;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;

public class BaseObservableStore implements ObservableStore
{
    /**
     * Outer and inner maps are ConcurrentHashMaps, so a null group or key throws
     * NullPointerException.
     */
    private Map<Object, Map<Object, Observable<?>>> observablesByKey = new ConcurrentHashMap<>();
    /** Default group used by the single-key methods. */
    protected Object lock = new Object();

    public synchronized void addObservable(@NonNull Object key, @NonNull Observable<?> observable)
    {
        putObservable(key, observable, lock);
    }

    @Override
    public synchronized void putObservable(@NonNull Object key, @NonNull Observable<?> observable, @NonNull Object observablesFor)
    {
        Map<Object, Observable<?>> group = getGroup(observablesFor);
        // Adding under a key that already holds an observable is ignored, so the first one stays
        // until it is removed.
        if (findObservable(key, observablesFor) == null)
        {
            group.put(key, observable);
        }
    }

    /**
     * Removes the observable stored for the key in the default group.
     *
     * @return True, if the Observable was removed.
     */
    public synchronized boolean hasObservable(@NonNull Object key)
    {
        return removeObservable(key, lock);
    }

    @Override
    public synchronized boolean removeObservable(@NonNull Object key, @NonNull Object observablesFor)
    {
        Map<Object, Observable<?>> observables = getGroup(observablesFor);
        Observable<?> removed = null;
        for (Map.Entry<Object, Observable<?>> observableEntry : observables.entrySet())
        {
            if (observableEntry.getKey().equals(key))
            {
                removed = observableEntry.getValue();
                break;
            }
        }
        // Removal goes through the values view and deletes an entry holding the found observable;
        // a key with no entry gives false.
        return removed != null && observables.values().remove(removed);
    }

    public @Nullable <T> Observable<T> getObservable(@NonNull Object key)
    {
        return (Observable<T>) findObservable(key, lock);
    }

    @Override
    public @Nullable Observable<?> findObservable(@NonNull Object key, @NonNull Object observablesFor)
    {
        Observable<?> observableFound = null;
        Map<Object, Observable<?>> observables = getGroup(observablesFor);
        for (Map.Entry<Object, Observable<?>> observable : observables.entrySet())
        {
            if (observable.getKey().equals(key))
            {
                observableFound = observable.getValue();
                break;
            }
        }
        return observableFound;
    }

    /**
     * Synchronized, so two callers asking for a new group cannot each create an inner map and lose
     * one of them.
     */
    private synchronized @NonNull Map<Object, Observable<?>> getGroup(Object observablesFor)
    {
        if (!observablesByKey.containsKey(observablesFor))
        {
            observablesByKey.put(observablesFor, new ConcurrentHashMap<Object, Observable<?>>());
        }
        return observablesByKey.get(observablesFor);
    }
}
