package de.torvatec.connected.lib.driver_sync.service;

import android.location.Address;
import android.support.annotation.MainThread;

import com.google.android.gms.location.places.Place;

import de.torvatec.connected.lib.location.geocode.Location2;
import de.torvatec.connected.lib.location.trip.LocationInfo;
import de.torvatec.connected.lib.trips.model.Trip;

import java.util.Date;
import java.util.List;

import rx.Observable;

/**
 * The API to the driver sync related services.
 * Exposes methods that allow the resolving and saving of trips/places
 * as well as for syncing the data with the server.
 */
public interface DriverSyncService {

  /**
   * Constructs a {@link Location} from the given {@link android.location.Address}.
   * @param address  The given address.
   * @return  The newly constructed {@link Location}
   */
  @MainThread
  Location2 resolveAddress(Address address);

  /**
   * Constructs a {@link Location} from a {@link com.google.android.gms.location.places.Place}.
   * @param place  The given place.
   * @return  The newly constructed {@link Location} from the {@link com.google.android.gms.location.places.Place}
   */
  @MainThread
  Location2 resolvePlace(Place place);

  /**
   * Persists a {@link Location} into the underlying data service.
   * @param location  The {@link Location} to be persisted.
   * @return The persisted location.
   */
  @MainThread
  Location2 persistLocation(Location2 location);

  /**
   * Creates a {@link Trip} from the provided location info.
   * @param info The given location info.
   * @return  The constructed trip.
   */
  @MainThread
  Trip createTripFromPlace(LocationInfo info);

  /**
   * Creates a {@link Trip} instance for the given identifier and saves it into the underlying
   * data service.
   * @param locationId The given {@link Location} id.
   * @return The constructed trip.
   */
  @MainThread
  Trip updateTripById(String locationId);

  /**
   * Creates a trip starting at the given date for the Location referenced by the given id.
   * @param locationId The given location id.
   * @param tripStart The given time.
   * @return The resolved {@link Trip}
   */
  @MainThread
  Trip updateTripWithDate(String locationId, Date tripStart);

  /**
   * Exposes a monitor for the current trips
   * @return An event monitor that emits when trips change.
   */
  Observable<List<Trip>> observeTrips();

  /**
   * Updates the specified location with a new name.
   * @param location The location to update.
   * @param name The new name.
   */
  @MainThread
  void renameLocation(Location2 location, String name);

  /**
   * Sets the arrival time for the specified trip.
   * @param trip The specified trip
   * @param arrivalTime Arrival date
   */
  @MainThread
  void setTripArrivalTime(Trip trip, Date arrivalTime);

  /**
   * Construct a location from the data service.
   * @param locationId  The specified location id.
   * @return  The retrieved location or null if none was found.
   */
  Location2 getLocation(String locationId);

  /**
   * Exposes a monitor for the current defined locations
   * @return An event monitor that emits when locations change.
   */
  Observable<List<Location2>> observeLocations();

  /**
   * Fetches a trip from the data service.
   * @param id  The given trip id.
   * @return  The retrieved trip or null if none was found.
   */
  Trip getTrip(String id);

  /**
   * Fetches all current trips.
   * @return The current trips.
   */
  List<Trip> getAllTrips();

  /**
   * Fetches calendar events and syncs them.
   * The newly retrieved events will affect the current locations and trips.
   */
  void syncCalendarEvents();

  /**
   * Removes the specified location and any connected trip data from the registered data services.
   * @param locationId  The specified location to be removed.
   * @return {@code true} if the operation was successful, {@code false} otherwise.
   */
  @MainThread
  boolean deleteLocation(String locationId);

  /**
   * Runs a sync of the local data with the server.
   */
  @MainThread
  void runBackgroundSync();

  /**
   * Checks whether the current user has any trip associated with the provided location.
   * @param locationId  The provided location id.
   * @return  {@code true} if there is at least a trip associated with the location.
   */
  boolean hasTrips(String locationId);

  /**
   * Removes the specified trip.
   * @param tripId The given trip id.
   * @return {@code true} if the operation was successful, {@code false} otherwise.
   */
  @MainThread
  boolean deleteTrip(String tripId);
}
