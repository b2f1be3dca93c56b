/*
 * Creates a new VehicleMetaInfo on each call by forwarding the six nullable arguments to its
 * constructor in the same order.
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
 * Implementation of {@link IVehicleMetaInfoFactory}.
 */
public class VehicleMetaInfoFactory implements IVehicleMetaInfoFactory {

    /**
     * Never returns null, since it always constructs a new object; a null language argument still
     * ends up as VehicleLanguage.EN_US through the constructor's call to setLanguage.
     */
    @NonNull
    @Override
    public VehicleMetaInfo createVehicleMetaInfo(@Nullable VehicleVin vin, @Nullable VehicleCountry vehicleCountry, @Nullable VehicleLanguage vehicleLanguage, @Nullable VehicleType vehicleType, @Nullable VehicleUnits vehicleUnits, @Nullable VehicleUnitSpeed vehicleUnitSpeed) {
        return new VehicleMetaInfo(vin, vehicleCountry, vehicleLanguage, vehicleType, vehicleUnits, vehicleUnitSpeed);
    }

}
