package com.sysalio.connected.car.data;

/**
 * Car data "sensor.fuel": tank level in liters, remaining range in km and the reserve flag.
 */
public class SensorFuel {

    public Integer level;

    public Integer remainingRange;

    public Boolean isOnReserve;

    @Override
    public String toString() {
        return "SensorFuel[level=" + level + ", remainingRange=" + remainingRange
                + ", isOnReserve=" + isOnReserve + "]";
    }
}
