package de.torvatec.connected.lib.trips.manager;

import android.support.annotation.NonNull;

import de.torvatec.connected.lib.trips.manager.currenttrip.ArrivalContract;
import de.torvatec.connected.lib.trips.sync.TripCommand;
import de.torvatec.connected.lib.trips.viewmodel.TripViewModel;

/**
 * createTripSummary and createTripDetails return null when either the trip or its destination
 * location cannot be resolved, so callers must check the result. createTripRoute and createTrip
 * make no such lookup. Each returned object is built with its own new subscriptions, so disposing
 * one never affects the others.
 */
public interface TripFactory {

    /**
     * Create a {@link de.torvatec.connected.lib.trips.viewmodel.TripViewModel} for the given {@link de.torvatec.connected.lib.trips.model.Trip}.
     * If no trip or destination is found for the given id, {@code null} is returned.
     *
     * @param tripId of the trip
     * @return the view model of the trip or {@code null} if not found
     */
    TripViewModel createTripSummary(@NonNull String tripId);

    /**
     * Create a {@link de.torvatec.connected.lib.trips.manager.currenttrip.ArrivalContract} for the given {@link de.torvatec.connected.lib.trips.model.Trip}.
     * If no trip or destination is found for the given id, {@code null} is returned.
     *
     * @param tripId of the trip to create details for
     * @return all relevant data and presenter for the trip or {@code null} if not found
     */
    ArrivalContract createTripDetails(@NonNull String tripId);


    /**
     * Create a {@link de.torvatec.connected.lib.trips.manager.route.TripRouteCommand} for the given {@link de.torvatec.connected.lib.trips.model.Trip}.
     *
     * @param tripId of the {@link de.torvatec.connected.lib.trips.model.Trip} to create the command for
     * @return command for the trip
     */
    TripCommand createTripRoute(@NonNull String tripId);

    /**
     * Create a {@link de.torvatec.connected.lib.trips.manager.Trip} for the given {@link de.torvatec.connected.lib.trips.model.Trip}.
     *
     * @param trip for which the {@link de.torvatec.connected.lib.trips.manager.Trip} is going to be created
     * @return {@link de.torvatec.connected.lib.trips.manager.Trip} for the input {@link de.torvatec.connected.lib.trips.model.Trip}
     */
    Trip createTrip(@NonNull de.torvatec.connected.lib.trips.model.Trip trip);
}
