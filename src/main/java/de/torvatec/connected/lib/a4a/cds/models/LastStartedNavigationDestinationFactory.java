/*
 * Creates LastStartedNavigationDestination instances, whose constructor is package-private.
 * Arguments pass through unchanged, and that constructor turns a null or empty name into an empty
 * string.
 */
package de.torvatec.connected.lib.a4a.cds.models;

import android.support.annotation.NonNull;

import com.velmeto.api.maps.model.LatLng;

/**
 * @see ILastStartedNavigationDestinationFactory
 */
public class LastStartedNavigationDestinationFactory implements ILastStartedNavigationDestinationFactory {
    @Override
    @NonNull
    public LastStartedNavigationDestination createLastStartedNavigationDestination(LatLng latLng, String name, long lastStartTime) {
        return new LastStartedNavigationDestination(latLng, name, lastStartTime);
    }
}
