package de.torvatec.connected.lib.vehicle.services;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.velmeto.api.maps.model.LatLng;
import com.torvatec.remote.remoteCommunication.b.c.VehicleStatus;

import de.torvatec.connected.lib.a4a.cds.models.IA4AVehicleStatus;
import rx.Observable;

/**
 * The two loadVehicleStatus overloads differ only by the location hint. VehicleDataRefreshService
 * calls the three-argument form every minute with triggerLsc true and a location that may be null.
 */
public interface VehicleStatusService {

    /**
     * Loads {@link VehicleStatus} for target vehicle.
     *
     * @param vin
     *            vehicle identification number
     * @param lastKnownLocation
     *            last known position
     * @param triggerLsc
     *            whether to trigger LSC
     * @return vehicle status
     */
    @NonNull
    Observable<VehicleStatus> loadVehicleStatus(@NonNull String vin,
                @Nullable LatLng lastKnownLocation,
                boolean triggerLsc);

    /**
     * Loads {@link VehicleStatus} for target vehicle.
     *
     * @param vin
     *            vehicle identification number
     * @param triggerLsc
     *            whether to trigger LSC
     * @return vehicle status
     */
    @NonNull
    Observable<VehicleStatus> loadVehicleStatus(@NonNull String vin, boolean triggerLsc);

    /**
     * Loads {@link IA4AVehicleStatus} for target vehicle.
     *
     * @param vin target vehicle id
     * @return A4A status
     */
    @NonNull
    Observable<IA4AVehicleStatus> observeVehicleStatus(@NonNull String vin);

}
