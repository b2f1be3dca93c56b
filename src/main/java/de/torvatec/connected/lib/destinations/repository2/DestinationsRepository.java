package de.torvatec.connected.lib.destinations.repository2;

import de.torvatec.connected.lib.location.trip.LocationInfo;
import de.torvatec.connected.lib.trips.manager.Trip;

import java.util.List;

import rx.Observable;

/**
 * Interface for fetching destinations of a certain type. It allows also a more reactive approach by providing
 * an observable for the {@link LocationInfo} s.
 */
public interface DestinationsRepository {
    /**
     * @return - the {@link Observable} containing a list of {@link LocationInfo}.
     */
    Observable<List<LocationInfo>> getDestinations();

    /**
     * return the destination based on its index. This is necessary to address a destination inside a list
     * via an item position.
     *
     * @param position the position of the item in the list
     * @return null if there is no such location available
     */
    LocationInfo getDestination(int position);

    /**
     * Send a {@link LocationInfo} to the repository. The {@link LocationInfo} is then broadcasted by {@link #observeSelectedDestination()}.
     *
     * @param locationInfo - the {@link LocationInfo}.
     */
    void selectDestination(LocationInfo locationInfo);

    /**
     * Observable for cases when a {@link LocationInfo} was selected.
     *
     * @return - the {@link Observable} of selected {@link LocationInfo}s.
     */
    Observable<LocationInfo> observeSelectedDestination();

    /**
     * Creates a trip to a {@link LocationInfo} starting now and broadcasts it by {@link #observeRoutes()}.
     *
     * @param locationInfo - the {@link LocationInfo}.
     */

    void navigateTo(LocationInfo locationInfo);

    /**
     * Trips created by {@link #navigateTo(LocationInfo)} are dispatched here.
     *
     * @return - an {@link Observable} of {@link Trip}s.
     */
    Observable<Trip> observeRoutes();
}
