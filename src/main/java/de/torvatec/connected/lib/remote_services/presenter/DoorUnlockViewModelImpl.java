/*
 * Drives a door unlock that first asks the user a secret-knowledge question for the active
 * vehicle. init wires three flows into the injected CompositeSubscription. The question stream
 * from RemoteServiceStatusSource fills secretKnowledgeResult and the loading state. The executor's
 * result stream, plus any command already running for the VIN, raises in-progress notifications.
 * The user input subjects start the unlock call or a retry event. The unlock reads the latest
 * question and answer, and its status stream ends either in executionSucceeded on EXECUTED or, by
 * error type, in a specific notification or executionFailed; deinit unsubscribes everything at
 * once.
 */
package de.torvatec.connected.lib.remote_services.presenter;

import android.support.annotation.NonNull;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.PublishRelay;
import com.torvatec.remote.remoteCommunication.b.c.c.EventStatus;
import com.torvatec.remote.remoteCommunication.b.c.c.RemoteServiceType;
import com.torvatec.remote.remoteCommunication.b.c.c.ServiceEventStatus;
import com.torvatec.remote.remoteCommunication.errors.service.ServiceTypeError;

import de.torvatec.connected.lib.apis.gcdm.models.activation.ActivationException;
import de.torvatec.connected.lib.apis.gcdm.models.activation.ActivationFailure;
import de.torvatec.connected.lib.apis.gcdm.models.activation.ActivationState;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.error.state.StateException;
import de.torvatec.connected.lib.routing.VehicleNotification;
import de.torvatec.connected.lib.remote_services.model.RemoteErrorException;
import de.torvatec.connected.lib.remote_services.model.SecretKnowledgeQuestion;
import de.torvatec.connected.lib.remote_services.model.SecretKnowledgeStatus;
import de.torvatec.connected.lib.remote_services.model.ServiceTypeException;
import de.torvatec.connected.lib.remote_services.model.WrappedErrorException;
import de.torvatec.connected.lib.remote_services.model.WrappedFailureException;
import de.torvatec.connected.lib.remote_services.services.RemoteServiceExecutor;
import de.torvatec.connected.lib.remote_services.services.RemoteServiceStatusSource;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.services.VehicleRepository;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

public class DoorUnlockViewModelImpl implements DoorUnlockViewModel {

    private static final Logger log = LoggerFactory.getLogger("console");
    private RemoteServiceStatusSource remoteStatusSource;
    private RemoteServiceExecutor remoteServiceCommands;
    private SchedulerProvider schedulers;
    private CompositeSubscription subscriptions;
    private final Vehicle activeVehicle;

    /**
     * Holds the latest question and replays it to late subscribers. executeRemoteUnlock reads its
     * current value, so a question must have arrived before an unlock is confirmed, otherwise
     * getValue() is null there.
     */
    private BehaviorRelay<SecretKnowledgeQuestion> secretKnowledgeResult = BehaviorRelay.create();
    /**
     * Seeded with an initial value, so getValue() returns a string even if the view never pushes
     * an answer; the view writes the typed answer straight into this subject.
     */
    private BehaviorSubject<String> secretKnowledgeAnswer = BehaviorSubject.create("");

    private PublishSubject<Void> unlockConfirmed = PublishSubject.create();

    /**
     * Publish relays reach only subscribers present at emission time and keep nothing, so the view
     * must subscribe before init to receive INIT_LOADING.
     */
    private PublishRelay<LoadingState> loadingState = PublishRelay.create();
    private PublishRelay<Void> executionSucceeded = PublishRelay.create();
    private PublishRelay<Void> executionFailed = PublishRelay.create();
    private PublishRelay<VehicleNotification> notificationEvents = PublishRelay.create();

    /**
     * Stays null unless a question error or an account error sets it; subscribeToUnlockState
     * resets it to null, and a successfully loaded question leaves it untouched.
     */
    private SecretKnowledgeStatus secretKnowledgeState;
    private PublishRelay<Void> retryEvents = PublishRelay.create();
    private PublishSubject<Void> retryRequested = PublishSubject.create();
    /**
     * Written only by handleSecretKnowledgeAccountError and used there for its log line.
     */
    private String errorMessage = "";

    public DoorUnlockViewModelImpl(RemoteServiceStatusSource remoteStatusSource,
                                   RemoteServiceExecutor remoteServiceCommands,
                                   VehicleRepository vehicleRepository,
                                   SchedulerProvider schedulers,
                                   CompositeSubscription subscriptions) {

        this.remoteStatusSource = remoteStatusSource;
        this.remoteServiceCommands = remoteServiceCommands;
        this.schedulers = schedulers;
        this.subscriptions = subscriptions;

        // The vehicle is read once, so later changes in the repository do not reach this instance;
        // every command below uses this VIN.
        this.activeVehicle = vehicleRepository.getCurrentVehicle();

        // Failing here lets all later code call activeVehicle.getVin() without a null check.
        if (activeVehicle == null) {
            throw new StateException("This view model should NEVER be created without a valid active vehicle.");
        }
    }

