/*
 * Status attached to a vehicle location, matched by Gson to these constant names.
 */
package com.torvatec.remote.remoteCommunication.b.c.e;

public enum LocationStatus {
    TOO_FAR_AWAY, INVALID, OK, DRIVER_DISABLED, VEHICLE_ACTIVE, UNKNOWN
}
