/*
 * Holds a Bundle and a CarActivity subclass given at construction and returns them unchanged, as
 * there are no setters. The constructor is package-private, so code outside this package builds
 * instances through BCORouteDataFactory.
 */
package de.torvatec.connected.lib.a4a.bco.managers.models;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.sysalio.connected.ui.CarActivity;

/**
 * Default implementation of the {@link IBCORouteData} interface
 */
public class BCORouteData implements IBCORouteData {

    private Bundle bundle;
    private Class<? extends CarActivity> routeClass;

    BCORouteData(@NonNull Bundle bundle, @NonNull Class<? extends CarActivity> routeClass) {
        this.bundle = bundle;
        this.routeClass = routeClass;
    }

    @NonNull
    @Override
    public Bundle getBundle() {
        return bundle;
    }

    @NonNull
    @Override
    public Class<? extends CarActivity> getRouteClass() {
        return routeClass;
    }
}
