/*
 * Chooses which trip to navigate to next by combining each trip's arrival time with a travel time
 * looked up for its destination. Trips are first grouped by destination location id, and the set
 * of ids is handed to the commute source; only the first collection of travel time entries it
 * emits is used. For each entry with a time, every trip grouped under that entry's id gets a leave
 * time of arrival minus travel time. The earliest leave time inside the thirty-minute window on
 * the provider's clock decides the result.
 */
package de.torvatec.connected.lib.a4a.common.navigation;

import de.torvatec.connected.lib.apis.gateway.models.traveltime.TravelTimeEntry;
import de.torvatec.connected.lib.commutecache.CommuteSource;
import de.torvatec.connected.lib.common.util.time.TimeProvider;
import de.torvatec.connected.lib.trips.model.Trip;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

public class SmartNavService implements ISmartNavService {
    private static final long THIRTY_MINUTES_IN_MILLISECONDS = TimeUnit.MINUTES.toMillis(30);
    private CommuteSource commuteDataService;
    private TimeProvider dateFactory;

    public SmartNavService(CommuteSource commuteDataService, TimeProvider dateFactory) {
        this.commuteDataService = commuteDataService;
        this.dateFactory = dateFactory;
    }

    @Override
    public Observable<Trip> retrieveNextTripToStartNavigation(List<Trip> tripsWithNoActiveTrip) {
        return retrieveTripWithClosestTimeToLeaveWithinTimeInterval(tripsWithNoActiveTrip);
    }

    private Observable<Trip> retrieveTripWithClosestTimeToLeaveWithinTimeInterval(List<Trip> tripsWithNoActiveTrip) {
        final Map<String, List<Trip>> locationIdTripsMap = getLocationIdTripsMap(tripsWithNoActiveTrip);

        // take(1) makes the result a single emission, so later updates from the commute source are
        // ignored; a null collection maps to a null trip.
        return commuteDataService.getCommutes(locationIdTripsMap.keySet())
                .take(1)
                .map(new Func1<Collection<TravelTimeEntry>, Trip>() {
                    @Override
                    public Trip call(Collection<TravelTimeEntry> travelTimeEntries) {
                        if (travelTimeEntries != null) {
                            return getTripWithClosestTimeToLeaveWithinTimeInterval(travelTimeEntries, locationIdTripsMap);
                        }

                        return null;
                    }
                });
    }

    private Map<String, List<Trip>> getLocationIdTripsMap(List<Trip> tripsWithNoActiveTrip) {
        // Trips sharing a destination end up in one list, so a single travel time entry serves all
        // of them; a null location id is kept as an ordinary HashMap key.
        Map<String, List<Trip>> map = new HashMap<>();
        for (Trip trip : tripsWithNoActiveTrip) {
            String destinationLocationId = trip.getDestinationLocationId();
            List<Trip> trips = map.get(destinationLocationId);
            if (trips == null) {
                map.put(destinationLocationId, new ArrayList<>(Collections.singletonList(trip)));
            } else {
                trips.add(trip);
            }
        }

        return map;
    }

    // Picks the trip with the earliest time to leave that lies within thirty minutes of now.
    private Trip getTripWithClosestTimeToLeaveWithinTimeInterval(Collection<TravelTimeEntry> travelTimeEntries, Map<String, List<Trip>> locationIdTripsMap) {
        Date closestTimeToLeave = null;
        Trip tripWithClosestTimeToLeave = null;
        for (TravelTimeEntry travelTimeEntry : travelTimeEntries) {
            // Entries without a time are skipped, so their trips can never be chosen.
            Integer travelTimeInSeconds = travelTimeEntry.getTime();

            if (travelTimeInSeconds == null) {
                continue;
            }

            for (Trip trip : locationIdTripsMap.get(travelTimeEntry.getId())) {
                Date tripDateTime = trip.getArrivalTime();

                if (tripDateTime != null) {
                    // Negating the travel seconds moves back from arrival: a 10:00 arrival with
                    // 1200 seconds of travel gives a 9:40 leave time.
                    Date timeToLeave = dateFactory.addSeconds(tripDateTime, -travelTimeInSeconds);

                    // With no candidate yet, isBefore returns true, so the first in-window leave
                    // time is taken. Later ones replace it only when strictly earlier, so on a tie
                    // the one met first is kept.
                    if (isWithinTimeInterval(timeToLeave) && isBefore(timeToLeave, closestTimeToLeave)) {
                        closestTimeToLeave = timeToLeave;
                        tripWithClosestTimeToLeave = trip;
                    }
                }
            }
        }

        return tripWithClosestTimeToLeave;
    }

    private boolean isBefore(Date date, Date otherDate) {
        if (otherDate != null) {
            return date.before(otherDate);
        }

        return true;
    }

    private boolean isWithinTimeInterval(Date timeToLeaveDate) {
        // Both ends are inclusive; the window runs from pastDate to futureDate of thirty minutes
        // on the injected TimeProvider.
        return (!timeToLeaveDate.before(dateFactory.pastDate(THIRTY_MINUTES_IN_MILLISECONDS))
                && !timeToLeaveDate.after(dateFactory.futureDate(THIRTY_MINUTES_IN_MILLISECONDS)));
    }
}
