/*
 * Gson model for one forecast entry, read only through its getters.
 */
package de.torvatec.connected.lib.apis.gateway.models.weather;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Forecast {

    @SuppressWarnings({"PMD.ImmutableField"})
    @Expose
    @SerializedName("forecastCode")
    private String forecastCode;

    @SuppressWarnings({"PMD.ImmutableField"})
    @Expose
    @SerializedName("temperature")
    private Double temperature;

    public String getForecastCode() {
        return forecastCode;
    }

    public Double getTemperature() {
        return temperature;
    }

}
