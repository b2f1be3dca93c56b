/*
 * Connects a remote-services screen to the remote service executor through RxJava relays. The
 * constructor seeds BehaviorRelays with feature flags read from the active vehicle. init loads the
 * vehicle status once to decide whether the screen is locked. onResume subscribes to network
 * state, executor updates, every UI request relay, any execution already running and vehicle
 * statuses from the event bus, all inside one shared CompositeSubscription that onPause clears. UI
 * code pushes into PublishRelays; each handler checks networkAvailable, starts an executor call on
 * the io scheduler observed on the computation scheduler, and reports through viewStates,
 * remoteServiceCompletions and remoteExecutionResults.
 */
package de.torvatec.connected.lib.remote_services.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.format.DateUtils;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.PublishRelay;
import com.torvatec.remote.remoteCommunication.b.b.TimeOfDayFactory;
import com.torvatec.remote.remoteCommunication.model.Vehicle.FeatureState;
import com.torvatec.remote.remoteCommunication.model.Vehicle.ClimateFunction;
import com.torvatec.remote.remoteCommunication.b.c.VehicleStatus;
import com.torvatec.remote.remoteCommunication.b.c.e.ChargingEventType;
import com.torvatec.remote.remoteCommunication.b.c.c.EventStatus;
import com.torvatec.remote.remoteCommunication.b.c.c.RemoteServiceType;
import com.torvatec.remote.remoteCommunication.b.c.c.ServiceEventStatus;
import com.torvatec.remote.remoteCommunication.b.c.c.TimerSettings;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.constants.AnalyticsEvent;
import de.torvatec.connected.lib.cararea.services.RemoteCommandRunner;
import de.torvatec.connected.lib.common.d.EventBus;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.singleton.Singleton;
import de.torvatec.connected.lib.connectivity.ConnectivityMonitor;
import de.torvatec.connected.lib.routing.VehicleNotification;
import de.torvatec.connected.lib.remote360.logic.Remote360Logic;
import de.torvatec.connected.lib.remote_services.model.RemoteErrorException;
import de.torvatec.connected.lib.remote_services.model.RemoteServiceStatus;
import de.torvatec.connected.lib.remote_services.model.ServiceTypeError;
import de.torvatec.connected.lib.remote_services.model.ServiceTypeException;
import de.torvatec.connected.lib.remote_services.model.TimerType;
import de.torvatec.connected.lib.remote_services.model.WrappedErrorException;
import de.torvatec.connected.lib.remote_services.model.WrappedFailureException;
import de.torvatec.connected.lib.remote_services.services.RemoteServiceExecutor;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.services.VehicleRepository;
import de.torvatec.connected.lib.vehicle.services.VehicleStatusService;

import java.util.Calendar;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.functions.Action1;
import rx.functions.Func1;
import rx.Observable;

/**
 * Remote service screen abstraction.
 */
public class RemoteServicesPresenter implements RemoteServiceState {
    /**
     * Logs to the logger named "console"; used only for warn and debug messages about failed loads
     * and failed executions.
     */
    private static final Logger log = LoggerFactory.getLogger("console");

    private final RemoteServiceExecutor remoteServices;

    /**
     * Holds every subscription made in onResume and every command started from a UI handler. The
     * loadVehicleStatus and activateRemoteServices subscriptions are not added here, so they
     * outlive onPause.
     */
    private final rx.subscriptions.CompositeSubscription subscriptions;

    private final AnalyticsTracker analyticsTracker;

    private final SchedulerProvider rxSchedulers;

    private final VehicleRepository activeVehicleProvider;

    private final VehicleStatusService vehicleStatusService;

    private final RemoteCommandRunner carAreaService;

    private final EventBus eventBus;

    private final Remote360Logic remote360Support;

    private final TimeOfDayFactory timeOfDayFactory;

    /**
     * Source of the Boolean stream that observeNetworkAvailability copies into networkAvailable.
     */
    private ConnectivityMonitor networkConnectivity;

    /**
     * Current charging timer type, read synchronously with getValue by the charging-timer handler;
     * seeded in initVehicleState and replaced in updateVehicleState.
     */
    private BehaviorRelay<TimerType> chargingMode;

    /**
     * Each BehaviorRelay of this group is created in initVehicleState and refreshed only by
     * updateVehicleState, so a new subscriber at once receives the latest vehicle flag.
     */
    private BehaviorRelay<Boolean> unlockInProgress;

    private BehaviorRelay<Boolean> lockInProgress;

    private BehaviorRelay<Boolean> hornInProgress;

    private BehaviorRelay<Boolean> flashInProgress;

    private BehaviorRelay<Boolean> startInProgress;

    private BehaviorRelay<Boolean> stopInProgress;

    private BehaviorRelay<Boolean> climateInProgress;

    private BehaviorRelay<Boolean> windowInProgress;

    private BehaviorRelay<Boolean> doorLockAvailable;

    private BehaviorRelay<Boolean> hornBlowAvailable;

    private BehaviorRelay<Boolean> lightFlashAvailable;

    private BehaviorRelay<Boolean> remoteUnlockAvailable;

    private BehaviorRelay<Boolean> climateAvailable;

    private BehaviorRelay<Boolean> engineStartAvailable;

    private BehaviorRelay<Boolean> alarmEnabled;

    private BehaviorRelay<Boolean> remoteEnabled;

    /**
     * UI input relays are PublishRelays: a value reaches only handlers subscribed at that moment,
     * so input pushed while paused, between onPause and the next onResume, is dropped.
     */
    private PublishRelay<Void> vehicleFinderRequests = PublishRelay.create();

    /**
     * Carries a climate timer time in epoch milliseconds, or null to send an unset timer.
     */
    private PublishRelay<Long> timerOffsetChanges = PublishRelay.create();

