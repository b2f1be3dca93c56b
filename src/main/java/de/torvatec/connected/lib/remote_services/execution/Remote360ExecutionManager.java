package de.torvatec.connected.lib.remote_services.execution;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.velmeto.api.maps.model.LatLng;

import com.torvatec.remote.remoteCommunication.b.c.e.VehicleLocation;
import com.torvatec.remote.remoteCommunication.b.c.c.RemoteServiceType;
import com.torvatec.remote.remoteCommunication.errors.service.ServiceTypeError;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.constants.AnalyticsEvent;
import de.torvatec.connected.lib.constants.ParameterKey;
import de.torvatec.connected.lib.common.d.EventBus;
import de.torvatec.connected.lib.common.e.LoginStatus;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.common.util.RemoteServiceStatusMapper;
import de.torvatec.connected.lib.error.throwable.ThrowableDetail;
import de.torvatec.connected.lib.error.throwable.ThrowableException;
import de.torvatec.connected.lib.error.throwable.ThrowableFailure;
import de.torvatec.connected.lib.locale.LocaleSource;
import de.torvatec.connected.lib.remote360.cache.ExecutionStore;
import de.torvatec.connected.lib.remote360.cache2.AddressProvider;
import de.torvatec.connected.lib.remote360.model.PlaceAddress;
import de.torvatec.connected.lib.remote360.model.TimedPlace;
import de.torvatec.connected.lib.remote_services.model.RemoteServiceStatus;
import de.torvatec.connected.lib.remote_services.model.ServiceTypeException;
import de.torvatec.connected.lib.remote_services.services.RemoteServiceApi;
import de.torvatec.connected.lib.vehicle.info.Vehicle;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * This class is responsible for starting a Remote360 execution.
 */
public class Remote360ExecutionManager implements RemoteExecutionManager
{
    /** The relay that will be used to provide part of the Execution Result for Remote360. */
    private com.jakewharton.rxrelay.PublishRelay<TimedPlace> executionSubject = com.jakewharton.rxrelay.PublishRelay.create();
    /** A relay that, just like the execution result relay, returns the progress to the user. */
    private com.jakewharton.rxrelay.BehaviorRelay<Integer> progressSubject = com.jakewharton.rxrelay.BehaviorRelay.create();
    /**
     * Holds information, if the current execution requires a retry.
     */
    private boolean needsRetry = false;
    /**
     * Holds information, if the Remote360 execution manager is currently running, and the execution not finished yet.
     */
    private boolean running = false;
    /**
     * A collection of status updates, that will be returned. When an execution completes and the needsRetry flag is
     * false, the collection will be cleared.
     */
    private final List<RemoteServiceStatus> statusUpdates = new ArrayList<>();
    /** Cached start timestamps per execution id. */
    private Map<String, Long> timestamps = new HashMap<>();
    /** Will have access to the id for the current running execution. */
    private String currentExecutionId;
    /** Reference to the observable that will be delivered -> must only be created once a Remote360 execution call exists. */
    private Observable<RemoteServiceStatus> runningObservable;
    /** Reference to the logger service. */
    private final Logger logger;
    /** Reference to the execution service. */
    private final RemoteServiceApi executionService;
    /** Reference to the locale source used for address requests and timed places. */
    private final LocaleSource localeSource;
    /** The service providing stored execution timestamps */
    private final ExecutionStore dataService;
    /** The service used to request for addresses */
    private final AddressProvider addressService;
    /** Emits when the execution state should be reset. */
    private final LoginStatus resetEvents;
    /** The {@link AnalyticsTracker} used to track all events and actions for this manager. */
    private final AnalyticsTracker analytics;
    /** The {@link SchedulerProvider} used to handle threads accordingly */
    private final SchedulerProvider schedulers;
    /** The eventbus, where the manager listens when a new vehicle is selected. Used to end Remote360 on vehicle change. */
    private final EventBus eventBus;

