package de.torvatec.connected.lib.vehicle_finder.presenter;

import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.common.lifecycle.Initializable;
import de.torvatec.connected.lib.routing.WalkingDirectionDestination;

/**
 * Contract for the vehicle finder screen: vehicle and user locations, vehicle label, map visibility and screen commands.
 */

public interface VehicleFinderView extends Initializable {

    rx.e_2<LatLng> observeVehicleLocation();

    LatLng getVehicleLocation();

    rx.e_2<String> observeVehicleLabel();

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

    rx.e_2<Boolean> observeMapVisible();

    rx.e_2<LatLng> observeUserLocation();

    rx.e_2<WalkingDirectionDestination> observeScreenCommands();
}
