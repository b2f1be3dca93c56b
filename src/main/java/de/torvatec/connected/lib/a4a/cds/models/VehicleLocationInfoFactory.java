package de.torvatec.connected.lib.a4a.cds.models;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.velmeto.api.maps.model.LatLng;

/**
 * Implementation of {@link IVehicleLocationInfoFactory}.
 */
public class VehicleLocationInfoFactory implements IVehicleLocationInfoFactory {

    /**
     * Passes all values through unchanged; any of them may be null on the result.
     */
    @NonNull
    @Override
    public VehicleLocationInfo createVehicleLocationInfo(@Nullable LatLng geoLocation,
            @Nullable String name, @Nullable String houseNumber, @Nullable String street,
            @Nullable String crossStreet, @Nullable String city, @Nullable String country,
            @Nullable Integer heading) {
        return new VehicleLocationInfo(geoLocation, name, houseNumber, street, crossStreet, city,
                country, heading);
    }
}
