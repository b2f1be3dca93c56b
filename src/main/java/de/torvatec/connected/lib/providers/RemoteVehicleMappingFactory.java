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
 * Supplies VehicleMappingViewModelContract via createRemoteVehicleMapping. Go by type when
 * rewiring: configProvider holds the AnalyticsTracker, remote360Provider the EgoModelManager, and
 * remoteServiceProvider the VehicleFileProvider.
 */
public final class RemoteVehicleMappingFactory
  implements Factory<VehicleMappingViewModelContract>
{
  private final VehicleMappingModule2 vehicleMappingModule;
  private final Provider<VehicleRepository> vehicleServiceProvider;
  private final Provider<VehicleGatewayApi> gatewayMapperProvider;
  private final Provider<VehicleStore> vehicleInfoProvider;
  private final Provider<ProfileStore> mappingRulesProvider;
  private final Provider<VehicleFileProvider> remoteServiceProvider;
  private final Provider<SchedulerProvider> settingsProvider;
  private final Provider<ErrorMapper> vehicleMapperProvider;
  private final Provider<AnalyticsTracker> configProvider;
  private final Provider<EgoModelManager> remote360Provider;
  private final Provider<CompositeSubscription> schedulerProvider;
  
  public RemoteVehicleMappingFactory(VehicleMappingModule2 paramVehicleMappingModule2, Provider<VehicleRepository> paramProvider, Provider<VehicleGatewayApi> paramProvider1, Provider<VehicleStore> paramProvider2, Provider<ProfileStore> paramProvider3, Provider<VehicleFileProvider> paramProvider4, Provider<SchedulerProvider> paramProvider5, Provider<ErrorMapper> paramProvider6, Provider<AnalyticsTracker> paramProvider7, Provider<EgoModelManager> paramProvider8, Provider<CompositeSubscription> paramProvider9)
  {
    // With assertions disabled these checks are skipped. A null provider then fails only when
    // get() dereferences it.
    assert (paramVehicleMappingModule2 != null);
    vehicleMappingModule = paramVehicleMappingModule2;
    assert (paramProvider != null);
    vehicleServiceProvider = paramProvider;
    assert (paramProvider1 != null);
    gatewayMapperProvider = paramProvider1;
    assert (paramProvider2 != null);
    vehicleInfoProvider = paramProvider2;
    assert (paramProvider3 != null);
    mappingRulesProvider = paramProvider3;
    assert (paramProvider4 != null);
    remoteServiceProvider = paramProvider4;
    assert (paramProvider5 != null);
    settingsProvider = paramProvider5;
    assert (paramProvider6 != null);
    vehicleMapperProvider = paramProvider6;
    assert (paramProvider7 != null);
    configProvider = paramProvider7;
    assert (paramProvider8 != null);
    remote360Provider = paramProvider8;
    assert (paramProvider9 != null);
    schedulerProvider = paramProvider9;
  }
  
  public static Factory<VehicleMappingViewModelContract> create(VehicleMappingModule2 paramVehicleMappingModule2, Provider<VehicleRepository> paramProvider, Provider<VehicleGatewayApi> paramProvider1, Provider<VehicleStore> paramProvider2, Provider<ProfileStore> paramProvider3, Provider<VehicleFileProvider> paramProvider4, Provider<SchedulerProvider> paramProvider5, Provider<ErrorMapper> paramProvider6, Provider<AnalyticsTracker> paramProvider7, Provider<EgoModelManager> paramProvider8, Provider<CompositeSubscription> paramProvider9)
  {
    return new RemoteVehicleMappingFactory(paramVehicleMappingModule2, paramProvider, paramProvider1, paramProvider2, paramProvider3, paramProvider4, paramProvider5, paramProvider6, paramProvider7, paramProvider8, paramProvider9);
  }
  
  @Override
  public VehicleMappingViewModelContract get()
  {
    // Order matches createRemoteVehicleMapping: repository, gateway, vehicle store, profile store,
    // file provider, scheduler provider, error mapper, tracker, ego model manager, b_2. Each call
    // yields a new VehicleMappingViewModel, and null throws NullPointerException.
    return Preconditions.checkNotNull(vehicleMappingModule.createRemoteVehicleMapping(vehicleServiceProvider.get(), gatewayMapperProvider.get(), vehicleInfoProvider.get(), mappingRulesProvider.get(), remoteServiceProvider.get(), settingsProvider.get(), vehicleMapperProvider.get(), configProvider.get(), remote360Provider.get(), schedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