    // INIT-DEINIT METHODS

    @Override
    public void init() {
        // Emitted before any subscription exists, so the view shows loading first; the question
        // observer later replaces it with a completed or error state.
        loadingState.call(LoadingState.INIT_LOADING);

        subscribeToUnlockState();
        subscribeToRemoteStatus();
        // Subscribed last: a confirmation pushed into unlockConfirmed before init is lost, because
        // a PublishSubject does not replay.
        subscribeToUserActions();
    }

    @Override
    public void deinit() {
        // Cancels the question load, the status streams and any unlock call together. In RxJava 1
        // a CompositeSubscription that has been unsubscribed immediately unsubscribes anything
        // added later, so calling init again afterwards would leave its flows inactive.
        subscriptions.unsubscribe();

    }

    private void subscribeToUnlockState() {
        // Cleared before a new load so getUnlockState does not report an error from an earlier
        // load.
        secretKnowledgeState = null;
        Observable<SecretKnowledgeQuestion> results = remoteStatusSource.getRemoteServiceStatusObservable();
        subscriptions.add(
                results.subscribeOn(schedulers.ioScheduler())
                        .observeOn(schedulers.computationScheduler())
                        .subscribe(createSecretKnowledgeObserver())
        );
    }

    private void subscribeToRemoteStatus() {
        subscriptions.add(
                remoteServiceCommands.observeResult().subscribe(new Action1<RemoteServiceType>() {
                    @Override
                    public void call(RemoteServiceType remoteServiceType) {
                        // Every result the executor reports, whatever its RemoteServiceType,
                        // raises the in-progress notification.
                        notificationEvents.call(VehicleNotification.DISPLAY_REMOTE_UNLOCK_CALL_IN_PROGRESS);
                    }
                })
        );

        // Reattaches to a command that is already running for this VIN when init runs, so its
        // final status still reaches executionSucceeded or the error handling.
        if (remoteServiceCommands.isRunning(activeVehicle.getVin())) {
            Observable<ServiceEventStatus> runningService = remoteServiceCommands.getObservable(activeVehicle.getVin());

            // getObservable can return null even though isRunning was true; then only the
            // in-progress notification is shown.
            if (runningService != null) {
                subscriptions.add(
                        runningService.subscribe(createRemoteServiceObserver())
                );
            }

            notificationEvents.call(VehicleNotification.DISPLAY_REMOTE_UNLOCK_CALL_IN_PROGRESS);
        }
    }

