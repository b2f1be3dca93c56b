/*
 * Eight fixed views; ordinal() follows this declaration order.
 */
package com.torvatec.remote.remoteCommunication.b.c;

public enum CameraView {
    FRONTSIDE,
    FRONT,
    REARSIDE,
    REAR,
    SIDE,
    DASHBOARD,
    DRIVERDOOR,
    REARBIRDSEYE
}