    private PublishRelay<Singleton> remote360Requests = PublishRelay.create();

    private PublishRelay<Singleton> doorLockRequests = PublishRelay.create();

    private PublishRelay<Singleton> doorUnlockRequests = PublishRelay.create();

    private PublishRelay<Singleton> hornRequests = PublishRelay.create();

    private PublishRelay<Singleton> lightFlashRequests = PublishRelay.create();

    private PublishRelay<Singleton> climateNowRequests = PublishRelay.create();

    private PublishRelay<Singleton> chargingTimerRequests = PublishRelay.create();

    private PublishRelay<Singleton> chargingProfileRequests = PublishRelay.create();

    private PublishRelay<Singleton> activateRequests = PublishRelay.create();

    private PublishRelay<Singleton> climateTimerRequests = PublishRelay.create();

    /**
     * Emits once each time an observed execution reports EXECUTED, or a Remote360 run reports
     * FINISHED.
     */
    private PublishRelay<Singleton> remoteServiceCompletions = PublishRelay.create();

    /**
     * Emits the service type (possibly null) taken from a failed execution in
     * handleExecutionResult.
     */
    private PublishRelay<RemoteServiceType> remoteExecutionResults = PublishRelay.create();

    /**
     * The single channel of screen notifications to the view: progress, errors, navigation and
     * lock-screen states.
     */
    private PublishRelay<VehicleNotification> viewStates = PublishRelay.create();

    /**
     * Re-emits activeExecutionResult whenever chargingProfileRequests fires.
     */
    private PublishRelay<RemoteServiceType> lastExecution = PublishRelay.create();

    /**
     * Last non-null service type from a failed execution; stays null until a failure carries a
     * type, and a later failure without a type does not clear it.
     */
    private RemoteServiceType activeExecutionResult;

    /**
     * False until the connectivity stream emits after onResume, so every network-gated request
     * made before that shows the no-network notification.
     */
    private boolean networkAvailable = false;

    /**
     * Upper offset for accepted climate timer times; see isWithinTimerTolerance for how it bounds
     * the rejected window.
     */
    private final long toleranceMillis;

    /**
     * Throws IllegalArgumentException from getActiveVehicle when the repository has no current
     * vehicle, because the vehicle is read here to seed the relays.
     */
    public RemoteServicesPresenter(RemoteServiceExecutor remoteServices,
                                   VehicleRepository activeVehicleProvider,
                                   SchedulerProvider scheduler,
                                   RemoteCommandRunner carAreaService,
                                   TimeOfDayFactory timeOfDayFactory,
                                   ConnectivityMonitor networkConnectivity,
                                   VehicleStatusService vehicleStatusService,
                                   rx.subscriptions.CompositeSubscription subscriptions,
                                   long toleranceMillis,
                                   AnalyticsTracker analyticsTracker,
                                   EventBus eventBus,
                                   Remote360Logic remote360Support) {
        this.remoteServices = remoteServices;
        this.rxSchedulers = scheduler;
        this.activeVehicleProvider = activeVehicleProvider;
        this.subscriptions = subscriptions;
        this.analyticsTracker = analyticsTracker;
        this.toleranceMillis = toleranceMillis;
        this.vehicleStatusService = vehicleStatusService;
        this.carAreaService = carAreaService;
        this.eventBus = eventBus;
        this.networkConnectivity = networkConnectivity;
        this.timeOfDayFactory = timeOfDayFactory;
        this.remote360Support = remote360Support;
        // Must run in the constructor: every BehaviorRelay getter returns a field created only
        // here, and updateVehicleState calls into them without null checks.
        initVehicleState(getActiveVehicle());
    }

    /**
     * The status arrives asynchronously and is posted to viewStates; a view that subscribes to
     * getNotifications after it arrives does not receive it.
     */
    @Override public void init() {
        loadVehicleStatus();
    }

    /**
     * Each call adds fresh subscribers; calling onResume twice without onPause in between would
     * make every relay emission be handled twice.
     */
    @Override public void onResume() {
        observeNetworkAvailability();
        subscribeToRemoteServiceUpdates();
        subscribeToUiActions();
        observeRunningService();
        observeRemoteServiceEvents();
    }

    /**
     * clear unsubscribes everything but keeps the CompositeSubscription usable, which the next
     * onResume depends on; unsubscribe would make later adds unsubscribe immediately.
     */
    @Override public void onPause() {
        subscriptions.clear();
    }

    /**
     * Has no work: the teardown for this presenter happens in onPause.
     */
    @Override public void deinit() {

    }

    /**
     * Returns the in-progress notification for the service the executor reports as running for the
     * active VIN, e.g. a running DOOR_LOCK gives DISPLAY_REMOTE_LOCK_CALL_IN_PROGRESS. Returns
     * null when nothing is running or the type has no case in the switch.
     */
    @Override public VehicleNotification getNotificationMessage() {
        VehicleNotification message = null;
        if (remoteServices.isRunning(getActiveVehicle().getVin())) {
            switch (remoteServices.getResult(getActiveVehicle().getVin())) {
                case DOOR_LOCK:
                    message = VehicleNotification.DISPLAY_REMOTE_LOCK_CALL_IN_PROGRESS;
                    break;
                case DOOR_UNLOCK:
                    message = VehicleNotification.DISPLAY_REMOTE_UNLOCK_CALL_IN_PROGRESS;
                    break;
                case HORN_BLOW:
                    message = VehicleNotification.DISPLAY_REMOTE_HORN_CALL_IN_PROGRESS;
                    break;
                case LIGHT_FLASH:
                    message = VehicleNotification.DISPLAY_REMOTE_HEADLIGHT_CALL_IN_PROGRESS;
                    break;
                case CLIMATE_NOW:
                    message = VehicleNotification.DISPLAY_REMOTE_ACTIVATE_CLIMATE_CALL_IN_PROGRESS;
                    break;
                case CLIMATE_CONTROL:
                    message = VehicleNotification.DISPLAY_REMOTE_CLIMATE_TIMER_CALL_IN_PROGRESS;
                    break;
                case CHARGING_CONTROL:
                    message = VehicleNotification.DISPLAY_CHARGING_PROFILE_UPDATE_IN_PROGRESS;
                    break;
                case REMOTE360:
                    message = VehicleNotification.DISPLAY_REMOTE360_CALL_IN_PROGRESS;
                    break;
                default:
                    break;
            }
        }
        return message;
    }

