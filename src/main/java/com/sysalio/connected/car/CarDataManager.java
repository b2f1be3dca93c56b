/*
 * Gives apps typed car data by sitting between their listeners and the lower-level CDS manager. It
 * counts listeners per type id, so the car subscription starts with the first listener and ends
 * with the last one. It also receives the property callbacks from the car, turns the JSON into the
 * type's value class and fans the event out to every ready listener. Reads go through the same
 * conversion; the timed read runs the plain read on a thread pool. destroy() ends every
 * subscription and stops the pool.
 */
package com.sysalio.connected.car;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.sysalio.connected.CarContext;
import com.sysalio.connected.internal.car.InternalCarDataManager;
import com.sysalio.connected.internal.remoting.CdsAdapterCallback;
import com.sysalio.connected.internal.util.Logger;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Car data of the connected car as typed values: reads values and delivers changes to listeners.
 * The CDS work is done by {@link InternalCarDataManager}; values arrive as JSON and are turned
 * into the value class of their type (see {@link CarData}).
 */
public class CarDataManager implements CdsAdapterCallback {

    private static final Logger sLogger = Logger.getLogger("connected.library.cds");

    private static final Gson GSON = new Gson();

    private final InternalCarDataManager mInternalManager;

    /**
     * Maps a type id to its listeners. CopyOnWriteArrayList lets the callback thread iterate while
     * listeners are added or removed, without ConcurrentModificationException.
     */
    private final Map<Integer, List<CarDataEventListener>> mListeners =
            new ConcurrentHashMap<Integer, List<CarDataEventListener>>();

    /**
     * Runs the blocking reads of the timed getValue so that the caller can give up after the
     * timeout.
     */
    private final ExecutorService mExecutor = Executors.newCachedThreadPool();

    public CarDataManager(CarContext context) {
        mInternalManager = new InternalCarDataManager(context, this);
    }

