/*
 * Drives a Remote 360 transmission for the current vehicle. It tracks network availability and the
 * vehicle's public key, starts an execution when the start relay fires, and turns results and
 * errors into statuses, progress flags and screen changes. init must run once before use; it
 * resolves the vehicle, then subscribes in order to connectivity, vehicle status, the current or
 * past transmission status, the start relay and retry progress. networkAvailable,
 * publicKeyAvailable and vehicleStatus are written by those subscriptions and read when a start
 * arrives.
 */
package de.torvatec.connected.lib.remote360.view3d;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.PublishRelay;
import com.jakewharton.rxrelay.ReplayRelay;
import com.torvatec.remote.remoteCommunication.b.c.VehicleStatus;
import com.torvatec.remote.remoteCommunication.b.c.c.EventStatus;
import com.torvatec.remote.remoteCommunication.errors.ErrorResponse;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.constants.AnalyticsEvent;
import de.torvatec.connected.lib.constants.ParameterKey;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.common.util.RemoteServiceStatusMapper;
import de.torvatec.connected.lib.connectivity.ConnectivityMonitor;
import de.torvatec.connected.lib.error.throwable.IllegalStateFailure;
import de.torvatec.connected.lib.error.throwable.ThrowableException;
import de.torvatec.connected.lib.routing.RemoteServicesNotification;
import de.torvatec.connected.lib.remote_services.execution.RemoteExecutionManager;
import de.torvatec.connected.lib.remote_services.model.RemoteErrorException;
import de.torvatec.connected.lib.remote_services.model.RemoteServiceStatus;
import de.torvatec.connected.lib.remote_services.model.ServiceTypeException;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.services.VehicleRepository;
import de.torvatec.connected.lib.vehicle.services.VehicleStatusService;

import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Actions;
import rx.subscriptions.CompositeSubscription;

/**
 * Implementation of {@link TransmissionViewModel} that deals with the interactions between the HMI and this library for sending a remote 3D view from the car.
 *
 */
public class TransmissionViewModelImpl implements TransmissionViewModel {
    private Vehicle vehicle;
    /**
     * A ReplayRelay, so a view that subscribes late still receives every status emitted since
     * creation, in order.
     */
    private ReplayRelay<RemoteServiceStatus> statusSubject = ReplayRelay.create();
    private RemoteExecutionManager remoteService;
    /**
     * Set only by handleVehicleStatus from a non-null status. onCommand reads its key and position
     * only once publicKeyAvailable is true.
     */
    private VehicleStatus vehicleStatus;
    private ConnectivityMonitor networkMonitor;
    private VehicleRepository vehicleManager;
    private CompositeSubscription subscriptions;
    /**
     * Stays false until the connectivity monitor emits, so a start before the first update takes
     * the no-network branch.
     */
    private boolean networkAvailable;
    /**
     * Becomes true only when a loaded vehicle status has a non-empty public key; every later load
     * or load failure resets it first.
     */
    private boolean publicKeyAvailable = false;
    /**
     * Callers trigger a start by pushing onto this relay, which observeStart returns as is.
     */
    private PublishRelay<Void> startSubject = PublishRelay.create();
    /**
     * A PublishRelay, so a screen change reaches only the views subscribed at that moment.
     */
    private PublishRelay<RemoteServicesNotification> screenSubject = PublishRelay.create();
    /**
     * Replays every flag to late subscribers. True is emitted on errors, error statuses, a missing
     * key, retries and a ready status. False is emitted when a start is launched or refused for
     * lack of a key.
     */
    private ReplayRelay<Boolean> inProgressSubject = ReplayRelay.create();
    /**
     * Keeps only the latest retry count for new subscribers.
     */
    private BehaviorRelay<Integer> retryCountSubject = BehaviorRelay.create();
    private VehicleStatusService vehicleStatusRepository;
    private final Logger logger;
    private SchedulerProvider schedulers;
    private final AnalyticsTracker tracker;


    /**
     * Receive status updates from the backend via this observable.
     *
     * @return {@link Observable} for status.
     */
    @Override
    public Observable<RemoteServiceStatus> observeStatus() {
        // Returns the same replaying relay that getStatusSubject exposes, so observers see the
        // whole status history.
        return getStatusSubject();
    }