    private void subscribeToRemoteServiceUpdates() {
        // Each emission leads getNotificationMessage to query the executor again for the running
        // state, instead of reading the emitted type.
        subscriptions.add(remoteServices.observeResult()
                .subscribe(new Action1<RemoteServiceType>() {
                    @Override public void call(RemoteServiceType remoteServiceType) {
                        onRemoteServiceUpdated(remoteServiceType);
                    }

                    public void onRemoteServiceUpdated(final RemoteServiceType remoteServiceType) {
                        notifyViewOfRemoteService();
                    }
                }));
    }

    /**
     * Reattaches to an execution the executor still reports for the active VIN, such as one
     * started before the last onPause. REMOTE360 runs emit RemoteServiceStatus and get the
     * Remote360 observer; others get the execution observer. The raw Observable type lets either
     * observer subscribe. No scheduler is set, so callbacks arrive on the executor's own thread.
     */
    private void observeRunningService() {
        String vin = getActiveVehicle().getVin();
        if (remoteServices.isRunning(getActiveVehicle().getVin())) {
            Observable runningObservable = remoteServices.getObservable(vin);
            if (runningObservable != null) {
                if (remoteServices.getResult(vin) == RemoteServiceType.REMOTE360) {
                    subscriptions.add(runningObservable
                            .subscribe(createRemote360Observer()));
                } else {
                    subscriptions.add(runningObservable
                            .subscribe(createExecutionObserver()));
                }
            }
        }
    }

    /**
     * Posts only a non-null notification; when nothing is running or the type has no mapping, only
     * a warning is logged.
     */
    private void notifyViewOfRemoteService() {
        final VehicleNotification vehicleNotification = getNotificationMessage();
        if (vehicleNotification != null) {
            viewStates.call(vehicleNotification);
        } else {
            log.warn("notifyViewOfRemoteService: Cannot send RemoteRoute of null to view! " +
                    "Did someone forgot to implement a mapping here?");
        }
    }

    /**
     * Nearly every method goes through here, so any of them throws IllegalArgumentException once
     * the repository stops holding a current vehicle. The provider is queried twice, once for the
     * check and once for the result.
     */
    @NonNull public Vehicle getActiveVehicle() {
        if (activeVehicleProvider.getCurrentVehicle() == null) {
            throw new IllegalArgumentException("This view model should not exist without a " +
                    "valid active vehicle.");
        }
        return activeVehicleProvider.getCurrentVehicle();
    }

    /**
     * The relays returned by these getters are the inputs handled in subscribeToUiActions; this
     * one leads to analytics tracking and the VEHICLE_FINDER notification.
     */
    @Override
    public PublishRelay<Void> getStartRequests() {
        return vehicleFinderRequests;
    }

    /**
     * Values pushed here reach the doorLockRequests handler, which, with network, runs
     * executeClimateNow and so sends lockDoors.
     */
    @Override
    public PublishRelay<Singleton> getUnlockEvents() {
        return doorLockRequests;
    }

    /**
     * Values pushed here reach the doorUnlockRequests handler, which runs
     * startSecretKnowledgeDoorUnlock.
     */
    @Override
    public PublishRelay<Singleton> getLockEvents() {
        return doorUnlockRequests;
    }

    /**
     * Values pushed here reach the hornRequests handler, which runs executeDoorLock and so sends
     * blowHorn.
     */
    @Override
    public PublishRelay<Singleton> getHornEvents() {
        return hornRequests;
    }

    /**
     * Values pushed here reach the lightFlashRequests handler, which runs executeDoorUnlock and so
     * sends flashLights.
     */
    @Override
    public PublishRelay<Singleton> getFlashEvents() {
        return lightFlashRequests;
    }

    /**
     * Values pushed here reach the climateNowRequests handler, which runs executeRemoteCommand and
     * so sends climateControl.
     */
    @Override
    public PublishRelay<Singleton> getStartEvents() {
        return climateNowRequests;
    }

    /**
     * Values pushed here reach the remote360Requests handler, which opens the 3D view screen or
     * reports an incompatible phone.
     */
    @Override
    public PublishRelay<Singleton> getStopEvents() {
        return remote360Requests;
    }

    /**
     * Values pushed here reach the chargingTimerRequests handler, which shows charging timer
     * management.
     */
    @Override
    public PublishRelay<Singleton> getClimateEvents() {
        return chargingTimerRequests;
    }

    /**
     * Values pushed here reach the climateTimerRequests handler, which shows the climate timer
     * screen.
     */
    @Override
    public PublishRelay<Singleton> getWindowEvents() {
        return climateTimerRequests;
    }

    /**
     * Values pushed here reach the chargingProfileRequests handler, which re-emits
     * activeExecutionResult on lastExecution.
     */
    @Override
    public PublishRelay<Singleton> getErrorEvents() {
        return chargingProfileRequests;
    }

