/*
 * Holds the parameters object of forced-upgrade JSON; its upgradeUrl is the value
 * ForcedUpgradeJsonParser checks for emptiness.
 */
package de.torvatec.connected.lib.apis.gateway.models.upgrade;

import com.google.gson.annotations.SerializedName;

public class UpgradeParameters {

    @SerializedName("upgradeUrl")
    private String upgradeUrl;

    public String getUpgradeUrl() {
        return upgradeUrl;
    }
}
