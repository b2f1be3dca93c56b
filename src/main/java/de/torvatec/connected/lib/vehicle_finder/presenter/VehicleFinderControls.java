package de.torvatec.connected.lib.vehicle_finder.presenter;

import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.routing.VehicleFinderNotification;

/**
 * Interface that defines what to expect as control events to be used by the UI to display and handle vehicle tracking field.
 */

public interface VehicleFinderControls extends VehicleLocationSource {

    rx.e_2<VehicleFinderNotification> observeNotifications();

    rx.e_2<Boolean> observeVehicleStatusUpdates();

    rx.e_2<LatLng> observeDestination();

    rx.e_2<Boolean> observeDirectionAvailable();

    /**
     * Void emissions carry no value; only the fact that a route was requested matters.
     */
    rx.e_2<Void> observeRouteRequest();

    rx.e_2<LatLng> observeLocation();

    void showVehicleDetails();

    /**
     * Counterpart of hideDirections.
     */
    void showDirections();

    void hideDirections();

    void centerOnVehicle();

}