    /**
     * Values pushed here reach the activateRequests handler, which starts activateRemoteServices
     * without a network check.
     */
    @Override
    public PublishRelay<Singleton> getConfirmEvents() {
        return activateRequests;
    }

    /**
     * Timestamps pushed here are checked by isWithinTimerTolerance before a climate timer is sent.
     */
    @Override
    public PublishRelay<Long> getRequestTimestamp() {
        return timerOffsetChanges;
    }

    /**
     * Emits on each successful completion, from either execution observer.
     */
    @Override
    public Observable<Singleton> getVehicleStatus() {
        return remoteServiceCompletions;
    }

    /**
     * Emits the type carried by a failed execution, or null when none could be read.
     */
    @Override
    public Observable<RemoteServiceType> getServiceStatus() {
        return remoteExecutionResults;
    }

    @Override
    public Observable<RemoteServiceType> getRemoteServiceStatus() {
        return lastExecution;
    }

    @Override
    public Observable<VehicleNotification> getNotifications() {
        return viewStates;
    }

    /**
     * Each Boolean stream below replays the vehicle flag paired with it in initVehicleState, e.g.
     * this one starts from isDoorUnlockActivated and the next from supportsDoorUnlock.
     */
    @Override
    public Observable<Boolean> isUnlockInProgress() {
        return unlockInProgress;
    }

    @Override
    public Observable<Boolean> isLockInProgress() {
        return lockInProgress;
    }

    @Override
    public Observable<Boolean> isHornInProgress() {
        return hornInProgress;
    }

    @Override
    public Observable<Boolean> isFlashInProgress() {
        return flashInProgress;
    }

    @Override
    public Observable<Boolean> isStartInProgress() {
        return startInProgress;
    }

    @Override
    public Observable<Boolean> isStopInProgress() {
        return stopInProgress;
    }

    @Override
    public Observable<Boolean> isClimateInProgress() {
        return climateInProgress;
    }

    @Override
    public Observable<Boolean> isWindowInProgress() {
        return windowInProgress;
    }

    @Override
    public Observable<Boolean> isHornBlowAvailable() {
        return hornBlowAvailable;
    }

    @Override
    public Observable<Boolean> isDoorLockAvailable() {
        return doorLockAvailable;
    }

    @Override
    public Observable<Boolean> isRemoteUnlockAvailable() {
        return remoteUnlockAvailable;
    }

    @Override
    public Observable<Boolean> isLightFlashAvailable() {
        return lightFlashAvailable;
    }

    @Override
    public Observable<Boolean> isEngineStartAvailable() {
        return engineStartAvailable;
    }

    @Override
    public Observable<Boolean> isClimateAvailable() {
        return climateAvailable;
    }

    @Override
    public Observable<Boolean> isRemoteEnabled() {
        return remoteEnabled;
    }

    @Override
    public Observable<Boolean> isAlarmEnabled() {
        return alarmEnabled;
    }

    /**
     * hour is taken from Calendar.HOUR_OF_DAY in the timer handler, so it lies in 0..23, and
     * minute lies in 0..59.
     */
    public TimerSettings createTimerRequest(int hour, int minute) {
        return timeOfDayFactory.createTime(hour, minute);
    }

    /**
     * The same climate function is sent by executeRemoteCommand with the climateControl call.
     */
    @Override
    public ClimateFunction getRemoteServiceType() {
        return getActiveVehicle().getClimateFunction();
    }

    /**
     * Chooses the screen state in a fixed order: a VEHICLE_MOVING update reason locks the screen
     * first; otherwise the activation flag decides. A null status skips the moving check, so after
     * a failed load an activated vehicle still gets UNLOCK_SCREEN.
     */
    private void handleVehicleStatus(@Nullable final VehicleStatus vehicleStatus) {
        if (vehicleStatus != null && vehicleStatus.getUpdateReason() == ChargingEventType.VEHICLE_MOVING) {
            viewStates.call(VehicleNotification.LOCK_SCREEN_VEHICLE_MOVING);
        } else if (getActiveVehicle().isRemoteServicesActivated()) {
            viewStates.call(VehicleNotification.UNLOCK_SCREEN);
        } else {
            viewStates.call(VehicleNotification.LOCK_SCREEN_REMOTE_SERVICES_NOT_ACTIVATED);
        }
    }

    private void loadVehicleStatus() {
        // Not added to subscriptions, so a load started before onPause still posts its result.
        // Called from init and again after every activation attempt that completes.
        vehicleStatusService.loadVehicleStatus(getActiveVehicle().getVin(), false)
                .observeOn(rxSchedulers.computationScheduler())
                .subscribe(new Action1<VehicleStatus>() {
                    @Override public void call(VehicleStatus vehicleStatus) {
                        onVehicleStatusLoaded(vehicleStatus);
                    }

                    public void onVehicleStatusLoaded(VehicleStatus vehicleStatus) {
                        handleVehicleStatus(vehicleStatus);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onLoadFailed(throwable);
                    }

                    public void onLoadFailed(Throwable t) {
                        log.warn("Unable to get vehicle status", t);
                        // Falls back to the activation flag alone so the screen is still locked or
                        // unlocked when the load fails.
                        handleVehicleStatus(null);
                    }
                });
    }

    private void observeRemoteServiceEvents() {
        // Keeps only non-null statuses whose VIN equals the active vehicle's VIN; statuses for
        // other vehicles never reach handleVehicleStatus.
        subscriptions.add(eventBus.observeType(VehicleStatus.class)
                .filter(new Func1<VehicleStatus, Boolean>() {
                    @Override
                    public Boolean call(VehicleStatus vehicleStatus) {
                        return isOwnVehicleStatus(vehicleStatus);
                    }

                    public Boolean isOwnVehicleStatus(VehicleStatus vehicleStatus) {
                        return vehicleStatus != null && getActiveVehicle().getVin().equals(vehicleStatus.getVin());
                    }
                })
                .observeOn(rxSchedulers.computationScheduler())
                .subscribe(new Action1<VehicleStatus>() {
                    @Override public void call(VehicleStatus vehicleStatus) {
                        onVehicleStatusLoaded(vehicleStatus);
                    }

                    public void onVehicleStatusLoaded(VehicleStatus vehicleStatus) {
                        handleVehicleStatus(vehicleStatus);
                    }
                }));
    }

