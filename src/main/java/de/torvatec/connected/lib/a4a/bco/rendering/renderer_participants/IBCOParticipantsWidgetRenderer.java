/*
 * Accepts participants data to draw and publishes each finished widget bitmap on an observable
 * stream.
 */
package de.torvatec.connected.lib.a4a.bco.rendering.renderer_participants;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import de.torvatec.connected.lib.a4a.bco.rendering.models.participants.BCOParticipantsWidgetData;

import rx.Observable;

/**
 * Renderer responsible for rendering participants widget bitmap
 */
public interface IBCOParticipantsWidgetRenderer {

    /**
     * BCOParticipantsWidgetRenderer queues the drawing on a single background thread, so this
     * returns before the bitmap exists.
     */
    void update(@NonNull BCOParticipantsWidgetData data);

    /**
     * Subscribe before calling update: the implementation emits through a PublishRelay, which does
     * not replay earlier bitmaps.
     */
    @NonNull
    Observable<Bitmap> participantsWidgetUpdate();
}
