package de.torvatec.connected.lib.gear_watch.actions;

import de.torvatec.connected.lib.gear_watch.model.request.GearRequest;
import de.torvatec.connected.lib.gear_watch.model.response.GearResponse;

/**
 * This interface defines an Action Source.
 * 
 */
public interface GearActionSource {

    /**
     * Observes requested Vehicle Finder snapshots.
     * 
     * @return the observable vehicle finder.
     */
    rx.Observable<de.torvatec.connected.lib.gear_watch.model.message.GearMessage> observeVehicleFinder();

    /**
     * Called when send to vehicle is requested.
     */
    void sendDestination(GearRequest action);

    /**
     * Requests a vehicle finder snapshot.
     * 
     * @param action The action to be used to return the snapshot.
     */
    void requestVehicleFinder(GearRequest action);

    /**
     * Refreshes a vehicle finder snapshot.
     * 
     * @param action The action to be used to return the refreshed snapshot.
     */
    void refreshVehicleFinder(GearRequest action);

    /**
     * Requests a fuel status snapshot.
     * 
     * @param action The action to be used to return the snapshot.
     */
    void requestFuelStatus(GearRequest action);

    /**
     * Refreshes a fuel status snapshot.
     * 
     * @param action The action to be used to return the refreshed snapshot.
     */
    void refreshFuelStatus(GearRequest action);
}