    /**
     * Shows progress, then sends the activation command. The Boolean result is remembered and
     * acted on at completion: true refreshes the relays and reports success, false or no emission
     * reports an error. An error reports failure but does not reload the status.
     */
    private void activateRemoteServices() {
        viewStates.call(VehicleNotification.DISPLAY_REMOTE_SERVICES_ACTIVATION_IN_PROGRESS);
        carAreaService.sendCommand(getActiveVehicle().getVin())
                .subscribeOn(rxSchedulers.ioScheduler())
                .observeOn(rxSchedulers.computationScheduler())
                .subscribe(new rx.Observer<Boolean>() {
                    // Remembers the latest onNext value, so a stream that completes without
                    // emitting counts as a failure.
                    private boolean success = false;

                    @Override
                    public void onNext(final Boolean aBoolean) {
                        onActivationResult(aBoolean);
                    }

                    @Override
                    public void onCompleted() {
                        if (success) {
                            // Re-reads the active vehicle from the repository so the feature
                            // relays pick up its current flags.
                            updateVehicleState(getActiveVehicle());
                            viewStates.call(VehicleNotification.DISPLAY_REMOTE_SERVICES_ACTIVATION_SUCCESS);
                        } else {
                            viewStates.call(VehicleNotification.DISPLAY_REMOTE_SERVICES_ACTIVATION_ERROR);
                        }
                        // Reloads after either outcome so the lock-screen state follows the new
                        // activation state.
                        loadVehicleStatus();
                    }

                    @Override
                    public void onError(final Throwable e) {
                        log.warn("Unable to activate Remote Services", e);
                        viewStates.call(VehicleNotification.DISPLAY_REMOTE_SERVICES_ACTIVATION_ERROR);
                    }

                    public void onActivationResult(final Boolean aBoolean) {
                        // The last value wins: an emission of true followed by false ends as an
                        // error.
                        this.success = aBoolean;
                    }
                });
    }

    /**
     * Maps an execution error to view feedback; the first matching instanceof branch wins. The
     * first three types only post a notification; the rest pass a service type, or null for
     * unknown errors, to handleExecutionResult. The two ServiceTypeError checks test distinct
     * classes from different packages.
     */
    private void handleRemoteServiceError(final Throwable e) {
        if (e instanceof ServiceTypeError) {
            log.debug("A Remote Service is already running.");
            viewStates.call(VehicleNotification.DISPLAY_OTHER_REMOTE_SERVICE_ALREADY_RUNNING);
        } else if (e instanceof WrappedErrorException) {
            log.debug("Secret knowledge answer is invalid");
            viewStates.call(VehicleNotification.DOOR_UNLOCK_SECRET_KNOWLEDGE_ANSWER_INVALID);
        } else if (e instanceof WrappedFailureException) {
            log.warn("Secret Knowledge was locked due to repeated wrong attempts");
            viewStates.call(VehicleNotification.DOOR_UNLOCK_SECRET_KNOWLEDGE_LOCKED);
        } else if (e instanceof RemoteErrorException) {
            log.warn("Remote service execution terminated without invoking the remote service on the car.");
            handleExecutionResult(((RemoteErrorException) e).getError().getServiceType());
        } else if (e instanceof ServiceTypeException) {
            log.warn("Remote service ExecutionStatus polling was canceled by the cancel function.");
            handleExecutionResult(((ServiceTypeException) e).getServiceType());
        } else if (e instanceof com.torvatec.remote.remoteCommunication.errors.service.ServiceTypeError) {
            handleExecutionResult(((com.torvatec.remote.remoteCommunication.errors.service.ServiceTypeError) e).getServiceType());
        } else {
            log.warn("Remote service execution has failed", e);
            handleExecutionResult((RemoteServiceType) null);
        }
    }

    /**
     * A null type leaves activeExecutionResult unchanged but is still emitted, after all
     * notifications are hidden.
     */
    private void handleExecutionResult(final RemoteServiceType remoteServiceType) {
        if (remoteServiceType != null) {
            activeExecutionResult = remoteServiceType;
        }
        viewStates.call(VehicleNotification.HIDE_ALL_USER_NOTIFICATIONS);
        remoteExecutionResults.call(remoteServiceType);
    }

    /**
     * Returns true when the time is accepted: at least toleranceMillis after the current minute's
     * start, or before that start. Example with toleranceMillis of 5 minutes at 10:15:40: the
     * start is 10:15:00, so 10:20:00 or later and anything before 10:15:00 pass, while 10:15:00 to
     * 10:19:59.999 fail. With toleranceMillis of 0 every non-null time passes; null always fails.
     */
    private boolean isWithinTimerTolerance(final Calendar time) {
        // current time truncated to the full minute
        final long tolerance = System.currentTimeMillis() / DateUtils.MINUTE_IN_MILLIS * DateUtils.MINUTE_IN_MILLIS;
        return time != null && (toleranceMillis + tolerance <= time.getTimeInMillis()
                || tolerance > time.getTimeInMillis());
    }

