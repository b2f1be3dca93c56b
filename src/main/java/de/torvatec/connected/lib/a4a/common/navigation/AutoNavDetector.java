/*
 * Fetches every trip the sync service holds and asks the smart navigation service to pick the one
 * to start navigating to, returning that choice as an Observable. Before handing the list over, it
 * reports an analytics event when the list is empty. The same list object goes to both the
 * analytics check and the selection, and the check runs on each getNextTrip call.
 */
package de.torvatec.connected.lib.a4a.common.navigation;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.constants.AnalyticsEvent;
import de.torvatec.connected.lib.constants.ParameterKey;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.driver_sync.service.DriverSyncService;
import de.torvatec.connected.lib.trips.model.Trip;

import java.util.List;

import rx.Observable;

public class AutoNavDetector implements IAutoNavDetector {

    private DriverSyncService driverSyncCoordinator;
    private ISmartNavService smartNavService;
    private AnalyticsTracker analyticsSender;

    public AutoNavDetector(DriverSyncService driverSyncCoordinator, ISmartNavService smartNavService, AnalyticsTracker analyticsSender) {
        this.driverSyncCoordinator = driverSyncCoordinator;
        this.smartNavService = smartNavService;
        this.analyticsSender = analyticsSender;
    }

    @Override
    public Observable<Trip> getNextTrip() {
        List<Trip> trips = driverSyncCoordinator.getAllTrips();
        sendAnalyticIfNoScheduledNonPredictedTrip(trips);
        return smartNavService.retrieveNextTripToStartNavigation(trips);
    }

    private void sendAnalyticIfNoScheduledNonPredictedTrip(List<Trip> trips) {
        // Only an empty, non-null list triggers the event with reason noPlannedTrip; a null list
        // sends nothing here and is still passed on to the selection.
        if (trips != null && trips.isEmpty()) {
            analyticsSender.trackWithParam(AnalyticsEvent.SMART_AUTO_NAV_TRIP_NOT_STARTED_BECAUSE_THERE_IS_AN_ACTIVE_CURRENT_TRIP_OR_THERE_ARE_NO_SCHEDULED_TRIPS,
                    new Pair<ParameterKey, String>(ParameterKey.REASON, "noPlannedTrip"));
        }
    }
}
