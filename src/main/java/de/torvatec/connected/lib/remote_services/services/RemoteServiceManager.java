/*
 * Starts remote vehicle commands (lock, unlock, horn, lights, climate, timers and charging
 * schedule) and turns each one's status polling into a shared status stream. Each command method
 * refuses with a ServiceTypeError while isRunning reports a service for the vin. Otherwise it
 * wraps the API's polling observable with executeRemoteService, adds success and error analytics
 * through applyScheduler, and hands the result to saveObservable. executeRemoteService drives the
 * user-facing notification through updateStatus and applyStatus and converts polled statuses into
 * values, errors or completion. The charging path also keeps its schedule in executionStatuses
 * until its stream ends.
 */
package de.torvatec.connected.lib.remote_services.services;

import android.support.annotation.NonNull;

import com.torvatec.remote.remoteCommunication.model.Vehicle.ClimateFunction;
import com.torvatec.remote.remoteCommunication.model.Vehicle.FeatureState;
import com.torvatec.remote.remoteCommunication.b.c.a.ChargingSchedule;
import com.torvatec.remote.remoteCommunication.b.c.c.EventStatus;
import com.torvatec.remote.remoteCommunication.b.c.c.OrderResult;
import com.torvatec.remote.remoteCommunication.b.c.c.RemoteServiceType;
import com.torvatec.remote.remoteCommunication.b.c.c.ServiceEventStatus;
import com.torvatec.remote.remoteCommunication.b.c.c.TimerSettings;
import com.torvatec.remote.remoteCommunication.network.error.HttpStatusException;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.constants.AnalyticsEvent;
import de.torvatec.connected.lib.common.d.EventBus;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.remote.RemoteService;
import de.torvatec.connected.lib.remote_services.execution.ConditionFactory;
import de.torvatec.connected.lib.remote_services.execution.ValueStore;
import de.torvatec.connected.lib.remote_services.model.RemoteErrorException;
import de.torvatec.connected.lib.remote_services.model.RemoteServiceRequest;
import de.torvatec.connected.lib.remote_services.model.ServiceTypeError;
import de.torvatec.connected.lib.remote_services.model.ServiceTypeException;
import de.torvatec.connected.lib.remote_services.model.TimerType;
import de.torvatec.connected.lib.remote_services.model.WrappedErrorException;
import de.torvatec.connected.lib.remote_services.model.WrappedFailureException;
import de.torvatec.connected.lib.remote_services.notification.RemoteNotificationCallback;
import de.torvatec.connected.lib.vehicle.services.ChargingProfileProvider;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Notification;
import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Executes {@link de.torvatec.connected.lib.remote.RemoteService}s.
 * Calls to any remote service for a particular vin are rejected while one is running for that vin.
 */

public class RemoteServiceManager extends AbstractRemoteService<ServiceEventStatus> implements RemoteServiceExecutor {

    private static final Logger LOGGER = LoggerFactory.getLogger("app");

    private RemoteNotificationCallback remoteNotificationCallback;
    /**
     * Used only by the charging path. It persists a schedule the vehicle executed and requests a
     * vehicle state refresh after a failure.
     */
    private ChargingProfileProvider vehicleStateUpdater;
    /**
     * This is the same RemoteService instance handed to the superclass. It is kept here to build
     * each command's status-polling observable.
     */
    private RemoteService remoteServiceApi;

    /**
     * Maps a vin to the charging schedule being sent, from the start of scheduleCharging until its
     * stream's first terminal event. ConcurrentHashMap rejects null keys and values, so a null vin
     * or schedule throws at put.
     */
    private Map<String, ChargingSchedule> executionStatuses = new ConcurrentHashMap<>();