    /**
     * Each relay is seeded from one vehicle getter. updateVehicleState emits the same getters into
     * the same relays, so changing a pairing here requires the same change there.
     */
    private void initVehicleState(@NonNull final Vehicle vehicle) {
        chargingMode = BehaviorRelay.create(vehicle.getTimerType());
        unlockInProgress = BehaviorRelay.create(vehicle.isDoorUnlockActivated());
        lockInProgress = BehaviorRelay.create(vehicle.supportsDoorUnlock());
        hornInProgress = BehaviorRelay.create(vehicle.isHornBlowActivated());
        flashInProgress = BehaviorRelay.create(vehicle.supportsHornBlow());
        startInProgress = BehaviorRelay.create(vehicle.isLightFlashActivated());
        stopInProgress = BehaviorRelay.create(vehicle.supportsLightFlash());
        climateInProgress = BehaviorRelay.create(vehicle.isDoorLockActivated());
        windowInProgress = BehaviorRelay.create(vehicle.supportsDoorLock());
        doorLockAvailable = BehaviorRelay.create(vehicle.isClimateNowActivated());
        hornBlowAvailable = BehaviorRelay.create(vehicle.supportsClimateNow());
        lightFlashAvailable = BehaviorRelay.create(vehicle.isRemote360Activated());
        remoteUnlockAvailable = BehaviorRelay.create(vehicle.supportsClimateControl());
        alarmEnabled = BehaviorRelay.create(vehicle.isChargingControlActivated());
        remoteEnabled = BehaviorRelay.create(vehicle.supportsChargingControl());
        climateAvailable = BehaviorRelay.create(vehicle.isRemote360Supported());
        engineStartAvailable = BehaviorRelay.create(vehicle.isClimateControlActivated());

    }

    /**
     * Called only after a successful activation; relies on initVehicleState having created every
     * relay in the constructor.
     */
    private void updateVehicleState(@NonNull final Vehicle vehicle) {
        chargingMode.call(vehicle.getTimerType());
        unlockInProgress.call(vehicle.isDoorUnlockActivated());
        lockInProgress.call(vehicle.supportsDoorUnlock());
        hornInProgress.call(vehicle.isHornBlowActivated());
        flashInProgress.call(vehicle.supportsHornBlow());
        startInProgress.call(vehicle.isLightFlashActivated());
        stopInProgress.call(vehicle.supportsLightFlash());
        climateInProgress.call(vehicle.isDoorLockActivated());
        windowInProgress.call(vehicle.supportsDoorLock());
        doorLockAvailable.call(vehicle.isClimateNowActivated());
        hornBlowAvailable.call(vehicle.supportsClimateNow());
        lightFlashAvailable.call(vehicle.isRemote360Activated());
        remoteUnlockAvailable.call(vehicle.supportsClimateControl());
        alarmEnabled.call(vehicle.isChargingControlActivated());
        remoteEnabled.call(vehicle.supportsChargingControl());
        climateAvailable.call(vehicle.isRemote360Supported());
        engineStartAvailable.call(vehicle.isClimateControlActivated());

    }

