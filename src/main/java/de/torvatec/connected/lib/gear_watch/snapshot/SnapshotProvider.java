/*
 * Builds snapshot objects for three separate requests from four injected sources. getSnapshot
 * fills only the vehicle and chassis parts, search fills only the search result, and getFuel fills
 * only the fuel data for one vin. Every other part is explicitly set to null, so a consumer can
 * tell which request produced a snapshot by the part that is present.
 */
package de.torvatec.connected.lib.gear_watch.snapshot;

import android.support.annotation.NonNull;

import de.torvatec.connected.lib.gear_watch.data.FuelData;
import de.torvatec.connected.lib.gear_watch.data.GearWatchSnapshot;
import de.torvatec.connected.lib.gear_watch.model.SearchResult;
import de.torvatec.connected.lib.gear_watch.data.VehicleData;
import de.torvatec.connected.lib.gear_watch.model.snapshot.trip.ChassisSource;
import de.torvatec.connected.lib.gear_watch.model.snapshot.geocoding.GearWatchGeocoder;
import de.torvatec.connected.lib.gear_watch.model.message.ChassisData;
import de.torvatec.connected.lib.gear_watch.snapshot.fuel.FuelSource;
import de.torvatec.connected.lib.gear_watch.snapshot.vehicle.GearWatchConfigSource;

/**
 * GearWatchService implementation that assembles snapshots from its data sources.
 */
public class SnapshotProvider implements GearWatchService {

    /**
     * Sources are set once in the constructor and never null-checked, so each must be supplied.
     */
    private GearWatchConfigSource vehicleSource;
    private ChassisSource chassisSource;
    private GearWatchGeocoder searchSource;
    private FuelSource fuelSource;

    public SnapshotProvider(GearWatchConfigSource vehicleSource, ChassisSource chassisSource, GearWatchGeocoder searchSource, FuelSource fuelSource) {
        this.vehicleSource = vehicleSource;
        this.chassisSource = chassisSource;
        this.searchSource = searchSource;
        this.fuelSource = fuelSource;
    }

    @Override
    public GearWatchSnapshot getSnapshot() {
        // The vehicle is read before the chassis; each result is stored as returned, including
        // null.
        VehicleData vehicleData = vehicleSource.getVehicleData();
        ChassisData chassisData = chassisSource.getChassisData();

        GearWatchSnapshot vehicleSnapshot = new GearWatchSnapshot();
        vehicleSnapshot.setVehicle(vehicleData);
        vehicleSnapshot.setChassis(chassisData);
        // Unused parts are nulled explicitly rather than left to the snapshot's own defaults.
        vehicleSnapshot.setSearch(null);
        vehicleSnapshot.setFuel(null);

        return vehicleSnapshot;
    }

    @Override
    public GearWatchSnapshot search(@NonNull String query) {
        // The query is passed on unchanged; any exception from the search source reaches the
        // caller.
        SearchResult response = searchSource.search(query);

        GearWatchSnapshot searchSnapshot = new GearWatchSnapshot();
        searchSnapshot.setSearch(response);
        searchSnapshot.setChassis(null);
        searchSnapshot.setVehicle(null);
        searchSnapshot.setFuel(null);

        return searchSnapshot;
    }

    @Override
    public GearWatchSnapshot getFuel(@NonNull String vin) {
        // A null fuel result, such as FuelProvider returns when no status is stored for the vin,
        // yields a snapshot with every part null.
        FuelData fuelData = fuelSource.getFuelData(vin);

        GearWatchSnapshot snapshot = new GearWatchSnapshot();
        snapshot.setVehicle(null);
        snapshot.setChassis(null);
        snapshot.setSearch(null);
        snapshot.setFuel(fuelData);

        return snapshot;
    }
}
