/*
 * Allowed int update frequency values, checked by lint through @IntDef at compile time only.
 */
package de.torvatec.connected.lib.a4a.bco.rendering.internal;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@IntDef({BCOWidgetUpdateFrequency.SLOW, BCOWidgetUpdateFrequency.NORMAL, BCOWidgetUpdateFrequency.FAST, BCOWidgetUpdateFrequency.NEVER})
public @interface BCOWidgetUpdateFrequency {
    // SLOW is three times NORMAL and thirty times FAST; NEVER uses the largest int.
    int SLOW = 900;
    int NORMAL = 300;
    int FAST = 30;
    int NEVER = Integer.MAX_VALUE;
}