    /**
     * Registers one handler per UI input relay. Handlers that send commands first check
     * networkAvailable and post DISPLAY_NO_NETWORK_CONNECTIVITY instead when it is false;
     * navigation-only handlers, activation and Remote360 skip that check.
     */
    private void subscribeToUiActions() {
        subscriptions.add(vehicleFinderRequests
                .subscribe(new Action1<Void>() {
                    @Override public void call(final Void aVoid) {
                        onVehicleFinderRequested(aVoid);
                    }

                    public void onVehicleFinderRequested(final Void aVoid) {
                        analyticsTracker.track(AnalyticsEvent.VEHICLE_FINDER_OPENED);
                        viewStates.call(VehicleNotification.VEHICLE_FINDER);
                    }
                }));

        subscriptions.add(
                doorLockRequests.subscribe(new Action1<Singleton>() {
                    @Override public void call(final Singleton singleton) {
                        onDoorLockRequested(singleton);
                    }

                    public void onDoorLockRequested(final Singleton singleton) {
                        if (!networkAvailable) {
                            viewStates.call(VehicleNotification.DISPLAY_NO_NETWORK_CONNECTIVITY);
                        } else {
                            // executeClimateNow sends the lockDoors command.
                            executeClimateNow();
                        }
                    }
                }));

        subscriptions.add(doorUnlockRequests.subscribe(new Action1<Singleton>() {
            @Override public void call(final Singleton singleton) {
                onDoorUnlockRequested(singleton);
            }

            public void onDoorUnlockRequested(final Singleton singleton) {
                if (!networkAvailable) {
                    viewStates.call(VehicleNotification.DISPLAY_NO_NETWORK_CONNECTIVITY);
                } else {
                    // Either asks the secret-knowledge question, reports a running service or
                    // sends unlockDoors.
                    startSecretKnowledgeDoorUnlock();
                }
            }
        }));

        subscriptions.add(hornRequests.subscribe(new Action1<Singleton>() {
            @Override public void call(final Singleton singleton) {
                onHornRequested(singleton);
            }

            public void onHornRequested(final Singleton singleton) {
                if (!networkAvailable) {
                    viewStates.call(VehicleNotification.DISPLAY_NO_NETWORK_CONNECTIVITY);
                } else {
                    // executeDoorLock sends the blowHorn command.
                    executeDoorLock();
                }
            }
        }));

        subscriptions.add(lightFlashRequests.subscribe(new Action1<Singleton>() {
            @Override public void call(final Singleton singleton) {
                onLightFlashRequested(singleton);
            }

            public void onLightFlashRequested(final Singleton singleton) {
                if (!networkAvailable) {
                    viewStates.call(VehicleNotification.DISPLAY_NO_NETWORK_CONNECTIVITY);
                } else {
                    // executeDoorUnlock sends the flashLights command.
                    executeDoorUnlock();
                }
            }
        }));

        subscriptions.add(climateNowRequests.subscribe(new Action1<Singleton>() {
            @Override public void call(final Singleton singleton) {
                onClimateNowRequested(singleton);
            }

            public void onClimateNowRequested(final Singleton singleton) {
                if (!networkAvailable) {
                    viewStates.call(VehicleNotification.DISPLAY_NO_NETWORK_CONNECTIVITY);
                } else {
                    // executeRemoteCommand sends climateControl with the vehicle's climate
                    // function.
                    executeRemoteCommand();
                }
            }
        }));

        subscriptions.add(climateTimerRequests.subscribe(new Action1<Singleton>() {
            @Override public void call(final Singleton singleton) {
                onClimateTimerRequested(singleton);
            }

            public void onClimateTimerRequested(final Singleton singleton) {
                // Only navigates, so no network check is made.
                analyticsTracker.track(AnalyticsEvent.CLIMATE_START_TIMER_TAP);
                viewStates.call(VehicleNotification.DISPLAY_CLIMATE_TIMER);
            }
        }));

        subscriptions.add(activateRequests.subscribe(new Action1<Singleton>() {
            @Override public void call(final Singleton singleton) {
                onActivateRequested(singleton);
            }

            public void onActivateRequested(final Singleton singleton) {
                activateRemoteServices();
            }
        }));

        subscriptions.add(timerOffsetChanges
                .subscribe(new Action1<Long>() {
                    @Override public void call(@Nullable final Long timestamp) {
                        onTimerOffsetChanged(timestamp);
                    }

                    public void onTimerOffsetChanged(@Nullable Long timestamp) {
                        if (!networkAvailable) {
                            viewStates.call(VehicleNotification.DISPLAY_NO_NETWORK_CONNECTIVITY);
                        } else {
                            final TimerSettings timer;
                            // A null timestamp sends an unset timer and skips the tolerance check.
                            if (timestamp == null) {
                                timer = timeOfDayFactory.createUnset();
                            } else {
                                // Uses the default time zone and keeps only hour and minute, so
                                // the date is dropped; e.g. a timestamp at 07:30 local time
                                // becomes createTimerRequest(7, 30).
                                final Calendar time = Calendar.getInstance();
                                time.setTimeInMillis(timestamp);
                                if (isWithinTimerTolerance(time)) {
                                    final int hour = time.get(Calendar.HOUR_OF_DAY);
                                    final int minute = time.get(Calendar.MINUTE);
                                    timer = createTimerRequest(hour, minute);
                                } else {
                                    // A rejected time sends no command and returns before
                                    // executeClimateTimer.
                                    viewStates.call(VehicleNotification.DISPLAY_CLIMATE_TIMER_OFFSET_MISSMATCH);
                                    return;
                                }
                            }
                            executeClimateTimer(timer);
                        }
                    }
                }));

        subscriptions.add(remote360Requests.subscribe(new Action1<Singleton>() {
            @Override public void call(final Singleton singleton) {
                onRemote360Requested(singleton);
            }

            public void onRemote360Requested(final Singleton singleton) {
                // Depends only on OpenGL support on the phone, not on the network or the vehicle
                // flags.
                if (isRemote360Supported()) {
                    analyticsTracker.track(AnalyticsEvent.REMOTE360_PRESS);
                    viewStates.call(VehicleNotification.REMOTE_VIEW_3D_SCREEN);
                } else {
                    viewStates.call(VehicleNotification.REMOTE_VIEW_3D_SCREEN_PHONE_NOT_COMPATIBLE);
                }
            }
        }));

        subscriptions.add(chargingTimerRequests.subscribe(new Action1<Singleton>() {
            @Override public void call(final Singleton singleton) {
                onChargingTimerRequested(singleton);
            }

            public void onChargingTimerRequested(final Singleton singleton) {
                // The analytics event depends on the timer type: TWO_TIMES_TIMER and
                // WEEKLY_PLANNER each track their own event, while null or any other type tracks
                // nothing. The management screen is shown in every case.
                final TimerType timerType = chargingMode.getValue();
                if (timerType != null) {
                    switch (timerType) {
                        case TWO_TIMES_TIMER:
                            analyticsTracker.track(AnalyticsEvent.TWO_TIMES_CHARGING_TIMER_TAP_EDIT);
                            break;
                        case WEEKLY_PLANNER:
                            analyticsTracker.track(AnalyticsEvent.WEEKLY_TIMER_CHARGING_TIMER_TAP_EDIT);
                            break;
                    }
                }
                viewStates.call(VehicleNotification.DISPLAY_CHARGING_TIMER_MANAGEMENT);
            }
        }));

        subscriptions.add(chargingProfileRequests.subscribe(new Action1<Singleton>() {
            @Override public void call(final Singleton singleton) {
                onChargingProfileRequested(singleton);
            }

            public void onChargingProfileRequested(final Singleton singleton) {
                // Re-emits the last failed service type, which is null if no failure has carried a
                // type yet.
                lastExecution.call(activeExecutionResult);
            }
        }));
    }

    private boolean isRemote360Supported() {
        return remote360Support.isOpenGlSupported();
    }

    /**
     * Like the other command starters, runs the call on the io scheduler and delivers on the
     * computation scheduler. Adding it to subscriptions means onPause detaches the observer, and
     * observeRunningService reattaches if the executor still reports a running service.
     */
    private void executeDoorLock() {
        subscriptions.add(remoteServices.blowHorn(getActiveVehicle().getVin())
                .subscribeOn(rxSchedulers.ioScheduler())
                .observeOn(rxSchedulers.computationScheduler())
                .subscribe(createExecutionObserver()));
    }

