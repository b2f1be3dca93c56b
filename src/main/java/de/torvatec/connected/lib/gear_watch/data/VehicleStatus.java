/*
 * Write-only holder of the status values sent to the watch; nothing here reads them back, so only
 * a field-based serializer such as Gson uses them.
 */
package de.torvatec.connected.lib.gear_watch.data;

/**
 * Status of the current vehicle as the watch shows it.
 */
public class VehicleStatus {

    /**
     * Boxed numbers stay null when never set; default Gson leaves null fields out of the JSON,
     * while 0 is written.
     */
    private Float fuelLevel;
    private Integer mileage;
    private Integer chargeLevel;
    private Integer remainingRange;
    /**
     * Plain booleans default to false, so an unset value looks the same as false.
     */
    private boolean ecoCapable;
    private boolean ecoActive;
    private String chargingStatus;
    private String lastUpdate;

    public void setFuelLevel(Float fuelLevel) {
        this.fuelLevel = fuelLevel;
    }

    public void setMileage(Integer mileage) {
        this.mileage = mileage;
    }

    public void setChargeLevel(Integer chargeLevel) {
        this.chargeLevel = chargeLevel;
    }

    public void setRemainingRange(Integer remainingRange) {
        this.remainingRange = remainingRange;
    }

    public void setEcoCapable(boolean ecoCapable) {
        this.ecoCapable = ecoCapable;
    }

    public void setEcoActive(boolean ecoActive) {
        this.ecoActive = ecoActive;
    }

    public void setChargingStatus(String chargingStatus) {
        this.chargingStatus = chargingStatus;
    }

    public void setLastUpdate(String lastUpdate) {
        this.lastUpdate = lastUpdate;
    }
}
