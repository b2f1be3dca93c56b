/*
 * Extends IReadyService and declares a start with a car context, mopUp to stop, and an observable
 * of VehicleFuelInfo values.
 */
package de.torvatec.connected.lib.a4a.cds;

import android.support.annotation.NonNull;

import com.sysalio.connected.CarContext;

import de.torvatec.connected.lib.a4a.cds.models.VehicleFuelInfo;

import rx.Observable;

public interface ICdsFuelService extends IReadyService {
    void highFive(@NonNull CarContext carContext);

    void mopUp();

    @NonNull
    Observable<VehicleFuelInfo> fuelInformation();
}
