package de.torvatec.connected.lib.remote_services.services;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.torvatec.remote.remoteCommunication.b.c.a.ChargingSchedule;
import com.torvatec.remote.remoteCommunication.b.c.c.EventStatus;
import com.torvatec.remote.remoteCommunication.b.c.c.RemoteServiceType;
import com.torvatec.remote.remoteCommunication.b.c.c.ServiceEventStatus;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.constants.AnalyticsEvent;
import de.torvatec.connected.lib.common.d.EventBus;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.remote.RemoteService;
import de.torvatec.connected.lib.remote_services.execution.ConditionFactory;
import de.torvatec.connected.lib.remote_services.execution.ValueStore;
import de.torvatec.connected.lib.vehicle.services.CachedDataAccess;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func2;

/**
 * Common functionality of the remote services: keeps track of the running execution and the last result per vin.
 *
 * @param <T> The status type emitted by the service.
 */
public abstract class AbstractRemoteService<T> implements CachedDataAccess {
    /**
     * Per-vin key for the running marker, the result and the observable in persistence. Services
     * sharing this name share those entries.
     */
    protected String serviceName;
    /**
     * Statuses passed to the default poll filter.
     */
    protected static final EventStatus[] executedStatuses = new EventStatus[]{EventStatus.EXECUTED, EventStatus.TIMED_OUT, EventStatus.NOT_EXECUTED};
    /**
     * Statuses after which the polling of a started execution begins.
     */
    protected static final EventStatus[] pendingStatuses = new EventStatus[]{EventStatus.PENDING, EventStatus.DELIVERED, EventStatus.INITIATED, EventStatus.EXECUTED};
    /**
     * Timed out and not executed statuses.
     */
    protected static final EventStatus[] failedStatuses = new EventStatus[]{EventStatus.TIMED_OUT, EventStatus.NOT_EXECUTED};
    /**
     * Timeout for remote services in seconds (5 minutes).
     */
    protected static final long pollTimeout = TimeUnit.MINUTES.toSeconds(5L);
    protected ConditionFactory pollFilterFactory;
    protected AnalyticsTracker analyticsTracker;
    /**
     * Released only by cleanupAction, which nulls it so that a repeated cleanup skips
     * unsubscribing.
     */
    protected Subscription subscription;
    protected RemoteService remoteRepository;
    protected SchedulerProvider schedulers;
    protected ValueStore persistence;
    protected EventBus<ChargingSchedule> eventStorage;
    protected com.jakewharton.rxrelay.PublishRelay<RemoteServiceType> resultSubject = com.jakewharton.rxrelay.PublishRelay.create();
    protected Action1<String> cleanupAction = new Action1<String>() {
        @Override
        public void call(String vin) {
            cleanup(vin);
        }

        public void cleanup(final String vin) {
            if (subscription != null) { // In order not to try unsubscribing if already done.
                subscription.unsubscribe();
                subscription = null;
            }
            // Removes both the saved observable and the value that isRunning checks for this vin.
            persistence.removeObservable(vin, AbstractRemoteService.this.serviceName);
            persistence.removeValue(vin, serviceName);
        }
    };

    public AbstractRemoteService(String serviceName,
                                 AnalyticsTracker analyticsTracker,
                                 RemoteService remoteRepository,
                                 SchedulerProvider schedulers,
                                 ConditionFactory pollFilterFactory,
                                 ValueStore persistence,
                                 EventBus eventStorage
    ) {
        this.analyticsTracker = analyticsTracker;
        this.remoteRepository = remoteRepository;
        this.schedulers = schedulers;
        this.pollFilterFactory = pollFilterFactory;
        this.eventStorage = eventStorage;
        this.persistence = persistence;
        this.serviceName = serviceName;
    }

    @Override
    public Observable<RemoteServiceType> observeResult() {
        return resultSubject.asObservable().observeOn(schedulers.computationScheduler());
    }

    /**
     * @param vin
     * @return If something is running or not.
     */
    @Override
    public boolean isRunning(@NonNull String vin) {
        // Reflects only whether a value is stored for vin under serviceName. It stays set until
        // cleanupAction removes it, whatever state the execution is in.
        return persistence.hasValue(vin, serviceName);
    }

    /**
     * Used to save the observable of the running execution
     *
     * @param vin
     * @param observable
     */
    public void saveObservable(@NonNull String vin, @NonNull Observable<?> observable) {
        persistence.putObservable(vin, observable, serviceName);
    }


    /**
     * Used to save the current result
     *
     * @param vin
     * @param remoteServiceType
     */
    public void saveResult(@NonNull String vin, @NonNull RemoteServiceType remoteServiceType) {
        persistence.putValue(vin, remoteServiceType, serviceName);
    }


    /**
     * @param vin
     * @return Last cached result.
     */
    @Override
    @Nullable
    public RemoteServiceType getResult(@NonNull String vin) {
        return persistence.findValue(vin, serviceName);
    }

    /**
     * @param vin
     * @param <T>
     * @return returns the stored observable, to be subscribed on.
     */
    @Override
    @Nullable
    public <T> Observable<T> getObservable(@NonNull String vin) {
        // Unchecked cast: the caller's T is not verified, so a mismatch surfaces only where
        // elements are used.
        return (Observable<T>) persistence.findObservable(vin, serviceName);
    }


    protected abstract Observable<T> applyScheduler(Observable<T> observable, AnalyticsEvent observerEvent, AnalyticsEvent timeoutEvent);

    /**
     * Creates the default timeout poll filter for remote services
     */
    protected Func2<ServiceEventStatus, Integer, Boolean> createPollFilter() {
        // pollTimeout is 5 minutes converted to seconds, i.e. 300, which matches the
        // TimeUnit.SECONDS passed here.
        return pollFilterFactory.createTimeoutCondition(pollTimeout, TimeUnit.SECONDS, executedStatuses);
    }
}
