/*
 * Builds location details objects from one set of services passed in once. Each create call
 * fetches the location from DriverSyncService by id. It hands that location to a new
 * LocationDetailsViewModelImpl with its own CompositeSubscription, along with the caller's
 * optional trip id, dealer contact and route. The other two methods build a vehicle action around
 * a VIN and a destination name presenter around a location looked up the same way. Fields are set
 * only in the constructor, so one instance can serve many screens.
 */
package de.torvatec.connected.lib.location.details;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.commutecache.CommuteSource;
import de.torvatec.connected.lib.common.util.time.DateTimeFormatter;
import de.torvatec.connected.lib.common.util.time.TimeProvider;
import de.torvatec.connected.lib.distance.DistanceFormatter;
import de.torvatec.connected.lib.driver_sync.service.DriverSyncService;
import de.torvatec.connected.lib.formatting.TrafficInfoProvider;
import de.torvatec.connected.lib.location.dealer.DealerContact;
import de.torvatec.connected.lib.location.edit.DestinationNameContract;
import de.torvatec.connected.lib.location.edit.DestinationNamePresenter;
import de.torvatec.connected.lib.location.trip.model.Route;
import de.torvatec.connected.lib.location.vehicle.SendToVehicleAction;
import de.torvatec.connected.lib.location.vehicle.VehicleAction;
import de.torvatec.connected.lib.service_appointment.repository.LatestAppointmentService;
import de.torvatec.connected.lib.trips.services.CurrentTripRepository;

import rx.subscriptions.CompositeSubscription;

public class LocationDetailsFactoryImpl implements LocationDetailsFactory {

    private CurrentTripRepository currentTripRepository;
    private DriverSyncService driverSyncService;
    private CommuteSource commuteSource;
    private LatestAppointmentService latestAppointmentService;
    private TrafficInfoProvider trafficInfoProvider;
    private DistanceFormatter distanceFormatter;
    private DateTimeFormatter dateTimeFormatter;
    private TimeProvider timeProvider;
    private AnalyticsTracker analyticsTracker;

    /**
     * DriverSyncService comes first in the parameters but second in the fields. All nine services
     * are stored as given, with no null checks.
     */
    public LocationDetailsFactoryImpl(DriverSyncService driverSyncService,
                                      CurrentTripRepository currentTripRepository,
                                      CommuteSource commuteSource,
                                      LatestAppointmentService latestAppointmentService,
                                      TrafficInfoProvider trafficInfoProvider,
                                      DistanceFormatter distanceFormatter,
                                      DateTimeFormatter dateTimeFormatter,
                                      TimeProvider timeProvider,
                                      AnalyticsTracker analyticsTracker) {
        this.currentTripRepository = currentTripRepository;
        this.driverSyncService = driverSyncService;
        this.commuteSource = commuteSource;
        this.latestAppointmentService = latestAppointmentService;
        this.trafficInfoProvider = trafficInfoProvider;
        this.distanceFormatter = distanceFormatter;
        this.dateTimeFormatter = dateTimeFormatter;
        this.timeProvider = timeProvider;
        this.analyticsTracker = analyticsTracker;
    }

    @Override
    public LocationDetailsViewModel create(@NonNull String id, @Nullable String tripId, @Nullable DealerContact dealerPhone, @Nullable Route route) {
        // A fresh CompositeSubscription per view model means one screen's deinit unsubscribes only
        // its own handlers. The location is fetched when create is called, so the view model holds
        // whatever getLocation returns at that moment.
        return new LocationDetailsViewModelImpl(driverSyncService.getLocation(id), tripId, dealerPhone, route, driverSyncService, commuteSource,
                currentTripRepository, latestAppointmentService, trafficInfoProvider, distanceFormatter, dateTimeFormatter, timeProvider, new CompositeSubscription(), analyticsTracker);
    }


    @Override
    public VehicleAction createVehicleAction(@NonNull String vin) {
        // Only captures the service and VIN; nothing runs until execute is called.
        return new SendToVehicleAction(driverSyncService, vin);
    }

    @Override
    public DestinationNameContract createDealerAction(@NonNull String id) {
        // Looks the location up again on each call rather than reusing one from create.
        return new DestinationNamePresenter(driverSyncService.getLocation(id), driverSyncService, analyticsTracker);
    }
}
