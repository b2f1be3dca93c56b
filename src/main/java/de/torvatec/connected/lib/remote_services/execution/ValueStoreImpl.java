/*
 * Extends the observable store with a parallel two-level map from group to key to
 * RemoteServiceType, following the same rules: the first value stored for a key stays, lookups
 * compare keys with equals, and inner maps are created lazily under the instance lock. hasValue
 * ties the two maps together by requiring both a value and an observable under the same key and
 * group.
 */
package de.torvatec.connected.lib.remote_services.execution;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.torvatec.remote.remoteCommunication.b.c.c.RemoteServiceType;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ValueStoreImpl extends BaseObservableStore implements ValueStore
{
    private Map<Object, Map<Object, RemoteServiceType>> valuesByKey = new ConcurrentHashMap<>();

    @Override
    public boolean hasValue(Object executionId, Object store)
    {
        // This getGroup is this class's own private one and reads the value map, while
        // findObservable reads the inherited observable map.
        return getGroup(store).get(executionId) != null && findObservable(executionId, store) != null;
    }

    @Override
    public synchronized void putValue(@NonNull Object key, @NonNull RemoteServiceType value, @NonNull Object group)
    {
        Map<Object, RemoteServiceType> groupMap = getGroup(group);
        if (findValue(key, group) == null)
        {
            groupMap.put(key, value);
        }
    }

    @Override
    public synchronized boolean removeValue(@NonNull Object key, @NonNull Object group)
    {
        Map<Object, RemoteServiceType> groupMap = getGroup(group);
        RemoteServiceType removed = null;
        for (Map.Entry<Object, RemoteServiceType> observableEntry : groupMap.entrySet())
        {
            if (observableEntry.getKey().equals(key))
            {
                removed = observableEntry.getValue();
                break;
            }
        }
        // Returns false when no value is stored for the key; otherwise the key's entry is removed.
        return removed != null && groupMap.remove(key) != null;
    }

    @Override
    public @Nullable RemoteServiceType findValue(@NonNull Object key, @NonNull Object group)
    {
        RemoteServiceType valueFound = null;
        Map<Object, RemoteServiceType> groupMap = getGroup(group);
        for (Map.Entry<Object, RemoteServiceType> value : groupMap.entrySet())
        {
            if (value.getKey().equals(key))
            {
                valueFound = value.getValue();
                break;
            }
        }
        return valueFound;
    }

    private synchronized @NonNull Map<Object, RemoteServiceType> getGroup(Object group)
    {
        if (!valuesByKey.containsKey(group))
        {
            valuesByKey.put(group, new ConcurrentHashMap<Object, RemoteServiceType>());
        }
        return valuesByKey.get(group);
    }
}
