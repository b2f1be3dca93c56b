/*
 * Creates a fresh BCOContextWidgetData and can reach its package-private constructor because it is
 * in the same package.
 */
package de.torvatec.connected.lib.a4a.bco.rendering.models.context;

import android.support.annotation.NonNull;

public class BCOContextWidgetDataFactory implements IBCOContextWidgetDataFactory {

    /**
     * {@inheritDoc}
     **/
    @NonNull
    @Override
    public BCOContextWidgetData make() {
        return new BCOContextWidgetData();
    }
}
