/*
 * Turns calendar events into locations and trips and keeps them consistent across sync runs. For
 * each event, syncEvents creates a location and trip, updates an existing trip, or skips the
 * event. The choice depends on edit and delete marks held in the calendar event store. The on*
 * callbacks set those marks, so later runs leave a changed trip's details alone and do not
 * recreate a removed one. The two id lists are reset at the start of each syncEvents call and read
 * later in the same call.
 */
package de.torvatec.connected.lib.calendar.sync;

import android.location.Address;

import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.constants.AnalyticsEvent;
import de.torvatec.connected.lib.calendar.database.CalendarEventStore;
import de.torvatec.connected.lib.calendar.event.CalendarEvent;
import de.torvatec.connected.lib.calendar.provider.CalendarEventSource;
import de.torvatec.connected.lib.commutecache.CommuteSource;
import de.torvatec.connected.lib.common.util.StringUtils;
import de.torvatec.connected.lib.location.geocode.Location2;
import de.torvatec.connected.lib.location.geocode.LocationFactory;
import de.torvatec.connected.lib.location.geocode.LocationRepository;
import de.torvatec.connected.lib.trips.model.Trip;
import de.torvatec.connected.lib.trips.model.TripFactory;
import de.torvatec.connected.lib.trips.model.TripRepository;

import rx.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Manager to take care of all calendar sync needs when driver sync is requested.
 *
 */

public class CalendarSyncManager implements CalendarSyncHandler {

    /**
     * Holds every non-null event id from the latest syncEvents call, including events without a
     * start date; the store is pruned against this list.
     */
    private List<String> allEventIds = new ArrayList<>();
    /**
     * Holds ids of events that ended the run with a trip, whether created, updated or found
     * already edited.
     */
    private List<String> eventIdsWithLocation = new ArrayList<>();

    private CalendarEventSource eventSource;

    private CalendarEventStore calendarStore;

    private CommuteSource commuteSource;

    private LocationFactory locationStore;
    private TripFactory tripFactory;
    private LocationRepository locationRepository;
    private TripRepository tripRepository;
    private AnalyticsTracker analyticsTracker;

    public CalendarSyncManager(CalendarEventSource eventSource, CalendarEventStore calendarStore, CommuteSource
            commuteSource, LocationFactory locationStore, TripFactory tripFactory, LocationRepository
                                       locationRepository, TripRepository tripRepository, AnalyticsTracker
                                       analyticsTracker) {
        this.eventSource = eventSource;
        this.calendarStore = calendarStore;
        this.commuteSource = commuteSource;
        this.locationStore = locationStore;
        this.tripFactory = tripFactory;
        this.locationRepository = locationRepository;
        this.tripRepository = tripRepository;
        this.analyticsTracker = analyticsTracker;
    }

    @Override
    public Observable<List<CalendarEvent>> loadEvents() {
        // Events are passed on as the source emits them, with no filtering here.
        return eventSource.getCalendarEvents();
    }

    @Override
    public Observable<Void> syncEvents(List<CalendarEvent> events) {
        // Cleared first so that ids from the previous run do not affect pruning in this one.
        allEventIds.clear();
        eventIdsWithLocation.clear();

        for (CalendarEvent event : events) {
            // Null events are skipped entirely and are not recorded in either list.
            if (event != null) {
                allEventIds.add(event.getId());
                // Because the check short-circuits, an event without a start date is never synced
                // but is still kept in allEventIds.
                if (event.getStartDate() != null && syncEvent(event)) {
                    eventIdsWithLocation.add(event.getId());
                }
            }
        }

        // removeStaleTrips needs the finished eventIdsWithLocation and reads the stored ids before
        // saveEventIds prunes them.
        removeStaleTrips();
        saveEventIds();

        // All work is already done by the time this returns; the observable just emits a single
        // null.
        return Observable.just(null);
    }

    @Override
    public void onTripChanged(Trip trip) {
        // Marks are keyed by id, and syncEvent reads them using the event id, so a mark only
        // matters when this id matches an event's id.
        calendarStore.markEdited(trip.getId());
    }

    @Override
    public void onLocationChanged(Location2 location) {
        calendarStore.markEdited(location.getId());
    }

