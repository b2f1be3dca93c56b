package com.sysalio.connected.car.data;

/**
 * Car data "driving.gear": the engaged gear.
 */
public enum DrivingGear {
    UNKNOWN,
    N,
    R,
    P,
    D,
    S
}
