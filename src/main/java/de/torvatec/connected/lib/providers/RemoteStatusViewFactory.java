/*
 * Creates the RemoteStatusViewModel by handing seven collaborators to
 * RemoteStatusViewModule.createRemoteStatusView: vehicle repository, service status provider,
 * scheduler provider, vehicle status service, distance formatter, warning rules and resources.
 * That module method builds a RemoteStatusViewModelImpl and resolves one string from the resources
 * first, so the view model receives a string rather than the Resources object. Each get() resolves
 * all seven providers again, in parameter order, and rejects a null result.
 */
package de.torvatec.connected.lib.providers;

import android.content.res.Resources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.distance.DistanceFormatter;
import de.torvatec.connected.lib.remote_status.util.WarningRules;
import de.torvatec.connected.lib.remote_status.status.RemoteStatusViewModel;
import de.torvatec.connected.lib.vehicle.services.ServiceStatusProvider;
import de.torvatec.connected.lib.vehicle.services.VehicleRepository;
import de.torvatec.connected.lib.vehicle.services.VehicleStatusService;
import javax.inject.Provider;

public final class RemoteStatusViewFactory
  implements Factory<RemoteStatusViewModel>
{
  private final RemoteStatusViewModule module;
  private final Provider<VehicleRepository> vehicleRepository;
  /**
   * This field and warningRules have the types produced by VehicleStatusFactory and
   * RemoteStatusPresenterFactory; which binding is used is decided where this factory is
   * constructed.
   */
  private final Provider<ServiceStatusProvider> serviceStatusProvider;
  private final Provider<SchedulerProvider> schedulerProvider;
  private final Provider<VehicleStatusService> vehicleStatusService;
  private final Provider<DistanceFormatter> distanceFormatter;
  private final Provider<WarningRules> warningRules;
  private final Provider<Resources> resources;
  
  @Override
  public RemoteStatusViewModel get()
  {
    return create();
  }
  
  public RemoteStatusViewFactory(RemoteStatusViewModule module, Provider<VehicleRepository> vehicleRepository, Provider<ServiceStatusProvider> serviceStatusProvider, Provider<SchedulerProvider> schedulerProvider, Provider<VehicleStatusService> vehicleStatusService, Provider<DistanceFormatter> distanceFormatter, Provider<WarningRules> warningRules, Provider<Resources> resources)
  {
    // Assertions only run with -ea; when disabled, a null provider is stored and the failure
    // surfaces at the matching get() in create().
    assert (module != null);
    this.module = module;
    assert (vehicleRepository != null);
    this.vehicleRepository = vehicleRepository;
    assert (serviceStatusProvider != null);
    this.serviceStatusProvider = serviceStatusProvider;
    assert (schedulerProvider != null);
    this.schedulerProvider = schedulerProvider;
    assert (vehicleStatusService != null);
    this.vehicleStatusService = vehicleStatusService;
    assert (distanceFormatter != null);
    this.distanceFormatter = distanceFormatter;
    assert (warningRules != null);
    this.warningRules = warningRules;
    assert (resources != null);
    this.resources = resources;
  }
  
  public RemoteStatusViewModel create()
  {
    // Arguments are evaluated left to right, so resources is read last; if any earlier provider
    // throws, the later ones are not asked and no view model is created.
    return Preconditions.checkNotNull(this.module
      .createRemoteStatusView(this.vehicleRepository
      .get(), this.serviceStatusProvider
      .get(), this.schedulerProvider
      .get(), this.vehicleStatusService
      .get(), this.distanceFormatter
      .get(), this.warningRules.get(), this.resources
      .get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static Factory<RemoteStatusViewModel> create(RemoteStatusViewModule module, Provider<VehicleRepository> vehicleRepository, Provider<ServiceStatusProvider> serviceStatusProvider, Provider<SchedulerProvider> schedulerProvider, Provider<VehicleStatusService> vehicleStatusService, Provider<DistanceFormatter> distanceFormatter, Provider<WarningRules> warningRules, Provider<Resources> resources)
  {
    return new RemoteStatusViewFactory(module, vehicleRepository, serviceStatusProvider, schedulerProvider, vehicleStatusService, distanceFormatter, warningRules, resources);
  }
}
