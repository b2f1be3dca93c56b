/*
 * Fills the ten package-private dependency fields of TripProviderService from javax.inject
 * Providers. Each instance holds one Provider per dependency, passed in through create or the
 * constructor. injectMembers calls get() on each Provider once per pass and assigns the result, so
 * whether a target receives fresh or shared objects depends on how each Provider is scoped. The
 * static inject helpers each set one field from a Provider passed in by the caller, without using
 * any injector instance.
 */
package de.torvatec.connected.lib.a4a.common.trip;

import dagger.MembersInjector;

import de.torvatec.connected.lib.a4a.bco.models.ITripLocationContainerFactory;
import de.torvatec.connected.lib.a4a.common.location.IVehicleUserLocationProvider;
import de.torvatec.connected.lib.a4a.common.navigation.INavigationHelper;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.destinations.repository.NearbyDestinationsRepository;
import de.torvatec.connected.lib.driver_sync.service.DriverSyncService;
import de.torvatec.connected.lib.location.geocode.LocationRepository;
import de.torvatec.connected.lib.location.trip.LocationsProvider;
import de.torvatec.connected.lib.trips.model.TripFactory;
import de.torvatec.connected.lib.trips.model.TripRepository;

import javax.inject.Provider;

/**
 * Apart from its final Provider references it holds no state, so one instance can inject any
 * number of TripProviderService objects.
 */
public final class TripProviderService_MembersInjector implements MembersInjector<TripProviderService> {
  /**
   * The Providers are stored rather than their values, so nothing is obtained until injectMembers
   * runs.
   */
  private final Provider<LocationsProvider> locationCollectionViewModelProvider;
  private final Provider<DriverSyncService> driverSyncCoordinatorProvider;
  private final Provider<NearbyDestinationsRepository> pointOfInterestServiceProvider;
  private final Provider<TripRepository> tripCollectionProvider;
  private final Provider<LocationRepository> locationCollectionProvider;
  private final Provider<ITripLocationContainerFactory> tripLocationContainerFactoryProvider;
  private final Provider<IVehicleUserLocationProvider> vehicleUserLocationProviderProvider;
  private final Provider<SchedulerProvider> schedulerProviderProvider;
  private final Provider<TripFactory> tripFactoryProvider;
  private final Provider<INavigationHelper> navigationHelperProvider;

  public TripProviderService_MembersInjector(
      Provider<LocationsProvider> locationCollectionViewModelProvider,
      Provider<DriverSyncService> driverSyncCoordinatorProvider,
      Provider<NearbyDestinationsRepository> pointOfInterestServiceProvider,
      Provider<TripRepository> tripCollectionProvider,
      Provider<LocationRepository> locationCollectionProvider,
      Provider<ITripLocationContainerFactory> tripLocationContainerFactoryProvider,
      Provider<IVehicleUserLocationProvider> vehicleUserLocationProviderProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<TripFactory> tripFactoryProvider,
      Provider<INavigationHelper> navigationHelperProvider) {  
    // These asserts run only when the JVM has assertions enabled. Without them, a null Provider is
    // stored and only fails with a NullPointerException when injectMembers calls get() on it.
    assert locationCollectionViewModelProvider != null;
    this.locationCollectionViewModelProvider = locationCollectionViewModelProvider;  
    assert driverSyncCoordinatorProvider != null;
    this.driverSyncCoordinatorProvider = driverSyncCoordinatorProvider;  
    assert pointOfInterestServiceProvider != null;
    this.pointOfInterestServiceProvider = pointOfInterestServiceProvider;  
    assert tripCollectionProvider != null;
    this.tripCollectionProvider = tripCollectionProvider;  
    assert locationCollectionProvider != null;
    this.locationCollectionProvider = locationCollectionProvider;  
    assert tripLocationContainerFactoryProvider != null;
    this.tripLocationContainerFactoryProvider = tripLocationContainerFactoryProvider;  
    assert vehicleUserLocationProviderProvider != null;
    this.vehicleUserLocationProviderProvider = vehicleUserLocationProviderProvider;  
    assert schedulerProviderProvider != null;
    this.schedulerProviderProvider = schedulerProviderProvider;  
    assert tripFactoryProvider != null;
    this.tripFactoryProvider = tripFactoryProvider;  
    assert navigationHelperProvider != null;
    this.navigationHelperProvider = navigationHelperProvider;
  }

