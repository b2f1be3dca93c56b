/*
 * Builds the two vehicle-finder collaborators: VehicleFinderControls from nine services and
 * VehicleFinderView from seven. Neither method keeps state or checks its arguments, so each call
 * returns a new object and any null passes straight into the constructor. The matching Factory
 * classes call these methods with values from their providers, so their argument order has to
 * follow the parameter lists here.
 */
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
 * Has no fields, so every instance gives the same results.
 */
public class VehicleFinderModule
{
  /**
   * Backed by VehicleFinderPresenter. All nine arguments pass through in the order received, with
   * CompositeSubscription ahead of SchedulerProvider.
   */
  public VehicleFinderControls createVehicleFinderService(EventBus eventBus, VehicleRepository vehicleRepository, VehicleStatusService vehicleStatusService, VehicleLocationProvider vehicleLocationProvider, LocationRegionProvider locationRegionProvider, CompositeSubscription compositeSubscription, SchedulerProvider schedulerProvider, TimeFormatter timeFormatter, LocationEnabledCheck locationEnabledCheck)
  {
    // EventBus, VehicleLocationProvider and LocationEnabledCheck are used only on this path. The
    // view path takes a PermissionsManager instead.
    return new VehicleFinderPresenter(eventBus, vehicleRepository, vehicleStatusService, vehicleLocationProvider, locationRegionProvider, compositeSubscription, schedulerProvider, timeFormatter, locationEnabledCheck);
  }
  
  /**
   * Backed by VehicleFinderPresenterImpl, whose constructor takes arguments in another order. The
   * time formatter and scheduler provider move ahead of the region provider and permissions
   * manager, and CompositeSubscription stays last.
   */
  public VehicleFinderView createVehicleFinderPresenter(VehicleRepository vehicleRepository, VehicleStatusService vehicleStatusService, LocationRegionProvider locationRegionProvider, PermissionsManager permissionsManager, TimeFormatter timeFormatter, SchedulerProvider schedulerProvider, CompositeSubscription compositeSubscription)
  {
    // The seven parameters all have distinct types, so a wrong reordering here fails to compile
    // rather than silently mixing up arguments.
    return new VehicleFinderPresenterImpl(vehicleRepository, vehicleStatusService, timeFormatter, schedulerProvider, locationRegionProvider, permissionsManager, compositeSubscription);
  }
}
