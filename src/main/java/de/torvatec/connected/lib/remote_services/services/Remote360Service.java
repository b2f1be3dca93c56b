/*
 * Runs a Remote360 camera capture for one vehicle at a time. startRemoteService marks the run in
 * the ValueStore and returns a shared observable; the first subscription to it starts the backend
 * execution. Execution statuses start polling once a pending status arrives, and each poll
 * response is mapped to a RemoteServiceStatus and emitted. When polling completes with enough
 * packages, one of them an xml file, every package is downloaded, cached, decrypted and saved. The
 * current run's vin, eventId, subscriber and started flag live in instance fields, and reset
 * terminates the backend event and clears the stored run through cleanupAction.
 */
package de.torvatec.connected.lib.remote_services.services;

import android.support.annotation.NonNull;

import com.torvatec.remote.remoteCommunication.b.c.b.ExecutionResponse;
import com.torvatec.remote.remoteCommunication.b.c.b.PackageInfo2;
import com.torvatec.remote.remoteCommunication.b.c.b.PackageStatus;
import com.torvatec.remote.remoteCommunication.b.c.c.RemoteServiceType;
import com.torvatec.remote.remoteCommunication.b.c.c.ServiceEventStatus;
import com.torvatec.remote.remoteCommunication.errors.ErrorResponse;
import com.torvatec.remote.remoteCommunication.errors.exceptions.ExecuteRemoteServiceError;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.constants.AnalyticsEvent;
import de.torvatec.connected.lib.common.d.EventBus;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.error.throwable.DetailedThrowable;
import de.torvatec.connected.lib.error.throwable.ThrowableException;
import de.torvatec.connected.lib.error.throwable.ThrowableFailure;
import de.torvatec.connected.lib.remote.RemoteService;
import de.torvatec.connected.lib.remote360.cache.CameraPosition;
import de.torvatec.connected.lib.remote360.cache.ExecutionStore;
import de.torvatec.connected.lib.remote_services.execution.ConditionFactory;
import de.torvatec.connected.lib.remote_services.execution.ValueStore;
import de.torvatec.connected.lib.remote_services.model.RemoteErrorException;
import de.torvatec.connected.lib.remote_services.model.RemoteServiceStatus;
import de.torvatec.connected.lib.remote_services.model.ServiceTypeError;
import de.torvatec.connected.lib.remote_services.model.ServiceTypeException;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func2;

/**
 * This class is responsible for executing the backend Remote360 service.
 * <p>
 * The execution is started with {@link #startRemoteService(String, String, long)}. As soon as the backend reports
 * a pending status, the Remote360 status is polled. When polling completes with all data packages available,
 * the packages are downloaded, decrypted and saved.
 */
public class Remote360Service extends AbstractRemoteService<RemoteServiceStatus> implements RemoteServiceApi {
    /**
     * All the statuses that signify finished execution on the back end side.
     */
    private static final ExecutionResponse.ExecutionStatus[] terminalStatuses = {ExecutionResponse.ExecutionStatus.TERMINATED, ExecutionResponse.ExecutionStatus.ERROR};
    /**
     * Lower bound on the number of available packages that hasAllPackages accepts before downloads
     * start.
     */
    private final int minPackages;
    /**
     * Upper bound for hasAllPackages, and also the base of the "packages remaining" figure logged
     * after each download.
     */
    private final int totalPackages;
    /**
     * Statuses that processStatusUpdate looks for in the history when the backend reports ERROR;
     * the first history entry that maps to one of them becomes the error detail.
     */
    private final List<RemoteServiceStatus> errorStatuses;
    private final int retryCount = 3;


