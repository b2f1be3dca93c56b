/*
 * Bundles the vehicle, chassis, search and fuel parts of one watch update; GearWatchRepositoryImpl
 * copies the vehicle onto a search snapshot and reads its search part to decide success.
 */
package de.torvatec.connected.lib.gear_watch.data;

import de.torvatec.connected.lib.gear_watch.model.SearchResult;
import de.torvatec.connected.lib.gear_watch.model.message.ChassisData;

/**
 * The vehicle data sent to the watch; parts that do not apply are null.
 */
public class GearWatchSnapshot {

    private VehicleData vehicle;
    /**
     * chassis has no getter here, but Gson reads fields directly, so it is still written when the
     * snapshot is serialized.
     */
    private ChassisData chassis;
    private SearchResult search;
    private FuelData fuel;

    public VehicleData getVehicle() {
        return vehicle;
    }

    public void setVehicle(VehicleData vehicle) {
        this.vehicle = vehicle;
    }

    public void setChassis(ChassisData chassis) {
        this.chassis = chassis;
    }

    public SearchResult getSearch() {
        return search;
    }

    public void setSearch(SearchResult search) {
        this.search = search;
    }

    public FuelData getFuel() {
        return fuel;
    }

    public void setFuel(FuelData fuel) {
        this.fuel = fuel;
    }
}
