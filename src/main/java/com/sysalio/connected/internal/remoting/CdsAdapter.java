/*
 * Phone side of the car's CDS service. Each public method wraps one remoting call in a RemoteCall
 * and runs it through RemoteCall.run with the shared CarConnection. create supplies the handle
 * that the other calls take, and destroy disposes of it. Property changes flow the other way:
 * CarConnection forwards them to onPropertyChangedEvent, which passes each one to every registered
 * callback.
 */
package com.sysalio.connected.internal.remoting;

import de.torvatec.idrive.BMWRemoting;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Phone side of the car's CDS (car data) service.
 */
public class CdsAdapter {

    private final CarConnection mConnection;
    /**
     * A copy-on-write list lets callbacks be added while onPropertyChangedEvent iterates; each
     * loop walks a snapshot and never hits a ConcurrentModificationException.
     */
    private final List<CdsAdapterCallback> mCallbacks = new CopyOnWriteArrayList<CdsAdapterCallback>();

    public CdsAdapter(CarConnection connection) {
        mConnection = connection;
    }

    public void addCdsAdapterCallback(CdsAdapterCallback callback) {
        // A callback that is added twice is stored once, so it gets each event only once.
        if (!mCallbacks.contains(callback)) {
            mCallbacks.add(callback);
        }
    }

    /**
     * The returned value is the CDS handle that getProperty, setProperty and the subscribe calls
     * expect.
     */
    public int create() {
        return RemoteCall.run(mConnection, new RemoteCall<Integer>() {
            @Override
            Integer call(BMWRemoting remoting) {
                return remoting.cds_create();
            }
        });
    }

    public void destroy(final int handle) {
        RemoteCall.run(mConnection, new RemoteCall<Void>() {
            @Override
            Void call(BMWRemoting remoting) {
                remoting.cds_dispose(handle);
                return null;
            }
        });
    }

    public String getProperty(final int handle, final String propertyName, final String ident) {
        return RemoteCall.run(mConnection, new RemoteCall<String>() {
            @Override
            String call(BMWRemoting remoting) {
                return remoting.cds_getProperty(handle, propertyName, ident);
            }
        });
    }

    public void setProperty(final int handle, final String propertyName, final String ident,
            final String value) {
        RemoteCall.run(mConnection, new RemoteCall<Void>() {
            @Override
            Void call(BMWRemoting remoting) {
                remoting.cds_setProperty(handle, propertyName, ident, value);
                return null;
            }
        });
    }

    public void setPropertyBinary(final int handle, final String propertyName, final String ident,
            final String type, final byte[] data) {
        RemoteCall.run(mConnection, new RemoteCall<Void>() {
            @Override
            Void call(BMWRemoting remoting) {
                remoting.cds_setPropertyBinary(handle, propertyName, ident, type, data);
                return null;
            }
        });
    }

    /**
     * Once subscribed, changes arrive through CarConnection.cds_onPropertyChangedEvent at
     * onPropertyChangedEvent; interval is passed to the car unchanged.
     */
    public void subscribePropertyChangedEvent(final int handle, final String propertyName,
            final String ident, final int interval) {
        RemoteCall.run(mConnection, new RemoteCall<Void>() {
            @Override
            Void call(BMWRemoting remoting) {
                remoting.cds_addPropertyChangedEvent(handle, propertyName, ident, interval);
                return null;
            }
        });
    }

    /**
     * The handle, name and ident must match those given to subscribePropertyChangedEvent.
     */
    public void unsubscribePropertyChangedEvent(final int handle, final String propertyName,
            final String ident) {
        RemoteCall.run(mConnection, new RemoteCall<Void>() {
            @Override
            Void call(BMWRemoting remoting) {
                remoting.cds_removePropertyChangedEvent(handle, propertyName, ident);
                return null;
            }
        });
    }

    /**
     * Hands a change reported by the car to every callback.
     */
    void onPropertyChangedEvent(int handle, String ident, String propertyName, String propertyValue) {
        // Every callback receives every event, whatever the handle, so each callback has to filter
        // by handle itself.
        for (CdsAdapterCallback callback : mCallbacks) {
            callback.onPropertyChangedEvent(handle, ident, propertyName, propertyValue);
        }
    }
}
