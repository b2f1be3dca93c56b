/*
 * Runs the lifecycle of the single current trip. Starting a trip launches CurrentTripService,
 * stores the service intent and trip id in CurrentTripStorage and reports STARTED on the phase
 * relay. It also subscribes to logout, to changes in the remote trip list and, optionally, to
 * vehicle positions for arrival; these subscriptions share one CompositeSubscription, and
 * startTripIfNotRunning treats a non-empty set as a running trip. A trip ends on logout, on
 * request, on arriving within 100 meters, or when it disappears from the sync repository. Every
 * end path stops the service, clears the store and subscriptions and reports ENDED, and all but
 * the remote path also delete the trip in the background.
 */
package de.torvatec.connected.lib.trips.services;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.a4a.cds.models.IA4AVehicleStatus;
import de.torvatec.connected.lib.a4a.common.navigation.INavigationHelper;
import de.torvatec.connected.lib.common.d.EventBus;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.e.LoginStatus;
import de.torvatec.connected.lib.common.e.SessionPhase;
import de.torvatec.connected.lib.common.util.StringUtils;
import de.torvatec.connected.lib.driver_sync.service.DriverSyncService;
import de.torvatec.connected.lib.location.geocode.Location2;
import de.torvatec.connected.lib.trips.model.Trip;
import de.torvatec.connected.lib.trips.storage.CurrentTripStorage;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Completable;
import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.Subject;
import rx.subscriptions.CompositeSubscription;

/**
 * Component responsible to control the current running trip.
 * Starting a trip starts the {@link CurrentTripService} that shows it in the notification bar.
 */
public class CurrentTripManager implements TripController {

    private static final Logger logger = LoggerFactory.getLogger("app");

    private Context context;
    private CurrentTripStorage currentTripStore;
    private DriverSyncService tripSyncRepository;
    private LoginStatus stateMonitor;
    private ArrivalListener arrivalListener;
    private EventBus eventBus;
    private INavigationHelper navigationHelper;
    private com.jakewharton.rxrelay.Relay<SessionPhase, SessionPhase> tripStateListener;
    private Subject<Void, Void> endTripSubject;
    private SchedulerProvider backgroundScheduler;
    private CompositeSubscription subscriptions;

    public CurrentTripManager(Context context, CurrentTripStorage currentTripStore, DriverSyncService tripSyncRepository,
        LoginStatus stateMonitor, ArrivalListener arrivalListener, EventBus eventBus,
        INavigationHelper navigationHelper, com.jakewharton.rxrelay.Relay<SessionPhase, SessionPhase> tripStateListener,
        Subject<Void, Void> endTripSubject, SchedulerProvider backgroundScheduler, CompositeSubscription subscriptions) {
        this.context = context;
        this.currentTripStore = currentTripStore;
        this.tripSyncRepository = tripSyncRepository;
        this.stateMonitor = stateMonitor;
        this.arrivalListener = arrivalListener;
        this.eventBus = eventBus;
        this.navigationHelper = navigationHelper;
        this.tripStateListener = tripStateListener;
        this.endTripSubject = endTripSubject;
        this.backgroundScheduler = backgroundScheduler;
        this.subscriptions = subscriptions;
    }

    @Override
    public void replaceCurrentTrip(String tripId, boolean enableArrivalNotifications) {
        // A null id is ignored. If no service intent is stored, the trip just starts. If a trip
        // with a different id is running, it is stopped without an arrival notice and the new one
        // started. The same id leaves the running trip untouched.
        if (tripId != null) {
            if (currentTripStore.getCurrentTripServiceIntent() == null) {
                startTrip(tripId, enableArrivalNotifications);
            } else if (!currentTripStore.getCurrentTripId().equals(tripId)) {
                stopCurrentTrip(false);
                startTrip(tripId, enableArrivalNotifications);
            }
        }
    }