    /**
     * Constructor.
     *
     * @param remoteService              deals with sending images.
     * @param vehicleManager             vehicle manager.
     * @param networkMonitor             monitors network availability.
     * @param subscriptions              RxJava subscriptions.
     * @param vehicleStatusRepository    obtains vehicle status.
     */
    public TransmissionViewModelImpl(RemoteExecutionManager remoteService,
            VehicleRepository vehicleManager,
            ConnectivityMonitor networkMonitor,
            CompositeSubscription subscriptions,
            VehicleStatusService vehicleStatusRepository,
            Logger logger,
            SchedulerProvider schedulers,
            AnalyticsTracker tracker) {
        this.networkMonitor = networkMonitor;
        this.remoteService = remoteService;
        this.vehicleManager = vehicleManager;
        this.subscriptions = subscriptions;
        this.vehicleStatusRepository = vehicleStatusRepository;
        this.logger = logger;
        this.schedulers = schedulers;
        this.tracker = tracker;
    }

    @Override
    public void init() {
        vehicle = vehicleManager.getCurrentVehicle();

        if (vehicle == null) {
            // Every VIN-dependent call that follows needs the vehicle, so init fails at once
            // without an active one.
            throw new IllegalStateFailure("This view model should NEVER be created without a valid active vehicle.");
        }
        logger.debug("Initializing TransmissionVM for vehicle " + vehicle.getVin());
        // Connectivity and vehicle status are subscribed before the start relay, so their values
        // can arrive before the first start command is handled.
        subscribeNetwork();
        loadVehicleStatus();
        subscribeTransmissionStatus();
        subscribeCommand();
        loadRetryCount();
    }

    private void loadRetryCount() {
        // Each non-null value from the progress observable is handled as a retry: it publishes the
        // count, the PLAY_PROTECTION_LOCK_NOT_OK status and a true progress flag. Null values are
        // skipped.
        subscriptions.add(remoteService.getProgressObservable()
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.computationScheduler())
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer o) {
                        onRetryCount(o);
                    }

