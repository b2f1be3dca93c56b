package de.torvatec.connected.lib.apis.gateway.models.maintenance.response;

import com.google.gson.annotations.SerializedName;

/**
 * Responses for.
 * <pre>
 * {
 *      "dataContent" : [true|false]
 * }
 * </pre>
 */
public class BooleanResponse {

    /**
     * Boxed, so an absent "dataContent" gives null rather than false.
     */
    @SuppressWarnings("SpellCheckingInspection")
    @SerializedName("dataContent")
    private Boolean dataContent;

    /**
     * @return the object {@link Boolean}
     */
    public Boolean getDataContent() {
        return this.dataContent;
    }

}