    @Override
    public void startTripIfNotRunning(String tripId) {
        // The trip counts as running while any subscription is held; startTrip always adds at
        // least two, and every end path clears them. A null or empty id is ignored.
        if (!StringUtils.isEmpty(tripId) && !subscriptions.hasSubscriptions()) {
            startTrip(tripId, false);
        }
    }

    @Override
    public void endCurrentTrip() {
        stopCurrentTrip(false);
    }

    private void startTrip(String tripId, boolean enableArrivalNotifications) {
        Intent intent = CurrentTripService.createIntent(context, tripId);
        context.startService(intent);
        // The store is written before the subscriptions are made, so their handlers, which read
        // the id and intent from the store, see this trip.
        currentTripStore.setCurrentTripServiceIntent(intent);
        currentTripStore.setCurrentTripId(tripId);
        tripStateListener.call(SessionPhase.STARTED);
        subscribeToStopRequests();
        subscribeToRemoteTripEnd();
        // Without arrival watching, the trip ends only by logout, by request or by remote removal,
        // and a null item is emitted on endTripSubject instead.
        if (enableArrivalNotifications) {
            subscribeToArrival();
        } else {
            endTripSubject.onNext(null);
        }
    }

    private void stopCurrentTrip(boolean notifyArrival) {
        // The intent and id are read before clearCurrentTrip wipes the store, because stopping the
        // service, the arrival notice and the deletion all need them.
        Intent intent = currentTripStore.getCurrentTripServiceIntent();
        String tripId = currentTripStore.getCurrentTripId();
        clearCurrentTrip();
        // Clearing the subscriptions first means none of this trip's handlers can react to the
        // stop or to the deletion below.
        unsubscribeAll();
        stopTripService(intent);
        if (notifyArrival) {
            // The arrival lookup reads the trip from the sync repository, so it must run before
            // deleteTrip schedules the trip's removal.
            notifyArrivalIfNeeded(tripId);
        }
        deleteTrip(tripId);
        notifyTripEnded();
    }

    private void notifyArrivalIfNeeded(String tripId) {
        Location2 destinationLocation = getLocationForTrip(tripSyncRepository.getTrip(tripId));
        if (destinationLocation != null) {
            arrivalListener.onArrival(destinationLocation);
        }
    }

    private void stopTripService(Intent intent) {
        if (intent != null) {
            context.stopService(intent);
        }
    }

    private void deleteTrip(String tripId) {
        if (tripId != null && !tripId.isEmpty()) {
            // Deletion runs on the computation scheduler without being awaited. A failure is only
            // logged and leaves the trip in the repository.
            deleteTripCompletable(tripId)
                .subscribe(new Action0() {
                    @Override
                    public void call() {
                        logger.debug("Current trip successfully deleted");
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        logger.warn("Error deleting current trip");
                    }
                });
        }
    }

    private Completable deleteTripCompletable(final String tripId) {
        // fromAction delays the delete until something subscribes, so nothing is removed unless
        // deleteTrip subscribes.
        return Completable.fromAction(new Action0() {
            @Override
            public void call() {
                tripSyncRepository.deleteTrip(tripId);
            }
        }).subscribeOn(backgroundScheduler.computationScheduler());
    }

    private void clearCurrentTrip() {
        currentTripStore.clear();
    }

    private void unsubscribeAll() {
        // clear, unlike unsubscribe, leaves the composite usable, so the next startTrip can add to
        // it.
        subscriptions.clear();
    }

    private void notifyTripEnded() {
        tripStateListener.call(SessionPhase.ENDED);
    }

    private void subscribeToStopRequests() {
        // Logging out ends the trip the same way a request does: no arrival notice, and the trip
        // is deleted.
        subscriptions.add(stateMonitor.onLoggedOut()
            .subscribe(new Action1<Void>() {
                @Override
                public void call(Void nothing) {
                    endCurrentTrip();
                }
            }));
    }

