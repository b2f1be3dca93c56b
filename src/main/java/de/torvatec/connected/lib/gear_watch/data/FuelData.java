package de.torvatec.connected.lib.gear_watch.data;

/**
 * Fuel of the vehicle as the watch shows it, already formatted.
 */
public class FuelData {

    private String fuelLevel;
    private String mileage;
    private String statusDate;

    public void setFuelLevel(String fuelLevel) {
        this.fuelLevel = fuelLevel;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public void setStatusDate(String statusDate) {
        this.statusDate = statusDate;
    }
}
