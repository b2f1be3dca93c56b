/*
 * Factory contract that returns the concrete BCOContextWidgetData, not the interface.
 */
package de.torvatec.connected.lib.a4a.bco.rendering.models.context;

import android.support.annotation.NonNull;

public interface IBCOContextWidgetDataFactory {

    @NonNull
    BCOContextWidgetData make();
}
