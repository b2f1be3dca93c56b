/*
 * Adapts four list sources to IA4ADestinationsCarActivityViewModel and turns HMI selections into
 * work on the main handler. The four getters return the sources' observables unchanged, and
 * throttling and threading are left to subscribers. A click on a non-null trip or location records
 * an analytics event and then posts a runnable from runnableFactory. That runnable is built from
 * the injected collaborators and the a4aCurrentTrip subject, so the selection is handled later on
 * that handler rather than inside the click call.
 */
package de.torvatec.connected.lib.a4a.legacy.destinations.view_models;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.common.util.time.TimeProvider;
import de.torvatec.connected.lib.constants.AnalyticsEvent;
import de.torvatec.connected.lib.destinations.frequent.FrequentDestinationsContract;
import de.torvatec.connected.lib.destinations.recent.RecentDestinationsContract;
import de.torvatec.connected.lib.common.util.handler.HandlerProvider;
import de.torvatec.connected.lib.common.util.handler.RunnableFactory;
import de.torvatec.connected.lib.driver_sync.service.DriverSyncService;
import de.torvatec.connected.lib.location.trip.LocationInfo;
import de.torvatec.connected.lib.trips.manager.Trip;
import de.torvatec.connected.lib.trips.saved.SavedTripsViewModel;
import de.torvatec.connected.lib.trips.scheduled.ScheduledTripsViewModel;

import java.util.List;

import rx.Observable;
import rx.subjects.Subject;

public class A4ADestinationsCarActivityViewModel implements IA4ADestinationsCarActivityViewModel {

    private FrequentDestinationsContract frequentDestinationsViewModels;
    private RecentDestinationsContract recentDestinationsViewModels;
    private SavedTripsViewModel savedForLaterTripsViewModels;
    private ScheduledTripsViewModel scheduledTripsViewModels;

    private TimeProvider dateFactory;
    private DriverSyncService driverSyncCoordinator;
    private HandlerProvider handlerFactory;
    private RunnableFactory runnableFactory;
    /**
     * Handed unchanged to every runnable built for a click; this class itself never emits to it or
     * subscribes to it.
     */
    private Subject<String, String> a4aCurrentTrip;

    private AnalyticsTracker analyticsSender;

    public A4ADestinationsCarActivityViewModel(FrequentDestinationsContract frequentDestinationsViewModel, RecentDestinationsContract recentDestinationsViewModel,
                                               SavedTripsViewModel savedForLaterTripsViewModel, ScheduledTripsViewModel scheduledTripsViewModel, TimeProvider timeProvider,
                                               DriverSyncService driverSyncCoordinator, HandlerProvider handlerFactory, RunnableFactory runnableFactory,
                                               AnalyticsTracker analyticsSender, Subject<String, String> a4aCurrentTrip) {
        this.frequentDestinationsViewModels = frequentDestinationsViewModel;
        this.recentDestinationsViewModels = recentDestinationsViewModel;
        this.savedForLaterTripsViewModels = savedForLaterTripsViewModel;
        this.scheduledTripsViewModels = scheduledTripsViewModel;
        this.dateFactory = timeProvider;
        this.driverSyncCoordinator = driverSyncCoordinator;
        this.handlerFactory = handlerFactory;
        this.runnableFactory = runnableFactory;
        this.analyticsSender = analyticsSender;
        this.a4aCurrentTrip = a4aCurrentTrip;
    }

    /**
     * Each call goes straight to the source with no caching here, so repeated calls return
     * whatever the source returns.
     */
    @Override
    public Observable<List<LocationInfo>> getFrequentDestinationsObservable() {
        return frequentDestinationsViewModels.getDestinations();
    }

    @Override
    public Observable<List<LocationInfo>> getRecentDestinationsObservable() {
        return recentDestinationsViewModels.getDestinations();
    }

    @Override
    public Observable<List<Trip>> getScheduledTripsObservable() {
        return scheduledTripsViewModels.getTrips();
    }

    @Override
    public Observable<List<Trip>> getSavedForLaterTripsObservable() {
        return savedForLaterTripsViewModels.getTrips();
    }

    @Override
    public void locationClicked(LocationInfo locationInfo) {
        // A null location is ignored entirely: no analytics event is sent and no runnable is
        // posted.
        if (locationInfo != null) {
            analyticsSender.track(AnalyticsEvent.DESTINATION_CLICKED_ON_HMI);
            // The event is tracked before posting, so it is recorded even if the queued runnable
            // later fails; the runnable also receives the driver sync service and time provider.
            runOnMainThread(runnableFactory.createTripSyncRunnable(
                    driverSyncCoordinator,
                    locationInfo,
                    dateFactory,
                    a4aCurrentTrip));
        }
    }

    @Override
    public void tripClicked(Trip trip) {
        // Same pattern as locationClicked, but only the trip and the subject go into the runnable.
        if (trip != null) {
            analyticsSender.track(AnalyticsEvent.TRIP_CLICKED_ON_HMI);
            runOnMainThread(runnableFactory.createTripIdRunnable(trip, a4aCurrentTrip));
        }
    }

    /**
     * post only queues the runnable on the handler from getMainHandler, so the click methods
     * return before it runs.
     */
    private void runOnMainThread(Runnable runnable) {
        handlerFactory.getMainHandler().post(runnable);
    }

}
