/*
 * Pairs each traffic level with a colour resource id. UNKNOWN holds null, so getColorId callers
 * must handle a null result.
 */
package de.torvatec.connected.lib.formatting;

import de.torvatec.connected.lib.AppResources;

public enum TrafficLevel {
    LOW(AppResources.ColorResources.trafficLevelLow),
    MEDIUM(AppResources.ColorResources.trafficLevelMedium),
    HIGH(AppResources.ColorResources.trafficLevelHigh),
    UNKNOWN(null);

    private final Integer colorId;

    TrafficLevel(Integer colorId) {
        this.colorId = colorId;
    }

    public Integer getColorId() {
        return colorId;
    }

}
