/*
 * Declares a vehicle meta service that is started with highFive and stopped with mopUp, and offers
 * streams of meta info, language, units, speed unit and navigation availability.
 */
package de.torvatec.connected.lib.a4a.cds;

import android.support.annotation.NonNull;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.car.data.VehicleLanguage;
import com.sysalio.connected.car.data.VehicleUnitSpeed;
import com.sysalio.connected.car.data.VehicleUnits;

import de.torvatec.connected.lib.a4a.cds.models.VehicleMetaInfo;

import rx.Observable;

/**
 * This provides meta information from the vehicle.
 *
 */
public interface ICdsMetaService extends IReadyService {
    @NonNull
    Observable<VehicleMetaInfo> metaInformation();

    @NonNull
    Observable<VehicleLanguage> vehicleLanguage();

    @NonNull
    Observable<VehicleUnits> vehicleUnits();

    @NonNull
    Observable<VehicleUnitSpeed> vehicleUnitSpeed();

    /**
     * These last* getters are marked NonNull, so an implementation must return a value even before
     * any vehicle data has arrived.
     */
    @NonNull
    VehicleUnits lastVehicleUnits();

    @NonNull
    VehicleLanguage lastVehicleLanguage();

    @NonNull
    VehicleUnitSpeed lastVehicleUnitSpeed();

    @NonNull
    Observable<Boolean> getNavigationAvailable();

    void highFive(@NonNull CarContext carContext);

    void mopUp();

}
