package de.torvatec.connected.lib.a4a.bco.rendering.renderer_weather;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import de.torvatec.connected.lib.a4a.bco.rendering.models.weather.BCOWeatherWidgetData;

import rx.Observable;

/**
 * Rendering is requested through update(). Results are not returned but arrive as Bitmaps from
 * weatherWidgetUpdate().
 */
public interface IBCOWeatherWidgetRenderer {

    /**
     * Update the widget by rendering the Bitmap.
     * @param data The data for the widget.
     */
    void update(@NonNull BCOWeatherWidgetData data);

    /**
     * Gets an observable for receiving an updated bitmap.
     */
    @NonNull
    Observable<Bitmap> weatherWidgetUpdate();

}
