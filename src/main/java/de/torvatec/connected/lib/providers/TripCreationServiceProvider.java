/*
 * Builds an ITripCreationService from eight injected Providers. The constructor stores the module
 * and the Providers without reading them, and create() is a static shortcut to it. Each get()
 * reads every Provider once, in parameter order, hands the values to the module's
 * createTripCreationService(), and throws a NullPointerException if the module returns null. The
 * service returned is not cached here.
 */
package de.torvatec.connected.lib.providers;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.a4a.common.trip.ITripCreationService;
import de.torvatec.connected.lib.common.a.Geocoder2;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.driver_sync.service.DriverSyncService;
import de.torvatec.connected.lib.location.geocode.LocationFactory;
import de.torvatec.connected.lib.location.geocode.LocationRepository;
import de.torvatec.connected.lib.trips.manager.TripManager;

import javax.inject.Provider;

/**
 * Factory for {@link ITripCreationService} instances.
 */

public final class TripCreationServiceProvider implements Factory<ITripCreationService> {
  private final Provider<TripManager> tripManager;
  /**
   * The LocationFactory imported from the geocode package; the one from location.trip is held
   * separately in tripLocationFactory.
   */
  private final Provider<LocationFactory> locationFactory;
  /**
   * Written with its full package name because another class named LocationFactory is already
   * imported. Mixing the two up would not compile, since their Provider types differ.
   */
  private final Provider<de.torvatec.connected.lib.location.trip.LocationFactory> tripLocationFactory;
  private final Provider<LocationRepository> locationRepository;
  private final Provider<Geocoder2> geocoder;
  private final Provider<DriverSyncService> driverSyncService;
  /**
   * Android Context, read seventh on each get(), after driverSyncService.
   */
  private final Provider<Context> context;
  private final Provider<SchedulerProvider> schedulerProvider;
  private final BcoServicesModule module;

  @Override public ITripCreationService get() {
    return provideTripCreationService();
  }

  /**
   * The parameter order here and in create() matches the module's argument order. Nothing is read
   * from the Providers until get().
   */
  public TripCreationServiceProvider(BcoServicesModule module, Provider<TripManager> tripManager, Provider<LocationFactory> locationFactory, Provider<de.torvatec.connected.lib.location.trip.LocationFactory> tripLocationFactory, Provider<LocationRepository> locationRepository, Provider<Geocoder2> geocoder, Provider<DriverSyncService> driverSyncService, Provider<Context> context, Provider<SchedulerProvider> schedulerProvider) {
    assert module != null;
    this.module = module;
    assert tripManager != null;
    this.tripManager = tripManager;
    assert locationFactory != null;
    this.locationFactory = locationFactory;
    assert tripLocationFactory != null;
    this.tripLocationFactory = tripLocationFactory;
    assert locationRepository != null;
    this.locationRepository = locationRepository;
    assert geocoder != null;
    this.geocoder = geocoder;
    assert driverSyncService != null;
    this.driverSyncService = driverSyncService;
    assert context != null;
    this.context = context;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Arguments are evaluated left to right, so if tripManager.get() throws, none of the seven later
   * Providers is read and the module is not called.
   */
  public ITripCreationService provideTripCreationService() {
    return Preconditions.checkNotNull(
        module.createTripCreationService(tripManager.get(), locationFactory.get(), tripLocationFactory.get(), locationRepository.get(), geocoder.get(), driverSyncService.get(), context.get(), schedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ITripCreationService> create(BcoServicesModule module, Provider<TripManager> tripManager, Provider<LocationFactory> locationFactory, Provider<de.torvatec.connected.lib.location.trip.LocationFactory> tripLocationFactory, Provider<LocationRepository> locationRepository, Provider<Geocoder2> geocoder, Provider<DriverSyncService> driverSyncService, Provider<Context> context, Provider<SchedulerProvider> schedulerProvider) {
    return new TripCreationServiceProvider(module, tripManager, locationFactory, tripLocationFactory, locationRepository, geocoder, driverSyncService, context, schedulerProvider);
  }
}
