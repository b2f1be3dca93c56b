/*
 * Kinds of service entry; JSON values must match these constant names exactly.
 */
package com.torvatec.remote.remoteCommunication.b.c.e;

public enum CbsType {

    BRAKE_PADS_FRONT,
    BRAKE_PADS_REAR,
    BRAKE_FLUID,
    VEHICLE_CHECK,
    VEHICLE_TUV,
    EMISSION_CHECK,
    OIL

}
