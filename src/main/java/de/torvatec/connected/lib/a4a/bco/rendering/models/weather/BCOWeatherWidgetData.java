/*
 * Holds the values a weather widget shows: city name, weather condition drawable resource,
 * provider icon as both URL and bitmap, a whole-number temperature with its separate unit, and an
 * error message. The constructor fills all seven fields, and each getter and setter pair reads or
 * writes one field directly with no validation or conversion. Instances therefore stay mutable
 * after creation. Whether a given instance is a normal reading or an error placeholder is decided
 * only by which values it was built with.
 */
package de.torvatec.connected.lib.a4a.bco.rendering.models.weather;

import android.graphics.Bitmap;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;

import com.sysalio.connected.internal.car.Unit;

/**
 * Data class and representation for a BCO Weather widget
 */
public class BCOWeatherWidgetData implements IBCOWeatherWidgetData {

    private String cityName;

    @DrawableRes
    private int weatherDrawableId;

    private String weatherProviderIconUrl;

    /**
     * Decoded provider icon, held alongside weatherProviderIconUrl; the two are set independently
     * and nothing here keeps them in step.
     */
    private Bitmap weatherProviderDrawable;

    /**
     * Not converted in any way, so its meaning depends on temperatureUnit; error instances from
     * the factory carry -1 here.
     */
    private int temperature;

    /**
     * Null on error instances built by the factory.
     */
    private Unit.Temperature temperatureUnit;

    /**
     * Null on instances from the factory's make, and set on those from makeError.
     */
    private String errorMessage;

    public BCOWeatherWidgetData(
            @Nullable String cityName,
            @DrawableRes int weatherDrawableId,
            @Nullable String weatherProviderIconUrl,
            @Nullable Bitmap weatherProviderDrawable,
            int temperature,
            @Nullable Unit.Temperature temperatureUnit,
            @Nullable String errorMessage) {
        this.cityName = cityName;
        this.weatherDrawableId = weatherDrawableId;
        this.weatherProviderIconUrl = weatherProviderIconUrl;
        this.weatherProviderDrawable = weatherProviderDrawable;
        this.temperature = temperature;
        this.temperatureUnit = temperatureUnit;
        this.errorMessage = errorMessage;
    }

    @Override
    @Nullable
    public String getCityName() {
        return cityName;
    }

    @Override
    public void setCityName(@Nullable String cityName) {
        this.cityName = cityName;
    }

    @Override
    @DrawableRes
    public int getWeatherDrawableId() {
        return weatherDrawableId;
    }

    @Override
    public void setWeatherDrawableId(@DrawableRes int weatherDrawableId) {
        this.weatherDrawableId = weatherDrawableId;
    }

    @Override
    @Nullable
    public String getWeatherProviderIconUrl() {
        return weatherProviderIconUrl;
    }

    @Override
    public void setWeatherProviderIconUrl(String weatherProviderIconUrl) {
        this.weatherProviderIconUrl = weatherProviderIconUrl;
    }

    @Override
    @Nullable
    public Bitmap getWeatherProviderDrawable() {
        return weatherProviderDrawable;
    }

    /**
     * Writes the same field that getWeatherProviderDrawable reads, despite the different name.
     */
    @Override
    public void setWeatherProviderBitmap(@Nullable Bitmap weatherProviderDrawable) {
        this.weatherProviderDrawable = weatherProviderDrawable;
    }

    @Override
    public int getTemperature() {
        return temperature;
    }

    @Override
    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }

    @Override
    public Unit.Temperature getTemperatureUnit() {
        return temperatureUnit;
    }

    @Override
    public void setTemperatureUnit(Unit.Temperature temperatureUnit) {
        this.temperatureUnit = temperatureUnit;
    }

    @Override
    @Nullable
    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public void setErrorMessage(@Nullable String errorMessage) {
        this.errorMessage = errorMessage;
    }

}
