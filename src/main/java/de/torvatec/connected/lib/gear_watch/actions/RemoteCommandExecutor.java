/*
 * Runs remote vehicle commands requested from the watch and publishes their outcome. Each public
 * request method records a request analytics event and checks canSend. It then either starts the
 * matching RemoteServiceExecutor call on the IO scheduler, handling statuses on the computation
 * scheduler, or fails at once. Success and failure both go through notifySuccess/notifyFailure,
 * which track a result event, publish a repository message on the relay returned by
 * observeVehicleFinder, and post a watch notification. The shared remoteCommandRunning relay is
 * only read here, as a gate that blocks new commands while it holds true.
 */
package de.torvatec.connected.lib.gear_watch.actions;

import android.support.annotation.NonNull;

import com.torvatec.remote.remoteCommunication.model.Vehicle;
import com.torvatec.remote.remoteCommunication.b.c.c.EventStatus;
import com.torvatec.remote.remoteCommunication.b.c.c.ServiceEventStatus;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.constants.AnalyticsEvent;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.gear_watch.model.GearAction;
import de.torvatec.connected.lib.gear_watch.model.GearWatchSnapshot;
import de.torvatec.connected.lib.gear_watch.model.message.GearMessage;
import de.torvatec.connected.lib.gear_watch.model.request.GearRequest;
import de.torvatec.connected.lib.gear_watch.snapshot.GearWatchRepository;
import de.torvatec.connected.lib.gear_watch.notification.GearNotifier;
import de.torvatec.connected.lib.remote_services.services.RemoteServiceExecutor;

/**
 * {@link GearActionSource} that manages connected services remote commands
 * and the update of Samsung Gear Watch state, according to the result from
 * the execution of the requested action.
 */

public class RemoteCommandExecutor implements GearActionSource {

    private RemoteServiceExecutor remoteServices;
    private GearWatchRepository gearWatchRepository;
    private GearNotifier notifier;
    private AnalyticsTracker tracker;
    private SchedulerProvider scheduler;
    /**
     * Publish relay: results emitted before a subscriber attaches are lost. Both the immediate
     * failure path and the scheduled service path emit into it, so subscribers may receive on the
     * caller's thread or on a computation thread.
     */
    private com.jakewharton.rxrelay.PublishRelay<GearMessage> commandResults = com.jakewharton.rxrelay.PublishRelay.create();
    /**
     * Injected rather than created, so its value is owned elsewhere; this class only reads it and
     * never writes it.
     */
    private com.jakewharton.rxrelay.BehaviorRelay<Boolean> remoteCommandRunning;

    public RemoteCommandExecutor(RemoteServiceExecutor remoteServices, GearWatchRepository
            gearWatchRepository, GearNotifier notifier, AnalyticsTracker tracker,
                                 SchedulerProvider scheduler, com.jakewharton.rxrelay.BehaviorRelay<Boolean>
                                         remoteCommandRunning) {
        this.remoteServices = remoteServices;
        this.gearWatchRepository = gearWatchRepository;
        this.notifier = notifier;
        this.tracker = tracker;
        this.scheduler = scheduler;
        this.remoteCommandRunning = remoteCommandRunning;
    }

    @Override
    public rx.Observable<GearMessage> observeVehicleFinder() {
        return commandResults.asObservable();
    }

    @Override
    public void sendDestination(GearRequest request) {
        // The request event is tracked before canSend, so every call counts as a request even when
        // it fails at once. For example, a blocked call records both the door-lock request event
        // and the door-lock error event.
        tracker.track(AnalyticsEvent.SAMSUNG_GEAR_REQUEST_DOOR_LOCK);
        if (canSend(request)) {
            // Subscribing here starts the lock command; the subscription is not kept, so the
            // result reaches the watch only through the observer built by createResultSubscriber.
            remoteServices.lockDoors(vinOf(request))
                    .subscribeOn(scheduler.ioScheduler())
                    .observeOn(scheduler.computationScheduler())
                    .subscribe(createResultSubscriber(GearAction.REMOTE_LOCK));
        } else {
            // Fails without contacting the service, but the failure is tracked, published and
            // notified exactly like a service error.
            notifyFailure(GearAction.REMOTE_LOCK);
        }
    }

    @Override
    public void requestVehicleFinder(GearRequest request) {
        tracker.track(AnalyticsEvent.SAMSUNG_GEAR_REQUEST_DOOR_UNLOCK);
        if (canSend(request)) {
            remoteServices.unlockDoors(vinOf(request))
                    .subscribeOn(scheduler.ioScheduler())
                    .observeOn(scheduler.computationScheduler())
                    .subscribe(createResultSubscriber(GearAction.REMOTE_UNLOCK));
        } else {
            notifyFailure(GearAction.REMOTE_UNLOCK);
        }
    }

    @Override
    public void refreshVehicleFinder(GearRequest request) {
        tracker.track(AnalyticsEvent.SAMSUNG_GEAR_REQUEST_HORN_BLOW);
        if (canSend(request)) {
            remoteServices.blowHorn(vinOf(request))
                    .subscribeOn(scheduler.ioScheduler())
                    .observeOn(scheduler.computationScheduler())
                    .subscribe(createResultSubscriber(GearAction.REMOTE_HORN));
        } else {
            notifyFailure(GearAction.REMOTE_HORN);
        }
    }

