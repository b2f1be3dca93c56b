package de.torvatec.connected.lib.providers;

import de.torvatec.connected.lib.a4a_status.provider.A4AStatusProvider;
import de.torvatec.connected.lib.a4a_status.provider.IA4AStatusProvider;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.common.d.EventBus;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.distance.DistanceFormatter;
import de.torvatec.connected.lib.speed.SpeedFormatter;
import de.torvatec.connected.lib.remote_status.util.ValueFormatter;
import de.torvatec.connected.lib.vehicle.services.VehicleRepository;
import de.torvatec.connected.lib.vehicle.services.VehicleStatusService;

public class StatusServiceModule {

    /**
     * Parameter names do not match their types; for example, user is a SchedulerProvider and
     * odometer is a SpeedFormatter. Go by the types, and keep this order in step with the
     * A4AStatusProvider constructor.
     */
    public IA4AStatusProvider createStatusService(EventBus vehicle,
                                           VehicleRepository vehicleServices,
                                           VehicleStatusService vehicleService,
                                           SchedulerProvider user, DistanceFormatter account,
                                           SpeedFormatter odometer,
                                           ValueFormatter remoteStatus,
                                           AnalyticsTracker settings,
                                           rx.subscriptions.CompositeSubscription scheduler) {
        // Arguments are passed in exactly the declared order.
        return new A4AStatusProvider(vehicle, vehicleServices, vehicleService, user, account,
                odometer, remoteStatus, settings, scheduler);
    }

}
