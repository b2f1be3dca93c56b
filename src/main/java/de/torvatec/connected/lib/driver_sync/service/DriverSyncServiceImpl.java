/*
 * Coordinates locations and trips between the local repositories, the factories, remote sync and
 * calendar sync. Mutating methods usually change local data first and then call performSync. Trips
 * and locations of calendar type are also reported to the calendar sync handler. The constructor
 * subscribes to login status: when it is ready, locations and trips are loaded and synced, and on
 * logout both are cleared. Read methods delegate straight to the repositories.
 */
package de.torvatec.connected.lib.driver_sync.service;

import android.location.Address;
import android.support.annotation.MainThread;

import com.google.android.gms.location.places.Place;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.constants.AnalyticsEvent;
import de.torvatec.connected.lib.calendar.event.CalendarEvent;
import de.torvatec.connected.lib.calendar.sync.CalendarSyncHandler;
import de.torvatec.connected.lib.common.e.LoginStatus;
import de.torvatec.connected.lib.driver_sync.local.LocalDriverSyncApi;
import de.torvatec.connected.lib.driver_sync.remote.RemoteDriverSyncApi;
import de.torvatec.connected.lib.location.geocode.Location2;
import de.torvatec.connected.lib.location.geocode.LocationFactory;
import de.torvatec.connected.lib.location.geocode.LocationRepository;
import de.torvatec.connected.lib.location.geocode.LocationType;
import de.torvatec.connected.lib.location.trip.LocationInfo;
import de.torvatec.connected.lib.trips.model.Trip;
import de.torvatec.connected.lib.trips.model.TripFactory;
import de.torvatec.connected.lib.trips.model.TripRepository;
import de.torvatec.connected.lib.trips.model.TripType;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

/**
 * Default implementation of {@link DriverSyncService}.
 */
public class DriverSyncServiceImpl implements DriverSyncService {
  /**
   * This logger is used only for the calendar sync warnings below.
   */
  private static final Logger logger = LoggerFactory.getLogger("console");

  private LocationRepository locationRepository;
  private LocationFactory locationMapper;
  private TripRepository tripRepository;
  private TripFactory tripLookup;
  private RemoteDriverSyncApi syncNotifier;
  private LocalDriverSyncApi driverSyncScheduler;
  private CalendarSyncHandler calendarSyncManager;
  private AnalyticsTracker tracker;
  /**
   * This LoginStatus supplies the whenReady and onLoggedOut streams used by the two subscribe
   * methods.
   */
  private LoginStatus eventBus;

  /**
   * Creates a new instance.
   *
   * @param locationRepository    The local persistence manager for {@link Location}s.
   * @param locationMapper        The mapper that builds a {@link Location} from an {@link android.location.Address}.
   * @param tripRepository        The local persistence manager for {@link Trip}s.
   * @param tripLookup            The factory that creates {@link Trip}s.
   * @param syncNotifier          The remote api used for syncing.
   * @param driverSyncScheduler   The local driver sync api.
   * @param calendarSyncManager   The api used to synchronise with calendar events.
   * @param tracker               The data tracker used to analyse user activity.
   * @param eventBus              The {@link LoginStatus} instance used to retrieve login status.
   */
  public DriverSyncServiceImpl(LocationRepository locationRepository, LocationFactory
      locationMapper, TripRepository tripRepository, TripFactory tripLookup,
                               RemoteDriverSyncApi syncNotifier,
                               LocalDriverSyncApi driverSyncScheduler, CalendarSyncHandler
      calendarSyncManager, AnalyticsTracker tracker, LoginStatus eventBus) {
    this.locationRepository = locationRepository;
    this.locationMapper = locationMapper;
    this.tripRepository = tripRepository;
    this.tripLookup = tripLookup;
    this.syncNotifier = syncNotifier;
    this.driverSyncScheduler = driverSyncScheduler;
    this.calendarSyncManager = calendarSyncManager;
    this.tracker = tracker;
    this.eventBus = eventBus;
    // Subscribing only after every field is assigned means a stream that emits at once still finds
    // its collaborators set.
    subscribeToSyncEvents();
    subscribeToDataEvents();
  }

