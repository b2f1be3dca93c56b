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
    de.torvatec.connected.lib.gear_watch.model.message.GearMessage getVehicleFinder();

    /**
     * Observes the latest requested vehicle finder.
     *
     * @return a rx observable object.
     */
    rx.Observable<de.torvatec.connected.lib.gear_watch.model.message.GearMessage> observeVehicleFinder();
}
