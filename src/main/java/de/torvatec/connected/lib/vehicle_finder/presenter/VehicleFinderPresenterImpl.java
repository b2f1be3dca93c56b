/*
 * Presenter for the vehicle finder screen that exposes state as relays. The vehicle location and
 * label come from a single read of the stored status, map visibility follows the
 * location-permission stream, and user locations and screen commands are pushed on demand. The
 * behavior relays replay their latest value to new subscribers, while the publish relays only
 * reach subscribers present at the time of emission. init must run before the vehicle and
 * map-visibility relays carry anything.
 */
package de.torvatec.connected.lib.vehicle_finder.presenter;

import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.a4a.cds.models.IA4AVehicleStatus;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.util.VehicleDateFormatter;
import de.torvatec.connected.lib.formatting.TimeFormatter;
import de.torvatec.connected.lib.location.source.LocationRegionProvider;
import de.torvatec.connected.lib.routing.WalkingDirectionDestination;
import de.torvatec.connected.lib.permissions.PermissionsManager;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.services.VehicleRepository;
import de.torvatec.connected.lib.vehicle.services.VehicleStatusService;

/**
 * {@link VehicleFinderView} implementation.
 */

public class VehicleFinderPresenterImpl implements VehicleFinderView {

    private VehicleRepository vehicleRepository;

    private VehicleStatusService vehicleStatusService;

    private TimeFormatter timeFormatter;

    private com.jakewharton.rxrelay.BehaviorRelay<Boolean> mapVisibleRelay =
            com.jakewharton.rxrelay.BehaviorRelay.create();

    /**
     * A PublishRelay, so a location pushed before the screen subscribes is lost.
     */
    private com.jakewharton.rxrelay.PublishRelay<LatLng> userLocationSubject = com.jakewharton.rxrelay.PublishRelay.create();

    private com.jakewharton.rxrelay.BehaviorRelay<LatLng> vehicleLocationRelay =
            com.jakewharton.rxrelay.BehaviorRelay.create();

    private com.jakewharton.rxrelay.BehaviorRelay<String> vehicleLabelRelay =
            com.jakewharton.rxrelay.BehaviorRelay.create();

    private SchedulerProvider schedulers;

    private LocationRegionProvider locationRegionProvider;

    private com.jakewharton.rxrelay.PublishRelay<WalkingDirectionDestination> screenCommandSubject =
            com.jakewharton.rxrelay.PublishRelay.create();

    private PermissionsManager permissionsManager;

    private rx.subscriptions.CompositeSubscription subscriptions;

    public VehicleFinderPresenterImpl(VehicleRepository vehicleRepository, VehicleStatusService vehicleStatusService, TimeFormatter timeFormatter,
                                      SchedulerProvider schedulers, LocationRegionProvider locationRegionProvider,
                                      PermissionsManager permissionsManager,
                                      rx.subscriptions.CompositeSubscription subscriptions) {
        this.vehicleRepository = vehicleRepository;
        this.vehicleStatusService = vehicleStatusService;
        this.timeFormatter = timeFormatter;
        this.schedulers = schedulers;
        this.locationRegionProvider = locationRegionProvider;
        this.permissionsManager = permissionsManager;
        this.subscriptions = subscriptions;
    }

    @Override
    public void init() {
        subscribeVehicleStatus();
        subscribeMapToggle();
    }

    @Override
    public void deinit() {
        // unsubscribe() ends the composite itself, and any subscription added to it afterwards is
        // unsubscribed at once, so this instance does not resubscribe after deinit.
        subscriptions.unsubscribe();
    }

    @Override
    public rx.Observable<LatLng> observeVehicleLocation() {
        return vehicleLocationRelay.asObservable();
    }

    @Override
    public LatLng getVehicleLocation() {
        // Returns null until a stored status has been received.
        return vehicleLocationRelay.getValue();
    }

    @Override
    public rx.Observable<String> observeVehicleLabel() {
        return vehicleLabelRelay.asObservable();
    }

    @Override
    public void toggleMapView() {
        // Only emits a command for the screen; mapVisibleRelay is not changed here.
        screenCommandSubject.call(WalkingDirectionDestination.TOGGLE_MAP_VIEW);
    }

    @Override
    public void refreshVehicleLocation() {
        LatLng location = getVehicleLocation();
        if (location != null) {
            // Re-emits the same value so current subscribers react to it again. If no location is
            // known yet, nothing is emitted.
            vehicleLocationRelay.call(location);
        }
    }

    @Override
    public void showWalkingDirection() {
        screenCommandSubject.call(WalkingDirectionDestination.SHOW_WALKING_DIRECTION_TO_VEHICLE_SCREEN);
    }

    @Override
    public void updateUserLocation() {
        // Pushes whatever the provider last knew, only to subscribers present at this moment.
        userLocationSubject.call(locationRegionProvider.lastKnownLocation());
    }

    @Override
    public rx.Observable<Boolean> observeMapVisible() {
        return mapVisibleRelay.asObservable();
    }

    @Override
    public rx.Observable<LatLng> observeUserLocation() {
        return userLocationSubject.asObservable();
    }

    @Override
    public rx.Observable<WalkingDirectionDestination> observeScreenCommands() {
        return screenCommandSubject.asObservable();
    }

    private void subscribeVehicleStatus() {
        // Without a current vehicle no subscription is made, so the vehicle location and label
        // relays stay empty.
        Vehicle vehicle = vehicleRepository.getCurrentVehicle();
        if (vehicle != null) {
            // observeVehicleStatus emits at most one stored status, read when this line runs. Both
            // relays are fed on the computation scheduler.
            subscriptions.add(vehicleStatusService.observeVehicleStatus(vehicle.getVin())
                    .observeOn(schedulers.computationScheduler())
                    .subscribe(new rx.functions.Action1<IA4AVehicleStatus>() {
                        @Override
                        public void call(IA4AVehicleStatus status) {
                            vehicleLocationRelay.call(status.getLastKnownLocation());
                            vehicleLabelRelay.call(VehicleDateFormatter.formatLastUpdated(timeFormatter, status));
                        }
                    }, new rx.functions.Action1<Throwable>() {
                        // Handling the error here keeps RxJava from throwing its missing-handler
                        // exception when the status stream fails.
                        @Override
                        public void call(Throwable error) {
                            // A failed status stream keeps the last location and label.
                        }
                    }));
        }

    }

    private void subscribeMapToggle() {
        // Each permission value is forwarded as map visibility on the thread where the permission
        // stream emits, since no scheduler is set. A later denial hides the map again.
        subscriptions.add(permissionsManager.getLocationPermission()
                .subscribe(new rx.functions.Action1<Boolean>() {
                    @Override
                    public void call(Boolean isLocationPermissionGranted) {
                        mapVisibleRelay.call(isLocationPermissionGranted);
                    }
                }));
    }
}
