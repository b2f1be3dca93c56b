/*
 * Each public method fixes a GearActionType and returns a GearResponse. Fuel and vehicle-finder
 * answers ask GearWatchService for a snapshot by VIN, and the refresh and plain variants differ
 * only in the type they report. Send-to-vehicle success and unavailable answers carry no snapshot
 * and make no service call.
 */
package de.torvatec.connected.lib.gear_watch.model.snapshot;

import de.torvatec.connected.lib.gear_watch.data.GearWatchSnapshot;
import de.torvatec.connected.lib.gear_watch.model.GearActionType;
import de.torvatec.connected.lib.gear_watch.model.response.GearResponse;
import de.torvatec.connected.lib.gear_watch.snapshot.GearWatchService;

/**
 * Builds the answers to the watch's requests for vehicle data.
 */
public class GearResponseFactory {

    /**
     * Queried afresh on every fuel or finder request; nothing is cached here.
     */
    private final GearWatchService service;

    public GearResponseFactory(GearWatchService service) {
        this.service = service;
    }

    public GearResponse createFuelStatus(String vin) {
        return fuel(GearActionType.FUEL_STATUS, vin);
    }

    public GearResponse createFuelStatusRefresh(String vin) {
        return fuel(GearActionType.FUEL_STATUS_REFRESH, vin);
    }

    public GearResponse createVehicleFinder(String vin) {
        return vehicleFinder(GearActionType.VEHICLE_FINDER, vin);
    }

    public GearResponse createVehicleFinderRefresh(String vin) {
        return vehicleFinder(GearActionType.VEHICLE_FINDER_REFRESH, vin);
    }

    public GearResponse createSendToVehicleSuccess() {
        return new GearResponse(GearActionType.SEND_TO_VEHICLE, true, null);
    }

    /** @return the answer that the data of the kind is not available */
    public GearResponse createUnavailable(GearActionType type) {
        return new GearResponse(type, false, null);
    }

    private GearResponse fuel(GearActionType type, String vin) {
        GearWatchSnapshot snapshot = service.getFuel(vin);
        // Success needs both a snapshot and its fuel part; for example, a snapshot whose getFuel()
        // is null yields success false, and no snapshot is sent.
        boolean available = snapshot != null && snapshot.getFuel() != null;
        return new GearResponse(type, available, available ? snapshot : null);
    }

    private GearResponse vehicleFinder(GearActionType type, String vin) {
        GearWatchSnapshot snapshot = service.search(vin);
        // The same rule applies to the search part, so a partial snapshot is never forwarded.
        boolean available = snapshot != null && snapshot.getSearch() != null;
        return new GearResponse(type, available, available ? snapshot : null);
    }
}
