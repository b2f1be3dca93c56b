/*
 * Gson model for one location's weather: a name, a list of Forecast entries and a WeatherIcon read
 * from the provider key, each returned by a getter.
 */
package de.torvatec.connected.lib.apis.gateway.models.weather;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LocationWeather {

    @SuppressWarnings({"PMD.ImmutableField"})
    @Expose
    @SerializedName("locationName")
    private String locationName;

    @SuppressWarnings({"PMD.ImmutableField"})
    @Expose
    @SerializedName("weather")
    private List<Forecast> weather = null;

    @SuppressWarnings({"PMD.ImmutableField"})
    @Expose
    @SerializedName("provider")
    private WeatherIcon provider;

    @SuppressWarnings({"PMD.ImmutableField"})
    @Expose
    @SerializedName("temperatureRanges")
    private List<Object> temperatureRanges = null;

    public String getLocationName() {
        return locationName;
    }

    public List<Forecast> getWeather() {
        return weather;
    }

    public WeatherIcon getProvider() {
        return provider;
    }

}
