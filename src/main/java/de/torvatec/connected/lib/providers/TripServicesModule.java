/*
 * Builds the trip feature's objects, with each method creating one new object from its arguments
 * and returning it. Two distinct TripFactory types appear. The imported trips.model one comes from
 * createTripLocator and feeds createTripTracker. The fully qualified trips.manager one comes from
 * createTripManager and feeds createTripRepository, whose TripManager in turn feeds
 * createTripSynchronizer and createTripUploader. The SessionPhase Relay and CompositeSubscription
 * arguments are passed on untouched, so if the caller passes the same instance to several methods,
 * the products share it. The module keeps no state and caches no result.
 */
package de.torvatec.connected.lib.providers;

import android.content.Context;
import de.torvatec.connected.lib.a4a.cds.ICdsMetaService;
import de.torvatec.connected.lib.a4a.common.navigation.INavigationHelper;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.commutecache.CommuteSource;
import de.torvatec.connected.lib.common.d.EventBus;
import de.torvatec.connected.lib.common.e.LoginStatus;
import de.torvatec.connected.lib.common.e.SessionPhase;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.util.VehicleCapabilities;
import de.torvatec.connected.lib.common.util.time.DateTimeFormatter;
import de.torvatec.connected.lib.common.util.time.TimeProvider;
import de.torvatec.connected.lib.driver_sync.service.DriverSyncService;
import de.torvatec.connected.lib.intent.IntentFactory;
import de.torvatec.connected.lib.location.geocode.LocationRepository;
import de.torvatec.connected.lib.trips.manager.DefaultTripFactory;
import de.torvatec.connected.lib.trips.manager.DefaultTripManager;
import de.torvatec.connected.lib.trips.manager.TripManager;
import de.torvatec.connected.lib.trips.manager.currenttrip.CurrentTripContract;
import de.torvatec.connected.lib.trips.manager.currenttrip.CurrentTripPresenter;
import de.torvatec.connected.lib.trips.saved.SavedTripsViewModel;
import de.torvatec.connected.lib.trips.saved.SavedTripsViewModelImpl;
import de.torvatec.connected.lib.trips.scheduled.ScheduledTripsViewModel;
import de.torvatec.connected.lib.trips.scheduled.ScheduledTripsViewModelImpl;
import de.torvatec.connected.lib.trips.model.TripFactory;
import de.torvatec.connected.lib.trips.model.TripFactoryImpl;
import de.torvatec.connected.lib.trips.model.TripRepository;
import de.torvatec.connected.lib.trips.model.TripRepositoryImpl;
import de.torvatec.connected.lib.trips.services.ArrivalListener;
import de.torvatec.connected.lib.trips.services.ArrivalNotifier;
import de.torvatec.connected.lib.trips.services.CurrentTripManager;
import de.torvatec.connected.lib.trips.services.CurrentTripRepository;
import de.torvatec.connected.lib.trips.services.TripController;
import de.torvatec.connected.lib.trips.storage.CurrentTripStorage;
import de.torvatec.connected.lib.trips.text.DefaultTripTextFormatter;
import de.torvatec.connected.lib.trips.text.TripTextFormatter;
import de.torvatec.connected.lib.distance.DistanceFormatter;
import de.torvatec.connected.lib.formatting.TimeFormatter;
import de.torvatec.connected.lib.formatting.TrafficInfoProvider;
import de.torvatec.connected.lib.vehicle.services.VehicleRepository;
import rx.subscriptions.CompositeSubscription;

public class TripServicesModule {

    /**
     * Returns the imported trips.model TripFactory, not the trips.manager one. The
     * LocationRepository is also a parameter of createTripTracker, so one instance can go to both.
     */
    public TripFactory createTripLocator(LocationRepository locationRepository) {
        return new TripFactoryImpl(locationRepository);
    }

    /**
     * tripFactory is the TripFactory that createTripLocator returns. All arguments go to
     * TripRepositoryImpl in the order received.
     */
    public TripRepository createTripTracker(TripFactory tripFactory,
                                            LocationRepository locationRepository,
                                            AnalyticsTracker analyticsTracker, TimeProvider timeProvider,
                                            CompositeSubscription compositeSubscription) {
        // The CompositeSubscription is handed to TripRepositoryImpl as given. This module never
        // unsubscribes it.
        return new TripRepositoryImpl(tripFactory, locationRepository, analyticsTracker,
                timeProvider, compositeSubscription);
    }

    /**
     * Returns a DefaultTripTextFormatter built from a Context, three formatting helpers and an
     * ICdsMetaService. The TrafficInfoProvider, DistanceFormatter and DateTimeFormatter types also
     * go to createTripManager and createTripHistory, so shared instances can serve all three.
     */
    public TripTextFormatter createTripStore(Context context, TrafficInfoProvider trafficInfoProvider,
                                             DistanceFormatter distanceFormatter,
                                             DateTimeFormatter dateTimeFormatter,
                                             ICdsMetaService cdsMetaService) {
        return new DefaultTripTextFormatter(context, trafficInfoProvider, distanceFormatter,
                dateTimeFormatter, cdsMetaService);
    }

