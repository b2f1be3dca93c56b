/*
 * Holds the display units reported by the car, with a default for each field. Gson builds it
 * through the implicit no-argument constructor, so the field initializers run first, and any unit
 * missing from the car's JSON keeps its default. DEFAULT is a shared instance that holds only
 * these defaults.
 */
package com.sysalio.connected.car.data;

import com.sysalio.connected.internal.car.Unit;

/**
 * Display units set in the vehicle (car data "vehicle.units").
 */
public class VehicleUnits {

    public enum TimeUnit {
        FORMAT_24h,
        FORMAT_12h
    }

    public enum DateUnit {
        DD_MM_YYYY,
        MM_DD_YYYY,
        YYYY_MM_DD
    }

    /** Value used until the car has reported one. */
    public static final VehicleUnits DEFAULT = new VehicleUnits();

    /**
     * Gson matches enum values by constant name, so the JSON must carry a name such as
     * "FORMAT_12h".
     */
    public TimeUnit timeUnit = TimeUnit.FORMAT_24h;

    public DateUnit dateUnit = DateUnit.DD_MM_YYYY;

    public Unit.Distance distance = Unit.Distance.KILOMETERS;

    public Unit.Fuel fuel = Unit.Fuel.LITERS;

    public Unit.AirPressure airPressure = Unit.AirPressure.BAR;

    public Unit.Consumption consumption = Unit.Consumption.LITERS_PER_100KM;

    public Unit.ElectricConsumption electricConsumption = Unit.ElectricConsumption.KWH_PER_100KM;

    public Unit.Temperature temperature = Unit.Temperature.CELSIUS;
}
