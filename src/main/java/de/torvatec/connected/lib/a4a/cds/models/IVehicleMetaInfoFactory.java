/*
 * Declares one factory method that bundles the car's identity, locale, type and unit settings into
 * a VehicleMetaInfo.
 */
package de.torvatec.connected.lib.a4a.cds.models;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sysalio.connected.car.data.VehicleCountry;
import com.sysalio.connected.car.data.VehicleLanguage;
import com.sysalio.connected.car.data.VehicleType;
import com.sysalio.connected.car.data.VehicleUnitSpeed;
import com.sysalio.connected.car.data.VehicleUnits;
import com.sysalio.connected.car.data.VehicleVin;

/**
 * Creates {@link VehicleMetaInfo} objects.
 */
public interface IVehicleMetaInfoFactory {

    /**
     * Each input is a car-data wrapper and may be null, but an implementation must still return a
     * non-null VehicleMetaInfo, so callers never check the result for null.
     */
    @NonNull
    VehicleMetaInfo createVehicleMetaInfo(@Nullable VehicleVin vin,
            @Nullable VehicleCountry vehicleCountry, @Nullable VehicleLanguage vehicleLanguage,
            @Nullable VehicleType vehicleType, @Nullable VehicleUnits vehicleUnits,
            @Nullable VehicleUnitSpeed vehicleUnitSpeed);
}
