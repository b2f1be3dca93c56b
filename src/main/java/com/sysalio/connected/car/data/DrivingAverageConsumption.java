package com.sysalio.connected.car.data;

/**
 * Car data "driving.averageConsumption": average consumption of trip computer 1.
 */
public class DrivingAverageConsumption {

    public Double averageConsumption1;

    @Override
    public String toString() {
        return "DrivingAverageConsumption[averageConsumption1=" + averageConsumption1 + "]";
    }
}
