/*
 * Builds the A4A status provider from an event bus, vehicle repository and status service,
 * schedulers, three formatters, a tracker and a subscription holder, returning a new instance on
 * each call.
 */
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
     * Keep this order in step with the A4AStatusProvider constructor.
     */
    public IA4AStatusProvider createStatusService(EventBus eventBus,
                                           VehicleRepository vehicleRepository,
                                           VehicleStatusService vehicleStatusService,
                                           SchedulerProvider schedulerProvider,
                                           DistanceFormatter distanceFormatter,
                                           SpeedFormatter speedFormatter,
                                           ValueFormatter valueFormatter,
                                           AnalyticsTracker analyticsTracker,
                                           rx.subscriptions.CompositeSubscription compositeSubscription) {
        // The compositeSubscription is handed over as given, so the caller decides whether it is
        // shared with other objects. Each formatter has its own type, so a swap among them fails
        // to compile.
        return new A4AStatusProvider(eventBus, vehicleRepository, vehicleStatusService,
                schedulerProvider, distanceFormatter, speedFormatter, valueFormatter, analyticsTracker,
                compositeSubscription);
    }

}
