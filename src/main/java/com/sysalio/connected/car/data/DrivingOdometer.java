package com.sysalio.connected.car.data;

/**
 * Car data "driving.odometer": total mileage.
 */
public class DrivingOdometer {

    public Integer value;

    @Override
    public String toString() {
        return "DrivingOdometer[value=" + value + "]";
    }
}