    @Override
    public void onTripRemoved(Trip trip) {
        // A deleted mark stops syncEvent from creating the trip again for that event id.
        calendarStore.markDeleted(trip.getId());
    }

    //------PRIVATE

    private boolean syncEvent(CalendarEvent event) {
        String logId = event.getId();
        boolean updated = false;

        // A trip that already exists counts as synced even when an edit mark means it is left
        // untouched.
        Trip trip = tripRepository.findTripById(logId);
        if (trip != null) {
            updated = true;

            //Is the trip already changed?
            if (!calendarStore.isEdited(logId)) {
                updated = updateTripFromEvent(trip, event);
            }
        } else if (!calendarStore.isDeleted(logId)) {
            // With no trip and a deleted mark, the event returns false and gets no trip.
            updated = createTripFromEvent(event);
        }

        return updated;
    }

    private boolean createTripFromEvent(CalendarEvent event) {
        boolean created = false;

        // If the factory returns no location, nothing is stored and the event counts as not
        // synced.
        Location2 location = locationStore.createLocationFromCalendar(event);
        if (location != null) {
            locationRepository.addLocation(location);

            Trip trip = tripFactory.createTrip(location.getId(), location, event.getStartDate());
            if (trip != null) {
                tripRepository.saveTrip(trip);
                calendarStore.saveEvent(event);
                analyticsTracker.track(AnalyticsEvent.ADD_LOCATION_FROM_CALENDAR);

                created = true;
            } else {
                // Removes the location that was just added, so a failed trip creation leaves no
                // location behind.
                locationRepository.deleteLocation(location.getId());
            }
        }

        return created;
    }

    private boolean updateTripFromEvent(Trip trip, CalendarEvent event) {
        // Starts as true so that the unchanged-address branch reports success.
        boolean updated = true;
        Location2 location = locationRepository.findLocation(trip.getDestinationLocationId());
        // For example, a stored value of "Main St" and a description of "Main St" take the first
        // branch, which only refreshes the arrival time and the name.
        String previousLocation = calendarStore.getLocation(event.getId());
        String currentLocation = event.getDescription();

        //Has the address the user picked actually updated?
        if (currentLocation.equals(previousLocation)) {
            trip.setArrivalTimeAndNotify(event.getStartDate());
            location.setName(event.getTitle());
        } else { //Update address on both the Trip and the Location
            // If the event has no address, this returns false and the stored location text stays
            // the same, so the next run compares against the old value again.
            updated = applyAddressToTrip(event, location, trip);
            if (updated) {
                //Update the location record in the store
                calendarStore.updateLocation(event.getId(), currentLocation);
            }
        }
        return updated;
    }

    private boolean applyAddressToTrip(CalendarEvent event, Location2 location, Trip trip) {
        boolean updated = false;
        Address eventLocation = event.getAddress();

        // A null address leaves the trip, the location and the commute cache unchanged.
        if (eventLocation != null) {
            String textLocation = StringUtils.addressToString(eventLocation);
            trip.setArrivalTimeAndNotify(event.getStartDate());
            trip.setAddressAndNotify(textLocation);

            location.setName(event.getTitle());
            location.setAddress(textLocation);
            // The coordinates come straight from the event's Address latitude and longitude.
            location.setLocation(new LatLng(eventLocation.getLatitude(),
                    eventLocation.getLongitude()));

            //Refresh the cached commute of this event
            commuteSource.refresh(event.getId());
            updated = true;
        }

        return updated;
    }

    private void removeStaleTrips() {
        //Get all previously saved trip ids
        Collection<String> eventIds = calendarStore.getAllEventIds();
        // Looks up locations for every event id saved by earlier runs, before this run prunes the
        // store.
        Collection<Location2> staleLocations = locationRepository.findLocations(eventIds);
        for (Location2 location : staleLocations) {
            String tripId = location.getId();

            //Skip events that were synced with a location in this run
            if (!eventIdsWithLocation.contains(tripId)) {
                tripRepository.hasTrip(tripId);
            }
        }
    }

    private void saveEventIds() {
        // Drops stored entries whose ids were not in this run's events; events without a start
        // date are still listed, so they are kept.
        calendarStore.removeMissingEvents(allEventIds);
    }
}
