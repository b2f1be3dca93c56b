/*
 * Gson model holding a single icon string, which getIcon returns as null when the icon key is
 * absent.
 */
package de.torvatec.connected.lib.apis.gateway.models.weather;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WeatherIcon {
    @SuppressWarnings({"PMD.ImmutableField"})
    @Expose
    @SerializedName("icon")
    private String icon;

    public String getIcon() {
        return icon;
    }


}