    /**
     * Static, so every instance logs through the logger handed to the most recently constructed
     * instance.
     */
    protected static Logger logger;
    /**
     * Guards handleExecutionResponse so that polling starts once per run even when several pending
     * statuses arrive; it is cleared only in reset's termination callbacks.
     */
    private boolean executionStarted;
    //Storage for the current execution and its downloaded packages
    private ExecutionStore remote360Storage;
    /**
     * Carries the play protection lock time in seconds; as a BehaviorRelay it replays the latest
     * value to each new subscriber of getRemoteServiceRetries.
     */
    public com.jakewharton.rxrelay.BehaviorRelay<Integer> lockTimeSubject = com.jakewharton.rxrelay.BehaviorRelay.create();
    /**
     * Built afresh in startPolling and handed to pollRemote360Status, which uses it to decide when
     * polling ends.
     */
    private Func2<ExecutionResponse, Integer, Boolean> pollingFilter;
    private ConditionFactory conditionFactory;
    /**
     * Emitter for the running execution, stored on subscription in startRemoteService. Every
     * status, error and completion from the execution, polling, downloads and termination goes
     * through it, so it is null until the returned observable is subscribed.
     */
    private Subscriber<? super RemoteServiceStatus> subscriber;
    /**
     * Set by every startRemoteService call, including ones that fail, and read by all later
     * backend calls and by reset.
     */
    private String vin;
    /**
     * Event id of the backend execution, set when polling starts and cleared after termination;
     * reset contacts the backend only while it is non-null.
     */
    private String eventId;


    /**
     * @param closePackageStorage Storage for the current execution and its downloaded packages.
     * @param logger              Logger of this service
     * @param minPackages         The minimum number of data packages that have to be available for the download
     * @param totalPackages       Maximum number of data packages that may be available for the download
     */
    public Remote360Service(ValueStore persistence,
                            RemoteService remoteService,
                            ConditionFactory pollFactory,
                            AnalyticsTracker analyticsTracker,
                            SchedulerProvider schedulers,
                            ExecutionStore closePackageStorage,
                            EventBus eventStorage,
                            Logger logger,
                            int minPackages, int totalPackages
    ) {
        // Together with the vin, this name keys the service's entries in the ValueStore, so
        // isRunning, getResult and getObservable all look up under it.
        super("remote_service", analyticsTracker, remoteService, schedulers, pollFactory, persistence, eventStorage);

        Remote360Service.logger = logger;
        this.remote360Storage = closePackageStorage;
        this.conditionFactory = pollFactory;
        this.minPackages = minPackages;
        this.totalPackages = totalPackages;
        // UNKNOWN is in the list, so a history code that maps to UNKNOWN is also taken as the
        // error detail.
        this.errorStatuses = Arrays.asList(RemoteServiceStatus.REMOTE_SERVICE_ERROR,
                RemoteServiceStatus.NO_DATA_CONNECTION,
                RemoteServiceStatus.CAMERA_COULD_NOT_BE_ACTIVATED,
                RemoteServiceStatus.BLOCKED_BY_ANOTHER_FUNCTION,
                RemoteServiceStatus.IMAGES_TRANSFER,
                RemoteServiceStatus.EXECUTED_BY_ANOTHER_USER,
                RemoteServiceStatus.PLAY_PROTECTION_LOCK_NOT_OK,
                RemoteServiceStatus.REMOTE_360_DISABLED,
                RemoteServiceStatus.WRONG_COUNTRY,
                RemoteServiceStatus.VEHICLE_NOT_OK,
                RemoteServiceStatus.NO_NETWORK_CONNECTION,
                RemoteServiceStatus.FINAL_DATA_WITH_MISSING_IMAGES,
                RemoteServiceStatus.NO_PUBLIC_KEY,
                RemoteServiceStatus.TIMEOUT,
                RemoteServiceStatus.UNKNOWN

        );
    }

