package com.sysalio.connected.internal.remoting;

import com.sysalio.connected.internal.util.Logger;

import de.torvatec.idrive.BMWRemoting;

import java.util.Map;

/**
 * Connection of one car application to the car: hands out the service adapters and routes the
 * car's events to them.
 */
public class CarConnection implements BMWRemoting.Listener {

    /** Receives the RHMI and notification events of the car. */
    public interface HmiEventHandler {

        void onActionEvent(int componentId, int actionId, Map<Integer, Object> args);

        void onHmiEvent(int componentId, int eventId, Map<Integer, Object> args);

        void onNotificationClicked(int notificationId, int actionId);
    }

    private static final Logger sLogger = Logger.getLogger("connected.library.remoting");

    private volatile BMWRemoting mRemoting;
    private final CdsAdapter mCdsAdapter;
    private final MapAdapter mMapAdapter;
    private volatile HmiEventHandler mHmiEventHandler;
    private volatile int mRhmiHandle = -1;

    public CarConnection(BMWRemoting remoting) {
        mRemoting = remoting;
        mCdsAdapter = new CdsAdapter(this);
        mMapAdapter = new MapAdapter(this);
        if (remoting != null) {
            remoting.setListener(this);
        }
    }

    /**
     * @return the remoting of the car, or null once the connection is closed
     */
    public BMWRemoting getRemoting() {
        return mRemoting;
    }

    /**
     * @param name "CDS_ADAPTER" or "MAP_ADAPTER"
     * @return the adapter, or null for an unknown name
     */
    public Object getService(String name) {
        if ("CDS_ADAPTER".equals(name)) {
            return mCdsAdapter;
        } else if ("MAP_ADAPTER".equals(name)) {
            return mMapAdapter;
        }
        sLogger.w("getService(%s): unknown service", name);
        return null;
    }

    /**
     * Sets the handler of the RHMI events of the given RHMI handle.
     */
    public void setHmiEventHandler(int rhmiHandle, HmiEventHandler handler) {
        mRhmiHandle = rhmiHandle;
        mHmiEventHandler = handler;
    }

    public void close() {
        BMWRemoting remoting = mRemoting;
        mRemoting = null;
        mHmiEventHandler = null;
        if (remoting != null) {
            remoting.setListener(null);
        }
    }

    @Override
    public void rhmi_onActionEvent(int handle, int componentId, int actionId,
            Map<Integer, Object> args) {
        HmiEventHandler handler = mHmiEventHandler;
        if (handler != null && handle == mRhmiHandle) {
            handler.onActionEvent(componentId, actionId, args);
        }
    }

    @Override
    public void rhmi_onHmiEvent(int handle, int componentId, int eventId, Map<Integer, Object> args) {
        HmiEventHandler handler = mHmiEventHandler;
        if (handler != null && handle == mRhmiHandle) {
            handler.onHmiEvent(componentId, eventId, args);
        }
    }

    @Override
    public void cds_onPropertyChangedEvent(int handle, String ident, String propertyName,
            String propertyValue) {
        mCdsAdapter.onPropertyChangedEvent(handle, ident, propertyName, propertyValue);
    }

    @Override
    public void map_onEvent(int handle, int id, BMWRemoting.MapEvent event) {
        mMapAdapter.onEvent(handle, id, event);
    }

    @Override
    public void notification_onClicked(int handle, int notificationId, int actionId) {
        HmiEventHandler handler = mHmiEventHandler;
        if (handler != null && handle == mRhmiHandle) {
            handler.onNotificationClicked(notificationId, actionId);
        }
    }
}
