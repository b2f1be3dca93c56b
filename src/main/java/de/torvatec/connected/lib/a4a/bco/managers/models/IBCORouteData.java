/*
 * Contract for a route data value: a Bundle paired with a CarActivity subclass, both getters
 * annotated as never null.
 */
package de.torvatec.connected.lib.a4a.bco.managers.models;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.sysalio.connected.ui.CarActivity;

/**
 * Interface representing BCO route data object
 */
public interface IBCORouteData {

    @NonNull
    Bundle getBundle();

    @NonNull
    Class<? extends CarActivity> getRouteClass();
}
