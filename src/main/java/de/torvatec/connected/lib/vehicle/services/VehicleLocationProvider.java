package de.torvatec.connected.lib.vehicle.services;

import android.support.annotation.NonNull;

import com.velmeto.api.maps.model.LatLng;
import com.torvatec.remote.remoteCommunication.b.c.VehicleStatus;

import rx.Observable;

/**
 * Adds a position-based status lookup to the per-VIN request tracking of CachedDataAccess. The
 * position must not be null.
 */
public interface VehicleLocationProvider extends CachedDataAccess {

    /**
     * Loads {@link VehicleStatus} for target vehicle.
     *
     * @param vin
     *            vehicle identification number
     * @param position
     *            last known position
     * @return vehicle status
     */
    @NonNull
    Observable<VehicleStatus> findVehicle(@NonNull String vin, @NonNull LatLng position);

}
