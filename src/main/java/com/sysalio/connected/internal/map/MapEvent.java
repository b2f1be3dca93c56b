/*
 * Lists the map service events, each tied to an int code, and fills a static table from code to
 * event when the class loads so that toEnum can turn a received code back into its event.
 */
package com.sysalio.connected.internal.map;

import android.annotation.SuppressLint;

import java.util.HashMap;
import java.util.Map;

/**
 * MAP events.
 */
public enum MapEvent {
    /** Map service is available. */
    MAP_READY(0),
    /** Map import started. */
    MAP_IMPORT_READY(1),
    /** Map import aborted. */
    MAP_IMPORT_ABORT(2),
    /** Map import ended. */
    MAP_IMPORT_DONE(3),
    /** Map deleted. */
    MAP_DELETE_DONE(4);

    @SuppressLint("UseSparseArrays")
    private static final Map<Integer, MapEvent> REVERSE_LOOKUP =
            new HashMap<Integer, MapEvent>(MapEvent.values().length);

    static {
        for (MapEvent event : MapEvent.values()) {
            REVERSE_LOOKUP.put(event.getValue(), event);
        }
    }

    int mValue;

    private MapEvent(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    /**
     * Gives null when no event has the code, for example 7, so callers must allow for null.
     */
    static MapEvent toEnum(Integer value) {
        return REVERSE_LOOKUP.get(value);
    }
}
