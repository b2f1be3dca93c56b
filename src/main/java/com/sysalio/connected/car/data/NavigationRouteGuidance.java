package com.sysalio.connected.car.data;

/**
 * Car data "navigation.guidanceStatus": whether route guidance is active.
 */
public class NavigationRouteGuidance {

    public Boolean isEnabled;
}
