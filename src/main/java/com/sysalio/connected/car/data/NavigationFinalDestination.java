package com.sysalio.connected.car.data;

/**
 * Car data "navigation.finalDestination": coordinates of the route's final destination.
 */
public class NavigationFinalDestination {

    public Double latitude;

    public Double longitude;
}
