/*
 * Wraps VehicleMappingModule2.createRemoteVehicleMapping as a Dagger Factory for
 * VehicleMappingViewModelContract. Construction only stores the module and ten providers. Values
 * are resolved lazily, once per get call, and passed straight through to the module. The class
 * holds no mutable state, so repeated get calls are independent: each draws values from the
 * providers again and produces a separate view model. The static create method and the constructor
 * take the same arguments in the same order.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.remote360.cache2.EgoModelManager;
import de.torvatec.connected.lib.vehicle.services.VehicleFileProvider;
import de.torvatec.connected.lib.vehicle.services.VehicleRepository;
import de.torvatec.connected.lib.vehicle.storage.VehicleStore;
import de.torvatec.connected.lib.vehicle_mapping.gateway.VehicleGatewayApi;
import de.torvatec.connected.lib.vehicle_mapping.presenter.VehicleMappingViewModelContract;
import de.torvatec.connected.lib.vehicle_mapping.storage.ProfileStore;
import de.torvatec.connected.lib.vehicle_mapping.support.ErrorMapper;
import javax.inject.Provider;
import rx.subscriptions.CompositeSubscription;

/**
 * Supplies VehicleMappingViewModelContract via createRemoteVehicleMapping.
 */
public final class RemoteVehicleMappingFactory
  implements Factory<VehicleMappingViewModelContract>
{
  /**
   * The module that performs the construction. It is called directly, not wrapped in a Provider.
   */
  private final VehicleMappingModule2 vehicleMappingModule;
  private final Provider<VehicleRepository> vehicleRepositoryProvider;
  private final Provider<VehicleGatewayApi> vehicleGatewayApiProvider;
  private final Provider<VehicleStore> vehicleStoreProvider;
  private final Provider<ProfileStore> profileStoreProvider;
  /**
   * Named without the Provider suffix the other fields use, but it is a Provider of
   * VehicleFileProvider and is resolved with get like the rest.
   */
  private final Provider<VehicleFileProvider> vehicleFileProvider;
  /**
   * A Provider whose get returns a SchedulerProvider. The view model receives that object as a
   * separate input from the CompositeSubscription.
   */
  private final Provider<SchedulerProvider> schedulerProvider;
  private final Provider<ErrorMapper> errorMapperProvider;
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;
  private final Provider<EgoModelManager> egoModelManagerProvider;
  /**
   * Resolved on each get call, so whether every view model gets its own CompositeSubscription
   * depends on how this provider is bound.
   */
  private final Provider<CompositeSubscription> compositeSubscriptionProvider;
  
  public RemoteVehicleMappingFactory(VehicleMappingModule2 vehicleMappingModule, Provider<VehicleRepository> vehicleRepositoryProvider, Provider<VehicleGatewayApi> vehicleGatewayApiProvider, Provider<VehicleStore> vehicleStoreProvider, Provider<ProfileStore> profileStoreProvider, Provider<VehicleFileProvider> vehicleFileProvider, Provider<SchedulerProvider> schedulerProvider, Provider<ErrorMapper> errorMapperProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<EgoModelManager> egoModelManagerProvider, Provider<CompositeSubscription> compositeSubscriptionProvider)
  {
    // These checks run only with assertions enabled. Without them a null module or provider is
    // accepted here and fails later with a NullPointerException inside get.
    assert (vehicleMappingModule != null);
    this.vehicleMappingModule = vehicleMappingModule;
    assert (vehicleRepositoryProvider != null);
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    assert (vehicleGatewayApiProvider != null);
    this.vehicleGatewayApiProvider = vehicleGatewayApiProvider;
    assert (vehicleStoreProvider != null);
    this.vehicleStoreProvider = vehicleStoreProvider;
    assert (profileStoreProvider != null);
    this.profileStoreProvider = profileStoreProvider;
    assert (vehicleFileProvider != null);
    this.vehicleFileProvider = vehicleFileProvider;
    assert (schedulerProvider != null);
    this.schedulerProvider = schedulerProvider;
    assert (errorMapperProvider != null);
    this.errorMapperProvider = errorMapperProvider;
    assert (analyticsTrackerProvider != null);
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    assert (egoModelManagerProvider != null);
    this.egoModelManagerProvider = egoModelManagerProvider;
    assert (compositeSubscriptionProvider != null);
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
  }
  
  /**
   * Same argument order as the constructor. All eleven parameters have distinct types, so passing
   * two of them in the wrong order would fail to compile.
   */
  public static Factory<VehicleMappingViewModelContract> create(VehicleMappingModule2 vehicleMappingModule, Provider<VehicleRepository> vehicleRepositoryProvider, Provider<VehicleGatewayApi> vehicleGatewayApiProvider, Provider<VehicleStore> vehicleStoreProvider, Provider<ProfileStore> profileStoreProvider, Provider<VehicleFileProvider> vehicleFileProvider, Provider<SchedulerProvider> schedulerProvider, Provider<ErrorMapper> errorMapperProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<EgoModelManager> egoModelManagerProvider, Provider<CompositeSubscription> compositeSubscriptionProvider)
  {
    return new RemoteVehicleMappingFactory(vehicleMappingModule, vehicleRepositoryProvider, vehicleGatewayApiProvider, vehicleStoreProvider, profileStoreProvider, vehicleFileProvider, schedulerProvider, errorMapperProvider, analyticsTrackerProvider, egoModelManagerProvider, compositeSubscriptionProvider);
  }
  
  @Override
  public VehicleMappingViewModelContract get()
  {
    // Order matches createRemoteVehicleMapping: repository, gateway, vehicle store, profile store,
    // file provider, scheduler provider, error mapper, tracker, ego model manager,
    // CompositeSubscription. Each call yields a new VehicleMappingViewModel, and null throws
    // NullPointerException.
    return Preconditions.checkNotNull(vehicleMappingModule.createRemoteVehicleMapping(vehicleRepositoryProvider.get(), vehicleGatewayApiProvider.get(), vehicleStoreProvider.get(), profileStoreProvider.get(), vehicleFileProvider.get(), schedulerProvider.get(), errorMapperProvider.get(), analyticsTrackerProvider.get(), egoModelManagerProvider.get(), compositeSubscriptionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
