/*
 * Dagger factory for the CalendarSyncHandler. Its eight providers cover the device calendar
 * source, the stored calendar events, commute data, the location and trip factories and
 * repositories, and analytics. get() resolves every one and passes them, in the same order, to
 * ServiceModule.provideCalendarSync, which constructs a CalendarSyncManager. No instance is
 * retained, so each get() yields a new handler and re-resolves all inputs.
 */
package de.torvatec.connected.lib.providers;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;
import javax.inject.Provider;

import de.torvatec.connected.lib.calendar.provider.CalendarEventSource;
import de.torvatec.connected.lib.calendar.database.CalendarEventStore;
import de.torvatec.connected.lib.calendar.sync.CalendarSyncHandler;
import de.torvatec.connected.lib.commutecache.CommuteSource;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.location.geocode.LocationFactory;
import de.torvatec.connected.lib.location.geocode.LocationRepository;
import de.torvatec.connected.lib.trips.model.TripFactory;
import de.torvatec.connected.lib.trips.model.TripRepository;

public final class CalendarSyncProvider implements Factory<CalendarSyncHandler> {
  /**
   * Supplies the calendar event source that provideCalendarSync receives first, under the
   * parameter name deviceCalendarSource.
   */
  private final Provider<CalendarEventSource> calendarEventSourceProvider;

  /**
   * The field name says repository, but it yields a CalendarEventStore, which ServiceModule
   * receives as calendarRepository.
   */
  private final Provider<CalendarEventStore> calendarRepositoryProvider;

  private final Provider<CommuteSource> commuteSourceProvider;

  private final Provider<LocationFactory> locationFactoryProvider;

  private final Provider<TripFactory> tripFactoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<TripRepository> tripsRepositoryProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public CalendarSyncProvider(
      Provider<CalendarEventSource> calendarEventSourceProvider,
      Provider<CalendarEventStore> calendarRepositoryProvider,
      Provider<CommuteSource> commuteSourceProvider,
      Provider<LocationFactory> locationFactoryProvider,
      Provider<TripFactory> tripFactoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<TripRepository> tripsRepositoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    // These asserts check only when assertions are enabled. Otherwise a null provider is accepted
    // and fails with a NullPointerException on the first get().
    assert calendarEventSourceProvider != null;
    this.calendarEventSourceProvider = calendarEventSourceProvider;
    assert calendarRepositoryProvider != null;
    this.calendarRepositoryProvider = calendarRepositoryProvider;
    assert commuteSourceProvider != null;
    this.commuteSourceProvider = commuteSourceProvider;
    assert locationFactoryProvider != null;
    this.locationFactoryProvider = locationFactoryProvider;
    assert tripFactoryProvider != null;
    this.tripFactoryProvider = tripFactoryProvider;
    assert locationRepositoryProvider != null;
    this.locationRepositoryProvider = locationRepositoryProvider;
    assert tripsRepositoryProvider != null;
    this.tripsRepositoryProvider = tripsRepositoryProvider;
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public CalendarSyncHandler get() {
    // Each get() resolves the eight providers left to right in this order. If any provider throws,
    // no handler is built and the exception propagates. LocationFactory and TripFactory come
    // between CommuteSource and LocationRepository, matching the parameter list of
    // provideCalendarSync.
    CalendarSyncHandler provided =
        ServiceModule.provideCalendarSync(
            calendarEventSourceProvider.get(),
            calendarRepositoryProvider.get(),
            commuteSourceProvider.get(),
            locationFactoryProvider.get(),
            tripFactoryProvider.get(),
            locationRepositoryProvider.get(),
            tripsRepositoryProvider.get(),
            analyticsTrackerProvider.get());
    // Turns a null from the module into a NullPointerException carrying this message instead of
    // handing null to callers.
    return checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creation path for component code; it forwards all eight providers to the constructor
   * unchanged and in the same order.
   */
  public static Factory<CalendarSyncHandler> createFactory(
      Provider<CalendarEventSource> calendarEventSourceProvider,
      Provider<CalendarEventStore> calendarRepositoryProvider,
      Provider<CommuteSource> commuteSourceProvider,
      Provider<LocationFactory> locationFactoryProvider,
      Provider<TripFactory> tripFactoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<TripRepository> tripsRepositoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new CalendarSyncProvider(
        calendarEventSourceProvider,
        calendarRepositoryProvider,
        commuteSourceProvider,
        locationFactoryProvider,
        tripFactoryProvider,
        locationRepositoryProvider,
        tripsRepositoryProvider,
        analyticsTrackerProvider);
  }
}
