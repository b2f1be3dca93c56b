package de.torvatec.connected.lib.apis.gateway.models.maintenance.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Model representation of a vehicle's info with its maintenance items.
 * <pre>
 * {
 *      "arrival_time" : string,
 *      "model" : string,
 *      "mileage" : int,
 *      "maintainences" : array[{@link MaintenanceItem}]
 * }
 * </pre>
 */
public class VehicleInfo implements Serializable {

    /**
     * Spelled "maintainences" below exactly as the server sends it; renaming the field is
     * harmless, but changing the annotation string stops Gson from filling the list.
     */
    @SuppressWarnings("SpellCheckingInspection")
    @SerializedName("arrival_time")
    private String arrivalTime;

    @SerializedName("model")
    private String model;

    /**
     * Primitive int, so a response without "mileage" leaves it at 0, not null.
     */
    @SuppressWarnings("SpellCheckingInspection")
    @SerializedName("mileage")
    private int mileage;

    @SuppressWarnings("SpellCheckingInspection")
    @SerializedName("maintainences")
    private List<MaintenanceItem> maintenances;

    /**
     * @return the arrival time.
     */
    public String getArrivalTime() {
        return this.arrivalTime;
    }

    /**
     * @return the model.
     */
    public String getModel() {
        return this.model;
    }

    /**
     * @return the mileage.
     */
    public int getMileage() {
        return this.mileage;
    }

    /**
     * @return the list of {@link MaintenanceItem}
     */
    public List<MaintenanceItem> getMaintenances() {
        return this.maintenances;
    }

}
