package de.torvatec.connected.lib.gear_watch.data;

/**
 * The current vehicle as the watch shows it: VIN, model name and status.
 */
public class VehicleData {

    private String vin;
    private String modelName;
    private VehicleStatus status;

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setStatus(VehicleStatus status) {
        this.status = status;
    }
}
