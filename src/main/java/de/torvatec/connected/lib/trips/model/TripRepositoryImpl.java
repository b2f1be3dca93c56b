/*
 * Keeps the in-memory list of trips, publishes it through Rx relays and keeps each stored trip's
 * fields in step with its own change streams. Trips enter through saveTrip, findTripsByFilter (a
 * map of id to JSON) or replaceTrips (server sync). Each entry path subscribes the new trips'
 * address, arrival-time and name streams, registers them in the shared CompositeSubscription and
 * emits the whole list via tripsSubject. hasTrip moves matches into the past-trips list, and
 * clearTrips drops expired trips. The query methods filter the live list with Guava predicates and
 * return copies, sorted by arrival time where needed.
 */
package de.torvatec.connected.lib.trips.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.google.common.collect.Ordering;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.constants.AnalyticsEvent;
import de.torvatec.connected.lib.constants.ParameterKey;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.common.util.time.TimeProvider;
import de.torvatec.connected.lib.location.geocode.Location2;
import de.torvatec.connected.lib.location.geocode.LocationRepository;
import de.torvatec.connected.lib.location.geocode.LocationType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TripRepositoryImpl implements TripRepository
{
    private static final Logger logger = LoggerFactory.getLogger("console");

    /**
     * Iteration over a CopyOnWriteArrayList works on a snapshot, so the loops here do not throw
     * ConcurrentModificationException when the list changes while they run.
     */
    private List<Trip> trips = new CopyOnWriteArrayList<>();

    /**
     * Filled only by hasTrip, returned as is by getPastTrips and emptied on every replaceTrips
     * call.
     */
    private List<Trip> removedTrips = new CopyOnWriteArrayList<>();

    private TripFactory tripFactory;

    /**
     * Replays its latest value to each new observeTrips subscriber. Every value it emits is the
     * live trips list itself, not a copy.
     */
    private com.jakewharton.rxrelay.BehaviorRelay<List<Trip>> tripsSubject;

    private com.jakewharton.rxrelay.PublishRelay<Trip> tripUpdatedSubject;

    /**
     * Receives each trip removed by hasTrip; observeCurrentTrip exposes this stream and replays
     * nothing.
     */
    private com.jakewharton.rxrelay.PublishRelay<Trip> tripDeletedSubject;

    private LocationRepository locationService;

    private AnalyticsTracker eventTracker;

    private TimeProvider timeProvider;

    /**
     * Shared container that holds each stored trip's own subscription group; replaceTrips empties
     * it completely.
     */
    private rx.subscriptions.CompositeSubscription subscriptions;

    public TripRepositoryImpl(TripFactory tripFactory, LocationRepository locationService,
            AnalyticsTracker eventTracker, TimeProvider timeProvider, rx.subscriptions.CompositeSubscription subscriptions)
    {
        this.tripFactory = tripFactory;
        // Seeded with the (still empty) trips list, so subscribers get an initial emission before
        // any trip is added.
        this.tripsSubject = com.jakewharton.rxrelay.BehaviorRelay.create(trips);
        this.locationService = locationService;
        this.eventTracker = eventTracker;
        this.timeProvider = timeProvider;
        this.subscriptions = subscriptions;
        this.tripUpdatedSubject = com.jakewharton.rxrelay.PublishRelay.create();
        this.tripDeletedSubject = com.jakewharton.rxrelay.PublishRelay.create();
    }

    @Override public Trip saveTrip(Trip trip)
    {
        if (trip == null)
        {
            return null;
        }

        // contains and indexOf use Trip.equals. A trip equal to one already stored is not added
        // again; the stored instance is returned instead, so callers should keep the returned
        // value.
        if (!trips.contains(trip))
        {
            trips.add(trip);
            // Only a newly added trip gets change subscriptions, a list emission and a
            // TRIP_CREATED event; saving an equal trip again triggers none of these.
            subscribeTrips(Collections.singletonList(trip));
            notifyTripsChanged();
            trackTripCreated(trip);
        }
        else
        {
            int index = trips.indexOf(trip);
            trip = trips.get(index);
        }

        return trip;
    }

    /**
     * Parses a map of trip id to JSON and returns only the trips newly stored; unparsable entries
     * and entries equal to a stored trip are skipped. Subscribing and the single list emission
     * happen once for the whole batch, and only if something was added. Unlike saveTrip, no
     * TRIP_CREATED event is sent.
     */
    @Override public List<Trip> findTripsByFilter(Map<String, String> tripsJson)
    {
        List<Trip> results = new ArrayList<>();
        for (Map.Entry<String, String> entry : tripsJson.entrySet())
        {
            Trip trip = addTripFromJson(entry.getKey(), entry.getValue());
            if (trip != null)
            {
                results.add(trip);
            }
        }

        if (!results.isEmpty())
        {
            subscribeTrips(results);
            notifyTripsChanged();
        }

        return results;
    }

    @Nullable private Trip addTripFromJson(String tripId, String tripJson)
    {
        // A null result from the factory means the JSON could not be turned into a trip.
        Trip trip = tripFactory.createTrip(tripId, tripJson);
        if (trip == null || trips.contains(trip))
        {
            return null;
        }

        trips.add(trip);
        return trip;
    }

    @Override public List<Trip> findTrips(String destinationId)
    {
        List<Trip> findedTrips = new ArrayList<>();
        // A null destination id gives an empty list, rather than matching trips whose destination
        // id is null.
        if (destinationId != null)
        {
            for (Trip trip : trips)
            {
                if (destinationId.equals(trip.getDestinationLocationId()))
                {
                    findedTrips.add(trip);
                }
            }
        }

        return findedTrips;
    }

    @Override public rx.Observable<List<Trip>> observeTrips()
    {
        return tripsSubject.asObservable();
    }

    /**
     * Emits the trips that hasTrip removes.
     */
    @Override public rx.Observable<Trip> observeCurrentTrip()
    {
        return tripDeletedSubject.asObservable();
    }

    /**
     * Unlike hasTrip, this drops every trip without keeping it as a past trip. Like clearTrips,
     * it clears each dropped trip's subscriptions.
     */
    @Override public void clearCurrentTrip()
    {
        for (Trip trip : trips)
        {
            // Takes the trip's group out of the shared container before the list is emptied, so
            // the container no longer holds it.
            subscriptions.remove(trip.getSubscriptions());
            trip.clearSubscriptions();
        }
        trips.clear();
        notifyTripsChanged();
    }

    @Override public Trip findTripById(String id)
    {
        if (id == null || id.isEmpty())
        {
            return null;
        }

        Trip trip = null;
        // Collections2.filter returns a live view; copying it to a list lets the first match be
        // taken. If several trips share the id, the earliest stored one is returned.
        Collection<Trip> trips = Collections2.filter(this.trips, new TripIdFilter(id));
        List<Trip> tripsList = new ArrayList<>(trips);
        if (tripsList.size() > 0)
        {
            trip = tripsList.get(0);
        }

        return trip;
    }

    @Override public Trip getCurrentTrip()
    {
        // Only trips whose arrival time is strictly after now qualify, which also keeps null dates
        // away from TripDateComparator. For example, with now at 10:00 and trips at 09:00, 12:00
        // and 11:00, the 11:00 trip is returned.
        Collection<Trip> filteredTrips = Collections2.filter(trips, new AfterNowFilter(timeProvider));
        List<Trip> filteredTripsList = new ArrayList<>(filteredTrips);
        Collections.sort(filteredTripsList, new TripDateComparator());
        return filteredTripsList.size() > 0 ? filteredTripsList.get(0) : null;
    }

    /**
     * Returns the future trips sorted by arrival time and capped at count. For example, four
     * future trips with count 2 give the two earliest. The subList is a view of the local copy,
     * not of the stored list, and a negative count makes subList throw.
     */
    @NonNull @Override public List<Trip> getTrips(int count)
    {
        Collection<Trip> filteredTrips = Collections2.filter(trips, new AfterNowFilter(timeProvider));
        List<Trip> filteredTripsList = new ArrayList<>(filteredTrips);
        if (!filteredTripsList.isEmpty())
        {
            Collections.sort(filteredTripsList, new TripDateComparator());
        }
        // This branch only swaps an empty list for a new empty one.
        if (filteredTripsList.size() <= 0)
        {
            filteredTripsList = new ArrayList<>();
        }
        else if (filteredTripsList.size() > count)
        {
            filteredTripsList = filteredTripsList.subList(0, count);
        }
        return filteredTripsList;
    }

    /**
     * Returns the trips arriving after a date in the past, sorted by arrival time
     *
     * @param count    Limit for the number of trips; a longer list is cut to count - 1 trips
     * @param interval Distance of that date from the current time
     * @return List of trips
     */
    @NonNull @Override public List<Trip> getTripsBefore(int count, long interval)
    {
        // The cutoff is timeProvider.pastDate(interval), computed once when the filter is built.
        Collection<Trip> filteredTrips = Collections2.filter(trips, new AfterDateFilter(timeProvider, interval));
        List<Trip> filteredTripsList = new ArrayList<>(filteredTrips);
        if (!filteredTripsList.isEmpty())
        {
            Collections.sort(filteredTripsList, new TripDateComparator());
        }
        if (filteredTripsList.size() <= 0)
        {
            filteredTripsList = new ArrayList<>();
        }
        else if (filteredTripsList.size() > count)
        {
            // For example, count 3 with four matches keeps 2 trips, while exactly three matches
            // keep all 3. With count 0 and at least one match, subList(0, -1) throws
            // IllegalArgumentException.
            filteredTripsList = filteredTripsList.subList(0, count - 1);
        }
        return filteredTripsList;
    }

    @Override public List<Trip> getPastTrips()
    {
        // Returns the live list itself, so callers see later additions and the clearing done by
        // replaceTrips.
        return removedTrips;
    }

    // Removes the trips with the given trip id and keeps them as past trips
    @Override public boolean hasTrip(@NonNull String destinationId)
    {
        // The argument is compared with trip ids, not destination ids (see findTripsById).
        boolean isRemoved = false;
        Collection<Trip> removedTrips = findTripsById(destinationId);
        if (removedTrips != null && !removedTrips.isEmpty())
        {
            for (Trip trip : removedTrips)
            {
                trip.clearSubscriptions();
                notifyTripDeleted(trip);
                trackTripDeleted(trip);
            }

            isRemoved = true;
            // findTripsById returns a live view of trips, so it must be copied into removedTrips
            // before removeAll empties that view.
            this.removedTrips.addAll(removedTrips);
            trips.removeAll(removedTrips);
            notifyTripsChanged();
        }

        return isRemoved;
    }

    /**
     * Removes only the trips whose isExpired returns true and tracks each as a system deletion.
     * These trips are not added to the past trips, and the list is emitted only if removeAll
     * actually removed something.
     */
    @Override public void clearTrips()
    {
        boolean isRemoved = false;
        List<Trip> removedTrips = new ArrayList<>();

        for (Trip tripItem : trips)
        {
            if (tripItem.isExpired())
            {
                removedTrips.add(tripItem);
                tripItem.clearSubscriptions();
                trackTripDeletedBySystem(tripItem);
            }
        }

        if (!removedTrips.isEmpty())
        {
            isRemoved = trips.removeAll(removedTrips);
        }

        if (isRemoved)
        {
            notifyTripsChanged();
        }
    }

    @Override public void replaceTrips(List<de.torvatec.connected.lib.apis.gateway.models.trips.Trip> tripsResponse)
    {
        // Converts the server list, which drops entries whose location cannot be resolved and
        // duplicates. Only if the result differs from the stored list is the content swapped: the
        // old trips' subscriptions are cleared, the shared container is emptied, and the new trips
        // are subscribed, stored and emitted once.
        List<Trip> serverTrips = toTrips(tripsResponse);
        if (hasChanged(serverTrips))
        {
            for (Trip trip : trips)
            {
                trip.clearSubscriptions();
            }
            trips.clear();
            subscriptions.clear();
            subscribeTrips(serverTrips);

            trips.addAll(serverTrips);
            notifyTripsChanged();
        }

        // Past trips are discarded on every sync, even when nothing changed.
        removedTrips.clear();
    }

    /**
     * The comparison depends on order: stored [A, B] against server [B, A] returns true at index
     * 0. Because toTrips collects into a HashSet, the server side comes in hash order.
     */
    private boolean hasChanged(@NonNull List<Trip> serverTrips)
    {
        if (serverTrips.size() != trips.size())
        {
            return true;
        }

        int i = 0;
        for (Trip serverTrip : serverTrips)
        {
            if (!serverTrip.equals(trips.get(i)))
            {
                logger.debug("Trip with id " + serverTrip.getId() + " is different");
                return true;
            }

            i++;
        }

        return false;
    }

    /**
     * Each trip's three streams go into the trip's own group, and that group is registered once in
     * the shared container. The callbacks act only on trips that indexOf finds, so a value
     * delivered at subscribe time for a trip not yet stored (as in replaceTrips) is ignored.
     */
    private void subscribeTrips(List<Trip> trips)
    {
        for (final Trip trip : trips)
        {
            subscribeNameUpdates(trip);
            subscribeDateUpdates(trip);
            subscribeDestinationUpdates(trip);
            subscriptions.add(trip.getSubscriptions());
        }
    }

    /**
     * Follows the trip's address stream. Each distinct non-null address is written to the stored
     * trip equal to this one, then announced as a trip update and as a full list emission.
     */
    private void subscribeNameUpdates(final Trip trip)
    {
        trip.getSubscriptions().add(trip.observeAddressChanges()
                .distinctUntilChanged()
                .filter(new rx.functions.Func1<String, Boolean>()
                {
                    @Override public Boolean call(String s)
                    {
                        logger.debug("Trip " + trip.getId() + " update");
                        return (s != null);
                    }
                })
                .subscribe(new rx.functions.Action1<String>()
                {
                    @Override public void call(String address)
                    {
                        if (trips != null)
                        {
                            // indexOf uses equals, so the update lands on the stored instance
                            // equal to this trip, which may be a different object; a trip no
                            // longer stored is ignored.
                            int index = trips.indexOf(trip);
                            if (index != -1)
                            {
                                Trip storedTrip = trips.get(index);
                                if (storedTrip != null)
                                {
                                    storedTrip.setAddress(address);
                                    // The subscribed trip, not storedTrip, is what
                                    // tripUpdatedSubject emits.
                                    notifyTripUpdated(trip);
                                    notifyTripsChanged();
                                }
                            }
                        }
                    }
                }));
    }

    private void subscribeDateUpdates(final Trip trip)
    {
        // Arrival times are not filtered for null, so a null date is written through; the trip
        // then moves from getCompletedTrips to getPendingTrips.
        trip.getSubscriptions().add(trip.observeArrivalTimeChanges()
                .distinctUntilChanged()
                .subscribe(new rx.functions.Action1<Date>()
                {
                    @Override public void call(Date arrivalDate)
                    {
                        if (trips != null)
                        {
                            int index = trips.indexOf(trip);
                            if (index != -1)
                            {
                                Trip storedTrip = trips.get(index);
                                if (storedTrip != null)
                                {
                                    storedTrip.setArrivalTime(arrivalDate);
                                    notifyTripUpdated(trip);
                                    notifyTripsChanged();
                                }
                            }
                        }
                    }
                }));
    }

    private void subscribeDestinationUpdates(final Trip trip)
    {
        // Follows the trip's name stream with the same null filter, lookup and notifications as
        // the address stream.
        trip.getSubscriptions().add(trip.observeNameChanges()
                .distinctUntilChanged()
                .filter(new rx.functions.Func1<String, Boolean>()
                {
                    @Override public Boolean call(String s)
                    {
                        logger.debug("Trip " + trip.getId() + " update");
                        return (s != null);
                    }
                })
                .subscribe(new rx.functions.Action1<String>()
                {
                    @Override public void call(String name)
                    {
                        if (trips != null)
                        {
                            int index = trips.indexOf(trip);
                            if (index != -1)
                            {
                                Trip storedTrip = trips.get(index);
                                if (storedTrip != null)
                                {
                                    storedTrip.setName(name);
                                    notifyTripUpdated(trip);
                                    notifyTripsChanged();
                                }
                            }
                        }
                    }
                }));
    }

    /**
     * Returns trips that have an arrival time and are not PREDICTED, in stored order and without
     * checking whether the time is in the future.
     */
    @Override public List<Trip> getUpcomingTrips()
    {
        final Predicate<Trip> hasArrivalTimeNotPredicted = new Predicate<Trip>()
        {
            @Override public boolean apply(final Trip input)
            {
                return input.getArrivalTime() != null && input.getType() != TripType.PREDICTED;
            }
        };
        final Collection<Trip> filteredTrips = Collections2.filter(this.trips, hasArrivalTimeNotPredicted);
        return new ArrayList<>(filteredTrips);
    }

    /**
     * Returns trips with no arrival time, in stored order; together with getCompletedTrips this
     * splits the stored trips into two parts.
     */
    @NonNull @Override public List<Trip> getPendingTrips()
    {
        final Predicate<Trip> hasNoArrivalTime = new Predicate<Trip>()
        {
            @Override public boolean apply(final Trip input)
            {
                return input.getArrivalTime() == null;
            }
        };
        return new ArrayList<Trip>(Collections2.filter(trips, hasNoArrivalTime));
    }

    @NonNull @Override public List<Trip> getCompletedTrips()
    {
        final Predicate<Trip> hasArrivalTime = new Predicate<Trip>()
        {
            @Override public boolean apply(final Trip input)
            {
                return input.getArrivalTime() != null;
            }
        };
        List<Trip> completedTrips = new ArrayList<Trip>(Collections2.filter(trips, hasArrivalTime));
        if (!completedTrips.isEmpty())
        {
            // Only non-null arrival times reach TripDateComparator, which calls compareTo on them.
            Collections.sort(completedTrips, new TripDateComparator());
        }
        return completedTrips;
    }

    /**
     * The HashSet keeps the first of several server trips that are equal to each other, and the
     * returned order follows hashing, not the response.
     */
    @NonNull private List<Trip> toTrips(List<de.torvatec.connected.lib.apis.gateway.models.trips.Trip> tripsResponse)
    {

        Set<Trip> trips = new HashSet<>();
        for (de.torvatec.connected.lib.apis.gateway.models.trips.Trip tripResponse : tripsResponse)
        {
            Trip trip = tripFactory.createTrip(tripResponse);
            if (trip != null)
            {
                addIfValid(trips, trip);
            }
        }

        return new ArrayList<>(trips);
    }

    private void addIfValid(Set<Trip> trips, Trip trip)
    {
        // Trips whose destination id does not resolve are reported to analytics and left out of
        // the result.
        Location2 location = locationService.findLocation(trip.getDestinationLocationId());
        if (location == null)
        {
            reportInvalidLocation(trip);
        }
        else
        {
            trips.add(trip);
        }
    }

    private void reportInvalidLocation(Trip trip)
    {
        String destinationId = trip.getDestinationLocationId();
        if (destinationId == null)
        {
            destinationId = "";
        }

        eventTracker.trackWithParams(AnalyticsEvent.SYNC_TRIP_WITH_NO_VALID_LOCATION, Arrays.asList(
                new Pair<>(ParameterKey.ID, trip.getId()),
                new Pair<>(ParameterKey.TYPE, trip.getType().toString()),
                new Pair<>(ParameterKey.DESTINATION_ID, destinationId)
        ));
    }

    /**
     * Returns null for a null id; otherwise a live view over trips that reflects later changes to
     * the list. getId().equals is called on each trip, so a trip with a null id would throw.
     */
    private Collection<Trip> findTripsById(final String id)
    {
        if (id == null)
        {
            return null;
        }
        final Predicate<Trip> isTrip = new Predicate<Trip>()
        {
            @Override public boolean apply(Trip trip)
            {
                return trip.getId().equals(id);
            }
        };
        return Collections2.filter(trips, isTrip);
    }

    /**
     * Passes the same list object every time, so subscribers read its current content rather than
     * a snapshot.
     */
    private void notifyTripsChanged()
    {
        logger.debug("HARD: Trip collection update");
        tripsSubject.call(trips);
    }

    private void notifyTripUpdated(Trip trip)
    {
        logger.debug("HARD: Trip " + trip.getId() + " update");
        tripUpdatedSubject.call(trip);
    }

    private void notifyTripDeleted(Trip trip)
    {
        logger.debug("HARD: Trip " + trip.getId() + " deleted");
        tripDeletedSubject.call(trip);
    }

    /**
     * The three track methods differ only in the event name; a destination that does not resolve
     * is reported as LocationType.UNKNOWN.
     */
    private void trackTripCreated(Trip trip)
    {
        Location2 destLocation = locationService.findLocation(trip.getDestinationLocationId());
        LocationType locationType = LocationType.UNKNOWN;
        if (destLocation != null)
        {
            locationType = destLocation.getType();
        }
        eventTracker.trackWithParams(AnalyticsEvent.TRIP_CREATED, Arrays.asList(
                new Pair<>(ParameterKey.TRIP_TYPE, trip.getType().toString()),
                new Pair<>(ParameterKey.LOCATION_TYPE, locationType.toString())));
    }

    private void trackTripDeleted(Trip trip)
    {
        Location2 destLocation = locationService.findLocation(trip.getDestinationLocationId());
        LocationType locationType = LocationType.UNKNOWN;
        if (destLocation != null)
        {
            locationType = destLocation.getType();
        }
        eventTracker.trackWithParams(AnalyticsEvent.TRIP_DELETED_BY_USER_ACTION, Arrays.asList(
                new Pair<>(ParameterKey.TRIP_TYPE, trip.getType().toString()),
                new Pair<>(ParameterKey.LOCATION_TYPE, locationType.toString())));
    }

    private void trackTripDeletedBySystem(Trip trip)
    {
        Location2 destLocation = locationService.findLocation(trip.getDestinationLocationId());
        LocationType locationType = LocationType.UNKNOWN;
        if (destLocation != null)
        {
            locationType = destLocation.getType();
        }
        eventTracker.trackWithParams(AnalyticsEvent.TRIP_DELETED_BY_SYSTEM, Arrays.asList(
                new Pair<>(ParameterKey.TRIP_TYPE, trip.getType().toString()),
                new Pair<>(ParameterKey.LOCATION_TYPE, locationType.toString())));
    }

    /**
     * Calls equals on the searched id, so a trip with a null id simply does not match.
     */
    private static final class TripIdFilter implements Predicate<Trip>
    {
        private final String tripId;

        private TripIdFilter(String tripId)
        {
            this.tripId = tripId;
        }

        @Override public boolean apply(Trip input)
        {
            return tripId.equals(input.getId());
        }
    }

    /**
     * Reads the time once at construction, so one query compares all trips against the same
     * instant; a trip arriving exactly at that instant is excluded because after is strict.
     */
    private static final class AfterNowFilter implements Predicate<Trip>
    {
        private Date now;

        private AfterNowFilter(TimeProvider provider)
        {
            now = provider.now();
        }

        @Override public boolean apply(Trip input)
        {
            return input.getArrivalTime() != null && input.getArrivalTime().after(now);
        }
    }

    /**
     * Works like AfterNowFilter, but against the instant returned by provider.pastDate(interval).
     */
    private static final class AfterDateFilter implements Predicate<Trip>
    {
        private Date date;

        private AfterDateFilter(TimeProvider provider, long interval)
        {
            date = provider.pastDate(interval);
        }

        @Override public boolean apply(Trip input)
        {
            return input.getArrivalTime() != null && input.getArrivalTime().after(date);
        }
    }

    /**
     * Sorts by arrival time, earliest first; a null arrival time throws NullPointerException, so
     * callers filter those trips out beforehand.
     */
    private static final class TripDateComparator extends Ordering<Trip>
    {
        @Override public int compare(Trip left, Trip right)
        {
            return left.getArrivalTime().compareTo(right.getArrivalTime());
        }
    }
}
