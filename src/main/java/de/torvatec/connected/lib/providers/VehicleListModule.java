/*
 * Constructs the vehicle list's presenter and its view model. Each call returns a new object, and
 * arguments pass through unchanged and unchecked. VehicleListPresenterFactory and
 * VehicleListItemFactory call these two methods with values from their providers.
 */
package de.torvatec.connected.lib.providers;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.vehicle.services.VehicleFileProvider;
import de.torvatec.connected.lib.vehicle.services.VehicleRepository;
import de.torvatec.connected.lib.vehicle_list.presenter.VehicleListPresenter;
import de.torvatec.connected.lib.vehicle_list.presenter.VehicleListPresenterImpl;
import de.torvatec.connected.lib.vehicle_list.presenter.VehicleListViewModel;
import de.torvatec.connected.lib.vehicle_list.presenter.VehicleListViewModelImpl;

public class VehicleListModule
{
  public VehicleListPresenter createVehicleListPresenter(VehicleRepository paramVehicleRepository, SchedulerProvider paramSchedulerProvider, AnalyticsTracker paramAnalyticsTracker)
  {
    return new VehicleListPresenterImpl(paramVehicleRepository, paramSchedulerProvider, paramAnalyticsTracker);
  }
  
  /**
   * Takes no repository or tracker, unlike the presenter method. The two methods share only the
   * SchedulerProvider input.
   */
  public VehicleListViewModel createVehicleListItem(VehicleFileProvider paramVehicleFileProvider, SchedulerProvider paramSchedulerProvider)
  {
    return new VehicleListViewModelImpl(paramVehicleFileProvider, paramSchedulerProvider);
  }
}
