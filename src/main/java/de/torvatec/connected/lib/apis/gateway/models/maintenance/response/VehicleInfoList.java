package de.torvatec.connected.lib.apis.gateway.models.maintenance.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Model representation of a list of car models.
 * <pre>
 * {
 *      "dataContent" : array[{@link CarModel}]
 * }
 * </pre>
 */
public class VehicleInfoList {

    /**
     * Starts as an empty list, so a response without "dataContent" yields an empty list rather
     * than null.
     */
    @SerializedName("dataContent")
    private List<CarModel> dataContent = new ArrayList<>();

    /**
     * @return the car models.
     */
    public List<CarModel> getDataContent() {
        return this.dataContent;
    }
}
