/*
 * Groups, as nested enums, the unit choices the car can report for each kind of quantity. The
 * private constructor means Unit itself is never instantiated.
 */
package com.sysalio.connected.internal.car;

/**
 * Units the car reports for its displays.
 */
public final class Unit {

    private Unit() {
    }

    public enum Distance {
        KILOMETERS,
        MILES
    }

    public enum Temperature {
        CELSIUS,
        FAHRENHEIT
    }

    public enum Speed {
        KMH,
        MPH
    }

    public enum Fuel {
        LITERS,
        GALLONS_UK,
        GALLONS_US
    }

    public enum AirPressure {
        BAR,
        KPA,
        PSI
    }

    /**
     * LITERS_PER_100KM is volume per distance, while the other three values are distance per
     * volume.
     */
    public enum Consumption {
        LITERS_PER_100KM,
        MPG_UK,
        MPG_US,
        KM_PER_LITER
    }

    public enum ElectricConsumption {
        KWH_PER_100KM,
        MILES_PER_KWH,
        KM_PER_KWH
    }
}
