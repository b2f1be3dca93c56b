/*
 * Allowed int values for a traffic condition, checked by lint through @IntDef at compile time
 * only.
 */
package de.torvatec.connected.lib.a4a.bco.rendering.internal;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@IntDef({BCOTrafficCondition.UNKNOWN,
        BCOTrafficCondition.LOW,
        BCOTrafficCondition.MEDIUM,
        BCOTrafficCondition.HEAVY})
public @interface BCOTrafficCondition {

    // The values are not contiguous, so they cannot serve as array indices.
    int UNKNOWN = -1;
    int LOW = 0;
    int MEDIUM = 10;
    int HEAVY = 50;

}
