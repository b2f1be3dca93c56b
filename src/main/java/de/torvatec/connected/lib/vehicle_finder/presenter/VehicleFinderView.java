package de.torvatec.connected.lib.vehicle_finder.presenter;

import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.common.lifecycle.Initializable;
import de.torvatec.connected.lib.routing.WalkingDirectionDestination;

/**
 * Contract for the vehicle finder screen: vehicle and user locations, vehicle label, map visibility and screen commands.
 */

public interface VehicleFinderView extends Initializable {

    rx.Observable<LatLng> observeVehicleLocation();

    LatLng getVehicleLocation();

    rx.Observable<String> observeVehicleLabel();

    void toggleMapView();

    /**
     * Re-emits the current vehicle location on observeVehicleLocation.
     */
    void refreshVehicleLocation();

    void showWalkingDirection();

    /**
     * Pushes the last known user location to observeUserLocation.
     */
    void updateUserLocation();

    rx.Observable<Boolean> observeMapVisible();

    rx.Observable<LatLng> observeUserLocation();

    rx.Observable<WalkingDirectionDestination> observeScreenCommands();
}