    private void subscribeToRemoteTripEnd() {
        subscriptions.add(tripSyncRepository.observeTrips()
            .subscribe(new Action1<List<Trip>>() {
                @Override
                public void call(List<Trip> trips) {
                    // The emitted list is not used; each emission checks whether the stored id
                    // still resolves in the repository. If no intent is stored, as after a local
                    // stop, nothing happens. A trip removed elsewhere stops the service, clears
                    // the store and reports ENDED, but skips the arrival notice and the delete.
                    String currentTripId = currentTripStore.getCurrentTripId();
                    Intent currentTripServiceIntent = currentTripStore.getCurrentTripServiceIntent();
                    if (tripSyncRepository.getTrip(currentTripId) == null && currentTripServiceIntent != null) {
                        stopTripService(currentTripServiceIntent);
                        clearCurrentTrip();
                        notifyTripEnded();
                        unsubscribeAll();
                    }

                }
            }));
    }

    private void subscribeToArrival() {
        subscriptions.add(eventBus.observeType(IA4AVehicleStatus.class)
            .compose(withinDistanceFilter(100))
            .subscribe(new Action1<Boolean>() {
                @Override
                public void call(Boolean arrived) {
                    // A true result calls stopCurrentTrip(true): the arrival listener gets the
                    // destination, then the trip is deleted and ENDED reported.
                    if (arrived) {
                        logger.debug("A4A location is within 100 meters from the destination: ending current trip...");
                        stopCurrentTrip(true);
                    } else {
                        logger.debug("A4A location is not within 100 meters from the destination: continuing current trip...");
                    }
                }
            }));
    }

    private Observable.Transformer<IA4AVehicleStatus, Boolean> withinDistanceFilter(final int distanceInMeters) {
        return new Observable.Transformer<IA4AVehicleStatus, Boolean>() {
            @Override
            public Observable<Boolean> call(Observable<IA4AVehicleStatus> a4AVehicleStatusObservable) {
                return a4AVehicleStatusObservable
                    .filter(new Func1<IA4AVehicleStatus, Boolean>() {
                        @Override
                        public Boolean call(IA4AVehicleStatus a4AVehicleStatus) {
                            // A status with no position is dropped instead of being mapped to
                            // false, so it produces no log line and no decision.
                            return a4AVehicleStatus != null && a4AVehicleStatus.getLastKnownLocation() != null;
                        }
                    })
                    .map(new Func1<IA4AVehicleStatus, Boolean>() {
                        @Override
                        public Boolean call(IA4AVehicleStatus a4AVehicleStatus) {
                            // The trip and its destination are looked up again for every status.
                            // If the trip was removed, getTrip gives null, the destination is null
                            // and the result is false, so the trip is never ended by arrival.
                            Trip currentTrip = tripSyncRepository.getTrip(currentTripStore.getCurrentTripId());
                            LatLng destination = getDestinationLatLng(currentTrip);
                            LatLng currentLocation = a4AVehicleStatus.getLastKnownLocation();
                            logLocations(currentLocation, destination);
                            return destination != null && navigationHelper.isWithinProvidedDistance(currentLocation, destination, distanceInMeters);
                        }
                    });
            }
        };
    }

    @Nullable
    private LatLng getDestinationLatLng(@Nullable Trip currentTrip) {
        Location2 destinationLocation = getLocationForTrip(currentTrip);
        return destinationLocation != null ? destinationLocation.getLocation() : null;
    }

    @Nullable
    private Location2 getLocationForTrip(@Nullable Trip currentTrip) {
        // Resolves the destination through the trip's destination location id; a null trip gives
        // null.
        return currentTrip != null ? tripSyncRepository.getLocation(currentTrip.getDestinationLocationId()) : null;
    }

    private void logLocations(@Nullable LatLng currentLocation, @Nullable LatLng destination) {
        String currentLocationAsString = currentLocation != null ? currentLocation.toString() : "null";
        String destinationAsString = destination != null ? destination.toString() : "null";
        logger.debug("A4A location: " + currentLocationAsString + "; destination location: " + destinationAsString);
    }
}
