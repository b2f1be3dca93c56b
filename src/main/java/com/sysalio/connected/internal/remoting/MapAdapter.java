/*
 * Wraps the car's MAP remoting calls. Each public method runs exactly one map_ call through
 * RemoteCall.run on the connection's current remoting, so a missing remoting raises
 * ConnectionException, and SecurityException or IllegalStateException from the call come out as
 * PermissionDeniedException or ConnectionException. The int that create returns is what the other
 * methods take as handle. Callbacks are kept per handle: setMapAdapterCallback adds them, onEvent
 * reads them when an event arrives, and dispose drops them.
 */
package com.sysalio.connected.internal.remoting;

import de.torvatec.idrive.BMWRemoting;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Phone side of the car's MAP service: map imports, overlays and highlights.
 */
public class MapAdapter {

    private final CarConnection mConnection;
    /**
     * A concurrent map, so setMapAdapterCallback, dispose and onEvent can run on different threads
     * without extra locking.
     */
    private final Map<Integer, MapAdapterCallback> mCallbacks =
            new ConcurrentHashMap<Integer, MapAdapterCallback>();

    public MapAdapter(CarConnection connection) {
        mConnection = connection;
    }

    public int create() {
        // The Integer result of map_create is unboxed to the int returned here.
        return RemoteCall.run(mConnection, new RemoteCall<Integer>() {
            @Override
            Integer call(BMWRemoting remoting) {
                return remoting.map_create();
            }
        });
    }

    public void dispose(final int handle) {
        // The callback is removed before the remote call, so it is gone even if map_dispose
        // throws, and no later event for this handle reaches it.
        mCallbacks.remove(handle);
        RemoteCall.run(mConnection, new RemoteCall<Void>() {
            @Override
            Void call(BMWRemoting remoting) {
                remoting.map_dispose(handle);
                // Null is returned only because RemoteCall<Void> needs a value.
                return null;
            }
        });
    }

    public void setMapAdapterCallback(int handle, MapAdapterCallback callback) {
        // Null clears the entry instead of being stored, because ConcurrentHashMap rejects null
        // values and put would throw NullPointerException.
        if (callback == null) {
            mCallbacks.remove(handle);
        } else {
            mCallbacks.put(handle, callback);
        }
    }

    public int initializeImport(final int handle, final int targetElement, final String elementId,
            final int size) {
        return RemoteCall.run(mConnection, new RemoteCall<Integer>() {
            @Override
            Integer call(BMWRemoting remoting) {
                return remoting.map_initializeImport(handle, targetElement, elementId, size);
            }
        });
    }

    public void importData(final int handle, final int size, final int importIndex,
            final byte[] data) {
        RemoteCall.run(mConnection, new RemoteCall<Void>() {
            @Override
            Void call(BMWRemoting remoting) {
                // The array reference is handed to the remoting call as given; size and
                // importIndex are not checked here.
                remoting.map_importData(handle, size, importIndex, data);
                return null;
            }
        });
    }

    public void finalizeImport(final int handle, final int importIndex) {
        RemoteCall.run(mConnection, new RemoteCall<Void>() {
            @Override
            Void call(BMWRemoting remoting) {
                remoting.map_finalizeImport(handle, importIndex);
                return null;
            }
        });
    }

    public void abortImport(final int handle, final int importIndex, final int importOperation) {
        RemoteCall.run(mConnection, new RemoteCall<Void>() {
            @Override
            Void call(BMWRemoting remoting) {
                remoting.map_abortImport(handle, importIndex, importOperation);
                return null;
            }
        });
    }

    public void remove(final int handle, final String elementId) {
        RemoteCall.run(mConnection, new RemoteCall<Void>() {
            @Override
            Void call(BMWRemoting remoting) {
                remoting.map_remove(handle, elementId);
                return null;
            }
        });
    }

    public void highlight(final int handle, final String dataSource, final short backgroundColor,
            final String payload) {
        RemoteCall.run(mConnection, new RemoteCall<Void>() {
            @Override
            Void call(BMWRemoting remoting) {
                remoting.map_highlight(handle, dataSource, backgroundColor, payload);
                return null;
            }
        });
    }

    public void showOverlay(final int handle, final String overlayName, final short localSpeedLimit) {
        RemoteCall.run(mConnection, new RemoteCall<Void>() {
            @Override
            Void call(BMWRemoting remoting) {
                remoting.map_showOverlay(handle, overlayName, localSpeedLimit);
                return null;
            }
        });
    }

    public void hideOverlay(final int handle, final String overlayName, final short backgroundColor) {
        RemoteCall.run(mConnection, new RemoteCall<Void>() {
            @Override
            Void call(BMWRemoting remoting) {
                remoting.map_hideOverlay(handle, overlayName, backgroundColor);
                return null;
            }
        });
    }

    public void setMode(final int handle, final BMWRemoting.MapMode mode) {
        RemoteCall.run(mConnection, new RemoteCall<Void>() {
            @Override
            Void call(BMWRemoting remoting) {
                remoting.map_setMode(handle, mode);
                return null;
            }
        });
    }

    /**
     * Hands an event reported by the car to the callback of its handle.
     */
    void onEvent(int handle, int id, BMWRemoting.MapEvent event) {
        // An event for a handle with no callback (never set, cleared or disposed) is dropped
        // without notice.
        MapAdapterCallback callback = mCallbacks.get(handle);
        if (callback != null) {
            callback.onEvent(handle, id, event);
        }
    }
}
