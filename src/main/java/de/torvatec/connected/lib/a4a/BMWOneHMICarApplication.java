/*
 * Runs a car-side application that injects its dependencies on a separate thread and then, on a
 * single worker executor, sets up the data, meta, fuel, navigation and location services, route
 * popups and telemetry. Vehicle type and HMI type are combined once to choose which state the
 * entry button opens. On the path for an incompatible HMI, it watches navigation availability and
 * gear so it can start navigation to the current trip or the next detected trip. A reverse-gear
 * flag held in a behavior relay holds navigation back until the gear leaves reverse. Termination
 * queues the matching teardown on the same executor, so setup and teardown run one after the
 * other.
 */
package de.torvatec.connected.lib.a4a;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.sysalio.connected.CarApplication;
import com.sysalio.connected.Connected;
import com.sysalio.connected.Version;
import com.sysalio.connected.car.CarDataEvent;
import com.sysalio.connected.car.data.DrivingGear;
import com.sysalio.connected.car.data.VehicleType;
import com.sysalio.connected.ui.widget.CarEntryButton;
import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.a4a.bco.managers.IBCOPopupRouteHelper;
import de.torvatec.connected.lib.a4a.bco.managers.models.IBCORouteData;
import de.torvatec.connected.lib.a4a.bco.services.IBCOOnboardOffboardSyncService;
import de.torvatec.connected.lib.a4a.bco.use_cases.views.BCOSingleTripPopupCarActivity;
import de.torvatec.connected.lib.a4a.cds.ICdsDataHub;
import de.torvatec.connected.lib.a4a.cds.ICdsFuelService;
import de.torvatec.connected.lib.a4a.cds.ICdsMetaService;
import de.torvatec.connected.lib.a4a.cds.ICdsNavigationService;
import de.torvatec.connected.lib.a4a.cds.models.IA4AVehicleStatus;
import de.torvatec.connected.lib.a4a.common.annotations.CarThread;
import de.torvatec.connected.lib.a4a.common.connection.A4AConnectionData;
import de.torvatec.connected.lib.a4a.common.connection.internal.SafeHMIType;
import de.torvatec.connected.lib.a4a.common.location.IVehicleUserLocationProvider;
import de.torvatec.connected.lib.a4a.common.navigation.IAutoNavDetector;
import de.torvatec.connected.lib.a4a.common.vehicle.IA4AVehicleListenerService;
import de.torvatec.connected.lib.constants.ParameterKey;
import de.torvatec.connected.lib.apis.gateway.models.upgrade.ForcedUpgradeInfo;
import de.torvatec.connected.lib.common.e.SessionPhase;
import de.torvatec.connected.lib.common.singleton.Singleton;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.common.util.StringUtils;
import de.torvatec.connected.lib.common.util.VehicleCapabilities;
import de.torvatec.connected.lib.driver_sync.service.DriverSyncService;
import de.torvatec.connected.lib.location.geocode.Location2;
import de.torvatec.connected.lib.telemetry.tracking.TelemetryTracker;
import de.torvatec.connected.lib.trips.model.Trip;
import de.torvatec.connected.lib.trips.storage.CurrentTripStorage;
import de.torvatec.idrive.BMWRemoting;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.functions.Func1;
import rx.Observable;
import rx.subjects.Subject;