    private void subscribeToUserActions() {
        subscriptions.add(unlockConfirmed.subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Each confirmation starts a new unlock call, so a second confirmation while one
                // is running starts another.
                executeRemoteUnlock();
            }
        }));

        subscriptions.add(retryRequested.subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Re-broadcasts the view's retry request on retryEvents; nothing else in this
                // class reacts to it.
                retryEvents.call(null);
            }
        }));
    }

    private void executeRemoteUnlock() {
        // Converts the current question's id to an Integer and sends it with the current answer.
        // For example, question id 3 and the typed answer become
        // unlockDoorsWithSecretKnowledge(vin, 3, answer), and the result feeds the same observer
        // used for a running command.
        subscriptions.add(remoteServiceCommands.unlockDoorsWithSecretKnowledge(
                activeVehicle.getVin(),
                Integer.valueOf(secretKnowledgeResult.getValue().getQuestionId()),
                secretKnowledgeAnswer.getValue())
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.computationScheduler())
                .subscribe(createRemoteServiceObserver()));
    }


    @NonNull
    private Subscriber<SecretKnowledgeQuestion> createSecretKnowledgeObserver() {
        return new Subscriber<SecretKnowledgeQuestion>() {
            @Override
            public void onNext(SecretKnowledgeQuestion secretKnowledgeQuestion) {
                // The question is published before loading is marked complete, so the view already
                // has it when loading ends; each further question repeats both steps.
                secretKnowledgeResult.call(secretKnowledgeQuestion);
                loadingState.call(LoadingState.LOADING_COMPLETED);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Account errors carry an ActivationState, and other activation failures count as
                // a question error. Any other error is only logged and emits no loading state, so
                // the view stays at INIT_LOADING.
                if (e instanceof ActivationException) {
                    handleSecretKnowledgeAccountError((ActivationException) e);

                } else if (e instanceof ActivationFailure) {
                    handleSecretKnowledgeError((ActivationFailure) e);

                } else {
                    log.warn("Issue with getting secret knowledge", e);
                }
            }
        };
    }


    private void handleSecretKnowledgeError(ActivationFailure e) {
        log.debug("Error with secret knowledge", e);

        this.secretKnowledgeState = SecretKnowledgeStatus.QUESTION_ERROR;
        this.loadingState.call(LoadingState.LOADING_COMPLETED_WITH_ERROR_AND_MESSAGE);
    }

    private void handleSecretKnowledgeAccountError(ActivationException e) {
        // Example: status LOCKED gives a message ending in LOCKED, sets LOCKED and emits the error
        // loading state. Any other ActivationState leaves secretKnowledgeState as it was, null
        // after a reset, yet still emits the error loading state.
        errorMessage = "SecretKnowledgeAccountError: The secret knowledge function of your account is "
                + e.getStatus().name();

        ActivationState activationState = e.getStatus();
        switch (activationState) {
            case NOT_ACTIVATED:
                this.secretKnowledgeState = SecretKnowledgeStatus.NOT_ACTIVATED;
                break;
            case LOCKED:
                this.secretKnowledgeState = SecretKnowledgeStatus.LOCKED;
                break;
            default:
                break;
        }
        log.warn(errorMessage);
        this.loadingState.call(LoadingState.LOADING_COMPLETED_WITH_ERROR_AND_MESSAGE);
    }

    private Subscriber<ServiceEventStatus> createRemoteServiceObserver() {
        return new Subscriber<ServiceEventStatus>() {
            @Override
            public void onNext(ServiceEventStatus status) {
                // Only EXECUTED ends the flow successfully and intermediate statuses are ignored.
                // The in-progress notification is hidden before success is signalled.
                if (EventStatus.EXECUTED == status.getStatus()) {
                    notificationEvents.call(VehicleNotification.HIDE_ALL_USER_NOTIFICATIONS);
                    executionSucceeded.call(null);
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                handleRemoteServiceError(e);
            }
        };
    }

    private void handleRemoteServiceError(Throwable e) {
        // Checks run in this order and the first instanceof match wins. The invalid-answer and
        // locked cases only post their own notification and never emit executionFailed; every
        // other branch goes through notifyExecutionFailed.
        if (e instanceof ServiceTypeError) {
            log.warn("Error executing Remote Service");
            notifyExecutionFailed();

        } else if (e instanceof WrappedErrorException) {
            log.warn("Secret knowledge answer is invalid");
            notificationEvents.call(VehicleNotification.DOOR_UNLOCK_SECRET_KNOWLEDGE_ANSWER_INVALID);

        } else if (e instanceof WrappedFailureException) {
            log.warn("Secret Knowledge was locked due to repeated wrong attempts");
            notificationEvents.call(VehicleNotification.DOOR_UNLOCK_SECRET_KNOWLEDGE_LOCKED);

        } else if (e instanceof RemoteErrorException) {
            log.warn("Door Unlock execution terminated without invoking the remote service on the car.");
            notifyExecutionFailed();

        } else if (e instanceof ServiceTypeException) {
            log.warn("Remote service ExecutionStatus polling was canceled by the cancel function.");
            notifyExecutionFailed();
        } else {
            log.warn("Remote service failed", e);
            notifyExecutionFailed();
        }
    }

    private void notifyExecutionFailed() {
        // The notification is hidden before the failure is signalled, so a view reacting to
        // executionFailed no longer shows the in-progress state.
        notificationEvents.call(VehicleNotification.HIDE_ALL_USER_NOTIFICATIONS);
        executionFailed.call(null);
    }

    // GETTER

    @Override
    public Observable<SecretKnowledgeQuestion> getSecretKnowledgeResults() {
        // asObservable hides call(), so the view can read questions but cannot push them.
        return secretKnowledgeResult.asObservable();
    }

    @Override
    public BehaviorSubject<String> getSecretKnowledgeAnswer() {
        // Returned as the subject itself because the view is the producer: it pushes the typed
        // answer with onNext. The same applies to getUnlockConfirmed and getRetryRequested.
        return secretKnowledgeAnswer;
    }

    @Override
    public PublishSubject<Void> getUnlockConfirmed() {
        return unlockConfirmed;
    }

    @Override
    public Observable<LoadingState> getLoadingState() {
        return loadingState.asObservable();
    }

    @Override
    public Observable<Void> getExecutionSucceeded() {
        return executionSucceeded.asObservable();
    }

    @Override
    public Observable<Void> getExecutionFailed() {
        return executionFailed;
    }

    @Override
    public Observable<VehicleNotification> getNotificationEvents() {
        return notificationEvents;
    }

    @Override
    public SecretKnowledgeStatus getUnlockState() {
        // A snapshot rather than a stream: read it after an error loading state to learn the
        // reason; it is null when no error state has been recorded.
        return secretKnowledgeState;
    }

    @Override
    public Observable<Void> getRetryEvents() {
        return retryEvents;
    }

    @Override
    public PublishSubject<Void> getRetryRequested() {
        return retryRequested;
    }
}
