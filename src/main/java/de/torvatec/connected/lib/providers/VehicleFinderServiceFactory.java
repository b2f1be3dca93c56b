package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.d.EventBus;
import de.torvatec.connected.lib.common.location.provider.LocationEnabledCheck;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.formatting.TimeFormatter;
import de.torvatec.connected.lib.location.source.LocationRegionProvider;
import de.torvatec.connected.lib.vehicle.services.VehicleLocationProvider;
import de.torvatec.connected.lib.vehicle.services.VehicleRepository;
import de.torvatec.connected.lib.vehicle.services.VehicleStatusService;
import de.torvatec.connected.lib.vehicle_finder.presenter.VehicleFinderControls;
import javax.inject.Provider;
import rx.subscriptions.CompositeSubscription;

/**
 * Supplies VehicleFinderControls from nine providers. Field names don't follow their types:
 * eventBusProvider holds the LocationEnabledCheck, resourceProvider the EventBus, and
 * remoteProvider the VehicleLocationProvider.
 */
public final class VehicleFinderServiceFactory
  implements Factory<VehicleFinderControls>
{
  private final VehicleFinderModule vehicleFinderModule;
  private final Provider<EventBus> resourceProvider;
  private final Provider<VehicleRepository> vehicleServiceProvider;
  private final Provider<VehicleStatusService> vehicleDataProvider;
  private final Provider<VehicleLocationProvider> remoteProvider;
  private final Provider<LocationRegionProvider> dataStoreProvider;
  private final Provider<CompositeSubscription> schedulerProvider;
  private final Provider<SchedulerProvider> settingsProvider;
  private final Provider<TimeFormatter> authProvider;
  private final Provider<LocationEnabledCheck> eventBusProvider;
  
  public VehicleFinderServiceFactory(VehicleFinderModule paramVehicleFinderModule, Provider<EventBus> paramProvider, Provider<VehicleRepository> paramProvider1, Provider<VehicleStatusService> paramProvider2, Provider<VehicleLocationProvider> paramProvider3, Provider<LocationRegionProvider> paramProvider4, Provider<CompositeSubscription> paramProvider5, Provider<SchedulerProvider> paramProvider6, Provider<TimeFormatter> paramProvider7, Provider<LocationEnabledCheck> paramProvider8)
  {
    // These asserts apply only when assertions are enabled. Otherwise a null provider reaches
    // get() and throws there.
    assert (paramVehicleFinderModule != null);
    vehicleFinderModule = paramVehicleFinderModule;
    assert (paramProvider != null);
    resourceProvider = paramProvider;
    assert (paramProvider1 != null);
    vehicleServiceProvider = paramProvider1;
    assert (paramProvider2 != null);
    vehicleDataProvider = paramProvider2;
    assert (paramProvider3 != null);
    remoteProvider = paramProvider3;
    assert (paramProvider4 != null);
    dataStoreProvider = paramProvider4;
    assert (paramProvider5 != null);
    schedulerProvider = paramProvider5;
    assert (paramProvider6 != null);
    settingsProvider = paramProvider6;
    assert (paramProvider7 != null);
    authProvider = paramProvider7;
    assert (paramProvider8 != null);
    eventBusProvider = paramProvider8;
  }
  
  public static Factory<VehicleFinderControls> create(VehicleFinderModule paramVehicleFinderModule, Provider<EventBus> paramProvider, Provider<VehicleRepository> paramProvider1, Provider<VehicleStatusService> paramProvider2, Provider<VehicleLocationProvider> paramProvider3, Provider<LocationRegionProvider> paramProvider4, Provider<CompositeSubscription> paramProvider5, Provider<SchedulerProvider> paramProvider6, Provider<TimeFormatter> paramProvider7, Provider<LocationEnabledCheck> paramProvider8)
  {
    return new VehicleFinderServiceFactory(paramVehicleFinderModule, paramProvider, paramProvider1, paramProvider2, paramProvider3, paramProvider4, paramProvider5, paramProvider6, paramProvider7, paramProvider8);
  }
  
  @Override
  public VehicleFinderControls get()
  {
    // Order must match createVehicleFinderService: event bus, repository, status service, location
    // provider, region provider, b_2, scheduler provider, time formatter, location check. Each
    // provider is queried once per call, left to right. A null result throws NullPointerException.
    return Preconditions.checkNotNull(vehicleFinderModule.createVehicleFinderService(resourceProvider.get(), vehicleServiceProvider.get(), vehicleDataProvider.get(), remoteProvider.get(), dataStoreProvider.get(), schedulerProvider.get(), settingsProvider.get(), authProvider.get(), eventBusProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
