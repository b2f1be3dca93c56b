/*
 * Contract for a traffic widget renderer: update feeds in new widget data, and trafficWidgetUpdate
 * streams the bitmaps rendered from it.
 */
package de.torvatec.connected.lib.a4a.bco.rendering.renderer_traffic;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import de.torvatec.connected.lib.a4a.bco.rendering.models.traffic.BCOTrafficWidgetData;

import rx.Observable;

public interface IBCOTrafficWidgetRenderer {

    /**
     * Gets called when the pss widget data changes.
     */
    void update(@NonNull BCOTrafficWidgetData data);

    @NonNull
    Observable<Bitmap> trafficWidgetUpdate();
}