  @MainThread
  @Override
  public Location2 resolveAddress(Address address) {
    // The location is added through addLocation and then synced, whereas resolvePlace goes through
    // selectLocation and does not sync.
    Location2 location = locationMapper.createLocationFromAddress(address);
    location = locationRepository.addLocation(location);
    syncNotifier.performSync();
    return location;
  }

  @MainThread
  @Override
  public Location2 resolvePlace(Place place) {
    Location2 location = locationMapper.createLocationFromPlace(place);
    return persistLocation(location);
  }

  @MainThread
  @Override
  public Location2 persistLocation(Location2 location) {
    // The repository's returned instance is passed back, which may differ from the argument.
    location = locationRepository.selectLocation(location);
    return location;
  }

  @MainThread
  @Override
  public Trip updateTripById(String tripId) {
    // The single id serves as the location id for the lookup, for trip creation and for
    // addLocationById. The location is looked up before the trip is created.
    Location2 location = locationRepository.findLocation(tripId);
    Trip trip = tripLookup.createTrip(tripId);

    // When the factory returns null, nothing is stored, no sync runs, and null is returned.
    if (null != trip) {
      locationRepository.addLocation(location);
      locationRepository.addLocationById(tripId);
      trip = tripRepository.saveTrip(trip);
      syncNotifier.performSync();
    }
    return trip;
  }

  @MainThread
  @Override
  public Trip updateTripWithDate(String tripId, Date triDate) {
    // Same flow as updateTripById, except the factory also receives the start date.
    Location2 location = locationRepository.findLocation(tripId);
    Trip trip = tripLookup.createTrip(tripId, triDate);

    if (null != trip) {
      locationRepository.addLocation(location);
      locationRepository.addLocationById(tripId);
      trip = tripRepository.saveTrip(trip);
      syncNotifier.performSync();
    }
    return trip;
  }

  @MainThread
  @Override
  public Trip createTripFromPlace(LocationInfo info) {
    // The location is built from the info fields and stored before the trip exists. It therefore
    // stays stored even when createTrip returns null.
    Location2 location = locationMapper.createLocation(info.getName(), info.getType(), info.getCity(),
        info.getAddress(), info.getCoordinates());
    Trip trip;

    locationRepository.addLocation(location);
    // The trip takes its location id and its time from the stored location.
    trip = tripLookup.createTrip(location.getId(), location.getInteractionTime());
    if (null != trip) {
      trip = tripRepository.saveTrip(trip);
      syncNotifier.performSync();
    }
    return trip;
  }

  @Override
  public Observable<List<Trip>> observeTrips() {
    return tripRepository.observeTrips();
  }

  @Override
  public Observable<List<Location2>> observeLocations() {
    return locationRepository.observeLocations();
  }

  @Override
  public Location2 getLocation(String locationId) {
    return locationRepository.findLocation(locationId);
  }

  @Override
  public Trip getTrip(String id) {
    return tripRepository.findTripById(id);
  }

  @Override
  public List<Trip> getAllTrips() {
    // The result is whatever getUpcomingTrips selects, not every stored trip.
    return tripRepository.getUpcomingTrips();
  }

  @MainThread
  @Override
  public void setTripArrivalTime(Trip trip, Date arrivalDate) {
    // Tracking and sync run for every trip, and only CALENDAR trips are also passed to the
    // calendar handler.
    trip.setArrivalTimeAndNotify(arrivalDate);
    tracker.track(AnalyticsEvent.TRIP_SAVE_ARRIVAL_TIME);
    syncNotifier.performSync();

    if (trip.getType() == TripType.CALENDAR) {
      calendarSyncManager.onTripChanged(trip);
    }
  }

