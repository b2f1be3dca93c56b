package com.sysalio.connected.car.data;

/**
 * Car data "navigation.destinationCountDown": what is left of the guided route.
 */
public class NavigationDestinationCountDown {

    public Double airDistance;

    public Integer drivingDirection;

    public Double distance;

    public Integer remainingTime;
}
