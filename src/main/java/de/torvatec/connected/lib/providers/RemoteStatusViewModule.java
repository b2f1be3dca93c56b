/*
 * Builds the remote-status view model as a RemoteStatusViewModelImpl; beyond passing arguments
 * through, it only reads one string resource.
 */
package de.torvatec.connected.lib.providers;

import android.content.res.Resources;
import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.distance.DistanceFormatter;
import de.torvatec.connected.lib.remote_status.util.WarningRules;
import de.torvatec.connected.lib.remote_status.status.RemoteStatusViewModel;
import de.torvatec.connected.lib.remote_status.status.RemoteStatusViewModelImpl;
import de.torvatec.connected.lib.vehicle.services.ServiceStatusProvider;
import de.torvatec.connected.lib.vehicle.services.VehicleRepository;
import de.torvatec.connected.lib.vehicle.services.VehicleStatusService;

public class RemoteStatusViewModule
{
  public RemoteStatusViewModel createRemoteStatusView(VehicleRepository vehicleRepository, ServiceStatusProvider statusProvider, SchedulerProvider schedulerProvider, VehicleStatusService vehicleStatusService, DistanceFormatter formatter, WarningRules rules, Resources resources)
  {
    // The string is looked up here, once per call, with the Resources passed in, so the view model
    // holds that resolved text rather than looking it up itself; a missing resource id makes
    // getString throw Resources.NotFoundException.
    return new RemoteStatusViewModelImpl(vehicleRepository, statusProvider, schedulerProvider, vehicleStatusService, formatter, rules, resources.getString(AppResources.StringResources.remote_service_status_empty_no_lsc_subtitle));
  }
}
