package de.torvatec.connected.lib.apis.gateway.models.maintenance.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Model representation of a list of maintenance items.
 * <pre>
 * {
 *  "dataContent": array[{@link MaintenanceItem}]
 * }
 * </pre>
 */
public class MaintenanceItemList {

    /**
     * Starts as an empty list, so a response without "dataContent" yields an empty list, not null.
     */
    @SerializedName("dataContent")
    private List<MaintenanceItem> dataContent = new ArrayList<>();

    /**
     * @return the maintenance items.
     */
    public List<MaintenanceItem> getDataContent() {
        return this.dataContent;
    }
}