  /**
   * Forwards its ten Providers to the constructor in the same order and adds nothing else.
   */
  public static MembersInjector<TripProviderService> create(
      Provider<LocationsProvider> locationCollectionViewModelProvider,
      Provider<DriverSyncService> driverSyncCoordinatorProvider,
      Provider<NearbyDestinationsRepository> pointOfInterestServiceProvider,
      Provider<TripRepository> tripCollectionProvider,
      Provider<LocationRepository> locationCollectionProvider,
      Provider<ITripLocationContainerFactory> tripLocationContainerFactoryProvider,
      Provider<IVehicleUserLocationProvider> vehicleUserLocationProviderProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<TripFactory> tripFactoryProvider,
      Provider<INavigationHelper> navigationHelperProvider) {  
    return new TripProviderService_MembersInjector(locationCollectionViewModelProvider, driverSyncCoordinatorProvider, pointOfInterestServiceProvider, tripCollectionProvider, locationCollectionProvider, tripLocationContainerFactoryProvider, vehicleUserLocationProviderProvider, schedulerProviderProvider, tripFactoryProvider, navigationHelperProvider);
  }

  @Override
  public void injectMembers(TripProviderService instance) {
    // A null target is rejected before any Provider is called, so no get() call happens for such a
    // call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in this order, with one get() call per Provider per pass; a later call
    // overwrites values set by an earlier pass.
    instance.locationCollectionViewModel = locationCollectionViewModelProvider.get();
    instance.driverSyncCoordinator = driverSyncCoordinatorProvider.get();
    instance.pointOfInterestService = pointOfInterestServiceProvider.get();
    instance.tripCollection = tripCollectionProvider.get();
    instance.locationCollection = locationCollectionProvider.get();
    instance.tripLocationContainerFactory = tripLocationContainerFactoryProvider.get();
    instance.vehicleUserLocationProvider = vehicleUserLocationProviderProvider.get();
    instance.schedulerProvider = schedulerProviderProvider.get();
    instance.tripFactory = tripFactoryProvider.get();
    instance.navigationHelper = navigationHelperProvider.get();
  }

  /**
   * Sets just this one field, for a caller holding a single Provider. There is no null check on
   * instance, so a null target throws a NullPointerException on the field write.
   */
  public static void injectLocationCollectionViewModel(
      TripProviderService instance,
      Provider<LocationsProvider> locationCollectionViewModelProvider
  ) {
    instance.locationCollectionViewModel = locationCollectionViewModelProvider.get();
  }

  /**
   * driverSyncCoordinator resolves destination locations in the trip, by-id and recent or frequent
   * lookups of TripProviderService.
   */
  public static void injectDriverSyncCoordinator(
      TripProviderService instance,
      Provider<DriverSyncService> driverSyncCoordinatorProvider
  ) {
    instance.driverSyncCoordinator = driverSyncCoordinatorProvider.get();
  }

  public static void injectPointOfInterestService(
      TripProviderService instance,
      Provider<NearbyDestinationsRepository> pointOfInterestServiceProvider
  ) {
    instance.pointOfInterestService = pointOfInterestServiceProvider.get();
  }

  /**
   * tripCollection is read by getUpcoming, getNext, the completed and pending query and both trip
   * subscriptions.
   */
  public static void injectTripCollection(
      TripProviderService instance,
      Provider<TripRepository> tripCollectionProvider
  ) {
    instance.tripCollection = tripCollectionProvider.get();
  }

  public static void injectLocationCollection(
      TripProviderService instance,
      Provider<LocationRepository> locationCollectionProvider
  ) {
    instance.locationCollection = locationCollectionProvider.get();
  }

  public static void injectTripLocationContainerFactory(
      TripProviderService instance,
      Provider<ITripLocationContainerFactory> tripLocationContainerFactoryProvider
  ) {
    instance.tripLocationContainerFactory = tripLocationContainerFactoryProvider.get();
  }

  /**
   * vehicleUserLocationProvider is consulted only when getTripsByPOIType receives no search
   * position.
   */
  public static void injectVehicleUserLocationProvider(
      TripProviderService instance,
      Provider<IVehicleUserLocationProvider> vehicleUserLocationProviderProvider
  ) {
    instance.vehicleUserLocationProvider = vehicleUserLocationProviderProvider.get();
  }

  public static void injectSchedulerProvider(
      TripProviderService instance,
      Provider<SchedulerProvider> schedulerProviderProvider
  ) {
    instance.schedulerProvider = schedulerProviderProvider.get();
  }

  public static void injectTripFactory(
      TripProviderService instance,
      Provider<TripFactory> tripFactoryProvider
  ) {
    instance.tripFactory = tripFactoryProvider.get();
  }

  /**
   * Like the other static helpers, this calls get() at once and overwrites whatever value the
   * field held before.
   */
  public static void injectNavigationHelper(
      TripProviderService instance,
      Provider<INavigationHelper> navigationHelperProvider
  ) {
    instance.navigationHelper = navigationHelperProvider.get();
  }
}
