/*
 * Builds map markers for the user and the active vehicle from two sampled streams: location
 * updates from the region provider and VehicleStatus events from the event bus. Subclasses decide
 * through onUserLocationChanged and onVehicleStatusUpdated what to do with each value, and usually
 * call updateUserLocation or updateCarStatus. Those helpers keep one shared marker map keyed by
 * USER and CAR and push it through a BehaviorRelay, so late subscribers get the latest map.
 * Requests to the status service return nothing directly, because the service publishes results on
 * the event bus, where this class is already listening.
 */
package de.torvatec.connected.lib.vehicle_finder.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.torvatec.remote.remoteCommunication.b.c.VehicleStatus;
import com.torvatec.remote.remoteCommunication.b.c.e.ChargingEventType;
import com.torvatec.remote.remoteCommunication.b.c.e.LocationStatus;
import com.torvatec.remote.remoteCommunication.b.c.e.VehicleLocation;
import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.common.d.EventBus;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.util.VehicleDateFormatter;
import de.torvatec.connected.lib.formatting.TimeFormatter;
import de.torvatec.connected.lib.location.source.LocationRegionProvider;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.services.VehicleRepository;
import de.torvatec.connected.lib.vehicle.services.VehicleStatusService;
import de.torvatec.connected.lib.vehicle_finder.model.VehicleMarker;
import de.torvatec.connected.lib.vehicle_finder.model.VehicleMarkerType;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Subscriber;

/**
 * Listens to vehicle status and user location updates and creates markers for the user and vehicle
 */
abstract class BaseVehicleFinderPresenter implements VehicleLocationSource {

    private static final Logger LOG = LoggerFactory.getLogger("app");

    protected EventBus eventBus;
    protected VehicleRepository vehicleRepository;
    protected VehicleStatusService vehicleStatusService;
    protected LocationRegionProvider locationRegionProvider;
    protected rx.subscriptions.CompositeSubscription subscriptions;
    protected SchedulerProvider schedulers;
    protected TimeFormatter timeFormatter;

    /**
     * The same map instance is emitted every time, so subscribers holding it see later puts and
     * removes.
     */
    private Map<VehicleMarkerType, VehicleMarker> vehicleMarkers = new HashMap<>();
    private com.jakewharton.rxrelay.BehaviorRelay<Map<VehicleMarkerType, VehicleMarker>> vehicleMarkersSubject = com.jakewharton.rxrelay.BehaviorRelay.create();
    private com.jakewharton.rxrelay.BehaviorRelay<LatLng> userLocationSubject = com.jakewharton.rxrelay.BehaviorRelay.create();

    /**
     * Package-visible state shared with subclasses: the last accepted user location and the last
     * status that produced a car marker.
     */
    LatLng userLocation = null;
    VehicleStatus vehicleStatus = null;

    BaseVehicleFinderPresenter(EventBus eventBus,
                               VehicleRepository vehicleRepository,
                               VehicleStatusService vehicleStatusService,
                               LocationRegionProvider locationRegionProvider, rx.subscriptions.CompositeSubscription subscriptions,
                               SchedulerProvider schedulers, TimeFormatter timeFormatter) {
        this.eventBus = eventBus;
        this.vehicleRepository = vehicleRepository;
        this.vehicleStatusService = vehicleStatusService;
        this.locationRegionProvider = locationRegionProvider;
        this.subscriptions = subscriptions;
        this.schedulers = schedulers;
        this.timeFormatter = timeFormatter;
    }

    @Override
    public void init() {
        // Both listeners are subscribed before the status request because a cached status is
        // published on the event bus while loadVehicleStatus is running. If the request came
        // first, that event would be missed.
        subscribeUserLocation();
        subscribeVehicleStatusUpdates();
        requestVehicleStatus(false);
    }

    @Override
    public void deinit() {
        // clear() unsubscribes everything but leaves the composite usable, so init can add new
        // subscriptions afterwards.
        subscriptions.clear();
    }

    @NonNull
    @Override
    public rx.Observable<Map<VehicleMarkerType, VehicleMarker>> observeVehicleMarkers() {
        // Delivers marker maps on the computation scheduler, not on the thread that called the
        // update helper.
        return vehicleMarkersSubject.asObservable().observeOn(schedulers.computationScheduler());
    }

    /**
     * Observes the user location, skipping missing locations and locations at 0/0.
     *
     * @return an Observable with the user's location.
     */
    @NonNull
    @Override
    public rx.Observable<LatLng> observeUserLocation() {
        return userLocationSubject.asObservable().filter(new rx.functions.Func1<LatLng, Boolean>() {
            @Override
            public Boolean call(LatLng latLng) {
                // Only an exact 0/0 pair is dropped; for example (0.0, 13.4) still passes.
                return latLng != null && (latLng.latitude != 0.0 || latLng.longitude != 0.0);
            }
        }).observeOn(schedulers.computationScheduler());
    }