    /**
     * Registers the listener for changes of the type, at most one change per interval.
     */
    public void addListener(int type, int updateInterval, CarDataEventListener listener)
            throws CarDataException {
        if (listener == null) {
            throw new IllegalArgumentException("listener is null");
        }
        List<CarDataEventListener> listeners = mListeners.get(type);
        // Computed before this listener is added: only a null or empty list leads to a
        // subscription in the car. The updateInterval of any later listener of the same type is
        // therefore not passed on.
        boolean first = listeners == null || listeners.isEmpty();
        if (listeners == null) {
            listeners = new CopyOnWriteArrayList<CarDataEventListener>();
            mListeners.put(type, listeners);
        }
        // The same listener added twice is kept once, and because the list is then non-empty, no
        // second subscription is made.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        if (first) {
            try {
                mInternalManager.addListener(type, updateInterval);
            } catch (CarDataException e) {
                listeners.remove(listener);
                throw e;
            }
        }
    }

    /**
     * Removes the listener; the subscription in the car ends with the last listener of the type.
     */
    public void removeListener(int type, CarDataEventListener listener) throws CarDataException {
        List<CarDataEventListener> listeners = mListeners.get(type);
        if (listeners == null) {
            return;
        }
        listeners.remove(listener);
        // The mapping is dropped before unsubscribing, so a new addListener for this type starts a
        // fresh subscription.
        if (listeners.isEmpty()) {
            mListeners.remove(type);
            mInternalManager.removeListener(type);
        }
    }

    /**
     * @return the current value of the type, or null if the car has none
     */
    public Object getValue(int type) throws CarDataException {
        // Each read gets a fresh random ident; callback routing depends on numeric idents, so it
        // cannot mistake this one for a type id.
        String ident = UUID.randomUUID().toString();
        Object raw = mInternalManager.getValue(type, ident);
        return toValue(type, raw == null ? null : raw.toString());
    }

    /**
     * @return the current value, or null if the car did not answer within the time
     */
    public Object getValue(final int type, int maxWaitInMillis) throws CarDataException {
        // The task calls the untimed getValue, so timeouts, cancellation and exceptions all wrap
        // the same read path.
        Future<Object> future = mExecutor.submit(new java.util.concurrent.Callable<Object>() {
            @Override
            public Object call() throws Exception {
                return getValue(type);
            }
        });
        try {
            return future.get(maxWaitInMillis, TimeUnit.MILLISECONDS);
        } catch (TimeoutException e) {
            // cancel(true) interrupts the pool thread that is still waiting. Null is also what a
            // car with no value returns, so callers cannot tell the two apart.
            future.cancel(true);
            sLogger.d("getValue(%d) timed out after %d ms", type, maxWaitInMillis);
            return null;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        } catch (ExecutionException e) {
            // A CarDataException from the read reaches the caller unchanged. Any other cause is
            // wrapped with the type's constant name.
            Throwable cause = e.getCause();
            if (cause instanceof CarDataException) {
                throw (CarDataException) cause;
            }
            throw new CarDataException("Failed to get value for '" + CarData.toConstantName(type) + "'",
                    cause);
        }
    }

    public void destroy() {
        // A failure to unsubscribe one type is only logged, so the remaining types are still
        // unsubscribed and the internal manager is still destroyed.
        for (Integer type : mListeners.keySet()) {
            try {
                mInternalManager.removeListener(type);
            } catch (CarDataException e) {
                sLogger.d("Failed to remove listener for %s", CarData.toConstantName(type));
            }
        }
        mListeners.clear();
        mInternalManager.destroy();
        mExecutor.shutdownNow();
    }

    @Override
    public void onPropertyChangedEvent(int handle, String ident, String propertyName,
            String propertyValue) {
        int type;
        try {
            // A numeric ident is taken as the type id. Otherwise the property name is looked up,
            // and an unknown name gives -1, which finds no listeners.
            type = Integer.parseInt(ident);
        } catch (NumberFormatException e) {
            type = CarData.toType(propertyName);
        }
        List<CarDataEventListener> listeners = mListeners.get(type);
        if (listeners == null || listeners.isEmpty()) {
            return;
        }
        Object value;
        try {
            // Converted once per event, and the single event object is shared by all listeners.
            value = toValue(type, propertyValue);
        } catch (CarDataException e) {
            sLogger.e(e, "Unreadable value for %s", propertyName);
            return;
        }
        CarDataEvent event = new CarDataEvent(type, value);
        // Listeners whose isReady() returns false skip this event; it is not queued for them.
        for (CarDataEventListener listener : listeners) {
            if (listener.isReady()) {
                listener.onCarDataChanged(event);
            }
        }
    }

    /**
     * Turns the JSON of a CDS property into the value class of the type. The JSON is either the
     * value itself or an object holding it under the last segment of the property name.
     */
    static Object toValue(int type, String json) throws CarDataException {
        if (json == null || json.isEmpty()) {
            return null;
        }
        // Ids without a table row get the raw JSON string back instead of an exception.
        Class<?> valueClass = CarData.toValueClass(type);
        if (valueClass == null) {
            return json;
        }
        try {
            JsonElement element = new JsonParser().parse(json);
            String name = CarData.toName(type);
            // The part after the last dot: "driving.gear" gives "gear". A name with no dot is kept
            // whole, since lastIndexOf gives -1 and the substring starts at 0.
            String key = name.substring(name.lastIndexOf('.') + 1);
            if (element.isJsonObject()) {
                JsonObject object = element.getAsJsonObject();
                // Only a one-member object holding the key is unwrapped. For example,
                // {"level":5,"remainingRange":80} for sensor.fuel has no "fuel" member, so it
                // stays whole and Gson maps it onto SensorFuel.
                if (object.size() == 1 && object.has(key)) {
                    element = object.get(key);
                }
            }
            if (element.isJsonNull()) {
                return null;
            }
            if (valueClass.isEnum() && element.isJsonPrimitive()
                    && element.getAsJsonPrimitive().isNumber()) {
                Object[] constants = valueClass.getEnumConstants();
                int ordinal = element.getAsInt();
                return ordinal >= 0 && ordinal < constants.length ? constants[ordinal] : null;
            }
            return GSON.fromJson(element, valueClass);
        } catch (JsonSyntaxException | IllegalStateException e) {
            throw new CarDataException("Invalid value for '" + CarData.toConstantName(type) + "'", e);
        }
    }
}
