package de.torvatec.connected.lib.trips.services;

import android.support.annotation.NonNull;

import de.torvatec.connected.lib.gear_watch.model.message.ChassisData;
import de.torvatec.connected.lib.location.geocode.Location2;

import rx.Observable;

/**
 * Repository for the current trip.
 */
public interface CurrentTripRepository {

    /**
     * Notifies that the car has arrived at this location.
     * @param arrivalLocation Location at which the car has arrived.
     */
    Observable<Void> notifyArrival(@NonNull Location2 arrivalLocation);

    /**
     * Sends the trip with the given name to the device.
     *
     * @param tripName    The name of the trip.
     * @param chassisData The associated {@link ChassisData}.
     */
    Observable<Void> sendTripToDevice(String tripName, ChassisData chassisData);

    /**
     * @return true if there is a trip running else false
     */
    boolean isTripActive();

    /**
     * @return true if there is a pending trip else false
     */
    boolean hasPendingTrip();
}
