/*
 * Gson target for forced-upgrade JSON; getUpgradeUrl reads parameters.upgradeUrl and throws
 * NullPointerException when parameters is absent.
 */
package de.torvatec.connected.lib.apis.gateway.models.upgrade;

import com.google.gson.annotations.SerializedName;

public class ForcedUpgradeInfo {

    @SerializedName("parameters")
    private UpgradeParameters parameters;

    public String getUpgradeUrl() {
        return parameters.getUpgradeUrl();
    }
}