    /**
     * Creates a new handler to execute {@link de.torvatec.connected.lib.remote.RemoteService}s.
     */
    public RemoteServiceManager(
            RemoteService remoteServiceAPI, ConditionFactory conditionFactory,
            ValueStore valueStore, AnalyticsTracker analyticsTracker,
            SchedulerProvider schedulers, RemoteNotificationCallback remoteNotificationCallback,
            EventBus vehicleEventPublisher, ChargingProfileProvider vehicleStateUpdater) {

        // The API, schedulers, condition factory, value store and event bus go to the superclass.
        // From it this class inherits isRunning, getResult, saveObservable, saveResult,
        // resultSubject, subscription, cleanupAction, eventStorage and the status lists used
        // below.
        super("remote_service", analyticsTracker, remoteServiceAPI, schedulers, conditionFactory, valueStore,
                vehicleEventPublisher);
        this.remoteNotificationCallback = remoteNotificationCallback;
        this.vehicleStateUpdater = vehicleStateUpdater;
        this.remoteServiceApi = remoteServiceAPI;
    }

    @Override
    public Observable<ServiceEventStatus> lockDoors(@NonNull final String vin) {
        // The press event is tracked before the running check, so it is recorded even when the
        // call is refused.
        analyticsTracker.track(AnalyticsEvent.LOCK_LONG_PRESS);

        Observable<ServiceEventStatus> observable;

        // While isRunning reports a service for this vin, no request is built. The caller gets an
        // error stream wrapping getResult(vin) instead.
        if (isRunning(vin)) {
            observable = Observable.error(new ServiceTypeError(getResult(vin)));
        } else {
            // executeRemoteService subscribes to this polling observable only when the first
            // subscriber arrives, not here.
            observable = executeRemoteService(vin, RemoteServiceType.DOOR_LOCK,
                    remoteServiceApi.flashLightsDefault(vin, createPollFilter()));
            observable = applyScheduler(observable, AnalyticsEvent.LOCK_ERROR, AnalyticsEvent.LOCK_SUCCESS);
            // saveObservable receives the fully wrapped stream, after the analytics step, so it
            // holds the same observable the caller gets.
            saveObservable(vin, observable);
        }

        return observable;
    }

    @Override
    public Observable<ServiceEventStatus> unlockDoors(@NonNull final String vin) {
        // Plain unlock is the pin-based variant with no pin id and no pin code. Both nulls are
        // passed on to remoteServiceApi.unlockDoors.
        return unlockDoorsWithSecretKnowledge(vin, null, null);
    }

    @Override
    public Observable<ServiceEventStatus> unlockDoorsWithSecretKnowledge(@NonNull final String vin,
                                                             final Integer pinId,
                                                             final String pinCode) {
        analyticsTracker.track(AnalyticsEvent.UNLOCK_LONG_PRESS);

        Observable<ServiceEventStatus> observable;

        if (isRunning(vin)) {
            observable = Observable.error(new ServiceTypeError(getResult(vin)));
        } else {
            // The error mapping sits before applyScheduler, so the caller sees the rewrapped
            // exception. The unlock error event is still tracked, because the stream still ends in
            // an error.
            observable = executeRemoteService(vin, RemoteServiceType.DOOR_UNLOCK,
                    remoteServiceApi.unlockDoors(vin, createPollFilter(), pinId, pinCode))
                    .onErrorResumeNext(new Func1<Throwable, Observable<? extends ServiceEventStatus>>() {
                        @Override
                        public Observable<? extends ServiceEventStatus> call(Throwable throwable) {
                            return mapUnlockError(throwable);
                        }

                        /**
                         * Maps the http code of a failed unlock request: 403 and 400 to a
                         * {@link WrappedErrorException}, 500 to a {@link WrappedFailureException}.
                         * @param throwable The throwable of the exception.
                         * @return the modified Observable.
                         */
                        private Observable<? extends ServiceEventStatus> mapUnlockError(Throwable throwable) {
                            if (throwable instanceof HttpStatusException) {
                                HttpStatusException httpException
                                        = (HttpStatusException) throwable;
                                int statusCode = httpException.getStatusCode();
                                LOGGER.warn("Execute door unlock returned with Http code {}",statusCode);
                                if (statusCode == 403) {
                                    LOGGER.debug("Returning SecretKnowledgeInvalidError.class");
                                    return Observable.error(new WrappedErrorException(throwable));
                                } else if(statusCode == 400){
                                    LOGGER.debug("Returning SecretKnowledgeInvalidError.class even for http code 400, " +
                                            "that is due to Defect #300908065.");
                                    return Observable.error(new WrappedErrorException(throwable));
                                } else if(statusCode == 500) {
                                    LOGGER.warn("Returning SecretKnowledgeLockedError.class");
                                    return Observable.error(new WrappedFailureException(throwable));
                                }
                            }
                            // Any other status code, such as 404, and any non-HTTP failure reach
                            // the caller unchanged.
                            return Observable.error(throwable);
                        }
                    });

            observable = applyScheduler(observable, AnalyticsEvent.UNLOCK_ERROR, AnalyticsEvent.UNLOCK_SUCCESS);
            saveObservable(vin, observable);
        }

        return observable;
    }


