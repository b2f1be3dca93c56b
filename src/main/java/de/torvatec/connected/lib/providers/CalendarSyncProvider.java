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

/**
 * Wires eight inputs into the static ServiceModule.provideCalendarSync. Each get() builds a new
 * CalendarSyncHandler and re-resolves every input.
 */
public final class CalendarSyncProvider implements Factory<CalendarSyncHandler> {
  private final Provider<CalendarEventSource> calendarProvider;

  private final Provider<CalendarEventStore> calendarRepositoryProvider;

  private final Provider<CommuteSource> settingsProvider;

  /**
   * locationProvider supplies a LocationFactory and tripsProvider a TripFactory. The repositories
   * come from the two *RepositoryProvider fields. DriverSyncProvider uses these names the other
   * way round.
   */
  private final Provider<LocationFactory> locationProvider;

  private final Provider<TripFactory> tripsProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<TripRepository> tripsRepositoryProvider;

  private final Provider<AnalyticsTracker> appConfigProvider;

  public CalendarSyncProvider(
      Provider<CalendarEventSource> calendarProvider,
      Provider<CalendarEventStore> calendarRepositoryProvider,
      Provider<CommuteSource> settingsProvider,
      Provider<LocationFactory> locationProvider,
      Provider<TripFactory> tripsProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<TripRepository> tripsRepositoryProvider,
      Provider<AnalyticsTracker> appConfigProvider) {
    // These checks are active only with -ea. Otherwise a null provider surfaces as a
    // NullPointerException on the first get().
    assert calendarProvider != null;
    this.calendarProvider = calendarProvider;
    assert calendarRepositoryProvider != null;
    this.calendarRepositoryProvider = calendarRepositoryProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert locationProvider != null;
    this.locationProvider = locationProvider;
    assert tripsProvider != null;
    this.tripsProvider = tripsProvider;
    assert locationRepositoryProvider != null;
    this.locationRepositoryProvider = locationRepositoryProvider;
    assert tripsRepositoryProvider != null;
    this.tripsRepositoryProvider = tripsRepositoryProvider;
    assert appConfigProvider != null;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public CalendarSyncHandler get() {
    // Arguments follow the parameter order of provideCalendarSync. Factory and repository types
    // differ, so a misplaced argument fails to compile rather than passing the wrong object.
    CalendarSyncHandler provided =
        ServiceModule.provideCalendarSync(
            calendarProvider.get(),
            calendarRepositoryProvider.get(),
            settingsProvider.get(),
            locationProvider.get(),
            tripsProvider.get(),
            locationRepositoryProvider.get(),
            tripsRepositoryProvider.get(),
            appConfigProvider.get());
    // A null handler from the module is rejected here with a NullPointerException.
    return checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CalendarSyncHandler> createFactory(
      Provider<CalendarEventSource> calendarProvider,
      Provider<CalendarEventStore> calendarRepositoryProvider,
      Provider<CommuteSource> settingsProvider,
      Provider<LocationFactory> locationProvider,
      Provider<TripFactory> tripsProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<TripRepository> tripsRepositoryProvider,
      Provider<AnalyticsTracker> appConfigProvider) {
    return new CalendarSyncProvider(
        calendarProvider,
        calendarRepositoryProvider,
        settingsProvider,
        locationProvider,
        tripsProvider,
        locationRepositoryProvider,
        tripsRepositoryProvider,
        appConfigProvider);
  }
}
