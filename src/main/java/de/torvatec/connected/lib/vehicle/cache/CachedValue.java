/*
 * Wraps a value with its millisecond timestamp: it reads as valid until invalidate is called or
 * one day passes after that timestamp, and a null value reads as empty whatever its validity.
 */
package de.torvatec.connected.lib.vehicle.cache;

import java.util.concurrent.TimeUnit;

public class CachedValue<T> {

    private long ttlMillis = TimeUnit.DAYS.toMillis(1);
    private boolean valid = true;
    private long timestamp;
    private T value;

    public CachedValue(T value, long timestamp) {
        this.timestamp = timestamp;
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    public boolean isValid() {
        return valid && (System.currentTimeMillis() < timestamp + ttlMillis);
    }

    public boolean isEmpty() {
        return value == null;
    }

    public void invalidate() {
        valid = false;
    }

}