    @Override
    public Observable<ServiceEventStatus> blowHorn(@NonNull final String vin) {
        analyticsTracker.track(AnalyticsEvent.HORN_LONG_PRESS);

        Observable<ServiceEventStatus> observable;

        if (isRunning(vin)) {
            observable = Observable.error(new ServiceTypeError(getResult(vin)));
        } else {
            observable = executeRemoteService(vin, RemoteServiceType.HORN_BLOW,
                    remoteServiceApi.blowHorn(vin, createPollFilter()));
            observable = applyScheduler(observable, AnalyticsEvent.HORN_ERROR, AnalyticsEvent.HORN_SUCCESS);
            saveObservable(vin, observable);
        }

        return observable;
    }

    @Override
    public Observable<ServiceEventStatus> flashLights(@NonNull final String vin) {
        analyticsTracker.track(AnalyticsEvent.HEADLIGHTS_LONG_PRESS);

        Observable<ServiceEventStatus> observable;

        if (isRunning(vin)) {
            observable = Observable.error(new ServiceTypeError(getResult(vin)));
        } else {
            observable = executeRemoteService(vin, RemoteServiceType.LIGHT_FLASH,
                    remoteServiceApi.flashLights(vin, createPollFilter()));
            observable = applyScheduler(observable, AnalyticsEvent.HEADLIGHTS_ERROR, AnalyticsEvent.HEADLIGHTS_SUCCESS);
            saveObservable(vin, observable);
        }

        return observable;
    }

    @Override
    public Observable<ServiceEventStatus> climateControl(@NonNull final String vin,
                                                               final ClimateFunction climateFunction) {
        // A null climateFunction throws a NullPointerException at this switch, before the running
        // check. A value outside the three cases records no press event.
        switch (climateFunction) {
            case AIRCONDITIONING:
                analyticsTracker.track(AnalyticsEvent.AIR_CONDITION_NOW_LONG_PRESS);
                break;
            case PARK_HEATING:
                analyticsTracker.track(AnalyticsEvent.HEAT_NOW_LONG_PRESS);
                break;
            case VENTILATION:
                analyticsTracker.track(AnalyticsEvent.VENTILATE_NOW_LONG_PRESS);
                break;
        }

        Observable<ServiceEventStatus> observable;

        if (isRunning(vin)) {
            observable = Observable.error(new ServiceTypeError(getResult(vin)));
        } else {
            // All three climate functions send the same activateClimateNow request under
            // CLIMATE_NOW. The function only selects which analytics events are tracked.
            observable = executeRemoteService(vin, RemoteServiceType.CLIMATE_NOW,
                    remoteServiceApi.activateClimateNow(vin, createPollFilter()));
            // A value outside the three cases leaves the stream without analytics tracking, but it
            // is still saved and returned.
            switch (climateFunction) {
                case AIRCONDITIONING:
                    observable = applyScheduler(observable, AnalyticsEvent.AIR_CONDITION_NOW_ERROR,
                            AnalyticsEvent.AIR_CONDITION_NOW_SUCCESS);
                    break;
                case PARK_HEATING:
                    observable = applyScheduler(observable, AnalyticsEvent.HEAT_NOW_ERROR, AnalyticsEvent.HEAT_NOW_SUCCESS);
                    break;
                case VENTILATION:
                    observable = applyScheduler(observable, AnalyticsEvent.VENTILATE_NOW_ERROR,
                            AnalyticsEvent.VENTILATE_NOW_SUCCESS);
                    break;
            }

            saveObservable(vin, observable);
        }

        return observable;
    }

