/*
 * Declares a getter and a setter for each of the seven weather widget values. BCOWeatherWidgetData
 * implements it by reading or writing one field per pair.
 */
package de.torvatec.connected.lib.a4a.bco.rendering.models.weather;

import android.graphics.Bitmap;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;

import com.sysalio.connected.internal.car.Unit;

/**
 * Data representation for a BCO Weather widget
 */
public interface IBCOWeatherWidgetData {

    @Nullable
    String getCityName();

    void setCityName(@Nullable String cityName);

    @DrawableRes
    int getWeatherDrawableId();

    void setWeatherDrawableId(@DrawableRes int weatherDrawableId);

    @Nullable
    String getWeatherProviderIconUrl();

    void setWeatherProviderIconUrl(String weatherProviderIconUrl);

    @Nullable
    Bitmap getWeatherProviderDrawable();

    /**
     * Pairs with getWeatherProviderDrawable, even though the names differ.
     */
    void setWeatherProviderBitmap(@Nullable Bitmap weatherProviderDrawable);

    int getTemperature();

    void setTemperature(int temperature);

    /**
     * Unit for getTemperature; it is not marked nullable, yet error instances from the factory
     * return null here.
     */
    Unit.Temperature getTemperatureUnit();

    void setTemperatureUnit(Unit.Temperature temperatureUnit);

    @Nullable
    String getErrorMessage();

    void setErrorMessage(@Nullable String errorMessage);
}
