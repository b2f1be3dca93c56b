/*
 * Vehicle holder whose loading methods do no loading: each one returns an observable that emits a
 * single null and completes, while the store and bus go to the base holder.
 */
package de.torvatec.connected.lib.vehicle.services;

import android.support.annotation.NonNull;

import java.util.List;

import de.torvatec.connected.lib.common.d.EventBus;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.storage.VehicleStore;
import rx.Observable;
import rx.functions.Func2;

public class EmptyVehicleListService extends AbstractActiveVehicleHolder {

    public EmptyVehicleListService(VehicleStore store, EventBus bus) {
        super(store, bus);
    }

    @Override
    @NonNull
    public Observable<List<Vehicle>> loadVehicles(boolean reload) {
        // Callers get null rather than an empty list; VehicleDataRefreshService logs such a result
        // as zero vehicles.
        return Observable.just(null);
    }

    @NonNull
    @Override
    public Observable<Vehicle> loadVehicleWithRetry(@NonNull String vin,
                @NonNull Func2<com.torvatec.remote.remoteCommunication.model.Vehicle, Integer, Boolean> retryLogic) {
        return Observable.just(null);
    }

    @NonNull
    @Override
    public Observable<List<Vehicle>> loadVehicleListWithRetry(
            @NonNull Func2<List<com.torvatec.remote.remoteCommunication.model.Vehicle>, Integer, Boolean> retryLogic) {
        return Observable.just(null);
    }

}