    /**
     * Subscribes to logout, vehicle change and progress events right away, so the manager reacts
     * to them before any execution starts.
     */
    public Remote360ExecutionManager(RemoteServiceApi executionService,
            LoginStatus resetEvents,
            EventBus eventBus,
            SchedulerProvider schedulers,
            Logger logger,
            LocaleSource localeSource,
            ExecutionStore dataService,
            AddressProvider addressService,
            AnalyticsTracker analytics)
    {
        this.executionService = executionService;
        this.resetEvents = resetEvents;
        this.schedulers = schedulers;
        this.eventBus = eventBus;
        this.logger = logger;
        this.localeSource = localeSource;
        this.dataService = dataService;
        this.addressService = addressService;
        this.analytics = analytics;
        subscribeToReset();
        subscribeToVehicleChanges();
        subscribeToProgress();
    }

    /**
     * Subscribes to the progress of the {@link RemoteServiceApi} and forwards non-null values to the local relay.
     */
    private void subscribeToProgress()
    {
        executionService.getRemoteServiceRetries().subscribe(new Action1<Integer>()
        {
            @Override
            public void call(Integer progress)
            {
                // Null progress is dropped here; the relay receives null only from
                // resetExecutionState.
                if (progress != null)
                {
                    progressSubject.call(progress);
                }
            }
        });
    }

    @Override
    public Observable<RemoteServiceStatus> startRemote360Execution(
            @NonNull final String executionId,
            @NonNull final String vin,
            @Nullable final VehicleLocation location)
    {
        Observable<RemoteServiceStatus> preResult;
        // An execution is reused only if the service still holds an observable for this id, its
        // type is REMOTE360, and completion or reset has not cleared runningObservable. Otherwise
        // a new execution replaces the old reference.
        if (executionService.getObservable(executionId) != null && executionService.getResult(executionId)
                == RemoteServiceType.REMOTE360 && runningObservable != null)
        {
            logger.debug(
                    "startRemote360Execution() called while Remote360 Service already running -> returning runningObservable");
            preResult = runningObservable;
        }
        else
        {
            // Must be set before the chain runs. The status, completion and address code reads
            // currentExecutionId when it runs, not when it is built.
            currentExecutionId = executionId;
            // One start time goes to the service, to the cached timestamp on FINISHED and to the
            // timed place, so all three match.
            final long startTime = System.currentTimeMillis();
            // running turns true only when a caller subscribes (see createSubscribeAction), not
            // when this method returns.
            runningObservable = executionService.startRemoteService(currentExecutionId, vin, startTime)
                    .doOnCompleted(createCompletionAction(location, startTime))
                    .doOnNext((createStatusAction(startTime)))
                    .doOnError(createErrorAction())
                    .doOnSubscribe(createSubscribeAction())
                    .replay()
                    .refCount()
                    .subscribeOn(schedulers.ioScheduler())
                    .observeOn(schedulers.computationScheduler());
            preResult = runningObservable;
        }
        return preResult;
    }

    /**
     * Action run when the Remote360 execution completes.
     */
    @NonNull
    private Action0 createCompletionAction(@Nullable final VehicleLocation location, final long startTime)
    {
        return new Action0()
        {
            @Override
            public void call()
            {
                logger.debug("Remote360 execution completed");
                // The timed place is emitted through executionSubject, possibly after this action
                // has returned.
                requestAddressAndExecute(location, startTime);
                running = false;
                // Updates are kept when any of them is a picture status, so callers can still read
                // them for a retry. Otherwise they are cleared.
                updateRetryFlag();
                if (!needsRetry)
                {
                    statusUpdates.clear();
                }
                runningObservable = null;
            }
        };
    }

    /**
     * Action run for every status update of the Remote360 execution.
     */
    @NonNull
    private Action1<RemoteServiceStatus> createStatusAction(final long startTime)
    {
        return new Action1<RemoteServiceStatus>()
        {
            @Override
            public void call(RemoteServiceStatus status)
            {
                logger.debug("Received new Remote360ProcessStatusUpdate = " + status.name());
                if (status == RemoteServiceStatus.FINISHED)
                {
                    // Only a FINISHED status caches the start timestamp for this execution id.
                    putTimestamp(currentExecutionId, startTime);
                    analytics.track(AnalyticsEvent.REMOTE360_EXECUTION_SUCCESSFUL);
                }
                statusUpdates.add(status);
                // This can only raise needsRetry. The flag is lowered only on subscribe or reset.
                updateRetryFlag();
            }
        };
    }

