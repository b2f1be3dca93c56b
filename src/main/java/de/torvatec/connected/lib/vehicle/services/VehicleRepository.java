package de.torvatec.connected.lib.vehicle.services;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.List;

import de.torvatec.connected.lib.vehicle.info.Vehicle;
import rx.Observable;
import rx.functions.Func2;

/**
 * Provides various methods to access vehicle storage.
 */
public interface VehicleRepository {

    /**
     * Loads a single vehicle with the given retry logic.
     *
     * @param vin vin to load
     * @param retryLogic retry logic
     * @return single vehicle
     */
    @NonNull
    Observable<Vehicle> loadVehicleWithRetry(@NonNull String vin,
                @NonNull Func2<com.torvatec.remote.remoteCommunication.model.Vehicle, Integer, Boolean> retryLogic);

    /**
     * Loads the vehicle list with the given retry logic.
     *
     * @param retryLogic list retry logic.
     * @return list of vehicles
     */
    @NonNull
    Observable<List<Vehicle>> loadVehicleListWithRetry(
            @NonNull Func2<List<com.torvatec.remote.remoteCommunication.model.Vehicle>, Integer, Boolean> retryLogic);

    /**
     * Loads vehicle list.
     *
     * @param reload is reload allowed
     * @return {@link List} observable
     */
    @NonNull
    Observable<List<Vehicle>> loadVehicles(boolean reload);

    /**
     * Returns current vehicle or null.
     *
     * @return {@link Vehicle}
     */
    @Nullable
    Vehicle getCurrentVehicle();

    /**
     * Sets new current {@link Vehicle}.
     *
     * @param vehicle new current vehicle
     */
    void setCurrentVehicle(@Nullable Vehicle vehicle);

    /**
     * returns cached vehicle list.
     * @return list of the cached vehicles
     */
    @Nullable
    List<Vehicle> getCachedVehicles();

}
