/*
 * Allowed int widget type values, checked by lint through @IntDef at compile time only.
 */
package de.torvatec.connected.lib.a4a.bco.rendering.internal;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@IntDef({BCOWidgetType.TRAFFIC, BCOWidgetType.WEATHER, BCOWidgetType.PARTICIPANTS})
public @interface BCOWidgetType {
    int TRAFFIC = 10;
    int WEATHER = 20;
    int PARTICIPANTS = 30;
}
