package de.torvatec.connected.lib.vehicle.services;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.torvatec.remote.remoteCommunication.b.c.c.RemoteServiceType;

import rx.Observable;

/**
 * Per-VIN access to ongoing requests. ChargingProfileService treats a non-null getObservable
 * result as a request in progress and returns it instead of starting a new one.
 */
public interface CachedDataAccess {

    /**
     * Serves as a service type observable stream.
     *
     * @return A Observable service type stream.
     */
    Observable<RemoteServiceType> observeResult();

    /**
     * Checks if service is running at the moment.
     *
     * @param vin
     *         target vehicle id
     * @return true if service is running, otherwise false
     */
    boolean isRunning(@NonNull String vin);

    /**
     * Gets service current service type.
     *
     * @param vin
     *         target vehicle id
     * @return {@link RemoteServiceType}
     */
    @Nullable
    RemoteServiceType getResult(@NonNull String vin);

    /**
     * Returns currently loading observable.
     *
     * @param vin
     *         target vehicle id
     * @param <S>
     *         Type of an {@link Observable}
     * @return An {@link Observable}
     */
    @Nullable
    <S> Observable<S> getObservable(@NonNull String vin);

}
