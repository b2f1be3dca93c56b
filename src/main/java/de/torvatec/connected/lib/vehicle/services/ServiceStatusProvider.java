package de.torvatec.connected.lib.vehicle.services;

import android.support.annotation.NonNull;

import com.torvatec.remote.remoteCommunication.b.c.d.TripStatistics;

import rx.Observable;

/**
 * Returns statistics for the last trip only. reload says whether a fresh fetch is allowed.
 */
public interface ServiceStatusProvider {

    /**
     * Finds {@link TripStatistics driving data}.
     *
     * @param vin
     *            is vehicle id
     * @param reload
     *            is reload allowed
     *
     * @return driving data
     */
    Observable<TripStatistics> getLastTripStatistics(@NonNull String vin, boolean reload);

}
