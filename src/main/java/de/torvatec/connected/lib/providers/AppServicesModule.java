/*
 * Each method here calls one constructor and returns the new object under its interface type.
 * Every method that takes a LoginStatus is an instance method, reached through the module object
 * held by PinManagerFactory, RemoteHistoryManagerFactory or TripsManagerFactory. The rest are
 * static and are called on the class. No method keeps state or caches anything, so two calls give
 * two separate objects, and any sharing of an instance is decided by the caller.
 * createCalendarEventTableFactory and createDatabase produce the two argument types that
 * createCalendarManager takes.
 */
package de.torvatec.connected.lib.providers;

import android.content.Context;

import de.torvatec.connected.lib.calendar.database.CalendarEventStore;
import de.torvatec.connected.lib.calendar.database.DbCalendarEventStore;
import de.torvatec.connected.lib.charging_stations.settings.FilterSettings;
import de.torvatec.connected.lib.charging_stations.settings.FilterSettingsStore;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.common.e.LoginStatus;
import de.torvatec.connected.lib.configuration_manager.settings.AlexaSettings;
import de.torvatec.connected.lib.configuration_manager.settings.AlexaSettingsStore;
import de.torvatec.connected.lib.database.operations.CalendarEventOperations;
import de.torvatec.connected.lib.database.operations.DefaultCalendarEventOperations;
import de.torvatec.connected.lib.database.tables.CalendarEventTableFactory;
import de.torvatec.connected.lib.database.tables.ICalendarEventTableFactory;
import de.torvatec.connected.lib.driver_sync.local.LocalDriverSync;
import de.torvatec.connected.lib.driver_sync.local.LocalDriverSyncApi;
import de.torvatec.connected.lib.eula.storage.EulaPreferences;
import de.torvatec.connected.lib.eula.storage.EulaStore;
import de.torvatec.connected.lib.find_mate.storage.DbTagRepository;
import de.torvatec.connected.lib.find_mate.storage.TagRepository;
import de.torvatec.connected.lib.first_time_use.storage.FirstTimeUseStore;
import de.torvatec.connected.lib.first_time_use.storage.TutorialPreferences;
import de.torvatec.connected.lib.location.geocode.LocationRepository;
import de.torvatec.connected.lib.navigation_drawer.storage.DrawerItemProvider;
import de.torvatec.connected.lib.navigation_drawer.storage.SectionStorage;
import de.torvatec.connected.lib.pin.storage.PinStorage;
import de.torvatec.connected.lib.pin.storage.SharedPrefsPinStorage;
import de.torvatec.connected.lib.push_notifications.token.FirebaseTokenStore;
import de.torvatec.connected.lib.push_notifications.token.TokenStore;
import de.torvatec.connected.lib.remote_history.store.HistoryStore;
import de.torvatec.connected.lib.remote_history.store.DbHistoryStore;
import de.torvatec.connected.lib.settings.analytics.AnalyticsToggle;
import de.torvatec.connected.lib.settings.analytics.AnalyticsToggleImpl;
import de.torvatec.connected.lib.startup.launch.LaunchCounter;
import de.torvatec.connected.lib.startup.launch.PreferenceLaunchCounter;
import de.torvatec.connected.lib.trips.model.TripRepository;
import de.torvatec.connected.lib.trips.storage.CurrentTripStorage;
import de.torvatec.connected.lib.trips.storage.CurrentTripStore;
import de.torvatec.connected.lib.vehicle.storage.DatabaseVehicleStorage;
import de.torvatec.connected.lib.vehicle.storage.VehicleStore;
import de.torvatec.connected.lib.vehicle_mapping.storage.ProfileStore;
import de.torvatec.connected.lib.vehicle_mapping.storage.SharedPreferencesProfileStore;

/**
 * This module provides helper classes, preference-backed stores and database helpers
 * to the other modules and classes.
 */
public class AppServicesModule {

  /**
   * Static, so ConfigurationManagerFactory calls it without a module object. The PreferenceStore
   * goes unchanged into the AlexaSettingsStore constructor.
   */
  public static AlexaSettings createConfigurationManager(PreferenceStore preferenceStore) {
    return new AlexaSettingsStore(preferenceStore);
  }

