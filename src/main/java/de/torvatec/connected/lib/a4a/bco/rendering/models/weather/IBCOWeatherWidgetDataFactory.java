/*
 * Declares the two ways to create weather widget data, a normal reading or an error placeholder,
 * both returning the concrete BCOWeatherWidgetData.
 */
package de.torvatec.connected.lib.a4a.bco.rendering.models.weather;

import android.graphics.Bitmap;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sysalio.connected.internal.car.Unit;

public interface IBCOWeatherWidgetDataFactory {

    @NonNull
    BCOWeatherWidgetData makeError(@Nullable String errorMessage);

    @NonNull
    BCOWeatherWidgetData make(@NonNull String cityName, @DrawableRes int weatherDrawableId, @Nullable String weatherProviderIconUrl, @Nullable Bitmap weatherProviderDrawable, int temperature, @NonNull Unit.Temperature temperatureUnit);
}