  @MainThread
  @Override
  public void renameLocation(Location2 location, String name) {
    // The name is set on the given object, and no repository save is called here before the sync.
    location.setName(name);
    syncNotifier.performSync();
    if (location.getType() == LocationType.CALENDAR) {
      calendarSyncManager.onLocationChanged(location);
    }
  }

  @MainThread
  @Override
  public boolean deleteLocation(String locationId) {
    // Every trip at the location is removed before the location itself.
    List<Trip> trips = tripRepository.findTrips(locationId);

    for (Trip trip : trips) {
      removeTrip(trip);
    }

    // Only the location deletion decides the result, and the removeTrip results are ignored. Sync
    // runs either way.
    boolean success = locationRepository.deleteLocation(locationId);
    syncNotifier.performSync();
    return success;
  }

  @Override
  public boolean hasTrips(String locationId) {
    // The whole list is fetched just to test whether it is empty.
    return tripRepository.findTrips(locationId).size() > 0;
  }

  @MainThread
  @Override
  public boolean deleteTrip(String tripId) {
    // An unknown id yields null, removeTrip returns false, and sync still runs.
    Trip trip = tripRepository.findTripById(tripId);
    boolean success = removeTrip(trip);

    syncNotifier.performSync();
    return success;
  }

  @Override
  public void syncCalendarEvents() {
    // The calls are nested: once events load, they are synced, and a completed sync triggers
    // performSync. Failures in either step are only logged. No scheduler is set here, so the work
    // runs on whatever threads these observables use.
    calendarSyncManager.loadEvents().subscribe(new Action1<List<CalendarEvent>>() {
      @Override
      public void call(List<CalendarEvent> calendarEvents) {
        calendarSyncManager.syncEvents(calendarEvents).subscribe(new Subscriber<Void>() {
          @Override
          public void onCompleted() {
            syncNotifier.performSync();
          }

          @Override
          public void onError(Throwable e) {
            logger.warn("An error occurred while syncing calendar events", e);
          }

          @Override
          public void onNext(Void aVoid) {
          }
        });
      }
    }, new Action1<Throwable>() {
      @Override
      public void call(Throwable throwable) {
        logger.warn("Failed to retrieve calendar events", throwable);
      }
    });
  }

  @MainThread
  @Override
  public void runBackgroundSync() {
    tracker.track(AnalyticsEvent.BACKGROUND_SYNC);
    // Local trips are cleared before the sync runs.
    tripRepository.clearTrips();
    syncNotifier.performSync();
  }

  /**
   * Removes a specific {@link Trip}.
   *
   * @param trip  The trip to be removed.
   * @return the repository's result for the trip, {@code false} if the trip is {@code null}.
   */
  private boolean removeTrip(Trip trip) {
    if (null != trip) {
      // The result is the repository's hasTrip answer for the id, read before any calendar
      // notification.
      boolean success = tripRepository.hasTrip(trip.getId());

      // Only calendar trips are reported to the calendar handler.
      if (trip.getType() == TripType.CALENDAR) {
        calendarSyncManager.onTripRemoved(trip);
      }
      return success;
    }
    return false;
  }

  /**
   * Subscribes to the login status.
   * When it fires, loads the local locations and trips and notifies the remote sync.
   */
  private void subscribeToSyncEvents() {
    eventBus.whenReady().subscribe(new Action1<Void>() {
      @Override
      public void call(Void dummy) {
        // Locations load before trips, and the remote sync follows both.
        driverSyncScheduler.loadLocations();
        driverSyncScheduler.loadTrips();
        syncNotifier.performSync();
      }
    });
  }

  /**
   * Subscribes to the data related events.
   * Once the user logs out, resets the local trips and locations.
   */
  private void subscribeToDataEvents() {
    eventBus.onLoggedOut().subscribe(new Action1<Void>() {
      @Override
      public void call(Void dummy) {
        // On logout, trips are cleared before locations, the reverse of the load order.
        driverSyncScheduler.clearTrips();
        driverSyncScheduler.clearLocations();
      }
    });
  }

}
