/*
 * Factory contract producing a BCOTrafficInfo from a condition code and start and end values.
 */
package de.torvatec.connected.lib.a4a.bco.rendering.models.traffic;

import android.support.annotation.NonNull;

public interface IBCOTrafficInfoFactory {
    @NonNull
    BCOTrafficInfo make(int trafficCondition, double start, double end);
}
