package com.sysalio.connected.car.data;

/**
 * Car data "navigation.currentPositionAdditionalInfo": heading of the vehicle in degrees.
 */
public class NavigationCurrentPositionAdditionalInfo {

    public Integer heading;
}