    /**
     * Returns a shared observable of statuses for the run. The backend call happens only once
     * something subscribes, but the run is marked as running right away. A call for a vin that
     * already has a stored result fails with ServiceTypeError carrying that result, and nothing is
     * started.
     */
    @Override
    public Observable<RemoteServiceStatus> startRemoteService(final String vin, final String publicKeyName, final long pollTimeout) {
        // Stored before the running check, so even a rejected call changes the vin that reset and
        // the callbacks use.
        this.vin = vin;
        final Observable<RemoteServiceStatus> observable;
        // Running means the ValueStore holds a value for this vin under the service name;
        // saveResult below sets it and cleanupAction removes it.
        if (isRunning(vin)) {
            observable = Observable.error(new ServiceTypeError(getResult(vin)));
        } else {
            //Hand the public key name to remote360Storage
            remote360Storage.runRemote360(publicKeyName);
            //Retrieve the encrypted package key from local storage
            final String encryptedSessionKey = remote360Storage.getEncryptedPackageKey();
            // Without an encrypted package key nothing is saved, so the vin does not count as
            // running after this error.
            if (encryptedSessionKey == null) {
                observable = Observable.error(new ThrowableException("Could not get encrypted package key for Remote360 Execution"));
            } else {
                // The OnSubscribe body runs once, when publish().autoConnect() connects on the
                // first subscription. The subscriber it receives is publish's own, which
                // multicasts to every attached subscriber, so later subscribers through
                // getObservable share one execution.
                observable = Observable.create(new Observable.OnSubscribe<RemoteServiceStatus>() {
                    @Override
                    public void call(Subscriber<? super RemoteServiceStatus> subscriber) {
                        Remote360Service.this.subscriber = subscriber;
                        Remote360Service.this.startExecution(publicKeyName, encryptedSessionKey, pollTimeout);
                    }
                }).publish().autoConnect();
                // Saved before any subscription, so isRunning(vin) is true from here until
                // cleanupAction runs in reset.
                saveResult(vin, RemoteServiceType.REMOTE360);
                // Lets a caller that has lost the returned reference reattach through
                // getObservable(vin).
                saveObservable(vin, observable);
            }
        }
        return observable;
    }