    @Override
    public Observable<ServiceEventStatus> setTimer(@NonNull final String vin,
                                                         final TimerSettings timerSettings, final FeatureState featureState) {
        // As with climate control, featureState only picks the analytics events. The request sent
        // depends on timerSettings alone, and both timer kinds use CLIMATE_CONTROL.
        switch (featureState) {
            case START_TIMER:
                analyticsTracker.track(AnalyticsEvent.CLIMATE_START_TIMER_TAP);
                break;
            case DEPARTURE_TIMER:
                analyticsTracker.track(AnalyticsEvent.CLIMATE_DEPARTURE_TIMER_TAP);
                break;
        }

        Observable<ServiceEventStatus> observable;

        if (isRunning(vin)) {
            observable = Observable.error(new ServiceTypeError(getResult(vin)));
        } else {
            observable = executeRemoteService(vin, RemoteServiceType.CLIMATE_CONTROL,
                    remoteServiceApi.updateClimateTimer(vin, timerSettings, createPollFilter()));

            switch (featureState) {
                case START_TIMER:
                    observable = applyScheduler(observable, AnalyticsEvent.CLIMATE_START_TIMER_ERROR,
                            AnalyticsEvent.CLIMATE_START_TIMER_SUCCESS);
                    break;
                case DEPARTURE_TIMER:
                    observable = applyScheduler(observable, AnalyticsEvent.CLIMATE_DEPARTURE_TIMER_ERROR,
                            AnalyticsEvent.CLIMATE_DEPARTURE_TIMER_SUCCESS);
                    break;
            }

            saveObservable(vin, observable);
        }

        return observable;
    }

    @Override
    public ChargingSchedule getRunningService(@NonNull String vin) {
        // Returns null when no charging schedule is in flight for the vin, including after its
        // stream has terminated.
        return executionStatuses.get(vin);
    }

    @Override
    public Observable<ServiceEventStatus> scheduleCharging(@NonNull final String vin, @NonNull final ChargingSchedule schedule,
                                                          @NonNull final TimerType timerType) {

        Observable<ServiceEventStatus> observable;

        if (isRunning(vin)) {
            observable = Observable.error(new ServiceTypeError(getResult(vin)));
        } else {
            // The schedule is recorded and published on eventStorage before the request is built.
            // Listeners and getRunningService therefore see it while the request is still pending.
            executionStatuses.put(vin, schedule);
            eventStorage.publish(schedule);

            observable = executeRemoteService(vin, RemoteServiceType.CHARGING_CONTROL,
                    remoteServiceApi.updateChargingProfile(vin, schedule, null, createPollFilter()))
                    .doOnEach(new Action1<Notification<? super ServiceEventStatus>>() {
                        @Override
                        public void call(Notification<? super ServiceEventStatus> notification) {
                            handleChargingResult(notification);
                        }

                        /**
                         * Handles the execution result.
                         * If the execution is marked as {@link EventStatus#EXECUTED} we directly update our local persistence.
                         * On an error we trigger a vehicle state refresh. On any terminal event the running
                         * schedule is removed.
                         * @param notification Notification of the execution.
                         */
                        private void handleChargingResult(Notification<? super ServiceEventStatus> notification) {
                            // The instanceof check also guards the cast. Statuses other than
                            // EXECUTED leave the local charging profile untouched.
                            if (notification.isOnNext() && notification.getValue() instanceof ServiceEventStatus) {
                                ServiceEventStatus eventStatus = (ServiceEventStatus) notification.getValue();
                                if (EventStatus.EXECUTED == eventStatus.getStatus()) {
                                    vehicleStateUpdater.saveChargingProfile(schedule);
                                }
                            } else {
                                // Example: a stream of INITIATED, DELIVERED, EXECUTED and then
                                // completion saves the schedule on the third value. On completion
                                // it removes the map entry without a refresh. An error instead
                                // refreshes, passing false, and then removes the entry.
                                if (notification.isOnError()) {
                                    vehicleStateUpdater.refreshVehicleState(vin, false);
                                }
                                executionStatuses.remove(vin);
                            }
                        }
                    });
            // The timer type only decides which pair of analytics events is tracked. Any other
            // value leaves the stream untracked.
            switch (timerType) {
                case TWO_TIMES_TIMER:
                    observable = applyScheduler(observable, AnalyticsEvent.TWO_TIMES_CHARGING_TIMER_ERROR,
                            AnalyticsEvent.TWO_TIMES_CHARGING_TIMER_SUCCESS);
                    break;
                case WEEKLY_PLANNER:
                    observable = applyScheduler(observable, AnalyticsEvent.WEEKLY_TIMER_CHARGING_TIMER_ERROR,
                            AnalyticsEvent.WEEKLY_TIMER_CHARGING_TIMER_SUCCESS);
                    break;

            }

            saveObservable(vin, observable);
        }

        return observable;
    }