    void updateUserLocation(@Nullable LatLng latLng) {
        // Accepts null, a first location, or changed coordinates; for example (52.5, 13.4)
        // followed by (52.5, 13.4) is ignored the second time. A null clears userLocation but
        // keeps the old USER marker and emits nothing. userLocationSubject is not fed here, only
        // in refreshUserLocation.
        if(latLng == null || userLocation == null
                || latLng.latitude != userLocation.latitude || latLng.longitude != userLocation.longitude) {
            userLocation = latLng;
            if(latLng != null) {
                VehicleLocation vehiclePosition = new VehicleLocation();
                vehiclePosition.lat = latLng.latitude;
                vehiclePosition.lon = latLng.longitude;
                VehicleMarker userLocationMarker = new VehicleMarker(vehiclePosition, null);
                vehicleMarkers.put(VehicleMarkerType.USER, userLocationMarker);
                vehicleMarkersSubject.call(vehicleMarkers);
            }
        }
    }

    private void subscribeUserLocation() {
        subscriptions.add(
                locationRegionProvider
                        .locationUpdates()
                        .sample(500, TimeUnit.MILLISECONDS)
                        .subscribe(userLocationAction));
    }

    private final rx.functions.Action1<LatLng> userLocationAction = new rx.functions.Action1<LatLng>() {
        @Override
        public void call(LatLng location) {
            onUserLocationChanged(location);
        }
    };

    abstract void onUserLocationChanged(@Nullable LatLng location);

    private void subscribeVehicleStatusUpdates() {
        subscriptions.add(eventBus
                .observeType(VehicleStatus.class)
                .sample(500, TimeUnit.MILLISECONDS)
                .subscribe(rx.observers.Subscribers.from(vehicleStatusSubscriber)));
    }

    private final Subscriber<VehicleStatus> vehicleStatusSubscriber = new Subscriber<VehicleStatus>() {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            // Tells the subclass there is no status before logging. After an error the sampled
            // stream has ended, so no more statuses arrive until init runs again.
            onVehicleStatusUpdated(null);
            LOG.warn("Unable to handle vehicle status update", e);
        }

        @Override
        public void onNext(VehicleStatus vehicleStatus) {
            onVehicleStatusUpdated(vehicleStatus);
            LOG.debug("New car status received for " + (vehicleStatus != null ? vehicleStatus.getVin() : "null"));
        }

    };

    @Override
    public void refreshUserLocation() {
        // Re-emits the stored location, which may be null; observeUserLocation filters null out.
        userLocationSubject.call(userLocation);
    }

    /**
     * Requests the status of the active vehicle together with the current user location.
     */
    public void requestVehicleStatus(boolean forceReload) {
        if (this.getActiveVehicle() == null) {
            LOG.warn("No active vehicle. Will not trigger status event.");
        } else {
            // Sends the current userLocation, which may still be null, so the service may download
            // without coordinates. Only failures are handled here, by reporting a null status to
            // the subclass.
            subscriptions.add(vehicleStatusService.loadVehicleStatus(getActiveVehicle().getVin(), userLocation, forceReload).subscribe(
                    new rx.functions.Action1<VehicleStatus>() {
                        @Override
                        public void call(VehicleStatus status) {
                            // status already dispatched by service
                        }
                    },
                    new rx.functions.Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            onVehicleStatusUpdated(null);
                        }
                    }));
        }
    }

    /**
     * Will be called if vehicle status has been updated.
     */
    abstract void onVehicleStatusUpdated(@Nullable VehicleStatus vehicleStatus);

    /**
     * Creates a car marker to display in the map
     */
    void updateCarStatus(@Nullable VehicleStatus vehicleStatus) {
        // Outer gate: without a status or position, or while the update reason is VEHICLE_MOVING,
        // nothing changes and nothing is emitted, so an existing car marker stays where it is.
        if (vehicleStatus != null && vehicleStatus.position != null &&
                ChargingEventType.VEHICLE_MOVING != vehicleStatus.getUpdateReason()) {
            // The position needs a location status, and at least one coordinate that is non-null
            // and non-zero, and must not be TOO_FAR_AWAY or DRIVER_DISABLED. For example, lat 0.0
            // with lon 13.4 is accepted, while lat null with lon 0.0 is rejected.
            if (vehicleStatus.position.status != null && vehicleStatus.position != null
                    && ((vehicleStatus.position.lat != null && vehicleStatus.position.lat.doubleValue() != 0.0)
                    || (vehicleStatus.position.lon != null && vehicleStatus.position.lon.doubleValue() != 0.0))
                    && vehicleStatus.position.status != LocationStatus.TOO_FAR_AWAY
                    && vehicleStatus.position.status != LocationStatus.DRIVER_DISABLED) {

                // The marker label is the status date as formatted by VehicleDateFormatter with
                // the injected time formatter.
                vehicleMarkers.put(VehicleMarkerType.CAR, new VehicleMarker(vehicleStatus.position,
                        VehicleDateFormatter.formatStatusDate(timeFormatter, vehicleStatus)));
                this.vehicleStatus = vehicleStatus;

            } else {

                // We will hide the pin itself in case our location data is invalid
                vehicleMarkers.remove(VehicleMarkerType.CAR);
                this.vehicleStatus = null;

            }
            // Emitted after both a put and a remove, so subscribers also learn when the car marker
            // disappears.
            vehicleMarkersSubject.call(vehicleMarkers);
        }
    }

    @Nullable
    Vehicle getActiveVehicle() {
        // Read from the repository on every call, so requestVehicleStatus checks it and then reads
        // it again.
        return vehicleRepository.getCurrentVehicle();
    }

}
