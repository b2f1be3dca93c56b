/*
 * Contract for building IBCORouteData from a CarActivity subclass and a Bundle, so callers depend
 * on the interface, not the implementation.
 */
package de.torvatec.connected.lib.a4a.bco.managers.models;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.sysalio.connected.ui.CarActivity;

/**
 * Interface representing BCO route data factory object
 */
public interface IBCORouteDataFactory {

    @NonNull
    IBCORouteData make(@NonNull Class<? extends CarActivity> routeClass, @NonNull Bundle bundle);

}
