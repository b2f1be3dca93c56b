/*
 * Builds the car area view model as a CarAreaPresenter from fourteen dependencies. These cover
 * vehicle data, status sources, formatters, time, scheduling, a composite subscription and a
 * Boolean behavior relay. The module keeps no state, and each call creates a new presenter.
 */
package de.torvatec.connected.lib.providers;

import de.torvatec.connected.lib.cararea.custom_views.model.CarAreaPresenter;
import de.torvatec.connected.lib.cararea.custom_views.model.CarAreaViewModel;
import de.torvatec.connected.lib.cararea.services.SecurityStatusSource;
import de.torvatec.connected.lib.common.d.EventBus;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.util.time.TimeProvider;
import de.torvatec.connected.lib.distance.DistanceFormatter;
import de.torvatec.connected.lib.formatting.TimeFormatter;
import de.torvatec.connected.lib.volume.VolumeUnitConverter;
import de.torvatec.connected.lib.usersession.UserSession;
import de.torvatec.connected.lib.vehicle.services.ChargingProfileProvider;
import de.torvatec.connected.lib.vehicle.services.VehicleFileProvider;
import de.torvatec.connected.lib.vehicle.services.VehicleRepository;
import de.torvatec.connected.lib.vehicle.services.VehicleStatusService;

/**
 * Holds no fields, so one instance can serve any number of calls.
 */
public class CarAreaViewModule {
    /**
     * Worked example of the reordering: securityStatusSource is the fifth parameter but the eighth
     * presenter argument, and userSession moves from seventh to ninth. The first three and the
     * last five keep the same positions in both lists.
     */
    public CarAreaViewModel createCarAreaViewModel(VehicleRepository vehicleRepository,
                                                   VehicleFileProvider vehicleFileProvider,
                                                   VehicleStatusService vehicleStatusService,
                                                   EventBus eventBus, SecurityStatusSource securityStatusSource,
                                                   ChargingProfileProvider chargingProfileProvider,
                                                   UserSession userSession,
                                                   rx.subscriptions.CompositeSubscription compositeSubscription,
                                                   SchedulerProvider schedulerProvider,
                                                   TimeFormatter timeFormatter,
                                                   DistanceFormatter distanceFormatter,
                                                   VolumeUnitConverter volumeUnitConverter,
                                                   TimeProvider timeProvider,
                                                   com.jakewharton.rxrelay.BehaviorRelay<Boolean> bcoAvailable) {

        // The presenter's argument order differs from this method's parameter order. The charging
        // profile provider comes before the compositeSubscription, and the event bus after it. Reorder with
        // care when adding parameters.
        return new CarAreaPresenter(vehicleRepository, vehicleFileProvider, vehicleStatusService,
                chargingProfileProvider, compositeSubscription, eventBus, schedulerProvider, securityStatusSource,
                userSession, timeFormatter, distanceFormatter, volumeUnitConverter, timeProvider,
                bcoAvailable);
    }
}
