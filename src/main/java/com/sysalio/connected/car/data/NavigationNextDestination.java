package com.sysalio.connected.car.data;

/**
 * Car data "navigation.nextDestination": coordinates and name of the next stop.
 */
public class NavigationNextDestination {

    public Double latitude;

    public Double longitude;

    public String name;
}
