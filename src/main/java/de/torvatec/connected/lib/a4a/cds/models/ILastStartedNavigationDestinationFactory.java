package de.torvatec.connected.lib.a4a.cds.models;

import android.support.annotation.NonNull;

import com.velmeto.api.maps.model.LatLng;

/**
 * Interface that handles the creation of LastStartedNavigationDestination instances.
 */
public interface ILastStartedNavigationDestinationFactory {

    /**
     * Creation of a LastStartedNavigationDestination object.
     * @param latLng The latitude longitude value.
     * @param name The name for the LastStartedNavigationDestination object.
     * @param lastStartTime The last time the navigation was started.
     * @return A new LastStartedNavigationDestination object based on the input parameters.
     */
    @NonNull
    LastStartedNavigationDestination createLastStartedNavigationDestination(LatLng latLng, String name, long lastStartTime);
}