    /**
     * Cold observable: each subscription copies the default executions again. It only completes or
     * errors and emits no items.
     */
    @Override
    public Observable<Void> confirmSecretKnowledge(@NonNull final String vin, @NonNull final String publicKeyName, @NonNull final String encryptedKey) {
        return Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                try {
                    remote360Storage.copyDefaultExecutions(vin, publicKeyName, encryptedKey);
                    subscriber.onCompleted();
                } catch (IllegalArgumentException | IOException | ThrowableFailure fallback) {
                    logger.error("Copying not successful", fallback);
                    subscriber.onError(new ThrowableFailure("Could not copy default Assets for Remote360"));
                }
            }
        });
    }

    /**
     * Starts the Remote360 execution on the backend.
     *
     * @param publicKeyName    The public key name as plain text
     * @param encryptedSession The encrypted package key
     */
    private void startExecution(final String publicKeyName, String encryptedSession, final long pollTimeout) {
        // This subscription is not kept in the base class subscription field, so cleanupAction
        // does not unsubscribe it.
        remoteRepository.executeRemote360Service(vin, publicKeyName, encryptedSession, null, null).subscribe(new Observer<ServiceEventStatus>() {
            @Override
            public void onCompleted() {
                logger.info("Remote360 Execution finished");
            }

            @Override
            public void onError(Throwable throwable) {
                // Only backend errors that carry a code are mapped. A play protection lock code
                // also fetches the remaining lock time in the background, independent of the error
                // sent below.
                if (throwable instanceof ExecuteRemoteServiceError) {
                    int code = ((ExecuteRemoteServiceError) throwable).getCode();
                    RemoteServiceStatus mappedThrowable = de.torvatec.connected.lib.common.util.RemoteServiceStatusMapper.statusFromCode(code);
                    if (RemoteServiceStatus.PLAY_PROTECTION_LOCK_NOT_OK.equals(mappedThrowable)) {
                        requestPlayProtectionLockTime();
                    }
                }
                // The error reaches the execution's subscriber first. reset then tries to
                // terminate the backend event, which it skips unless an earlier status already set
                // eventId.
                subscriber.onError(throwable);
                logError(throwable);
                reset();
            }

            @Override
            public void onNext(final ServiceEventStatus status) {
                handleStatus(status);
            }

            // Every execution status goes to handleExecutionResponse together with the timeout of
            // this run.
            public void handleStatus(final ServiceEventStatus status) {
                handleExecutionResponse(status, pollTimeout);
            }
        });
    }

    private void requestPlayProtectionLockTime() {
        // Runs in the background: a null lock time is dropped and a failure is only logged, so
        // lockTimeSubject keeps its previous value.
        remoteRepository.getRemote360LockTime(vin).subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer lockTimeInSeconds) {
                updateLockTime(lockTimeInSeconds);
            }

            public void updateLockTime(Integer lockTimeInSeconds) {

                if (lockTimeInSeconds != null) {
                    lockTimeSubject.call(lockTimeInSeconds);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                logLockTimeError(throwable);
            }

            public void logLockTimeError(Throwable throwable) {

                logger.error("An error occurred while requesting the play protection lock time for the vin " + vin, throwable);
            }
        });
    }

    /**
     * Example: PENDING followed by DELIVERED. PENDING sets executionStarted, stores eventId and
     * starts polling; DELIVERED then lands in the else branch and is only logged. A status outside
     * pendingStatuses, such as TIMED_OUT, is logged and never starts polling.
     */
    private void handleExecutionResponse(ServiceEventStatus status, long pollTimeout) {
        //Start the polling once the execution status is one of the pending statuses.
        if (Arrays.asList(pendingStatuses).contains(status.getStatus()) && !executionStarted) {
            logger.info("executeRemote360() successful. Starting polling of Remote360Status");
            executionStarted = true;
            // eventId must be set before startPolling, which sends it with the poll request.
            eventId = status.getEventId();
            startPolling(pollTimeout);
        } else {
            logger.error("executeRemote360() returned with executionStatus: " + status.getStatus().toString() + " not starting polling yet");
        }
    }


    /**
     * The argument is the poll timeout handed down from startRemoteService. Here it serves only as
     * the name of the execution folder, while the count condition below reads the inherited static
     * pollTimeout field.
     */
    private void startPolling(final long executionId) {
        // Inside this method pollTimeout resolves to the base class constant of 300 seconds,
        // paired with TERMINATED and ERROR as end statuses.
        pollingFilter = conditionFactory.createCountCondition(pollTimeout, terminalStatuses);
        remoteRepository.pollRemote360Status(vin, eventId, pollingFilter).subscribe(new Observer<ExecutionResponse>() {
            // Holds the latest poll response so that onCompleted can judge its packages; it stays
            // null until the first onNext.
            private ExecutionResponse lastResponse;

            @Override
            public void onCompleted() {
                logger.debug("Polling of Remote360Status completed");
                // Example with minPackages 5 and totalPackages 5: a final response listing five
                // packages, one of them an xml file, starts the download. Four packages, or five
                // without an xml file, end the run with ServiceTypeException.
                if (hasAllPackages(lastResponse)) {
                    subscriber.onNext(RemoteServiceStatus.STARTING_DOWNLOAD);
                    try {
                        // The folder must exist before any download callback decrypts and saves
                        // into it. If creation throws, no package is downloaded, and the error
                        // goes to the subscriber without a reset.
                        remote360Storage.createExecutionFolder(vin, String.valueOf(executionId));
                        logger.debug("Successfully created folder for current running Remote360 execution. Vin: " + vin + " and eventId: " + eventId);
                        downloadDataPackages(lastResponse);
                    } catch (ThrowableFailure | IllegalArgumentException e) {
                        logger.error("Could not create folder for remote360 execution", e);
                        subscriber.onError(e);
                    }
                } else {
                    // Reached when the final response has too few or too many packages or no xml
                    // file; the run errors here without calling reset.
                    logger.debug("Remote360 service ExecutionStatus polling was aborted by the cancel function!");
                    logger.debug("Not all data packages available on the server. " + lastResponse.getAvailablePackages().length + " out of " + totalPackages + " available.");
                    subscriber.onError(new ServiceTypeException(RemoteServiceType.REMOTE360));
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // A poll error is forwarded, logged and followed by reset, which terminates the
                // backend event because eventId is set by now.
                subscriber.onError(throwable);
                logError(throwable);
                reset();
            }

            @Override
            public void onNext(final ExecutionResponse status) {
                handleResponse(status);
            }

            // Every response replaces lastResponse, but only responses with a non-empty status
            // history emit a status, which also keeps processStatusUpdate's last-index lookup in
            // range.
            public void handleResponse(ExecutionResponse status) {
                lastResponse = status;
                if (status.getStatusHistory().length > 0) {
                    // Passing this lets processStatusUpdate route an ERROR execution status
                    // through this observer's onError, and so through its forward, log and reset
                    // steps, before the status is returned.
                    final RemoteServiceStatus remoteStatus = processStatusUpdate(this, status);
                    subscriber.onNext(remoteStatus);
                }
            }
        });
    }

    /**
     * Checks that the number of available packages is within the expected range and that an xml package is among them.
     */
    private boolean hasAllPackages(ExecutionResponse response) {
        // The count check runs first, and the xml search is skipped when the count is outside
        // minPackages..totalPackages. endsWith("xml") tests only the end of the name, so no dot is
        // required.
        boolean hasLocation = false;
        if (response.getAvailablePackages().length >= minPackages
                && response.getAvailablePackages().length <= totalPackages) {
            for (PackageInfo2 packageInfo : response.getAvailablePackages()) {
                if (packageInfo.getFilename().endsWith("xml")) {
                    hasLocation = true;
                    break;
                }
            }
        }
        return hasLocation;
    }

    /**
     * Inspects the execution response of the back end.
     *
     * @param subscriber The observer of the current backend service.
     * @param response   The received response from the remote service back end.
     */
    private RemoteServiceStatus processStatusUpdate(Observer<ExecutionResponse> subscriber, ExecutionResponse response) {
        //Process the status update in any case
        final RemoteServiceStatus status;
        // The last history entry is the current status; with three entries the index is 2. The
        // caller only calls this method when the history is not empty.
        int index = response.getStatusHistory().length - 1;
        int statusCode = response.getStatusHistory()[index].getStatusCode();
        status = de.torvatec.connected.lib.common.util.RemoteServiceStatusMapper.statusFromCode(statusCode);
        logger.debug("Remote360Status update received. Status code: " + statusCode + " = " + status.toString());
        // Only the overall execution status decides whether to signal an error; the latest mapped
        // status is returned either way.
        boolean hasErrorExecutionStatus = ExecutionResponse.ExecutionStatus.ERROR == response.getExecutionStatus();
        if (hasErrorExecutionStatus) {
            //get error statusCode and map it into a RemoteServiceStatus and pass it to subscriber.onError()
            logger.debug("The Remote360ExecutionStatus from the latest status update was an ERROR");
            ExecuteRemoteServiceError error = new ExecuteRemoteServiceError();
            // Scans the whole history from its first entry, not only the latest one, and keeps the
            // first status listed in errorStatuses. If none matches, the error goes out without a
            // detail.
            for (PackageStatus packageStatus : response.getStatusHistory()) {
                final RemoteServiceStatus errorStatus = de.torvatec.connected.lib.common.util.RemoteServiceStatusMapper.statusFromCode(packageStatus.getStatusCode());
                if (errorStatuses.contains(errorStatus)) {
                    logger.debug("The Remote360ExecutionStatus from the latest status update contained the following error:" + errorStatus.toString());
                    error.setError(new ErrorResponse.ErrorDetail(packageStatus.getStatusCode(),
                            "An error status code was send from the server: "
                                    + packageStatus.getStatusCode()
                                    + " = " + de.torvatec.connected.lib.common.util.RemoteServiceStatusMapper.statusFromCode(packageStatus.getStatusCode()).toString()));
                    break;
                }
            }
            error.setServiceType(RemoteServiceType.REMOTE360);
            subscriber.onError(error);
        }
        return status;
    }

    /**
     * Downloads every available data package from the remote repository and passes it to the decryption and
     * saving. Errors are passed to the subscriber of the running execution.
     *
     * @param response This argument contains all relevant information required to identify the relevant package on the backend.
     */

    private void downloadDataPackages(final ExecutionResponse response) {
        // Starts one download per available package, all at once. Their callbacks share the
        // storage cache, whose size is the only completion counter.
        for (final PackageInfo2 packageInfo : response.getAvailablePackages()) {
            // retry(3L) resubscribes up to three times after a failure, so each package gets at
            // most four attempts before onError runs.
            remoteRepository.downloadRemote360DataPackage(vin, eventId, packageInfo.getPackageId())
                    .retry(3L)
                    .subscribe(new Observer<byte[]>() {
                        @Override
                        public void onCompleted() {
                            // The remaining count is totalPackages minus the cached entries, e.g.
                            // 5 - 3 = 2, even when fewer than totalPackages packages are
                            // available.
                            logger.debug("DataPackage " + packageInfo.getFilename() + " (id=" + packageInfo.getPackageId() + ") successfully downloaded. " + (totalPackages - remote360Storage.getCache().size()) + " packages remaining.");
                            // Only the callback that brings the cache size up to the number of
                            // available packages finishes the run: it clears the cache, emits
                            // FINISHED and resets. With four packages, this happens when the
                            // fourth entry is in the cache.
                            if (remote360Storage.getCache().size() == response.getAvailablePackages().length) {
                                remote360Storage.clearCache();
                                subscriber.onNext(RemoteServiceStatus.FINISHED);
                                reset();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            logger.error("Error received while downloading Remote360 DataPackage for vin: " + vin + " and eventId: " + eventId);
                            subscriber.onError(new DetailedThrowable(e, packageInfo.getFilename()));
                            // A failed package still adds an entry under "Error" plus its name. It
                            // then counts toward the size checked here and when another package completes.
                            remote360Storage.getCache().put("Error" + packageInfo.getFilename(), new byte[0]);
                            if (remote360Storage.getCache().size() == response.getAvailablePackages().length) {
                                remote360Storage.clearCache();
                                reset();
                            }
                        }

                        @Override
                        public void onNext(byte[] bytes) {
                            logger.debug("Downloaded Remote360 DataPackage " + packageInfo.getFilename() + " for vin: " + vin + "and eventId: " + eventId);
                            // Cached before decrypting, so a package that fails to decrypt still
                            // counts toward completion.
                            remote360Storage.getCache().put(packageInfo.getFilename(), bytes);
                            try {
                                // Video files are saved under their camera position name; any
                                // other file keeps its own name.
                                remote360Storage.decryptAndSaveFile(bytes, toCameraPosition(packageInfo.getFilename()), vin);
                                logger.debug("Successfully saved downloaded Remote360 file with vin: " + vin + " eventId: " + eventId + " package name: " + packageInfo.getFilename());
                            } catch (ThrowableFailure fallback) {
                                logger.error("Could not decrypt and save Package with filename: " + packageInfo.getFilename() + "of vin: " + vin + "and eventId: " + eventId);
                                subscriber.onError(new DetailedThrowable(fallback.getMessage()));
                            } catch (ThrowableException exception) {
                                logger.error("Error in Crypto-Library. Downloaded Package " + packageInfo.getFilename() + " not processed further." + exception.getLocalizedMessage());
                                subscriber.onError(new ThrowableException(exception.getMessage()));
                            }
                        }
                    });

        }
    }

    /**
     * Returns the camera position name for a video file name, or the file name itself for any other file.
     */
    private String toCameraPosition(String fileName) {
        // Names must match exactly, case included; a switch on a null String throws
        // NullPointerException.
        switch (fileName) {
            case "re.mp4":
                fileName = CameraPosition.REAR.toString();
                break;
            case "ri.mp4":
                fileName = CameraPosition.RIGHT.toString();
                break;
            case "le.mp4":
                fileName = CameraPosition.LEFT.toString();
                break;
            case "fr.mp4":
                fileName = CameraPosition.FRONT.toString();
                break;
        }
        return fileName;
    }

    /**
     * Logs the current error
     */
    private void logError(Throwable throwable) {
        // Three error types get their own message; any other throwable is not logged here.
        if (throwable instanceof ServiceTypeError) {
            logger.error("RemoteServiceRunningError while executing Remote360: " + ((ServiceTypeError) throwable).serviceType.name());
        } else if (throwable instanceof RemoteErrorException) {
            logger.error("RemoteServiceExeuctionError while executing Remote360: " + ((RemoteErrorException) throwable).getError().getStatus());
        } else if (throwable instanceof ExecuteRemoteServiceError) {
            int statusCode = ((ExecuteRemoteServiceError) throwable).getCode();
            RemoteServiceStatus errorStatus = de.torvatec.connected.lib.common.util.RemoteServiceStatusMapper.statusFromCode(statusCode);
            logger.error("ExecuteRemoteServiceError while executing Remote360: " + errorStatus);
        }
    }

    @Override
    public void reset() {
        // Called on errors, after the last download and from outside; the backend is contacted
        // only when an event is known.
        logger.debug("Trying to terminate Remote360 Service for vin: " + this.vin + " eventId: " + eventId);
        //Only send the termination to the back end when both vin and eventId are known
        if (vin != null && eventId != null) {
            // Copied because both callbacks clear eventId before logging, and the error log must
            // still name the terminated event.
            final String terminatedEventId = eventId;
            // Subscribes on the io scheduler and delivers on the computation scheduler. Both
            // outcomes clear the run state and the ValueStore entries; they differ only in whether
            // the subscriber completes or errors.
            remoteRepository.terminateRemote360Service(vin, eventId)
                    .observeOn(schedulers.computationScheduler())
                    .subscribeOn(schedulers.ioScheduler())
                    .subscribe(new Observer<Void>() {
                        @Override
                        public void onCompleted() {
                            executionStarted = false;
                            eventId = null;
                            // cleanupAction removes the stored observable and value, so
                            // isRunning(vin) turns false and a new run can start.
                            cleanupAction.call(vin);
                            logger.debug("Successfully terminated the Remote360 execution for vin: " + vin);
                            subscriber.onCompleted();
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            executionStarted = false;
                            eventId = null;
                            cleanupAction.call(vin);
                            logger.error("Couldn´t terminate the Remote360 Service for vin: " + vin + "and eventId: " + terminatedEventId, throwable);
                            subscriber.onError(throwable);
                        }

                        @Override
                        public void onNext(Void aVoid) {
                        }
                    });
        } else {
            logger.debug("Did not send termination signal to backend because either vin or eventId were null. Vin:" + vin + " eventId:" + eventId);
            // On this path the subscriber is neither completed nor errored; only the stored
            // observable and value are removed.
            cleanupAction.call(vin);
        }
    }

    @Override
    protected Observable<RemoteServiceStatus> applyScheduler(Observable<RemoteServiceStatus> observable, AnalyticsEvent startEvent, AnalyticsEvent finishEvent) {
        return null;
    }

    /**
     * Emits the lock times in seconds that requestPlayProtectionLockTime receives, and replays the
     * latest one to new subscribers.
     */
    @Override
    public Observable<Integer> getRemoteServiceRetries() {
        return lockTimeSubject.asObservable();
    }
}
