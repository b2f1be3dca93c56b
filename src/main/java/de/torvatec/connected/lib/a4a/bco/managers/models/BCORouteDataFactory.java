/*
 * Lets code outside the package create BCORouteData, whose constructor is package-private; it
 * forwards both arguments unchanged.
 */
package de.torvatec.connected.lib.a4a.bco.managers.models;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.sysalio.connected.ui.CarActivity;

public class BCORouteDataFactory implements IBCORouteDataFactory {
    @NonNull
    @Override
    public BCORouteData make(@NonNull Class<? extends CarActivity> routeClass, @NonNull Bundle bundle) {
        // The constructor takes the bundle first, the reverse of this method's parameter order.
        return new BCORouteData(bundle, routeClass);
    }
}
