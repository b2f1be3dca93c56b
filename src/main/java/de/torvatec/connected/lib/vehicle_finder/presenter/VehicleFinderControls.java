package de.torvatec.connected.lib.vehicle_finder.presenter;

import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.routing.VehicleFinderNotification;

/**
 * Interface that defines what to expect as control events to be used by the UI to display and handle vehicle tracking field.
 */

public interface VehicleFinderControls extends VehicleLocationSource {

    rx.Observable<VehicleFinderNotification> subscribeUserLocation();

    rx.Observable<Boolean> subscribeVehicleStatusUpdates();

    rx.Observable<LatLng> observeDestination();

    rx.Observable<Boolean> observeDirectionAvailable();

    /**
     * Void emissions carry no value; only the fact that a route was requested matters.
     */
    rx.Observable<Void> observeRouteRequest();

    rx.Observable<LatLng> observeUserLocation2();

    void showVehicleDetails();

    /**
     * Counterpart of hideDirections.
     */
    void showDirections();

    void hideDirections();

    void centerOnVehicle();

}
