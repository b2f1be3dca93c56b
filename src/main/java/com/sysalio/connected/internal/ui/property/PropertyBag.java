package com.sysalio.connected.internal.ui.property;

import com.sysalio.connected.internal.ui.RhmiPropertyType;

import java.util.EnumMap;
import java.util.Map;

/**
 * Initial properties of a widget as read from the application's UI description. The listener is
 * told once all values are in.
 */
public class PropertyBag {

    public interface OnPropertyBagListener {

        /** All values of the bag are available. */
        void onCompete();
    }

    private final Map<RhmiPropertyType, Object> mValues =
            new EnumMap<RhmiPropertyType, Object>(RhmiPropertyType.class);
    private OnPropertyBagListener mListener;
    private boolean mIsComplete;

    public synchronized void put(RhmiPropertyType type, Object value) {
        mValues.put(type, value);
    }

    /**
     * Marks the bag complete and tells the listener.
     */
    public void complete() {
        OnPropertyBagListener listener;
        synchronized (this) {
            mIsComplete = true;
            listener = mListener;
        }
        if (listener != null) {
            listener.onCompete();
        }
    }

    /**
     * Sets the listener; for a complete bag it is told at once.
     */
    public void setOnPropertyBagListener(OnPropertyBagListener listener) {
        boolean complete;
        synchronized (this) {
            mListener = listener;
            complete = mIsComplete;
        }
        if (complete && listener != null) {
            listener.onCompete();
        }
    }

    /**
     * @return the value, false if absent
     */
    public synchronized boolean getBooleanValue(RhmiPropertyType type) {
        Object value = mValues.get(type);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return value != null && Boolean.parseBoolean(value.toString());
    }

    /**
     * @return the value, 0 if absent or not a number
     */
    public synchronized int getIntValue(RhmiPropertyType type) {
        Object value = mValues.get(type);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return value == null ? 0 : Integer.parseInt(value.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
