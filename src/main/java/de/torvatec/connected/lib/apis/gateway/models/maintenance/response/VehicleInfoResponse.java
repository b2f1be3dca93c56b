package de.torvatec.connected.lib.apis.gateway.models.maintenance.response;

import com.google.gson.annotations.SerializedName;

/**
 * Model representation of a response holding a {@link VehicleInfo}.
 * <pre>
 * {
 *      "dataContent" : {@link VehicleInfo}
 * }
 * </pre>
 */
public class VehicleInfoResponse {

    /**
     * No default value: without "dataContent" this stays null, so callers must check before use.
     */
    @SuppressWarnings("SpellCheckingInspection")
    @SerializedName("dataContent")
    private VehicleInfo dataContent;

    /**
     * @return the object {@link VehicleInfo}
     */
    public VehicleInfo getDataContent() {
        return this.dataContent;
    }

}
