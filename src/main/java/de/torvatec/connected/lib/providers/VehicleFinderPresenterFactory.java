package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.formatting.TimeFormatter;
import de.torvatec.connected.lib.location.source.LocationRegionProvider;
import de.torvatec.connected.lib.permissions.PermissionsManager;
import de.torvatec.connected.lib.vehicle.services.VehicleRepository;
import de.torvatec.connected.lib.vehicle.services.VehicleStatusService;
import de.torvatec.connected.lib.vehicle_finder.presenter.VehicleFinderView;
import javax.inject.Provider;
import rx.subscriptions.CompositeSubscription;

/**
 * Supplies VehicleFinderView through createVehicleFinderPresenter, one provider per parameter.
 * Match fields by type, not name: authProvider holds the TimeFormatter, and dataStoreProvider
 * holds the LocationRegionProvider.
 */
public final class VehicleFinderPresenterFactory
  implements Factory<VehicleFinderView>
{
  private final VehicleFinderModule vehicleFinderModule;
  private final Provider<VehicleRepository> vehicleServiceProvider;
  private final Provider<VehicleStatusService> vehicleDataProvider;
  private final Provider<LocationRegionProvider> dataStoreProvider;
  private final Provider<PermissionsManager> permissionsProvider;
  private final Provider<TimeFormatter> authProvider;
  private final Provider<SchedulerProvider> settingsProvider;
  private final Provider<CompositeSubscription> schedulerProvider;
  
  public VehicleFinderPresenterFactory(VehicleFinderModule paramVehicleFinderModule, Provider<VehicleRepository> paramProvider, Provider<VehicleStatusService> paramProvider1, Provider<LocationRegionProvider> paramProvider2, Provider<PermissionsManager> paramProvider3, Provider<TimeFormatter> paramProvider4, Provider<SchedulerProvider> paramProvider5, Provider<CompositeSubscription> paramProvider6)
  {
    // With assertions disabled these checks are skipped. A null provider then fails only on the
    // first get().
    assert (paramVehicleFinderModule != null);
    vehicleFinderModule = paramVehicleFinderModule;
    assert (paramProvider != null);
    vehicleServiceProvider = paramProvider;
    assert (paramProvider1 != null);
    vehicleDataProvider = paramProvider1;
    assert (paramProvider2 != null);
    dataStoreProvider = paramProvider2;
    assert (paramProvider3 != null);
    permissionsProvider = paramProvider3;
    assert (paramProvider4 != null);
    authProvider = paramProvider4;
    assert (paramProvider5 != null);
    settingsProvider = paramProvider5;
    assert (paramProvider6 != null);
    schedulerProvider = paramProvider6;
  }
  
  public static Factory<VehicleFinderView> create(VehicleFinderModule paramVehicleFinderModule, Provider<VehicleRepository> paramProvider, Provider<VehicleStatusService> paramProvider1, Provider<LocationRegionProvider> paramProvider2, Provider<PermissionsManager> paramProvider3, Provider<TimeFormatter> paramProvider4, Provider<SchedulerProvider> paramProvider5, Provider<CompositeSubscription> paramProvider6)
  {
    return new VehicleFinderPresenterFactory(paramVehicleFinderModule, paramProvider, paramProvider1, paramProvider2, paramProvider3, paramProvider4, paramProvider5, paramProvider6);
  }
  
  @Override
  public VehicleFinderView get()
  {
    // Argument order follows the module method, not the presenter constructor, which the module
    // reorders itself. Each call builds a new view, and a null result throws NullPointerException.
    return Preconditions.checkNotNull(vehicleFinderModule.createVehicleFinderPresenter(vehicleServiceProvider.get(), vehicleDataProvider.get(), dataStoreProvider.get(), permissionsProvider.get(), authProvider.get(), settingsProvider.get(), schedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
