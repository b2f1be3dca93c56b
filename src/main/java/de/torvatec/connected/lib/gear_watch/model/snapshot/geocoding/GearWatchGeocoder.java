package de.torvatec.connected.lib.gear_watch.model.snapshot.geocoding;

import android.support.annotation.NonNull;

import de.torvatec.connected.lib.gear_watch.model.SearchResult;

/**
 * Finds where a vehicle is for the watch's vehicle finder.
 */
public interface GearWatchGeocoder {

    /** @return position and address of the vehicle with the VIN, null without status */
    SearchResult resolveVehicleAddress(@NonNull String vin);

    /** @return position and address of the vehicle with the VIN the watch searched for */
    default SearchResult search(@NonNull String vin) {
        return resolveVehicleAddress(vin);
    }
}
