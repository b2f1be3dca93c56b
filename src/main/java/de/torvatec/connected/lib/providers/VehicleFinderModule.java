package de.torvatec.connected.lib.providers;

import de.torvatec.connected.lib.common.d.EventBus;
import de.torvatec.connected.lib.common.location.provider.LocationEnabledCheck;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.formatting.TimeFormatter;
import de.torvatec.connected.lib.location.source.LocationRegionProvider;
import de.torvatec.connected.lib.permissions.PermissionsManager;
import de.torvatec.connected.lib.vehicle.services.VehicleLocationProvider;
import de.torvatec.connected.lib.vehicle.services.VehicleRepository;
import de.torvatec.connected.lib.vehicle.services.VehicleStatusService;
import de.torvatec.connected.lib.vehicle_finder.presenter.VehicleFinderControls;
import de.torvatec.connected.lib.vehicle_finder.presenter.VehicleFinderPresenter;
import de.torvatec.connected.lib.vehicle_finder.presenter.VehicleFinderPresenterImpl;
import de.torvatec.connected.lib.vehicle_finder.presenter.VehicleFinderView;
import rx.subscriptions.CompositeSubscription;

/**
 * Return types differ from what the method names suggest. createVehicleFinderService yields
 * VehicleFinderControls, and createVehicleFinderPresenter yields VehicleFinderView, so match
 * callers by type.
 */
public class VehicleFinderModule
{
  /**
   * Backed by VehicleFinderPresenter. All nine arguments pass through in the order received, with
   * CompositeSubscription ahead of SchedulerProvider.
   */
  public VehicleFinderControls createVehicleFinderService(EventBus paramEventBus, VehicleRepository paramVehicleRepository, VehicleStatusService paramVehicleStatusService, VehicleLocationProvider paramVehicleLocationProvider, LocationRegionProvider paramLocationRegionProvider, CompositeSubscription paramScheduler, SchedulerProvider paramSchedulerProvider, TimeFormatter paramTimeFormatter, LocationEnabledCheck paramLocationEnabledCheck)
  {
    return new VehicleFinderPresenter(paramEventBus, paramVehicleRepository, paramVehicleStatusService, paramVehicleLocationProvider, paramLocationRegionProvider, paramScheduler, paramSchedulerProvider, paramTimeFormatter, paramLocationEnabledCheck);
  }
  
  /**
   * Backed by VehicleFinderPresenterImpl, whose constructor takes arguments in another order. The
   * time formatter and scheduler provider move ahead of the region provider and permissions
   * manager, and CompositeSubscription stays last.
   */
  public VehicleFinderView createVehicleFinderPresenter(VehicleRepository paramVehicleRepository, VehicleStatusService paramVehicleStatusService, LocationRegionProvider paramLocationRegionProvider, PermissionsManager paramPermissionsManager, TimeFormatter paramTimeFormatter, SchedulerProvider paramSchedulerProvider, CompositeSubscription paramScheduler)
  {
    return new VehicleFinderPresenterImpl(paramVehicleRepository, paramVehicleStatusService, paramTimeFormatter, paramSchedulerProvider, paramLocationRegionProvider, paramPermissionsManager, paramScheduler);
  }
}