    @Override
    public void requestFuelStatus(GearRequest request) {
        tracker.track(AnalyticsEvent.SAMSUNG_GEAR_REQUEST_FLASH_HEADLIGHTS);
        if (canSend(request)) {
            remoteServices.flashLights(vinOf(request))
                    .subscribeOn(scheduler.ioScheduler())
                    .observeOn(scheduler.computationScheduler())
                    .subscribe(createResultSubscriber(GearAction.REMOTE_HEADLIGHTS));
        } else {
            notifyFailure(GearAction.REMOTE_HEADLIGHTS);
        }
    }

    @Override
    public void refreshFuelStatus(GearRequest request) {
        tracker.track(AnalyticsEvent.SAMSUNG_GEAR_REQUEST_CLIMATE_NOW);
        if (canSend(request)) {
            // Climate control is always requested with the VENTILATION function; no other
            // ClimateFunction is sent from here.
            remoteServices.climateControl(vinOf(request), Vehicle.ClimateFunction.VENTILATION)
                    .subscribeOn(scheduler.ioScheduler())
                    .observeOn(scheduler.computationScheduler())
                    .subscribe(createResultSubscriber(GearAction.REMOTE_CLIMATE_CONTROL));
        } else {
            notifyFailure(GearAction.REMOTE_CLIMATE_CONTROL);
        }
    }

    /**
     * A command can be sent only when the request has a snapshot with a vehicle, and
     * remoteCommandRunning does not hold true (it holds nothing until the car area sets it). vinOf
     * depends on the first two checks, since it dereferences both without null checks.
     */
    private boolean canSend(GearRequest request) {
        GearWatchSnapshot snapshot = request.getSnapshot();
        return snapshot != null &&
                snapshot.getVehicle() != null &&
                !Boolean.TRUE.equals(remoteCommandRunning.getValue());
    }

    private String vinOf(GearRequest request) {
        return request.getSnapshot().getVehicle().getVin();
    }

    /**
     * Steps run in this order: analytics first, then the relay message, then the watch
     * notification. notifyFailure mirrors it with the failure message and a false flag.
     */
    private void notifySuccess(@NonNull GearAction action) {
        trackResult(action, true);
        GearMessage result = gearWatchRepository.successMessage(action);
        commandResults.call(result);
        notifier.sendNotification(action, true);
    }

    private void notifyFailure(@NonNull GearAction action) {
        trackResult(action, false);
        GearMessage result = gearWatchRepository.failureMessage(action);
        commandResults.call(result);
        notifier.sendNotification(action, false);
    }

    /**
     * Only an EXECUTED status produces a message; other statuses are dropped and completion does
     * nothing. A stream that completes without EXECUTED therefore leaves the watch with no result.
     * An error always becomes a failure for the captured action, and two EXECUTED statuses would
     * produce two success messages.
     */
    private rx.Observer<ServiceEventStatus> createResultSubscriber(final GearAction action) {
        return new rx.Observer<ServiceEventStatus>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                notifyFailure(action);
            }

            @Override
            public void onNext(ServiceEventStatus serviceEventStatus) {
                handleStatus(serviceEventStatus);
            }

            private void handleStatus(ServiceEventStatus serviceEventStatus) {
                EventStatus eventStatus = serviceEventStatus.getStatus();
                // Enum constants are compared by identity, and a null status simply fails the
                // test, so it is treated like any other non-EXECUTED status.
                if (EventStatus.EXECUTED == eventStatus) {
                    notifySuccess(action);
                }
            }

        };
    }

    /**
     * Maps an action to its success or error analytics event. Actions outside the five remote ones
     * fall through the switch and track nothing; for example, trackResult(SEND_TO_VEHICLE, true)
     * records no event.
     */
    private void trackResult(GearAction action, boolean success) {
        switch (action) {
            case REMOTE_LOCK:
                AnalyticsEvent lockEvent = success ? AnalyticsEvent.SAMSUNG_GEAR_DOOR_LOCK_SUCCESS
                        : AnalyticsEvent.SAMSUNG_GEAR_DOOR_LOCK_ERROR;
                tracker.track(lockEvent);
                break;
            case REMOTE_UNLOCK:
                AnalyticsEvent unlockEvent = success ? AnalyticsEvent
                        .SAMSUNG_GEAR_DOOR_UNLOCK_SUCCESS
                        : AnalyticsEvent.SAMSUNG_GEAR_DOOR_UNLOCK_ERROR;
                tracker.track(unlockEvent);
                break;
            case REMOTE_HORN:
                AnalyticsEvent horn = success ? AnalyticsEvent.SAMSUNG_GEAR_HORN_BLOW_SUCCESS
                        : AnalyticsEvent.SAMSUNG_GEAR_HORN_BLOW_ERROR;
                tracker.track(horn);
                break;
            case REMOTE_HEADLIGHTS:
                AnalyticsEvent lightsEvent = success ? AnalyticsEvent
                        .SAMSUNG_GEAR_FLASH_HEADLIGHTS_SUCCESS
                        : AnalyticsEvent.SAMSUNG_GEAR_FLASH_HEADLIGHTS_ERROR;
                tracker.track(lightsEvent);
                break;
            case REMOTE_CLIMATE_CONTROL:
                AnalyticsEvent climateEvent = success ? AnalyticsEvent
                        .SAMSUNG_GEAR_CLIMATE_NOW_SUCCESS :
                        AnalyticsEvent.SAMSUNG_GEAR_CLIMATE_NOW_ERROR;
                tracker.track(climateEvent);
                break;
        }
    }
}
