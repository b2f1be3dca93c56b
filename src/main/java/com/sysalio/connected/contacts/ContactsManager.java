/*
 * Dials a phone number through the car's telephone over the remoting link. The link is fetched on
 * every call rather than stored.
 */
package com.sysalio.connected.contacts;

import com.sysalio.connected.internal.remoting.CarConnection;
import com.sysalio.connected.internal.remoting.ConnectionException;

import de.torvatec.idrive.BMWRemoting;

/**
 * Phone functions of the car: dialing through the car's telephone.
 */
public class ContactsManager {

    private final CarConnection mConnection;

    public ContactsManager(CarConnection connection) {
        mConnection = connection;
    }

    public void callNumber(String number) {
        // Both null and the empty string are rejected before the car is contacted.
        if (number == null || number.isEmpty()) {
            throw new IllegalArgumentException("No number to call");
        }
        // A null link means the car is not connected, and the call then fails with a
        // ConnectionException.
        BMWRemoting remoting = mConnection.getRemoting();
        if (remoting == null) {
            throw new ConnectionException("Not connected to the car");
        }
        remoting.phone_dial(number);
    }
}