                    public void onRetryCount(Integer retryCount) {
                        if (retryCount != null) {
                            retryCountSubject.call(retryCount);
                            statusSubject.call(RemoteServiceStatus.PLAY_PROTECTION_LOCK_NOT_OK);
                            inProgressSubject.call(true);
                        }
                    }
                }));
    }

    @Override
    public void deinit() {
        // Cancels every subscription added to the shared composite, including a pending FINISHED
        // delay, so no screen switch fires afterwards.
        subscriptions.unsubscribe();
    }

    private void subscribeTransmissionStatus() {
        // With an execution already running, the view attaches to its live observable with the
        // same handlers a fresh start uses. Otherwise it replays the stored status updates once.
        if (remoteService.isRunning()) {
            subscriptions.add(remoteService.getRunningObservable()
                    .subscribe(createSuccessHandler(), createErrorHandler()));
        } else {
            // Each stored status is published and then checked by handleStatus, so an error status
            // among them also raises the progress flag.
            Observable.from(remoteService.getStatusUpdates())
                    .observeOn(schedulers.computationScheduler())
                    .subscribe(new Action1<RemoteServiceStatus>() {
                        @Override
                        public void call(RemoteServiceStatus o1) {
                            onStatus(o1);
                        }

                        public void onStatus(RemoteServiceStatus status) {
                            statusSubject.call(status);
                            handleStatus(status);
                        }
                    });
        }
    }

    private void subscribeCommand() {
        subscriptions.add(startSubject.subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                onCommand(aVoid);
            }

            public void onCommand(Void O) {
                // A missing key is checked before the network. For example, with neither a key nor
                // a network, the result is NO_PUBLIC_KEY and a failure event, not the no-network
                // screen.
                if (!publicKeyAvailable) {
                    inProgressSubject.call(false);
                    statusSubject.call(RemoteServiceStatus.NO_PUBLIC_KEY);
                    tracker.trackWithParam(AnalyticsEvent.REMOTE360_EXECUTION_FAILED, new Pair<ParameterKey, String>(ParameterKey.REMOTE360_ERROR_TYPE, "NoPublicKey"));
                } else if (!networkAvailable) {
                    // Without a network nothing is started; only the event is tracked and the
                    // no-connectivity screen is requested.
                    tracker.track(AnalyticsEvent.REMOTE360_NOT_STARTED_NO_CONNECTION);
                    screenSubject.call(RemoteServicesNotification.DISPLAY_NO_NETWORK_CONNECTIVITY);
                } else {
                    tracker.track(AnalyticsEvent.REMOTE360_STARTED_SUCCESSFULLY_LAUNCHED);
                    // vehicleStatus is non-null here, because publicKeyAvailable becomes true only
                    // after handleVehicleStatus stored a status with a key.
                    Observable<RemoteServiceStatus> execution = remoteService.startRemote360Execution(vehicle.getVin(),
                            vehicleStatus.getPublicKey(), vehicleStatus.getPosition());
                    // The handler subscription goes into the composite so that deinit detaches
                    // this view model from the execution.
                    subscriptions.add(execution.subscribe(createSuccessHandler(), createErrorHandler()));
                    // deinit releases only the handlers above; this empty subscriber keeps the
                    // execution running to its end, as a later screen joins it while running.
                    execution.subscribe(Actions.empty(), Actions.empty());
                    // After launching, the flag goes false and the in-progress call screen is
                    // requested, without waiting for the first status.
                    inProgressSubject.call(false);
                    screenSubject.call(RemoteServicesNotification.DISPLAY_REMOTE360_CALL_IN_PROGRESS);
                }
            }
        }));
    }

    private void subscribeNetwork() {
        // Stores each connectivity value. Errors are only logged, so the last known value stays in
        // place.
        subscriptions.add(networkMonitor.observeConnectivity()
                .subscribe(new Action1<Boolean>() {
                    @Override public void call(Boolean aBoolean) {
                        onNetworkChanged(aBoolean);
                    }

                    public void onNetworkChanged(Boolean aBoolean) {
                        networkAvailable = aBoolean;
                    }
                }, new Action1<Throwable>() {
                    @Override public void call(Throwable throwable) {
                        onNetworkError(throwable);
                    }

                    public void onNetworkError(Throwable throwable) {
                        logger.error("Unable to get network availability update", throwable);
                    }
                }));
    }

    private void loadVehicleStatus() {
        // Loads the vehicle status for the VIN on the I/O scheduler and handles the result on the
        // computation scheduler.
        subscriptions.add(vehicleStatusRepository.loadVehicleStatus(vehicle.getVin(), true)
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.computationScheduler())
                .subscribe(new Action1<VehicleStatus>() {
                    @Override public void call(VehicleStatus vs) {
                        onVehicleStatus(vs);
                    }

                    public void onVehicleStatus(VehicleStatus vehicleStatus) {
                        handleVehicleStatus(vehicleStatus);
                    }
                }, new Action1<Throwable>() {
                    @Override public void call(Throwable throwable) {
                        onVehicleStatusError(throwable);
                    }

                    public void onVehicleStatusError(Throwable throwable) {
                        // A failed load disables starting. The not-available status is published
                        // only when shouldReportError allows it.
                        publicKeyAvailable = false;
                        logger.error("Unable to load VehicleStatus in Remote360 for vin:"
                                + vehicle.getVin(), throwable);
                        if (shouldReportError()) {
                            statusSubject.call(RemoteServiceStatus.VEHICLE_STATUS_NOT_AVAILABLE);
                        }
                    }
                }));
    }

    private void handleVehicleStatus(VehicleStatus vehicleStatus) {
        // Resetting first means a null status, or one without a usable key, leaves starting
        // disabled.
        publicKeyAvailable = false;
        if (vehicleStatus == null) {
            logger.error("Unable to load VehicleStatus in Remote360 for vin:" + vehicle.getVin());
            if (shouldReportError()) {
                statusSubject.call(RemoteServiceStatus.VEHICLE_STATUS_NOT_AVAILABLE);
            }
        }
        else {
            this.vehicleStatus = vehicleStatus;
            // A null or empty key counts as missing. The status is still stored, and NO_PUBLIC_KEY
            // with a true flag goes out only when reporting is allowed.
            if (this.vehicleStatus.getPublicKey() == null ||
                    this.vehicleStatus.getPublicKey().length() == 0) {
                logger.debug("Vehicle had no PublicKey for vin:" + vehicle.getVin());
                if (shouldReportError()) {
                    statusSubject.call(RemoteServiceStatus.NO_PUBLIC_KEY);
                    inProgressSubject.call(true);
                }
            } else {
                logger.debug("Received VehicleStatus with PublicKey.");
                // Starting is enabled even when shouldReportError is false. In that case only the
                // flag and the UNKNOWN status are withheld, so the statuses of a running execution
                // are not overwritten.
                publicKeyAvailable = true;
                if (shouldReportError()) {
                    inProgressSubject.call(true);
                    statusSubject.call(RemoteServiceStatus.UNKNOWN);
                }
            }
        }
    }

    private void handleStatus(RemoteServiceStatus status) {
        // Only statuses that RemoteServiceStatusMapper treats as errors raise the flag; the others
        // pass through unchanged.
        if (RemoteServiceStatusMapper.isErrorStatus(status)) {
            inProgressSubject.call(true);
        }
    }

    /**
     * Used for both fresh and resumed executions: every status is published, and FINISHED also
     * schedules the switch to the 3D view screen.
     */
    private Action1<? super RemoteServiceStatus> createSuccessHandler() {
        return new Action1<RemoteServiceStatus>() {
            @Override
            public void call(RemoteServiceStatus o1) {
                onSuccess(o1);
            }

            public void onSuccess(RemoteServiceStatus status) {
                statusSubject.call(status);
                if (status == RemoteServiceStatus.FINISHED) {
                    // Waits 2000 ms on the computation scheduler before switching. The timer lives
                    // in the composite, so a deinit within those 2 seconds cancels the switch.
                    subscriptions.add(Observable.timer(2000, TimeUnit.MILLISECONDS, schedulers.computationScheduler())
                            .subscribe(new Action1<Long>() {
                                @Override
                                public void call(Long l) {
                                    onDelayElapsed(l);
                                }

                                public void onDelayElapsed(Long aLong) {
                                    screenSubject.call(RemoteServicesNotification.REMOTE_VIEW_3D_SCREEN);
                                }
                            }));
                }
            }
        };
    }

    private Action1<Throwable> createErrorHandler() {
        // Maps a failure to exactly one status, and the first matching branch wins.
        return new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                onError(throwable);
            }

            public void onError(Throwable throwable) {
                // A localized message containing "timeout" maps to TIMEOUT before any type is
                // checked, whatever the exception type. The match is case-sensitive, so "Timeout"
                // falls through to the later branches.
                if (throwable.getLocalizedMessage() != null && throwable.getLocalizedMessage().contains("timeout")) {
                    statusSubject.call(RemoteServiceStatus.TIMEOUT);
                    logger.error("A timeout occurred while running the remote 360 service.", throwable);
                } else if (throwable instanceof RemoteErrorException) {
                    // For a remote error, only the TIMED_OUT event status becomes TIMEOUT; any
                    // other event status becomes UNKNOWN.
                    if (((RemoteErrorException) throwable).getError().getStatus()
                            == EventStatus.TIMED_OUT) {
                        statusSubject.call(RemoteServiceStatus.TIMEOUT);
                        logger.error("A TIMEOUT occurred.", throwable);
                    } else {
                        statusSubject.call(RemoteServiceStatus.UNKNOWN);
                        logger.error("An UNKNOWN status was passed caused by an error.", throwable);
                    }
                } else if (throwable instanceof ErrorResponse) {
                    // For an error response, the status is derived from its code by
                    // RemoteServiceStatusMapper.
                    statusSubject.call(RemoteServiceStatusMapper.statusFromCode(((ErrorResponse) throwable).getCode()));
                } else if (throwable instanceof ServiceTypeException) {
                    // ServiceTypeException maps to TIMEOUT, UnknownHostException to
                    // NO_NETWORK_CONNECTION and ThrowableException to CRYPTO_ERROR; anything else
                    // becomes UNKNOWN and is logged.
                    statusSubject.call(RemoteServiceStatus.TIMEOUT);
                } else if (throwable instanceof UnknownHostException) {
                    statusSubject.call(RemoteServiceStatus.NO_NETWORK_CONNECTION);
                } else if (throwable instanceof ThrowableException) {
                    getStatusSubject().call(RemoteServiceStatus.CRYPTO_ERROR);
                } else {
                    statusSubject.call(RemoteServiceStatus.UNKNOWN);
                    logger.error("An UNKNOWN status was passed caused by an error.", throwable);
                }
                // Runs after every branch, so each error also emits true on the progress relay.
                inProgressSubject.call(true);
            }
        };
    }

    private boolean shouldReportError() {
        // True only when no execution is running and none needs a retry. The vehicle status
        // handlers check it so they do not overwrite the statuses of an active or retrying
        // execution.
        return !remoteService.isRunning() && !remoteService.needsRetry();
    }

    /**
     * Returns observable for setting and getting the status of the 3D screen.
     *
     * @return observable for setting and getting the status of the 3D screen
     */
    public ReplayRelay<RemoteServiceStatus> getStatusSubject() {
        // Returns the relay itself, so callers can both push statuses into it and observe them.
        return statusSubject;
    }

    @Override
    public PublishRelay<Void> observeStart() {
        return startSubject;
    }

    /**
     * Returns observable for switching the displayed screens in the remote services activity.
     *
     * @return observable for switching the displayed screens in the remote services activity
     */
    @Override
    public Observable<RemoteServicesNotification> observeScreen() {
        return screenSubject;
    }

    @Override
    public Observable<Boolean> observeInProgress() {
        return inProgressSubject;
    }

    @Override
    public Observable<Integer> observeRetryCount() {
        return retryCountSubject.asObservable();
    }
}
