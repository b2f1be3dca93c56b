package com.sysalio.connected.internal.ui;

import com.sysalio.connected.ui.widget.CarWidget;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Widgets keyed by their id, in the order they were added.
 */
public class RhmiObjects<T extends CarWidget> {

    private final Map<Integer, T> mObjects = new LinkedHashMap<Integer, T>();

    public RhmiObjects() {
    }

    /**
     * Adds the object; an object with the same id is replaced. Null is ignored.
     */
    public synchronized void addObject(T object) {
        if (object != null) {
            mObjects.put(object.getId(), object);
        }
    }

    public synchronized int size() {
        return mObjects.size();
    }

    public synchronized Map<Integer, T> getAll() {
        return Collections.unmodifiableMap(new LinkedHashMap<Integer, T>(mObjects));
    }
}