    @Override
    public Observable<OrderResult> setOnlineSearchMode(@NonNull String vin, Boolean preference) {
        // Passes straight to the API with no running check, analytics, status notifications or
        // saveObservable registration.
        return remoteServiceApi.getServiceActionResult(vin, preference);
    }

    /**
     * Tracks the success or error analytics event of a service execution.
     * @param observable Observable to apply.
     * @param error Analytics event to trigger.
     * @param success Analytics event to trigger.
     * @return an updated Observable.
     */
    @Override
    protected Observable<ServiceEventStatus> applyScheduler(Observable<ServiceEventStatus> observable,
                                                            final AnalyticsEvent error,
                                                            final AnalyticsEvent success) {

        // Attaches only a doOnEach side effect. Values, threads and errors pass through unchanged.
        return observable.doOnEach(new Action1<Notification<? super ServiceEventStatus>>() {
            @Override
            public void call(Notification<? super ServiceEventStatus> notification) {
                handleResult(notification);
            }

            private void handleResult(Notification<? super ServiceEventStatus> notification) {
                // Only an EXECUTED value tracks success, and only an error tracks failure. Other
                // values and normal completion track nothing. The cast relies on the stream's
                // element type.
                if (notification.isOnNext()) {
                    ServiceEventStatus eventStatus = (ServiceEventStatus) notification.getValue();
                    if (EventStatus.EXECUTED == eventStatus.getStatus()){
                        analyticsTracker.track(success);
                    }
                } else {
                    if (notification.isOnError()) {
                        analyticsTracker.track(error);
                    }
                }
            }
        });
    }

