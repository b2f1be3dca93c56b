/*
 * Declares one factory method whose eight inputs may all be null while the result may not, so an
 * implementation must still return an object when every location field is missing.
 */
package de.torvatec.connected.lib.a4a.cds.models;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.velmeto.api.maps.model.LatLng;

/**
 * Creates {@link VehicleLocationInfo} objects.
 */
public interface IVehicleLocationInfoFactory {

    @NonNull
    VehicleLocationInfo createVehicleLocationInfo(@Nullable LatLng geoLocation, @Nullable String name,
            @Nullable String houseNumber, @Nullable String street, @Nullable String crossStreet,
            @Nullable String city, @Nullable String country, @Nullable Integer heading);
}
