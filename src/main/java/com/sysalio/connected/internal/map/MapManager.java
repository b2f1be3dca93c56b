/*
 * Drives the map service through one lazily created handle: each public operation first calls
 * createMapHandle when mHandle is -1, and that call also registers mCallback. The callback updates
 * mCurrentState and mIsMapReady from incoming events, then forwards each event to mEventListener.
 * initializeImport and remove only reach the adapter in READY state, and only events set READY. So
 * an import or removal is refused until the service reports readiness or finishes the previous
 * operation. destroy puts the handle back to -1 and the state to UNDEFINED, and the next call
 * creates a fresh handle.
 */
package com.sysalio.connected.internal.map;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.internal.remoting.ConnectionException;
import com.sysalio.connected.internal.remoting.MapAdapter;
import com.sysalio.connected.internal.remoting.MapAdapterCallback;
import com.sysalio.connected.internal.remoting.PermissionDeniedException;
import com.sysalio.connected.internal.util.Logger;

import de.torvatec.idrive.BMWRemoting;

/**
 * Manages the MAP service handle, map imports and overlays.
 */
public class MapManager {

    private static final Logger sLogger = Logger.getLogger("connected.library.map");

    /**
     * A value of -1 means no handle exists yet; every public operation checks this before use.
     */
    private int mHandle = -1;
    private boolean mIsMapReady;

    private final MapAdapter mMapAdapter;

    /**
     * May stay null; events still update state and readiness without it.
     */
    private MapEventListener mEventListener;

    private State mCurrentState;

    /**
     * Registered on each new handle in createMapHandle, so events arrive only after some public
     * method has created a handle.
     */
    private final MapAdapterCallback mCallback = new MapAdapterCallback() {

        @Override
        public void onEvent(int handle, int id, BMWRemoting.MapEvent event) {
            // Converts by the remoting enum's ordinal, so this relies on its constants sharing the
            // order of MapEvent's codes 0 to 4; mIsMapReady is otherwise cleared only by destroy.
            if (MapEvent.toEnum(event.ordinal()) == MapEvent.MAP_READY) {
                mIsMapReady = true;
            }
            sLogger.d("MapAdapterCallback.onEvent(%d, %d, %s) mCurrentState=%s", handle, id,
                    event, mCurrentState);
            switch (event) {
                case MAP_IMPORT_READY:
                    mCurrentState = State.IMPORTING;
                    break;
                case MAP_DELETE_DONE:
                case MAP_READY:
                    mCurrentState = State.READY;
                    break;
                case MAP_IMPORT_DONE:
                    mCurrentState = State.READY;
                    break;
                // Aborts the import named by the event id with operation 0, then destroy disposes
                // the handle and sets UNDEFINED; setting READY afterwards lets a later
                // initializeImport proceed on a freshly created handle.
                case MAP_IMPORT_ABORT:
                    abortImport(id, 0);
                    destroy();
                    mCurrentState = State.READY;
                    break;
                default:
                    break;
            }
            // Runs after the state change, so a listener that calls initializeImport on
            // MAP_IMPORT_DONE finds READY and is not refused.
            if (mEventListener != null) {
                mEventListener.onEvent(id, MapEvent.toEnum(event.ordinal()));
            }
        }
    };

    private enum State {
        /** Status not defined. */
        UNDEFINED,
        /** Map ready for import. */
        READY,
        /** Map import is in progress. */
        IMPORTING,
        /** Map removal is in progress. */
        REMOVING
    }

    public MapManager(CarContext context) {
        sLogger.d("Constructor");
        mCurrentState = State.UNDEFINED;
        mIsMapReady = false;
        mMapAdapter = (MapAdapter) context.getCarConnection().getService("MAP_ADAPTER");
    }

    public boolean getIsMapReady() {
        return mIsMapReady;
    }

    /**
     * Turns checked connection and permission failures into IllegalStateException, which lets the
     * public methods leave them undeclared.
     */
    private void createMapHandle() {
        try {
            sLogger.d("createMapHandle()");
            mHandle = mMapAdapter.create();
            sLogger.d("mMapAdapter.setMapAdapterCallback(%d, %s)", mHandle, mCallback);
            mMapAdapter.setMapAdapterCallback(mHandle, mCallback);
        } catch (ConnectionException e) {
            throw new IllegalStateException("Failed to connect to MAP service", e);
        } catch (PermissionDeniedException e) {
            throw new IllegalStateException("Permission denied", e);
        }
    }