import static de.torvatec.connected.lib.constants.AnalyticsEvent.A4A_CONNECTION_STARTED;
import static de.torvatec.connected.lib.constants.AnalyticsEvent.A4A_CONNECTION_STOPPED;
import static de.torvatec.connected.lib.constants.AnalyticsEvent.A4A_VEHICLE_CONNECTION_STARTED;
import static de.torvatec.connected.lib.constants.AnalyticsEvent.AUTO_NAV_NOT_STARTED;
import static de.torvatec.connected.lib.constants.AnalyticsEvent.AUTO_NAV_STARTED;
import static de.torvatec.connected.lib.constants.AnalyticsEvent.AUTO_NAV_TRIP_IS_SET_AS_CURRENT_TRIP;
import static de.torvatec.connected.lib.constants.AnalyticsEvent.BMWONE_APP_CLICKED;
import static de.torvatec.connected.lib.constants.AnalyticsEvent.BMW_ONE_A4A_APPLICATION_STARTED;
import static de.torvatec.connected.lib.constants.AnalyticsEvent.SMART_AUTO_NAV_TRIP_NOT_STARTED_BECAUSE_ALL_SCHEDULED_TRIPS_ARE_OUTSIDE_WINDOW;
import static de.torvatec.connected.lib.constants.AnalyticsEvent.SMART_AUTO_NAV_TRIP_NOT_STARTED_BECAUSE_THERE_IS_AN_ACTIVE_CURRENT_TRIP_OR_THERE_ARE_NO_SCHEDULED_TRIPS;
import static de.torvatec.connected.lib.constants.ParameterKey.BRAND;
import static de.torvatec.connected.lib.constants.ParameterKey.COUNTRY;
import static de.torvatec.connected.lib.constants.ParameterKey.REASON;
import static de.torvatec.connected.lib.constants.ParameterKey.VEHICLE_TYPE;

/**
 * Injected fields stay null until injectThread finishes. Code that uses them either runs after
 * injectThread.join() on the executor, is reached from that work, or checks for null first, as
 * sendA4AStoppedAnalytics does.
 */
public class BMWOneHMICarApplication extends CarApplication {

    /**
     * These package-visible fields are filled by the app component's inject call on injectThread.
     * None of them is assigned anywhere in this class.
     */
    DriverSyncService driverSyncCoordinator;
    com.jakewharton.rxrelay.Relay<SessionPhase, SessionPhase> currentTripLifeCycle;
    ICdsDataHub cdsDataHub;
    CurrentTripStorage currentTripStorage;
    ICdsMetaService cdsMetaService;
    ICdsFuelService cdsFuelService;
    ICdsNavigationService cdsNavigationService;
    IBCOOnboardOffboardSyncService onboardOffboardSyncService;
    IVehicleUserLocationProvider vehicleUserLocationProvider;
    SchedulerProvider schedulerProvider;
    IA4AVehicleListenerService a4aVehicleListenerService;
    AnalyticsTracker analyticsSender;
    rx.subscriptions.CompositeSubscription subscription;
    IAutoNavDetector autoNavDetector;
    /**
     * Receives the id of a trip that auto-navigation has made current. Trips that were already
     * current are not pushed here again.
     */
    Subject<String, String> a4aCurrentTrip;
    TelemetryTracker a4ATelemetryManager;
    VehicleCapabilities vehicleCapabilityUtils;
    IBCOPopupRouteHelper bcoRouteHelper;
    /**
     * Each emission makes subscribeToCurrentTripStartedFromPhone reread the stored current trip
     * and navigate to it.
     */
    Subject<Void, Void> currentTripStartedFromPhone;
    /**
     * Any emission, whatever its content, sets the entry state to 15 in subscribeToForcedUpgrade.
     */
    Subject<ForcedUpgradeInfo, ForcedUpgradeInfo> forcedUpgrade;

    /**
     * Sentinel for "no entry state chosen". While the field holds it, onEntryButtonClicked only
     * logs and ignores the click.
     */
    private static final int NO_STATE_SET_YET = -1;
    private static final Logger LOGGER = LoggerFactory.getLogger("a4a");
    /**
     * A single thread means the onCreate setup task and the onTerminate teardown task run in
     * submission order and never overlap.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    private Thread injectThread;
    /**
     * Starts at false, so navigation starts at once when no gear event has arrived yet. Because a
     * BehaviorRelay replays its latest value to new subscribers,
     * startAutoNavWhenGearChangesToNotReverse sees the current gear state immediately.
     */
    private BehaviorRelay<Boolean> carIsInReverse = BehaviorRelay.create(Boolean.valueOf(false));
    /**
     * Holds -1 until a value is chosen, then 20 for a compatible HMI, 9 otherwise, or 15 after a
     * forced-upgrade emission. The experience setters never overwrite 15, so once set it stays.
     */
    private int openStateOnConnectionId = NO_STATE_SET_YET;

