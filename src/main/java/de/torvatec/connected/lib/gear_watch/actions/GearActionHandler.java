/*
 * Declares the gear watch operations: the get methods hand back a GearResponse directly, while
 * sendDestination and the refresh methods return void, so their outcome can reach callers only
 * through the observable from observeVehicleFinder.
 */
package de.torvatec.connected.lib.gear_watch.actions;

import de.torvatec.connected.lib.gear_watch.model.request.GearRequest;
import de.torvatec.connected.lib.gear_watch.model.response.GearResponse;

/**
 * Action handler for gear watch actions.
 */
public interface GearActionHandler {

    rx.Observable<GearResponse> observeVehicleFinder();

    void sendDestination(GearRequest request);

    GearResponse getVehicleFinder(GearRequest request);

    void refreshVehicleFinder(GearRequest action);

    GearResponse getFuelStatus(GearRequest request);

    void refreshFuelStatus(GearRequest request);
}
