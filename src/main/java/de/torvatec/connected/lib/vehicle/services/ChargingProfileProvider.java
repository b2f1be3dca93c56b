package de.torvatec.connected.lib.vehicle.services;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.torvatec.remote.remoteCommunication.b.c.a.ChargingSchedule;

import rx.Observable;

/**
 * In ChargingProfileService, saving a null schedule does nothing. With reload false, a cached
 * profile under one minute old is returned.
 */
public interface ChargingProfileProvider {

    /**
     * Gets vehicle charging profile.
     *
     * @param vin
     *            vehicle identification number
     * @param reload
     *            is reload allowed
     * @return observable schedule
     */
    Observable<ChargingSchedule> getChargingProfile(@NonNull String vin, boolean reload);

    /**
     * Saves charging profile.
     *
     * @param schedule
     *            charging profile
     */
    void saveChargingProfile(@Nullable ChargingSchedule schedule);

    /**
     * Loads the charging profile again and publishes it, so listeners drop a schedule the vehicle did not take.
     *
     * @param vin
     *            vehicle identification number
     * @param reload
     *            is reload allowed
     */
    void refreshVehicleState(@NonNull String vin, boolean reload);

}
