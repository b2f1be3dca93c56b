/*
 * Starts route guidance to a coordinate pair through the car connection's remoting handle, after
 * checking that the coordinates lie within the valid latitude and longitude ranges. The handle is
 * fetched again on each call rather than stored, so whether a call succeeds depends on the
 * connection at that moment.
 */
package com.sysalio.connected.navigation;

import com.sysalio.connected.internal.remoting.CarConnection;
import com.sysalio.connected.internal.remoting.ConnectionException;

import de.torvatec.idrive.BMWRemoting;

/**
 * Starts route guidance in the car's navigation.
 */
public class NavigationManager {

    private final CarConnection mConnection;

    public NavigationManager(CarConnection connection) {
        mConnection = connection;
    }

    public void navigateToLocation(double latitude, double longitude) {
        navigateToLocation(latitude, longitude, null);
    }

    /**
     * @param name name shown for the destination, may be null
     */
    public void navigateToLocation(double latitude, double longitude, String name) {
        // The bounds are inclusive: 90 and -180 pass, while 90.5 throws before the car is
        // contacted.
        if (latitude < -90 || latitude > 90 || longitude < -180 || longitude > 180) {
            throw new IllegalArgumentException("Invalid coordinates " + latitude + ", " + longitude);
        }
        BMWRemoting remoting = mConnection.getRemoting();
        // A null handle means there is no remoting session, and the call fails with a
        // ConnectionException instead of a NullPointerException.
        if (remoting == null) {
            throw new ConnectionException("Not connected to the car");
        }
        remoting.nav_navigateTo(latitude, longitude, name);
    }
}