  /**
   * Instance method that TripsManagerFactory reaches through its module field. The preference
   * store comes first and the login status second, as CurrentTripStore expects.
   */
  public CurrentTripStorage createTripsManager(PreferenceStore preferenceStore, LoginStatus loginStatus) {
    return new CurrentTripStore(preferenceStore, loginStatus);
  }

  /**
   * The location repository is the first LocalDriverSync constructor argument and the trip
   * repository the second.
   */
  public static LocalDriverSyncApi createDriverSyncManager(LocationRepository locationRepository, TripRepository tripRepository) {
    return new LocalDriverSync(locationRepository, tripRepository);
  }

  /**
   * Needs an Android Context besides the login status, and passes both unchanged into
   * DatabaseVehicleStorage.
   */
  public VehicleStore createVehicleManager(Context context, LoginStatus loginStatus) {
    return new DatabaseVehicleStorage(context, loginStatus);
  }

  /**
   * Only the login status reaches DbHistoryStore. RemoteHistoryManagerFactory calls this through
   * its module field.
   */
  public HistoryStore createRemoteHistoryManager(LoginStatus loginStatus) {
    return new DbHistoryStore(loginStatus);
  }

  public static EulaStore createEulaManager(PreferenceStore preferenceStore) {
    return new EulaPreferences(preferenceStore);
  }

  /**
   * PinManagerFactory calls this on its module object. The preferences go first and the login
   * status second.
   */
  public PinStorage createPinManager(PreferenceStore preferenceStore, LoginStatus loginStatus) {
    return new SharedPrefsPinStorage(preferenceStore, loginStatus);
  }

  public static TokenStore createPushNotificationsManager(PreferenceStore preferenceStore) {
    return new FirebaseTokenStore(preferenceStore);
  }

  /**
   * Static; the new SectionStorage is returned typed as DrawerItemProvider.
   */
  public static DrawerItemProvider createNavigationDrawerManager(PreferenceStore preferenceStore) {
    return new SectionStorage(preferenceStore);
  }

  public ProfileStore createVehicleMappingManager(PreferenceStore preferenceStore, LoginStatus loginStatus) {
    return new SharedPreferencesProfileStore(preferenceStore, loginStatus);
  }

  public static FirstTimeUseStore createFirstTimeUseManager(PreferenceStore preferenceStore) {
    return new TutorialPreferences(preferenceStore);
  }

  public static LaunchCounter createStartupManager(PreferenceStore preferenceStore) {
    return new PreferenceLaunchCounter(preferenceStore);
  }

  public static AnalyticsToggle createSettingsManager(PreferenceStore preferenceStore) {
    return new AnalyticsToggleImpl(preferenceStore);
  }

  /**
   * Takes both collaborators already built. CalendarManagerFactory fetches them from its
   * providers, once each per call.
   */
  public static CalendarEventStore createCalendarManager(
      ICalendarEventTableFactory calendarEventTableFactory, CalendarEventOperations calendarEventOperations) {
    return new DbCalendarEventStore(calendarEventTableFactory, calendarEventOperations);
  }

  /**
   * A new com.google.gson.Gson is created on every call and handed only to this store. It is not
   * shared with any other store.
   */
  public static FilterSettings createChargingStationsManager(PreferenceStore preferenceStore) {
    return new FilterSettingsStore(preferenceStore, new com.google.gson.Gson());
  }

  /**
   * Takes only a Context, which DbTagRepository receives unchanged.
   */
  public static TagRepository createFindMateManager(Context context) {
    return new DbTagRepository(context);
  }

  /**
   * Has no arguments. CalendarEventTableFactoryProvider.get() calls it, so each of that enum's
   * get() calls yields a new table factory.
   */
  public static ICalendarEventTableFactory createCalendarEventTableFactory() {
    return new CalendarEventTableFactory();
  }

  /**
   * Returns a new DefaultCalendarEventOperations typed as CalendarEventOperations, the type of
   * createCalendarManager's second parameter.
   */
  public static CalendarEventOperations createDatabase() {
    return new DefaultCalendarEventOperations();
  }
}