    /**
     * Disposal errors are only logged; the handle and state are reset either way.
     */
    private void destroyMapHandle() {
        try {
            sLogger.d("mMapAdapter.dispose(%d)", mHandle);
            mMapAdapter.dispose(mHandle);
        } catch (Exception e) {
            sLogger.e(e, "Failed to destroy MAP handle");
        }

        mCurrentState = State.UNDEFINED;
        mHandle = -1;
    }

    /**
     * Creates the handle first so the callback is already registered before events the listener
     * expects.
     */
    public void setListener(MapEventListener eventListener) {
        if (mHandle == -1) {
            createMapHandle();
        }
        mEventListener = eventListener;
    }

    public void highlight(String dataSource, short backgroundColor, String amfPayload) {
        if (mHandle == -1) {
            createMapHandle();
        }
        sLogger.d("highlight(%d, %s, %s, %s)", mHandle, dataSource, backgroundColor, amfPayload);
        mMapAdapter.highlight(mHandle, dataSource, backgroundColor, amfPayload);
    }

    public void showOverlay(String overlayName, short localSpeedLimit) {
        if (mHandle == -1) {
            createMapHandle();
        }
        sLogger.d("showOverlay(%d, %s, %s)", mHandle, overlayName, localSpeedLimit);
        mMapAdapter.showOverlay(mHandle, overlayName, localSpeedLimit);
    }

    public void hideOverlay(String overlayName, short backgroundColor) {
        if (mHandle == -1) {
            createMapHandle();
        }
        sLogger.d("hideOverlay(%d, %s, %s)", mHandle, overlayName, backgroundColor);
        mMapAdapter.hideOverlay(mHandle, overlayName, backgroundColor);
    }

    /**
     * mapMode is an index into the remoting MapMode values, so a negative or too large index
     * throws ArrayIndexOutOfBoundsException.
     */
    public void setMode(int mapMode) {
        if (mHandle == -1) {
            createMapHandle();
        }
        sLogger.d("setMode(%d, %s)", mHandle, BMWRemoting.MapMode.values()[mapMode]);
        mMapAdapter.setMode(mHandle, BMWRemoting.MapMode.values()[mapMode]);
    }

    /**
     * Outside READY this returns 0 without contacting the service; the returned index is what
     * importData, finalizeImport and abortImport take.
     */
    public int initializeImport(int targetElement, String importElementElementId, int size) {
        int importIndex = 0;
        if (mHandle == -1) {
            createMapHandle();
        }
        sLogger.d("initializeImport(%d, %d, %s, %d)", mHandle, targetElement, importElementElementId, size);
        if (mCurrentState == State.READY) {
            mCurrentState = State.IMPORTING;
            importIndex = mMapAdapter.initializeImport(mHandle, targetElement, importElementElementId, size);
        }
        return importIndex;
    }

    public void importData(int size, int importIndex, byte[] importData) {
        if (mHandle == -1) {
            createMapHandle();
        }
        sLogger.d("importData(%d, %d, %d)", mHandle, size, importIndex);
        mMapAdapter.importData(mHandle, size, importIndex, importData);
    }

    public void abortImport(int importIndex, int importOperation) {
        if (mHandle == -1) {
            createMapHandle();
        }
        sLogger.d("abortImport(%d, %d, %d)", mHandle, importIndex, importOperation);
        mMapAdapter.abortImport(mHandle, importIndex, importOperation);
    }

    public void finalizeImport(int importIndex) {
        if (mHandle == -1) {
            createMapHandle();
        }
        sLogger.d("finalizeImport(%d, %d)", mHandle, importIndex);
        mMapAdapter.finalizeImport(mHandle, importIndex);
    }

    /**
     * Returns false without contacting the service unless READY; state then stays REMOVING until a
     * MAP_DELETE_DONE event sets READY.
     */
    public boolean remove(String targetElementId) {
        boolean result = true;
        if (mHandle == -1) {
            createMapHandle();
        }
        sLogger.d("remove(%d, %s) state=%s", mHandle, targetElementId, mCurrentState);
        if (mCurrentState == State.READY) {
            mCurrentState = State.REMOVING;
            mMapAdapter.remove(mHandle, targetElementId);
        } else {
            result = false;
        }
        return result;
    }

    /**
     * After this, initializeImport and remove stay refused until an event sets READY again.
     */
    public void destroy() {
        mIsMapReady = false;
        destroyMapHandle();
    }
}
