package com.sysalio.connected.car.data;

/**
 * Car data "vehicle.VIN".
 */
public class VehicleVin {

    public String vin;
}