    /**
     * Action run when the Remote360 execution is subscribed to.
     */
    @NonNull
    private Action0 createSubscribeAction()
    {
        return new Action0()
        {
            @Override
            public void call()
            {
                logger.debug("startRemote360Execution() doOnSubscribe() called -> Start Remote360 process ");
                running = true;
                // A new subscription starts from scratch and drops the updates and retry flag of
                // the previous execution.
                needsRetry = false;
                statusUpdates.clear();
            }
        };
    }

    /**
     * Action run when the Remote360 execution fails.
     */
    @NonNull
    private Action1<Throwable> createErrorAction()
    {
        return new Action1<Throwable>()
        {
            @Override
            public void call(Throwable throwable)
            {
                logger.error("Remote360 execution failed with error", throwable);
                running = false;
                // Every error requires a retry, whatever its type.
                needsRetry = true;
                // The message check comes first, so any error whose message contains "timeout"
                // maps to TIMEOUT regardless of its type.
                if (throwable.getLocalizedMessage() != null && throwable.getLocalizedMessage().contains("timeout"))
                {
                    analytics.trackWithParam(AnalyticsEvent.REMOTE360_EXECUTION_FAILED,
                            new Pair<ParameterKey, String>(ParameterKey.REMOTE360_ERROR_TYPE, "timeout"));
                    statusUpdates.add(RemoteServiceStatus.TIMEOUT);
                }
                else if (throwable instanceof ServiceTypeError)
                {
                    statusUpdates.add(RemoteServiceStatusMapper.statusFromCode(((ServiceTypeError) throwable).getCode()));
                }
                else if (throwable instanceof UnknownHostException)
                {
                    statusUpdates.add(RemoteServiceStatus.NO_NETWORK_CONNECTION);
                }
                else if (throwable instanceof ServiceTypeException)
                {
                    // Tracked and reported the same way as a message timeout.
                    analytics.trackWithParam(AnalyticsEvent.REMOTE360_EXECUTION_FAILED,
                            new Pair<ParameterKey, String>(ParameterKey.REMOTE360_ERROR_TYPE, "timeout"));
                    statusUpdates.add(RemoteServiceStatus.TIMEOUT);
                }
                else if (throwable instanceof ThrowableException)
                {
                    statusUpdates.add(RemoteServiceStatus.CRYPTO_ERROR);
                }
                else
                {
                    // Only errors of no listed type send their message as analytics detail.
                    analytics.trackWithParam(AnalyticsEvent.REMOTE360_EXECUTION_FAILED,
                            new Pair<ParameterKey, String>(ParameterKey.REMOTE360_ERROR_DETAIL, throwable.getMessage()));
                    statusUpdates.add(RemoteServiceStatus.UNKNOWN);
                }
            }
        };
    }

    private void requestAddressAndExecute(final VehicleLocation location, final long time)
    {
        // Both coordinates must be present. Otherwise a place without position or address is
        // emitted immediately.
        if (location != null && location.lat != null && location.lon != null)
        {
            logger.debug("Will request an address for this Remote360 execution.");
            final LatLng position = new LatLng(location.lat, location.lon);
            addressService.requestAddress(currentExecutionId, time, localeSource.getLocale(), position)
                    .subscribeOn(schedulers.ioScheduler())
                    .observeOn(schedulers.computationScheduler())
                    .subscribe(new Action1<PlaceAddress>()
                    {
                        // Built when the request is made, so it holds the execution id current at
                        // completion, not when the address arrives.
                        private TimedPlace place = new TimedPlace(currentExecutionId, position, time, localeSource);

                        @Override
                        public void call(PlaceAddress address)
                        {
                            if (address != null)
                            {
                                logger.debug("Address for Remote360 found: " + address.toString());
                                place.setAddress(address);
                            }
                            else
                            {
                                logger.debug("No Remote360 Execution Address found.");
                            }
                            // A place is emitted even without an address, so subscribers always
                            // learn that the execution ended.
                            executionSubject.call(place);
                        }
                    });
        }
        else
        {
            logger.debug(
                    "Will not request an address for this Remote360 execution. Position information is null.");
            executionSubject.call(new TimedPlace(currentExecutionId, time, localeSource));
        }
    }

