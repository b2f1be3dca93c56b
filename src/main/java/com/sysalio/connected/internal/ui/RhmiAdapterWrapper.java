package com.sysalio.connected.internal.ui;

import com.sysalio.connected.internal.remoting.CarConnection;
import com.sysalio.connected.internal.remoting.ConnectionException;
import com.sysalio.connected.internal.remoting.PermissionDeniedException;

import de.torvatec.idrive.BMWRemoting;

/**
 * RHMI access of one car application: pushes widget properties and model data to the car.
 * Registered in {@link Services} under "RhmiAdapterWrapper".
 */
public class RhmiAdapterWrapper {

    private final CarConnection mConnection;
    private final int mHandle;

    public RhmiAdapterWrapper(CarConnection connection, int handle) {
        mConnection = connection;
        mHandle = handle;
    }

    public void setProperty(int componentId, RhmiPropertyType type, boolean value)
            throws ConnectionException, PermissionDeniedException {
        remoting().rhmi_setProperty(mHandle, componentId, type.getId(), Boolean.valueOf(value));
    }

    public void setProperty(int componentId, RhmiPropertyType type, int value)
            throws ConnectionException, PermissionDeniedException {
        remoting().rhmi_setProperty(mHandle, componentId, type.getId(), Integer.valueOf(value));
    }

    /**
     * Sets a data model (text, image, list table, ...) of a widget on the car.
     */
    public void setData(int componentId, String model, Object value)
            throws ConnectionException, PermissionDeniedException {
        remoting().rhmi_setData(mHandle, componentId, model, value);
    }

    private BMWRemoting remoting() {
        BMWRemoting remoting = mConnection.getRemoting();
        if (remoting == null) {
            throw new ConnectionException("Not connected to the car");
        }
        return remoting;
    }
}
