/*
 * Creates the LocationDetailsFactory used by the tracker, returning a new
 * LocationDetailsFactoryImpl on each call to provideLocationDetailsFactory. The method is only a
 * constructor call, so all behaviour lives in the implementation, and LocationTrackerFactory
 * supplies the arguments.
 */
package de.torvatec.connected.lib.providers;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.commutecache.CommuteSource;
import de.torvatec.connected.lib.common.util.time.DateTimeFormatter;
import de.torvatec.connected.lib.common.util.time.TimeProvider;
import de.torvatec.connected.lib.driver_sync.service.DriverSyncService;
import de.torvatec.connected.lib.distance.DistanceFormatter;
import de.torvatec.connected.lib.formatting.TrafficInfoProvider;
import de.torvatec.connected.lib.location.details.LocationDetailsFactory;
import de.torvatec.connected.lib.location.details.LocationDetailsFactoryImpl;
import de.torvatec.connected.lib.service_appointment.repository.LatestAppointmentService;
import de.torvatec.connected.lib.trips.services.CurrentTripRepository;

/**
 * Dagger module for location tracker.
 */
public class LocationTrackerModule {
    /**
     * Provide location details factory.
     */
    public LocationDetailsFactory provideLocationDetailsFactory(
            final DriverSyncService driverSyncService,
            final CommuteSource commuteSource,
            final CurrentTripRepository currentTripRepository,
            final LatestAppointmentService service,
            final TrafficInfoProvider trafficInfoProvider,
            final DistanceFormatter distanceFormatter,
            final DateTimeFormatter dateTimeFormatter,
            final TimeProvider timeProvider,
            final AnalyticsTracker analyticsTracker) {
        // Arguments reach LocationDetailsFactoryImpl in a different order from this method's
        // parameters: currentTripRepository goes second and commuteSource third, while the other
        // seven keep their positions, so a change to either signature has to follow this mapping.
        return new LocationDetailsFactoryImpl(
                driverSyncService,
                currentTripRepository,
                commuteSource,
                service,
                trafficInfoProvider,
                distanceFormatter,
                dateTimeFormatter,
                timeProvider,
                analyticsTracker);
    }
}
