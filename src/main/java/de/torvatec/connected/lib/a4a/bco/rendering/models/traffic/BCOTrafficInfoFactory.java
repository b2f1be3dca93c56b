/*
 * Creates BCOTrafficInfo values, passing the condition, start and end unchanged to the
 * constructor.
 */
package de.torvatec.connected.lib.a4a.bco.rendering.models.traffic;

import android.support.annotation.NonNull;

public class BCOTrafficInfoFactory implements IBCOTrafficInfoFactory {
    @NonNull
    @Override
    public BCOTrafficInfo make(int trafficCondition, double start, double end) {
        return new BCOTrafficInfo(trafficCondition, start, end);
    }
}
