/*
 * Builds the GearMessage replies for the watch from the service's current snapshot: a full state,
 * a vehicle finder result, or bare success, failure and logged-out replies with no data.
 */
package de.torvatec.connected.lib.gear_watch.data.repository;

import de.torvatec.connected.lib.gear_watch.data.GearWatchSnapshot;
import de.torvatec.connected.lib.gear_watch.model.GearAction;
import de.torvatec.connected.lib.gear_watch.model.message.GearMessage;
import de.torvatec.connected.lib.gear_watch.snapshot.GearWatchRepository;
import de.torvatec.connected.lib.gear_watch.snapshot.GearWatchService;

/**
 * {@link GearWatchRepository} over the vehicle data of the {@link GearWatchService}.
 */
public class GearWatchRepositoryImpl implements GearWatchRepository {

    private final GearWatchService service;

    public GearWatchRepositoryImpl(GearWatchService service) {
        this.service = service;
    }

    @Override
    public GearMessage currentState() {
        // Always marked successful, even when the service returns a null snapshot.
        return new GearMessage(GearAction.MODEL_CHANGE, true, service.getSnapshot());
    }

    @Override
    public GearMessage vehicleFinderState() {
        GearWatchSnapshot current = service.getSnapshot();
        // Without a snapshot, vehicle or VIN there is nothing to search for, so the finder replies
        // failed with no data.
        if (current == null || current.getVehicle() == null || current.getVehicle().getVin() == null) {
            return new GearMessage(GearAction.VEHICLE_FINDER, false, null);
        }
        GearWatchSnapshot search = service.search(current.getVehicle().getVin());
        // The current vehicle is put on the search result, so the watch gets both in one reply;
        // success is true only when a search part came back.
        search.setVehicle(current.getVehicle());
        return new GearMessage(GearAction.VEHICLE_FINDER, search.getSearch() != null, search);
    }

    @Override
    public GearMessage stateFor(GearAction action) {
        GearMessage message = new GearMessage(action, false, null);
        // The same empty failed reply as failureMessage, but flagged as not logged in.
        message.setLoggedIn(false);
        return message;
    }

    @Override
    public GearMessage successMessage(GearAction action) {
        return new GearMessage(action, true, null);
    }

    @Override
    public GearMessage failureMessage(GearAction action) {
        return new GearMessage(action, false, null);
    }
}
