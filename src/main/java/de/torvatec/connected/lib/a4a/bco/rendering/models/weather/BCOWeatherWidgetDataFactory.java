/*
 * Builds weather widget data in one of two shapes. make gives a normal reading whose error message
 * is null. makeError gives a placeholder with the unknown-weather drawable, temperature -1, and
 * null city, icons and unit.
 */
package de.torvatec.connected.lib.a4a.bco.rendering.models.weather;

import android.graphics.Bitmap;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sysalio.connected.internal.car.Unit;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.common.util.StringUtils;

/**
 * @see IBCOWeatherWidgetDataFactory
 */
public class BCOWeatherWidgetDataFactory implements IBCOWeatherWidgetDataFactory {


    @Override
    @NonNull
    public BCOWeatherWidgetData makeError(@Nullable String errorMessage) {
        // When StringUtils.isEmpty reports the message as empty, the literal "--" is stored in its
        // place. For example, makeError("No data") keeps "No data", while an empty message yields
        // "--".
        if (StringUtils.isEmpty(errorMessage)) {
            return new BCOWeatherWidgetData(null,
                    AppResources.ResourceDrawable.pss_weather_unknown_id5,
                    null,
                    null,
                    -1,
                    null,
                    "--");

        } else {
            return new BCOWeatherWidgetData(null,
                    AppResources.ResourceDrawable.pss_weather_unknown_id5,
                    null,
                    null,
                    -1,
                    null,
                    errorMessage);
        }
    }

    @Override
    @NonNull
    public BCOWeatherWidgetData make(@NonNull String cityName, @DrawableRes int weatherDrawableId, @Nullable String weatherProviderIconUrl, @Nullable Bitmap weatherProviderDrawable, int temperature, @NonNull Unit.Temperature temperatureUnit) {
        // Passing null as the error message is what separates this result from a makeError
        // instance.
        return new BCOWeatherWidgetData(cityName, weatherDrawableId, weatherProviderIconUrl, weatherProviderDrawable, temperature, temperatureUnit, null);
    }
}
