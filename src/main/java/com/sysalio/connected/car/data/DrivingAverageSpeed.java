package com.sysalio.connected.car.data;

/**
 * Car data "driving.averageSpeed": average speed of trip computer 1.
 */
public class DrivingAverageSpeed {

    public Double averageSpeed1;

    @Override
    public String toString() {
        return "DrivingAverageSpeed[averageSpeed1=" + averageSpeed1 + "]";
    }
}