    /**
     * The return type is written with its full package name because the imported TripFactory is
     * the trips.model type. This method returns the trips.manager TripFactory.
     * createTripRepository takes that type, and TripDetailsFactory and TripSummaryFactory pull it
     * to load one trip by id.
     */
    public de.torvatec.connected.lib.trips.manager.TripFactory createTripManager(
            DriverSyncService driverSyncService,
            CommuteSource commuteSource,
            TrafficInfoProvider trafficInfoProvider,
            DistanceFormatter distanceFormatter,
            DateTimeFormatter dateTimeFormatter,
            TimeFormatter timeFormatter,
            AnalyticsTracker analyticsTracker,
            com.jakewharton.rxrelay.Relay<SessionPhase, SessionPhase> tripStateRelay,
            rx.subjects.Subject<Boolean, Boolean> signalNextTripSubject,
            VehicleRepository vehicleRepository,
            CurrentTripRepository currentTripRepository,
            VehicleCapabilities vehicleCapabilities) {
        // tripStateRelay carries SessionPhase values and signalNextTripSubject carries Boolean
        // values. Both are handed on unchanged, together with the other ten arguments in order.
        return new DefaultTripFactory(driverSyncService, commuteSource, trafficInfoProvider,
                distanceFormatter, dateTimeFormatter, timeFormatter, analyticsTracker,
                tripStateRelay, signalNextTripSubject, vehicleRepository, currentTripRepository,
                vehicleCapabilities);
    }

    /**
     * Takes the trips.manager TripFactory that createTripManager builds, plus a DriverSyncService,
     * which createTripManager also takes. The TripManager it returns is the input of
     * createTripSynchronizer and createTripUploader.
     */
    public TripManager createTripRepository(
            DriverSyncService driverSyncService,
            de.torvatec.connected.lib.trips.manager.TripFactory tripFactory,
            CompositeSubscription compositeSubscription) {
        return new DefaultTripManager(driverSyncService, tripFactory, compositeSubscription);
    }

    /**
     * Builds ScheduledTripsViewModelImpl. Its parameter list matches createTripUploader exactly,
     * so the two view models can share one TripManager, AnalyticsTracker and
     * CompositeSubscription.
     */
    public ScheduledTripsViewModel createTripSynchronizer(TripManager tripManager,
                                                          AnalyticsTracker analyticsTracker,
                                                          CompositeSubscription compositeSubscription) {
        return new ScheduledTripsViewModelImpl(tripManager, analyticsTracker, compositeSubscription);
    }

    /**
     * Same inputs as createTripSynchronizer, but returns a SavedTripsViewModelImpl.
     */
    public SavedTripsViewModel createTripUploader(TripManager tripManager,
                                                  AnalyticsTracker analyticsTracker,
                                                  CompositeSubscription compositeSubscription) {
        return new SavedTripsViewModelImpl(tripManager, analyticsTracker, compositeSubscription);
    }

    /**
     * Takes the same SessionPhase Relay type as createTripManager and createTripsService, so one
     * trip-state source can feed all three.
     */
    public CurrentTripContract createTripHistory(DriverSyncService driverSyncService,
                                                 CurrentTripStorage currentTripStorage,
                                                 TrafficInfoProvider trafficInfoProvider,
                                                 DistanceFormatter distanceFormatter,
                                                 DateTimeFormatter dateTimeFormatter,
                                                 CommuteSource commuteSource,
                                                 SchedulerProvider schedulerProvider,
                                                 com.jakewharton.rxrelay.Relay<SessionPhase, SessionPhase> tripStateRelay,
                                                 CompositeSubscription compositeSubscription) {
        // Nine arguments go to CurrentTripPresenter in the order received. CurrentTripStorage,
        // DriverSyncService and SchedulerProvider are types that createTripsService also takes.
        return new CurrentTripPresenter(driverSyncService, currentTripStorage,
                trafficInfoProvider, distanceFormatter, dateTimeFormatter, commuteSource,
                schedulerProvider, tripStateRelay, compositeSubscription);
    }

    /**
     * arrivalNotifier is typed as ArrivalListener, which createTripServiceProxy provides.
     * endTripSubject carries Void values. All eleven arguments go to CurrentTripManager in
     * order.
     */
    public TripController createTripsService(Context context,
                                             CurrentTripStorage currentTripStorage,
                                             DriverSyncService driverSyncService,
                                             LoginStatus loginStatus,
                                             ArrivalListener arrivalNotifier,
                                             EventBus eventBus,
                                             INavigationHelper navigationHelper,
                                             com.jakewharton.rxrelay.Relay<SessionPhase, SessionPhase> tripStateRelay,
                                             rx.subjects.Subject<Void, Void> endTripSubject,
                                             SchedulerProvider schedulerProvider,
                                             CompositeSubscription compositeSubscription) {
        // Its Subject type differs from the Boolean Subject that createTripManager takes, so the
        // compiler keeps the two apart.
        return new CurrentTripManager(context, currentTripStorage, driverSyncService, loginStatus,
                arrivalNotifier, eventBus, navigationHelper, tripStateRelay,
                endTripSubject, schedulerProvider, compositeSubscription);
    }

    /**
     * Builds a new ArrivalNotifier from a Context and an IntentFactory on each call.
     * TripServiceFactory wraps this method for injection.
     */
    public ArrivalListener createTripServiceProxy(Context context,
                                                  IntentFactory intentFactory) {
        return new ArrivalNotifier(context, intentFactory);
    }
}