    /**
     * Executes and observes the status of a running remote service.
     * @param vin The vin of the vehicle to execute the service on
     * @param serviceType The type of the service being executed
     * @param statusObservable The observable that provides execution status updates
     * @return A new observable that provides execution status updates
     */
    protected Observable<ServiceEventStatus> executeRemoteService(@NonNull final String vin,
                                                                  @NonNull final RemoteServiceType serviceType,
                                                                  @NonNull final Observable<ServiceEventStatus> statusObservable) {

        // One request object per execution carries the status last shown in the notification. It
        // starts as INITIATED and is changed in place by updateStatus.
        final RemoteServiceRequest request =
                new RemoteServiceRequest(de.torvatec.connected.lib.remote_services.model.RemoteServiceType.fromServiceType(serviceType),
                        EventStatus.INITIATED);

        // Observable.create defers all work to subscription. With publish().autoConnect() below,
        // the first subscriber triggers this call once. Later subscribers share that single
        // polling run and miss any updates emitted before they subscribed.
        return Observable.create(new Observable.OnSubscribe<ServiceEventStatus>() {

            // Set once a polled status is in executedStatuses. onCompleted uses it to tell a
            // finished execution from polling that ended early. It belongs to this execution only
            // and is never reset.
            private boolean cancelled = false;

            @Override
            public void call(final Subscriber<? super ServiceEventStatus> subscriber) {
                subscribeToPolling(subscriber);
            }

            private void subscribeToPolling(final Subscriber<? super ServiceEventStatus> subscriber) {

                // The INITIATED notification is shown, the service type is saved for the vin and
                // resultSubject is fed before polling begins. Every polled update therefore
                // follows that first notification.
                updateStatus(request, EventStatus.INITIATED);
                saveResult(vin, serviceType);
                resultSubject.call(getResult(vin));

                // The polling subscription is stored in the inherited subscription field.
                // Subscribing to statusObservable happens on the io scheduler.
                subscription = statusObservable
                        .subscribeOn(schedulers.ioScheduler())
                        .subscribe(new Observer<ServiceEventStatus>() {

                            @Override
                            public void onNext(ServiceEventStatus eventStatus) {
                                handleStatus(eventStatus);
                            }

                            public void handleStatus(ServiceEventStatus eventStatus) {
                                EventStatus status = eventStatus.getStatus();

                                LOGGER.debug("Remote status update for event id: "  + eventStatus.getEventId()
                                        + ", status: " + status + ", type: "
                                        + eventStatus.getServiceType());

                                // This check does not exclude the branches below. A status can set
                                // cancelled and still be forwarded as pending or failed.
                                if (Arrays.asList(executedStatuses).contains(status)) {
                                    cancelled = true;
                                }

                                // Example: with DELIVERED in pendingStatuses, a DELIVERED update
                                // reaches the subscriber as a value and then changes the
                                // notification through updateStatus. A status in failedStatuses
                                // ends the stream with a RemoteErrorException.
                                if (Arrays.asList(pendingStatuses).contains(status)) {
                                    subscriber.onNext(eventStatus);
                                } else if (Arrays.asList(failedStatuses).contains(status)) {
                                    subscriber.onError(new RemoteErrorException(eventStatus));
                                } else {
                                    throw new RuntimeException("ExecutionStatus returned with unhandled Status; " + status);
                                }

                                // INITIATED was already shown when polling started, so a polled
                                // INITIATED is not applied again. For a failed status this update
                                // runs after subscriber.onError.
                                if (status != EventStatus.INITIATED) {
                                    updateStatus(request, status);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                LOGGER.error("Error while getting loading ExecutionStatus!", e);
                                //since an error gets propagated updateStatus needs to reflect this by firing a failed state
                                updateStatus(request, EventStatus.NOT_EXECUTED);
                                subscriber.onError(e);
                            }

                            @Override
                            public void onCompleted() {
                                // Example: polling that completes after updates none of which is
                                // in executedStatuses leaves cancelled false. The caller then gets
                                // a ServiceTypeException for this service type instead of
                                // completion.
                                if (!cancelled) {
                                    LOGGER.debug("Remote service ExecutionStatus polling was aborted by the cancel function!");
                                    //since the polling ended without a final status updateStatus needs to reflect this by firing a failed state
                                    updateStatus(request, EventStatus.NOT_EXECUTED);
                                    subscriber.onError(new ServiceTypeException(serviceType));
                                } else {
                                    subscriber.onCompleted();
                                }
                            }
                        });
            }
        })
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        cleanupAction.call(vin);
                    }
                })
                .publish()
                .autoConnect();
    }

    private void updateStatus(
            @NonNull RemoteServiceRequest request, @NonNull EventStatus status) {

        // Maps polled statuses onto the four states shown to the user, with TIMED_OUT shown as
        // NOT_EXECUTED. Any other status is ignored. Only INITIATED is forced, because the request
        // is created with that status and would otherwise never produce a notification.
        if (status == EventStatus.INITIATED) {
            applyStatus(request, EventStatus.INITIATED, true);

        } else if (status == EventStatus.DELIVERED) {
            applyStatus(request, EventStatus.DELIVERED, false);

        } else if (status == EventStatus.EXECUTED) {
            applyStatus(request, EventStatus.EXECUTED, false);

        } else if (status == EventStatus.NOT_EXECUTED || status == EventStatus.TIMED_OUT) {
            applyStatus(request, EventStatus.NOT_EXECUTED, false);

        }
    }

    private void applyStatus(@NonNull RemoteServiceRequest request,
                             @NonNull EventStatus status, boolean forced) {

        // A repeated status does not show the notification again. For example, DELIVERED,
        // DELIVERED, EXECUTED yields two notifications, one per change. The status is set first,
        // so the request passed to showNotification already carries it.
        if (forced || request.getStatus() != status) {
            request.setStatus(status);
            remoteNotificationCallback.showNotification(request);
        }
    }
}
