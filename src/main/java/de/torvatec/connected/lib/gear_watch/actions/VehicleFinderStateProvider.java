package de.torvatec.connected.lib.gear_watch.actions;

import de.torvatec.connected.lib.gear_watch.model.response.GearResponse;

/**
 * Provides a current vehicle finder state.
 */
public interface VehicleFinderStateProvider {

    /**
     * Provides access to the current vehicle finder state.
     *
     * @return a vehicle finder state.
     */
    GearResponse getVehicleFinder();

    /**
     * Observes the latest requested vehicle finder.
     *
     * @return a rx observable object.
     */
    rx.Observable<GearResponse> observeVehicleFinder();
}