    public BMWOneHMICarApplication(final String appId, final String name, final String version,
            final String description, final Context context, final BMWRemoting.RHMIVersion rhmiVersion) {
        super(appId, name, version, description, context, BMWRemoting.RHMIVersion.RHMI_VERSION_ID5);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Connection data is initialized on the calling thread, before the inject thread starts
        // and before setUpVehicleCapabilities subscribes to its vehicle-type and HMI-type
        // observables.
        A4AConnectionData.initialize(BMWOneHMICarApplication.this);
        // Injection runs off the calling thread. Every executor task joins this thread before
        // touching any injected field.
        injectThread = new Thread(new Runnable() {
            @Override
            public void run() {
                ConnectedApplication.getInstance().createBCOComponent();
                ConnectedApplication.getInstance().getAppComponent().inject(
                        BMWOneHMICarApplication.this);
            }
        });
        injectThread.start();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Blocks the executor until injection is done, so no step below can see null
                    // dependencies.
                    injectThread.join();
                } catch (InterruptedException e) {
                    // If the wait is interrupted, the task ends with this exception and none of
                    // the setup steps below run.
                    throw new IllegalStateException("Unable to join inject thread to thread pool");
                }
                // Subscribed before the capability check is posted, so a forced-upgrade emission
                // that arrives first sets state 15, which setID6Experience and setLegacyExperience
                // then leave in place.
                subscribeToForcedUpgrade();
                setupCdsDataHub();
                setUpCdsMetaService();
                setUpCdsFuelService();
                setUpCdsNavigationService();
                setUpVehicleUserLocationProvider();
                // The route subscription is in place before setID6Experience calls
                // determinePopupRoute, so popup routes produced from then on are observed.
                subscribeToRouteHelper();
                a4aVehicleListenerService.init();
                // The capability check and the vehicle status subscription are posted to the car
                // thread, matching the @CarThread annotation on setUpVehicleCapabilities.
                runOnCarThread(new Runnable() {
                    @Override
                    public void run() {
                        setUpVehicleCapabilities();
                        subscribeForVehicleUpdates();
                    }
                });
                // Telemetry starts right after the car-thread work is posted, not after it
                // completes.
                a4ATelemetryManager.start();
            }
        });
    }

    @Override
    protected void onTerminate() {
        // Teardown is queued behind the setup task on the same single-thread executor, so it
        // cannot run before setup has finished.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    injectThread.join();
                } catch (InterruptedException e) {
                    throw new IllegalStateException("Unable to join inject thread to thread pool");
                }
                cdsDataHub.mopUp();
                cdsMetaService.mopUp();
                cdsFuelService.mopUp();
                cdsNavigationService.mopUp();
                onboardOffboardSyncService.mopUp();
                vehicleUserLocationProvider.mopUp();
                a4ATelemetryManager.stop();
                // Ends every stream added to the composite: route popups, vehicle status,
                // navigation availability and gear monitoring.
                subscription.unsubscribe();
                ConnectedApplication.getInstance().releaseBCOComponent();
            }
        });
        // Runs immediately on the calling thread, ahead of the queued teardown. The null check
        // inside covers the case where injection has not finished yet.
        sendA4AStoppedAnalytics();
        super.onTerminate();
        LOGGER.debug("A4A HMI connection terminated");
    }

    /**
     * Opens the entry state once the legacy or ID6 experience has been determined.
     *
     * @param carEntryButton the car entry button that was clicked
     */
    @Override
    public void onEntryButtonClicked(CarEntryButton carEntryButton) {
        // Clicks that arrive before capability detection has picked a state are dropped, not
        // queued.
        if (openStateOnConnectionId == NO_STATE_SET_YET) {
            LOGGER.warn("No state defined yet. Unable to determine if legacy or ID6 experience. "
                    + "Waiting until the HMI type and version have been determined");
        } else {
            // Any exception from the superclass call, the tracking call or openState is logged.
            // For example, a failure in the superclass call skips both the tracking and the state
            // opening.
            try {
                super.onEntryButtonClicked(carEntryButton);
                analyticsSender.track(BMWONE_APP_CLICKED);
                this.getHmiManager().openState(openStateOnConnectionId);
            } catch (Exception e) {
                LOGGER.warn("Error on entry button clicked", e);
            }
        }
    }

    private void subscribeToRouteHelper() {
        // Route emissions are observed on the io scheduler and then handed to the car thread. Only
        // routes whose class is BCOSingleTripPopupCarActivity show popup 1 with the route's
        // bundle; other route classes are ignored.
        subscription.add(bcoRouteHelper.bcoRoute().observeOn(schedulerProvider.ioScheduler()).subscribe(
                new rx.functions.Action1<IBCORouteData>() {
                    @Override
                    public void call(final IBCORouteData bcoRouteData) {
                        runOnCarThread(new Runnable() {
                            @Override
                            public void run() {
                                if (bcoRouteData.getRouteClass().equals(
                                        BCOSingleTripPopupCarActivity.class)) {
                                    getHmiManager().showPopup(1, bcoRouteData.getBundle());
                                }
                            }
                        });
                    }
                }));
    }

    /**
     * Determines if the onboard experience is supported by the BCO application. If not, then the state should be set to
     * use the legacy experience.
     */
    @CarThread
    private void setUpVehicleCapabilities() {
        LOGGER.debug("Identifying onboard capabilities...");
        // combineLatest waits until both observables have emitted, and take(1) keeps only the
        // first pair, so the experience is chosen once. The decision and its analytics run inside
        // the combiner, and the subscriber only logs. On error, the state stays -1 unless a forced
        // upgrade has set 15, so entry clicks keep being ignored.
        Observable.combineLatest(A4AConnectionData.vehicleTypeObservable(), A4AConnectionData.hmiTypeObservable(),
                new rx.functions.Func2<VehicleType, SafeHMIType, Singleton>() {
                    @Override
                    public Singleton call(final VehicleType vehicleType,
                            final SafeHMIType hmiType) {
                        if (vehicleCapabilityUtils.isHmiCompatible(vehicleType, hmiType)) {
                            setID6Experience();
                        } else {
                            setLegacyExperience();
                        }
                        sendVehicleInfoA4AStartAnalytic();
                        // The returned Singleton is only a marker value that lets the combined
                        // stream emit.
                        return Singleton.INSTANCE;
                    }
                }).take(1).subscribe(new rx.functions.Action1<Singleton>() {
            @Override
            public void call(final Singleton aVoid) {
                LOGGER.debug("Setting entry point at ID: " + openStateOnConnectionId);
            }
        }, new rx.functions.Action1<Throwable>() {
            @Override
            public void call(final Throwable throwable) {
                LOGGER.error("Unable to determine onboard capabilities. There will be no reaction to entry "
                        + "button clicks.");
            }
        });
    }

    private void setID6Experience() {
        LOGGER.debug("Vehicle is a BCO experience ready");
        // Keeps 15 if a forced upgrade has already set it; otherwise the entry state becomes 20.
        if (openStateOnConnectionId != 15) {
            openStateOnConnectionId = 20;
        }
        sendBcoExperienceAnalytics();
        // subscribe to onboard offboard sync.
        setUpOnboardOffboardSyncService();
        // Results of this call reach the subscription created in subscribeToRouteHelper, which
        // onCreate set up before posting the capability check.
        bcoRouteHelper.determinePopupRoute(this);
    }

    private void setLegacyExperience() {
        LOGGER.debug("Vehicle has legacy experience");
        // Keeps 15 if a forced upgrade has already set it; otherwise the entry state becomes 9.
        if (openStateOnConnectionId != 15) {
            openStateOnConnectionId = 9;
        }
        sendLegacyExperienceA4AStartedAnalytics();
        // Automatic navigation to current or detected trips is only enabled on this path.
        enableImmediateNavigationTripListenersIfNavigationSupported();
    }

    @WorkerThread
    private void sendLegacyExperienceA4AStartedAnalytics() {
        final Version version = A4AConnectionData.hmiVersion();
        // Builds "major.minor" from the connection-data version; for example, major 4 and minor 2
        // give "4.2".
        final String hmiVersion = version.getMajor() + "." + version.getMinor();
        // Brand, HMI type, HMI version, country and vehicle type are sent together as the
        // parameters of one A4A_CONNECTION_STARTED event.
        final List<Pair<ParameterKey, String>> parameters = Arrays.asList(
                new Pair<>(BRAND, Connected.sBrand.name()),
                new Pair<>(ParameterKey.HMI_TYPE, A4AConnectionData.hmiType().name()),
                new Pair<>(ParameterKey.HMI_VERSION, hmiVersion),
                new Pair<>(COUNTRY, A4AConnectionData.vehicleCountry().name()),
                new Pair<>(VEHICLE_TYPE, A4AConnectionData.vehicleType().name()));
        analyticsSender.trackWithParams(A4A_CONNECTION_STARTED, parameters);
    }

    @WorkerThread
    private void sendBcoExperienceAnalytics() {
        // Reads the version from the HMI manager on the car thread. If anything is thrown, the
        // same start event is still sent with "unknown", so exactly one
        // BMW_ONE_A4A_APPLICATION_STARTED event is tracked either way.
        runOnCarThread(new Runnable() {
            @Override
            public void run() {
                try {
                    final Version version = getHmiManager().getVersion();
                    analyticsSender.trackWithParam(BMW_ONE_A4A_APPLICATION_STARTED,
                            new Pair<ParameterKey, String>(ParameterKey.HMI_VERSION,
                                    version.getMajor() + "." + version.getMinor()));
                } catch (Throwable throwable) {
                    LOGGER.warn("Unable to determine HMI version", throwable);
                    analyticsSender.trackWithParam(BMW_ONE_A4A_APPLICATION_STARTED,
                            new Pair<ParameterKey, String>(ParameterKey.HMI_VERSION, "unknown"));
                }
            }
        });
    }

    /**
     * Sends the analytic for the start of the vehicle connection, including the HMI version of the car.
     */
    @WorkerThread
    private void sendVehicleInfoA4AStartAnalytic() {
        // Uses the descriptor string from connection data as given, unlike the major.minor strings
        // built from Version objects in the other two analytics methods.
        final String hmiVersion = A4AConnectionData.hmiVersionDescriptor();
        analyticsSender.trackWithParam(A4A_VEHICLE_CONNECTION_STARTED,
                new Pair<ParameterKey, String>(ParameterKey.HMI_VERSION, hmiVersion));
    }

    private void sendA4AStoppedAnalytics() {
        if (analyticsSender != null) {
            analyticsSender.track(A4A_CONNECTION_STOPPED);
        }
    }

    @WorkerThread
    private void setupCdsDataHub() {
        // highFive(this) hands this application to the service. Its mopUp counterpart runs in the
        // onTerminate teardown.
        cdsDataHub.highFive(this);
    }

    @WorkerThread
    private void setUpCdsMetaService() {
        cdsMetaService.highFive(this);
    }

    @WorkerThread
    private void setUpCdsFuelService() {
        cdsFuelService.highFive(this);
    }

    @WorkerThread
    private void setUpCdsNavigationService() {
        cdsNavigationService.highFive(this);
    }

    @WorkerThread
    private void setUpOnboardOffboardSyncService() {
        onboardOffboardSyncService.highFive(this);
    }

    @WorkerThread
    private void setUpVehicleUserLocationProvider() {
        vehicleUserLocationProvider.highFive(this);
    }

    @WorkerThread
    private void subscribeForVehicleUpdates() {
        // The composite subscription keeps the vehicle status stream alive until onTerminate.
        // Updates are only traced here; errors are logged.
        subscription.add(
                a4aVehicleListenerService.listenToConnectedVehicleStatus().subscribe(new rx.functions.Action1<IA4AVehicleStatus>() {
                    @Override
                    public void call(IA4AVehicleStatus ia4AVehicleStatus) {
                        LOGGER.trace("Received A4A vehicle status update");
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LOGGER.warn("Error while trying to get A4A vehicle status", throwable);
                    }
                }));
    }

    private void subscribeToForcedUpgrade() {
        // Any emission switches the entry state to 15. Errors are swallowed, leaving the state
        // unchanged.
        forcedUpgrade.subscribe(new rx.functions.Action1<ForcedUpgradeInfo>() {
            @Override
            public void call(ForcedUpgradeInfo forcedUpgradeInfo) {
                openStateOnConnectionId = 15;
            }
        }, new rx.functions.Action1<Throwable>() {
            @Override public void call(Throwable throwable) {
                // Errors are ignored here.
            }
        });
    }

    @WorkerThread
    private void enableImmediateNavigationTripListenersIfNavigationSupported() {
        // The three steps run on each emission of true, and false does nothing. Gear monitoring is
        // started before any navigation attempt so the reverse relay can receive gear events.
        subscription.add(cdsMetaService.getNavigationAvailable().subscribe(
                new rx.functions.Action1<Boolean>() {
                    @Override public void call(final Boolean navigationAvailable) {
                        if (navigationAvailable) {
                            checkInitialGearState();
                            checkForAutoNavTrip();
                            subscribeToCurrentTripStartedFromPhone();
                        }
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(final Throwable throwable) {
                        LOGGER.warn("Could not get navigation availability", throwable);
                    }
                }));
    }

    @WorkerThread
    private void checkForAutoNavTrip() {
        // An existing current trip is navigated to with isCurrentTrip true, so it is not pushed to
        // a4aCurrentTrip again. The smart auto-nav "not started" event is still tracked, with
        // reason currentTrip.
        final Trip currentTrip = getCurrentTrip();
        if (currentTrip != null) {
            startNavigationIfGearIsNotReverse(currentTrip, true);
            analyticsSender.trackWithParam(SMART_AUTO_NAV_TRIP_NOT_STARTED_BECAUSE_THERE_IS_AN_ACTIVE_CURRENT_TRIP_OR_THERE_ARE_NO_SCHEDULED_TRIPS,
                    new Pair<ParameterKey, String>(REASON, "currentTrip"));
        } else {
            // Only reached when there is no stored current trip.
            startAutoNavIfNextTripIsDetected();
        }
    }

    @WorkerThread
    private void subscribeToCurrentTripStartedFromPhone() {
        currentTripStartedFromPhone.subscribe(new rx.functions.Action1<Void>() {
            @Override public void call(final Void aVoid) {
                // Each phone-start signal rereads the stored trip. If there is no current trip id,
                // nothing happens.
                final Trip currentTrip = getCurrentTrip();
                if (currentTrip != null) {
                    startNavigationIfGearIsNotReverse(currentTrip, true);
                }
            }
        }, new rx.functions.Action1<Throwable>() {
            @Override
            public void call(final Throwable throwable) {
                LOGGER.warn("Error while attempting to navigate to trip started from phone", throwable);
            }
        });
    }

    @WorkerThread
    private void startAutoNavIfNextTripIsDetected() {
        // take(1) uses only the first result. A null trip tracks the outside-window event and is
        // filtered out; a non-null trip goes on with isCurrentTrip false, which makes it the
        // current trip.
        autoNavDetector.getNextTrip()
                .take(1)
                .subscribeOn(schedulerProvider.ioScheduler())
                .filter(new Func1<Trip, Boolean>() {
                    @Override
                    public Boolean call(final Trip trip) {
                        if (trip == null) {
                            analyticsSender.track(SMART_AUTO_NAV_TRIP_NOT_STARTED_BECAUSE_ALL_SCHEDULED_TRIPS_ARE_OUTSIDE_WINDOW);
                        }
                        return (trip != null);
                    }
                })
                .subscribe(new rx.functions.Action1<Trip>() {
                @Override public void call(final Trip trip) {
                    startNavigationIfGearIsNotReverse(trip);
                }
            }, new rx.functions.Action1<Throwable>() {
                @Override
                public void call(final Throwable throwable) {
                    LOGGER.warn("error retrieving next trip for AutoNav", throwable);
                }
            });
    }

    @WorkerThread
    private void startNavigationIfGearIsNotReverse(final Trip trip) {
        startNavigationIfGearIsNotReverse(trip, false);
    }

    @WorkerThread
    private void startNavigationIfGearIsNotReverse(final Trip trip, final boolean isCurrentTrip) {
        // A trip that is not yet current is published on a4aCurrentTrip and tracked as having been
        // set current before navigation is attempted.
        if (!isCurrentTrip) {
            a4aCurrentTrip.onNext(trip.getId());
            analyticsSender.track(AUTO_NAV_TRIP_IS_SET_AS_CURRENT_TRIP);
        }
        // Reads the relay's latest value. If it is true, navigation waits for a gear change; if
        // false, navigation is posted to the car thread.
        if (carIsInReverse.getValue().booleanValue()) {
            startAutoNavWhenGearChangesToNotReverse(trip);
        } else {
            runOnCarThread(new Runnable() {
                @Override
                public void run() {
                    startNavigation(trip);
                }
            });
        }
    }

    @WorkerThread
    private void startAutoNavWhenGearChangesToNotReverse(final Trip trip) {
        // filter plus take(1) fires on the first false value. Because the relay replays its value,
        // it fires immediately if the car has already left reverse.
        carIsInReverse.filter(new Func1<Boolean, Boolean>() {
            @Override
            public Boolean call(final Boolean carIsInReverse) {
                return !carIsInReverse;
            }
        }).take(1).subscribe(new rx.functions.Action1<Boolean>() {
            @Override
            public void call(final Boolean carIsInNotReverse) {
                final Trip currentTrip = getCurrentTrip();
                // Prefers the stored current trip when it differs from the deferred one. For
                // example, if trip A waits for the gear change and trip B is then made current
                // from the phone, navigation goes to B.
                if (currentTrip != null && !currentTrip.getId().equals(trip.getId())) {
                    startNavigation(currentTrip);
                } else {
                    startNavigation(trip);
                }
            }
        });
    }

    @WorkerThread
    private void startNavigation(final Trip autoNavTrip) {
        try {
            // Looks up the destination through driver sync by the trip's destination location id.
            // Any exception is logged and no analytics event is sent.
            final Location2 trip2Location = driverSyncCoordinator.getLocation(autoNavTrip.getDestinationLocationId());
            final LatLng latLng = trip2Location.getLocation();
            // Without coordinates, navigation is skipped and AUTO_NAV_NOT_STARTED is tracked with
            // reason NoLatLong.
            if(latLng != null) {
                getNavigationManager().navigateToLocation(latLng.latitude, latLng.longitude, trip2Location.getName());
                analyticsSender.track(AUTO_NAV_STARTED);
            } else {
                analyticsSender.trackWithParam(AUTO_NAV_NOT_STARTED,
                        new Pair<ParameterKey, String>(REASON, "NoLatLong"));
            }
        } catch (Exception e) {
            LOGGER.warn("Error while attempting to navigate to location", e);
        }
    }

    @Nullable
    @WorkerThread
    private Trip getCurrentTrip() {
        final String currentTripId = currentTripStorage.getCurrentTripId();
        // When StringUtils.isNotEmpty is false for the stored id, null is returned without a trip
        // lookup.
        return StringUtils.isNotEmpty(currentTripId) ? driverSyncCoordinator.getTrip(currentTripId) : null;
    }

    @WorkerThread
    private void checkInitialGearState() {
        // Events from cdsDataHub.hook(37, 5000) are filtered by distinctUntilChanged, so
        // consecutive equal events are dropped. Each remaining event's value is cast to
        // DrivingGear and fed to the reverse relay.
        subscription.add(cdsDataHub
                .hook(37,
                        5000).distinctUntilChanged().subscribe(new rx.functions.Action1<CarDataEvent>() {
                    @Override
                    public void call(final CarDataEvent carDataEvent) {
                        monitorVehicleCurrentGear((DrivingGear) carDataEvent.value);
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(final Throwable throwable) {
                        LOGGER.warn("Issue with vehicle gear observation", throwable);
                    }
                }));
    }

    @WorkerThread
    private void monitorVehicleCurrentGear(final DrivingGear gear) {
        // Only gear R counts as reverse; every other gear sets the relay to false, which releases
        // any navigation waiting in startAutoNavWhenGearChangesToNotReverse.
        if (gear == DrivingGear.R) {
            carIsInReverse.call(true);
            LOGGER.debug("Vehicle is in R gear");
        } else {
            carIsInReverse.call(false);
            LOGGER.trace("Vehicle is not in R gear. It is in " + gear.name());
        }
    }
}
