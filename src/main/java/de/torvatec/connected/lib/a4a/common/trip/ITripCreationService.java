/*
 * Contract for turning an address, a coordinate or a stored location into a new trip, with each
 * overload emitting the created trip of the trip-manager type. It also starts a trip given in the
 * trip-model type. The overloads taking a String carry a name alongside the address or coordinate.
 */
package de.torvatec.connected.lib.a4a.common.trip;

import android.location.Address;
import android.support.annotation.NonNull;

import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.location.geocode.Location2;
import de.torvatec.connected.lib.trips.model.Trip;

import rx.Observable;

public interface ITripCreationService {

    @NonNull
    Observable<de.torvatec.connected.lib.trips.manager.Trip> createAndAddTripToCollection(@NonNull Address address);

    @NonNull
    Observable<de.torvatec.connected.lib.trips.manager.Trip> createAndAddTripToCollection(@NonNull Address address, @NonNull String name);

    @NonNull
    Observable<de.torvatec.connected.lib.trips.manager.Trip> createAndAddTripToCollection(@NonNull LatLng latLng);

    @NonNull
    Observable<de.torvatec.connected.lib.trips.manager.Trip> createAndAddTripToCollection(@NonNull LatLng latLng, @NonNull String tripName);

    @NonNull
    Observable<de.torvatec.connected.lib.trips.manager.Trip> createAndAddTripToCollection(@NonNull Location2 location2);

    void startNewActiveTrip(@NonNull Trip trip);

}
