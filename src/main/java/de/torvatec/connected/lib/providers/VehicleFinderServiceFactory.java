/*
 * Adapts VehicleFinderModule.createVehicleFinderService to Dagger's Factory interface so that a
 * VehicleFinderControls can be built on demand. The constructor and the static create store the
 * module and nine providers without resolving any of them. The get method resolves every provider
 * and passes the values in the module's parameter order. The module then constructs a new
 * VehicleFinderPresenter. After construction the factory holds only final references, so repeated
 * get calls do not affect one another.
 */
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
 * Supplies VehicleFinderControls from nine providers.
 */
public final class VehicleFinderServiceFactory
  implements Factory<VehicleFinderControls>
{
  /**
   * The module that builds the result. It is called directly rather than through a Provider.
   */
  private final VehicleFinderModule vehicleFinderModule;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<VehicleRepository> vehicleRepositoryProvider;
  private final Provider<VehicleStatusService> vehicleStatusServiceProvider;
  /**
   * Supplies a VehicleLocationProvider. The field has no Provider suffix, unlike most of its
   * neighbours.
   */
  private final Provider<VehicleLocationProvider> vehicleLocationProvider;
  private final Provider<LocationRegionProvider> locationRegionProvider;
  /**
   * Declared ahead of the scheduler provider because createVehicleFinderService takes
   * CompositeSubscription before SchedulerProvider. The fields follow that parameter list.
   */
  private final Provider<CompositeSubscription> compositeSubscriptionProvider;
  private final Provider<SchedulerProvider> schedulerProvider;
  private final Provider<TimeFormatter> timeFormatterProvider;
  /**
   * Supplies the LocationEnabledCheck, the last argument to the module method.
   */
  private final Provider<LocationEnabledCheck> locationEnabledCheckProvider;
  
  public VehicleFinderServiceFactory(VehicleFinderModule vehicleFinderModule, Provider<EventBus> eventBusProvider, Provider<VehicleRepository> vehicleRepositoryProvider, Provider<VehicleStatusService> vehicleStatusServiceProvider, Provider<VehicleLocationProvider> vehicleLocationProvider, Provider<LocationRegionProvider> locationRegionProvider, Provider<CompositeSubscription> compositeSubscriptionProvider, Provider<SchedulerProvider> schedulerProvider, Provider<TimeFormatter> timeFormatterProvider, Provider<LocationEnabledCheck> locationEnabledCheckProvider)
  {
    // These asserts run only with assertions enabled. Otherwise a null module or provider is kept
    // and causes a NullPointerException when get runs.
    assert (vehicleFinderModule != null);
    this.vehicleFinderModule = vehicleFinderModule;
    assert (eventBusProvider != null);
    this.eventBusProvider = eventBusProvider;
    assert (vehicleRepositoryProvider != null);
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    assert (vehicleStatusServiceProvider != null);
    this.vehicleStatusServiceProvider = vehicleStatusServiceProvider;
    assert (vehicleLocationProvider != null);
    this.vehicleLocationProvider = vehicleLocationProvider;
    assert (locationRegionProvider != null);
    this.locationRegionProvider = locationRegionProvider;
    assert (compositeSubscriptionProvider != null);
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    assert (schedulerProvider != null);
    this.schedulerProvider = schedulerProvider;
    assert (timeFormatterProvider != null);
    this.timeFormatterProvider = timeFormatterProvider;
    assert (locationEnabledCheckProvider != null);
    this.locationEnabledCheckProvider = locationEnabledCheckProvider;
  }
  
  /**
   * Static equivalent of the constructor, with the same ten arguments in the same order.
   */
  public static Factory<VehicleFinderControls> create(VehicleFinderModule vehicleFinderModule, Provider<EventBus> eventBusProvider, Provider<VehicleRepository> vehicleRepositoryProvider, Provider<VehicleStatusService> vehicleStatusServiceProvider, Provider<VehicleLocationProvider> vehicleLocationProvider, Provider<LocationRegionProvider> locationRegionProvider, Provider<CompositeSubscription> compositeSubscriptionProvider, Provider<SchedulerProvider> schedulerProvider, Provider<TimeFormatter> timeFormatterProvider, Provider<LocationEnabledCheck> locationEnabledCheckProvider)
  {
    return new VehicleFinderServiceFactory(vehicleFinderModule, eventBusProvider, vehicleRepositoryProvider, vehicleStatusServiceProvider, vehicleLocationProvider, locationRegionProvider, compositeSubscriptionProvider, schedulerProvider, timeFormatterProvider, locationEnabledCheckProvider);
  }
  
  @Override
  public VehicleFinderControls get()
  {
    // Order must match createVehicleFinderService: event bus, repository, status service, location
    // provider, region provider, CompositeSubscription, scheduler provider, time formatter, location
    // check. Each provider is queried once per call, left to right. A null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(vehicleFinderModule.createVehicleFinderService(eventBusProvider.get(), vehicleRepositoryProvider.get(), vehicleStatusServiceProvider.get(), vehicleLocationProvider.get(), locationRegionProvider.get(), compositeSubscriptionProvider.get(), schedulerProvider.get(), timeFormatterProvider.get(), locationEnabledCheckProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
