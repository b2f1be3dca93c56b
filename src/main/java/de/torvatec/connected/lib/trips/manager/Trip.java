package de.torvatec.connected.lib.trips.manager;

import android.support.annotation.NonNull;

import de.torvatec.connected.lib.apis.gateway.models.traveltime.TravelTimeEntry;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.formatting.TrafficLevel;

import java.util.Date;

import rx.Observable;

/**
 * A live view of one synced trip. getStartDate returns the trip's arrival time. Traffic and
 * distance values come from the latest travel time entry, so they can be computed without an entry
 * before the first one arrives. Call dispose when the trip is replaced. No further entries arrive
 * after that.
 */
public interface Trip extends ManagedTrip {

    /**
     * Returns the id of the trip.
     *
     * @return id of the trip
     */
    String getId();

    /**
     * Returns the name of the trip.
     *
     * @return name of the trip
     */
    String getName();

    /**
     * Returns the address of the trip.
     *
     * @return address of the trip
     */
    String getAddress();

    /**
     * Returns the arrival time of the trip.
     *
     * @return arrival time
     */
    Date getStartDate();

    /**
     * Formatted text and traffic level of the current traffic conditions.
     *
     * @return Pair of traffic level and text of the traffic conditions
     */
    Pair<TrafficLevel, String> getTrafficConditions();

    /**
     * Formatted accessible text and traffic level of the traffic conditions.
     *
     * @return Pair of traffic level and text of the traffic details
     */
    Pair<TrafficLevel, String> getTrafficDetails();

    /**
     * Formatted text of the distance to the destination.
     *
     * @return text of the distance to the destination
     */
    String getDistance();

    /**
     * Observe the travel time entries received for the trip's destination.
     *
     * @return an observable of the latest gateway trips
     */
    Observable<TravelTimeEntry> observeGatewayTrip();

    /**
     * Unsubscribe all subscriptions of this trip, e.g. when the trips are
     * replaced by updated ones.
     */
    void dispose();

    /**
     * Get the underlying {@link de.torvatec.connected.lib.trips.model.Trip}.
     * @return the internal trip
     */
    @NonNull
    de.torvatec.connected.lib.trips.model.Trip getTripData();
}
