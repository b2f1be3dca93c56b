package com.sysalio.connected;

import android.content.Context;

import com.sysalio.connected.internal.remoting.CarConnection;

/**
 * What car-side code needs of its car application: the connection to the car, the car services
 * and the car thread.
 */
public interface CarContext {

    /**
     * @return the connection of the application to the car
     */
    CarConnection getCarConnection();

    /**
     * @param name "CAR_DATA_SERVICE" or "CAR_CAPABILITIES_SERVICE"
     * @return the service, or null for an unknown name
     */
    Object getService(String name);

    /**
     * Runs the runnable on the application's car thread, where all widget calls belong.
     */
    void runOnCarThread(Runnable runnable);

    Context getAndroidContext();
}