    private void updateRetryFlag()
    {
        // Scans every collected update; a single picture status anywhere is enough.
        for (RemoteServiceStatus status : statusUpdates)
        {
            if (RemoteServiceStatusMapper.isPictureStatus(status))
            {
                needsRetry = true;
            }
        }
    }

    private void subscribeToReset()
    {
        resetEvents.onLoggedOut().subscribe(new Action1<Void>()
        {
            @Override
            public void call(Void aVoid)
            {
                resetExecutionState();
            }
        });
    }

    /**
     * Subscribes to the events that notify the change in vehicle. When a vehicle other than the current one is
     * published, the Remote360 execution is reset and cached information is cleared.
     */
    private void subscribeToVehicleChanges()
    {
        eventBus.observeType(Vehicle.class)
                .filter(new Func1<Vehicle, Boolean>()
                {
                    @Override
                    public Boolean call(Vehicle vehicle)
                    {
                        // Only a VIN different from currentExecutionId resets the state. Before
                        // any start, currentExecutionId is null, so every published vehicle
                        // triggers a reset.
                        return !vehicle.getVin().equals(currentExecutionId);
                    }
                })
                .subscribe(new Action1<Vehicle>()
                {
                    @Override
                    public void call(Vehicle vehicle)
                    {
                        resetExecutionState();
                    }
                }, new Action1<Throwable>()
                {
                    @Override
                    public void call(Throwable throwable)
                    {
                        logger.error("Received an error from the active vehicle eventBus. - Won´t terminate Remote360",
                                throwable);
                    }
                });
    }

    /**
     * Terminates a running Remote360 execution. After this method is called, the internal running property will be
     * set to false, and the status updates, the needsRetry flag, the running observable and both relays are reset.
     */
    private void resetExecutionState()
    {
        logger.debug("Resetting execution manager and terminating Remote360 service");
        // terminateRemote360 is called only while an execution runs; the remaining state is
        // cleared either way.
        if (running)
        {
            executionService.reset();
            running = false;
        }
        needsRetry = false;
        runningObservable = null;
        statusUpdates.clear();
        // Pushing null tells subscribers of both relays that the previous progress and place no
        // longer apply.
        progressSubject.call(null);
        executionSubject.call(null);
    }

    @Override
    public Observable<RemoteServiceStatus> getRunningObservable()
    {
        return runningObservable;
    }

    @Override
    public List<RemoteServiceStatus> getStatusUpdates()
    {
        // Returns the live list, not a copy. It changes as updates arrive and is cleared on
        // subscribe, on completion without retry, and on reset.
        return statusUpdates;
    }

    @Override
    public boolean isRunning()
    {
        return running;
    }

    @Override
    public boolean isOtherServiceRunning(String vin)
    {
        return executionService.isRunning(vin) && executionService.getResult(vin) != RemoteServiceType.REMOTE360;
    }

    @Override
    public boolean needsRetry()
    {
        return needsRetry;
    }

    @Override
    public Observable<TimedPlace> getExecutionObservable()
    {
        return executionSubject.asObservable();
    }

    @Override
    public Observable<Integer> getProgressObservable()
    {
        return progressSubject.asObservable();
    }

    @Override
    public Long getExecutionTimestamp(@NonNull String executionId) throws ThrowableDetail, ThrowableFailure
    {
        // The store is read only on a cache miss. If it throws, nothing is cached and the next
        // call tries again.
        if (!timestamps.containsKey(executionId))
        {
            putTimestamp(executionId, dataService.getLastExecutionTimestamp(executionId));
        }
        return timestamps.get(executionId);
    }

    @Override
    public void putTimestamp(@NonNull String executionId, @NonNull Long timestamp)
    {
        // Overwrites any earlier timestamp for the id.
        this.timestamps.put(executionId, timestamp);
    }
}
