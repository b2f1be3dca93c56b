/*
 * Supplies a TransmissionViewModel by constructing a TransmissionViewModelImpl from eight
 * collaborators. The module has no fields, so each call produces a separate instance.
 */
package de.torvatec.connected.lib.providers;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.connectivity.ConnectivityMonitor;
import de.torvatec.connected.lib.remote360.view3d.TransmissionViewModel;
import de.torvatec.connected.lib.remote360.view3d.TransmissionViewModelImpl;
import de.torvatec.connected.lib.remote_services.execution.RemoteExecutionManager;
import de.torvatec.connected.lib.vehicle.services.VehicleRepository;
import de.torvatec.connected.lib.vehicle.services.VehicleStatusService;

import org.slf4j.Logger;

import rx.subscriptions.CompositeSubscription;

public class Remote360ControllerModule2 {

  /**
   * No argument is checked here; whatever the caller passes, including null, reaches the
   * constructor unchanged. The CompositeSubscription comes from the caller rather than being
   * created here.
   */
  public TransmissionViewModel createRemote360Controller(final RemoteExecutionManager remoteExecutionManager, final VehicleRepository vehicleRepository, final ConnectivityMonitor connectivity, CompositeSubscription compositeSubscription, final VehicleStatusService vehicleStatusService, final Logger logger, final SchedulerProvider schedulers, final AnalyticsTracker analytics){
    // Arguments go to the constructor in this method's order.
    return new TransmissionViewModelImpl(remoteExecutionManager, vehicleRepository, connectivity, compositeSubscription, vehicleStatusService, logger, schedulers, analytics);
  }

}