    /**
     * Same scheduling and observer as the other command starters.
     */
    private void executeDoorUnlock() {
        subscriptions.add(remoteServices.flashLights(getActiveVehicle().getVin())
                .subscribeOn(rxSchedulers.ioScheduler())
                .observeOn(rxSchedulers.computationScheduler())
                .subscribe(createExecutionObserver()));
    }

    /**
     * Reads the active vehicle twice: once for the VIN, once for the climate function.
     */
    private void executeRemoteCommand() {
        subscriptions.add(remoteServices.climateControl(getActiveVehicle().getVin(), getActiveVehicle().getClimateFunction())
                .subscribeOn(rxSchedulers.ioScheduler())
                .observeOn(rxSchedulers.computationScheduler())
                .subscribe(createExecutionObserver()));
    }

    /**
     * Sends the prepared timer together with the vehicle's climate control setting.
     */
    private void executeClimateTimer(final TimerSettings timer) {
        subscriptions.add(
                remoteServices.setTimer(getActiveVehicle().getVin(), timer, getActiveVehicle().getClimateControl())
                        .subscribeOn(rxSchedulers.ioScheduler())
                        .observeOn(rxSchedulers.computationScheduler())
                        .subscribe(createExecutionObserver()));
    }

    /**
     * Three cases: a SECRET_KNOWLEDGE vehicle with nothing running gets the question notification
     * and no command; any running service gets DISPLAY_OTHER_REMOTE_SERVICE_ALREADY_RUNNING;
     * otherwise unlockDoors is sent. The executor is asked isRunning up to twice, so the answer
     * can change between checks.
     */
    private void startSecretKnowledgeDoorUnlock() {
        if (FeatureState.SECRET_KNOWLEDGE == getActiveVehicle().getDoorUnlock() && !remoteServices.isRunning(getActiveVehicle().getVin())) {
            viewStates.call(VehicleNotification.DOOR_UNLOCK_SECRET_KNOWLEDGE_QUESTION);
        } else {
            if (remoteServices.isRunning(getActiveVehicle().getVin())) {
                viewStates.call(VehicleNotification.DISPLAY_OTHER_REMOTE_SERVICE_ALREADY_RUNNING);
            } else {
                subscriptions.add(remoteServices.unlockDoors(getActiveVehicle().getVin())
                        .subscribeOn(rxSchedulers.ioScheduler())
                        .observeOn(rxSchedulers.computationScheduler())
                        .subscribe(createExecutionObserver()));
            }
        }
    }

    private void executeClimateNow() {
        subscriptions.add(remoteServices.lockDoors(getActiveVehicle().getVin())
                .subscribeOn(rxSchedulers.ioScheduler())
                .observeOn(rxSchedulers.computationScheduler())
                .subscribe(createExecutionObserver()));
    }

    /**
     * Copies each connectivity value into networkAvailable. After an error the stream ends and the
     * flag keeps its last value until the next onResume.
     */
    private void observeNetworkAvailability() {
        subscriptions.add(networkConnectivity.observeConnectivity()
                .subscribe(new Action1<Boolean>() {
                    @Override public void call(Boolean networkAvailable) {
                        onNetworkAvailabilityChanged(networkAvailable);
                    }

                    public void onNetworkAvailabilityChanged(Boolean networkAvailable) {
                        RemoteServicesPresenter.this.networkAvailable = networkAvailable;
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onError(throwable);
                    }

                    public void onError(Throwable throwable) {
                        log.warn("Unable to get network availability update", throwable);
                    }
                }));
    }

    /**
     * A new observer per subscription. Only an EXECUTED status acts, hiding notifications and
     * signalling completion; other statuses and a plain completion do nothing. Errors go to
     * handleRemoteServiceError.
     */
    private rx.Observer<ServiceEventStatus> createExecutionObserver() {
        return new rx.Observer<ServiceEventStatus>() {
            @Override
            public void onNext(ServiceEventStatus serviceEventStatus) {
                onExecutionEvent(serviceEventStatus);
            }

            @Override
            public void onCompleted() {
                // Not needed
            }

            @Override
            public void onError(Throwable throwable) {
                handleRemoteServiceError(throwable);
            }

            public void onExecutionEvent(ServiceEventStatus serviceEventStatus) {
                if (EventStatus.EXECUTED == serviceEventStatus.getStatus()) {
                    viewStates.call(VehicleNotification.HIDE_ALL_USER_NOTIFICATIONS);
                    remoteServiceCompletions.call(Singleton.INSTANCE);
                }
            }
        };
    }

    /**
     * Acts only on FINISHED. Errors go straight to the Remote360 error notification instead of
     * handleRemoteServiceError, so activeExecutionResult and remoteExecutionResults are left
     * unchanged.
     */
    private rx.Observer<RemoteServiceStatus> createRemote360Observer() {
        return new rx.Observer<RemoteServiceStatus>() {
            @Override
            public void onNext(RemoteServiceStatus remoteService360Status) {
                onRemote360Status(remoteService360Status);
            }

            @Override
            public void onCompleted() {
                // Not needed
            }

            @Override
            public void onError(Throwable throwable) {
                // Hides first and then posts the error, so the hide does not clear the error
                // notification.
                viewStates.call(VehicleNotification.HIDE_ALL_USER_NOTIFICATIONS);
                viewStates.call(VehicleNotification.DISPLAY_REMOTE360_ERROR);
            }

            public void onRemote360Status(RemoteServiceStatus remoteService360Status) {
                if (RemoteServiceStatus.FINISHED == remoteService360Status) {
                    viewStates.call(VehicleNotification.HIDE_ALL_USER_NOTIFICATIONS);
                    remoteServiceCompletions.call(Singleton.INSTANCE);
                }
            }
        };
    }
}
