/*
 * Turns vehicle status updates, vehicle-finder results and user actions into on-screen
 * notifications and map targets for the vehicle finder screen. Status updates arrive through
 * onVehicleStatusUpdated. Unless a finder search is running for the active vehicle,
 * applyVehicleState classifies the reported position and publishes a notification plus flags for
 * finder usability and direction availability. hideDirections starts a finder search and
 * resumeFinder reattaches to one already running; both feed results through the same observer,
 * which reapplies the vehicle state on success. Each output is a relay exposed as an observable
 * delivered on the UI scheduler, and notifications are deduplicated against the last one
 * published.
 */
package de.torvatec.connected.lib.vehicle_finder.presenter;

import static de.torvatec.connected.lib.routing.VehicleFinderNotification.NOTIFY_LOCATION_SERVICES_DEACTIVATED;
import static de.torvatec.connected.lib.routing.VehicleFinderNotification.NOTIFY_POSITION_OK;
import static de.torvatec.connected.lib.routing.VehicleFinderNotification.NOTIFY_USER_POSITION_UNAVAILABLE;
import static de.torvatec.connected.lib.routing.VehicleFinderNotification.NOTIFY_VEHICLE_FINDER_EXECUTION_ERROR;
import static de.torvatec.connected.lib.routing.VehicleFinderNotification.NOTIFY_VEHICLE_FINDER_EXECUTION_SUCCESS;
import static de.torvatec.connected.lib.routing.VehicleFinderNotification.NOTIFY_VEHICLE_FINDER_RUNNING;
import static de.torvatec.connected.lib.routing.VehicleFinderNotification.NOTIFY_VEHICLE_POSITION_UNAVAILABLE;
import static de.torvatec.connected.lib.routing.VehicleFinderNotification.NOTIFY_VEHICLE_POSITION_UNAVAILABLE_DRIVER_DISABLED;
import static de.torvatec.connected.lib.routing.VehicleFinderNotification.NOTIFY_VEHICLE_POSITION_UNAVAILABLE_USE_FINDER;
import static de.torvatec.connected.lib.routing.VehicleFinderNotification.NOTIFY_VEHICLE_POSITION_UNAVAILABLE_VEHICLE_MOVING;
import static de.torvatec.connected.lib.routing.VehicleFinderNotification.NOTIFY_VEHICLE_TOO_FAR_AWAY;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jakewharton.rxrelay.PublishRelay;
import com.torvatec.remote.remoteCommunication.model.Vehicle.FeatureState;
import com.torvatec.remote.remoteCommunication.b.c.VehicleStatus;
import com.torvatec.remote.remoteCommunication.b.c.e.ChargingEventType;
import com.torvatec.remote.remoteCommunication.b.c.e.LocationStatus;
import com.torvatec.remote.remoteCommunication.b.c.e.VehicleLocation;
import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.common.d.EventBus;
import de.torvatec.connected.lib.common.location.provider.LocationEnabledCheck;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.formatting.TimeFormatter;
import de.torvatec.connected.lib.location.source.LocationRegionProvider;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.services.VehicleLocationProvider;
import de.torvatec.connected.lib.vehicle.services.VehicleRepository;
import de.torvatec.connected.lib.vehicle.services.VehicleStatusService;
import de.torvatec.connected.lib.routing.VehicleFinderNotification;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;

public class VehicleFinderPresenter extends BaseVehicleFinderPresenter implements VehicleFinderControls {

    private static final Logger logger = LoggerFactory.getLogger("console");

    /**
     * Relays emit only to current subscribers and keep no last value, so a view that subscribes
     * late misses earlier emissions; notifications reach views through subscribeUserLocation.
     */
    private PublishRelay<VehicleFinderNotification> notificationSubject = PublishRelay.create();

    /**
     * Fed by showVehicleDetails and exposed through observeDestination, which drops null and (0,
     * 0) positions.
     */
    private PublishRelay<LatLng> vehicleLocationSubject = PublishRelay.create();

    /**
     * Carries a bare signal from showDirections; observed through observeRouteRequest.
     */
    private PublishRelay<Void> clearSubject = PublishRelay.create();

    /**
     * Carries the result of canUseFinder for the active vehicle; observed through
     * subscribeVehicleStatusUpdates.
     */
    private PublishRelay<Boolean> finderUsableSubject = PublishRelay.create();

    /**
     * True only when the vehicle position status is OK; observed through
     * observeDirectionAvailable.
     */
    private PublishRelay<Boolean> positionOkSubject = PublishRelay.create();

    /**
     * Fed by centerOnVehicle; observed through observeUserLocation2.
     */
    private PublishRelay<LatLng> cameraTargetSubject = PublishRelay.create();

    private VehicleLocationProvider vehicleFinderService;

    private LocationEnabledCheck locationServicesChecker;

    private SchedulerProvider schedulerProvider;

    /**
     * Last notification sent, which publishNotification uses to suppress repeats; starts as null.
     */
    private VehicleFinderNotification currentNotification;

    /**
     * Whether the last status received reported the vehicle as moving.
     */
    private boolean vehicleMoving;

    /**
     * Keeps its own references to the finder service, the location check and the scheduler
     * provider; the scheduler provider is also handed to the base class.
     */
    public VehicleFinderPresenter(EventBus eventBus,
            VehicleRepository vehicleRepository,
            VehicleStatusService vehicleStatusService,
            VehicleLocationProvider vehicleFinderService,
            LocationRegionProvider locationRegionProvider, rx.subscriptions.CompositeSubscription subscriptions,
            SchedulerProvider schedulerProvider,
            TimeFormatter timeFormatter,
            LocationEnabledCheck locationEnabledCheck) {

        super(eventBus, vehicleRepository, vehicleStatusService,
                locationRegionProvider, subscriptions, schedulerProvider, timeFormatter);

        this.vehicleFinderService = vehicleFinderService;
        this.locationServicesChecker = locationEnabledCheck;
        this.schedulerProvider = schedulerProvider;

    }

    @Override
    public void init() {
        super.init();
        // Reattaches to a finder search still running for the active vehicle, so that its results
        // keep updating this presenter.
        resumeFinder();
    }

    @Override
    void onUserLocationChanged(@Nullable LatLng latLng) {
        super.updateUserLocation(latLng);
    }

    @Override
    void onVehicleStatusUpdated(@Nullable VehicleStatus vehicleStatus) {
        // The moving flag is refreshed even when the status is not applied, because
        // publishFinderUsable reads it through canUseFinder.
        vehicleMoving = vehicleStatus != null && ChargingEventType.VEHICLE_MOVING == vehicleStatus.getUpdateReason();

        // While the finder is running, its own result updates the vehicle state
        if (getActiveVehicle() != null && vehicleFinderService.isRunning(
                getActiveVehicle().getVin())) {
            publishFinderUsable();
        } else {
            applyVehicleState(vehicleStatus);
        }
    }

    /**
     * Sets the moving flag before publishFinderUsable, since canUseFinder reads it. A moving
     * update reason wins over a driver-disabled finder, and that wins over the reported position
     * status. For example, a status with reason VEHICLE_MOVING and position status OK yields the
     * moving notification and false for direction availability. With no status, position or
     * position status, the notification depends only on whether the finder can be used.
     */
    private void applyVehicleState(@Nullable VehicleStatus vehicleStatus) {
        vehicleMoving = vehicleStatus != null && ChargingEventType.VEHICLE_MOVING == vehicleStatus.getUpdateReason();
        super.updateCarStatus(vehicleStatus);
        publishFinderUsable();

        if (vehicleStatus != null && vehicleStatus.getPosition() != null && vehicleStatus.getPosition().status != null) {
            if (ChargingEventType.VEHICLE_MOVING == vehicleStatus.getUpdateReason()) {
                publishNotification(NOTIFY_VEHICLE_POSITION_UNAVAILABLE_VEHICLE_MOVING);
                positionOkSubject.call(false);
            } else if (isDriverDisabled(getActiveVehicle())) {
                publishNotification(NOTIFY_VEHICLE_POSITION_UNAVAILABLE_DRIVER_DISABLED);
                positionOkSubject.call(false);
            } else {
                updatePositionStatus(vehicleStatus.getPosition());
            }
        } else {
            publishNotification(unavailableReasonFor(getActiveVehicle()));
            positionOkSubject.call(false);
        }
    }

    /**
     * Direction availability is true only for OK. The notification also reads OK for
     * VEHICLE_ACTIVE when coordinates are present and the vehicle is not moving. Statuses not
     * listed publish no notification.
     */
    private void updatePositionStatus(@NonNull VehicleLocation position) {
        positionOkSubject.call(LocationStatus.OK == position.status);

        switch (position.status) {
            case TOO_FAR_AWAY:
                publishNotification(NOTIFY_VEHICLE_TOO_FAR_AWAY);
                break;
            case DRIVER_DISABLED:
                publishNotification(NOTIFY_VEHICLE_POSITION_UNAVAILABLE_DRIVER_DISABLED);
                break;
            case OK:
                publishNotification(NOTIFY_POSITION_OK);
                break;
            case VEHICLE_ACTIVE:
                if (getActiveVehicle() != null && vehicleMoving) {
                    publishNotification(NOTIFY_VEHICLE_POSITION_UNAVAILABLE_VEHICLE_MOVING);
                } else if (position.lat == null || position.lon == null) {
                    publishNotification(unavailableReasonFor(getActiveVehicle()));
                } else {
                    publishNotification(NOTIFY_POSITION_OK);
                }
                break;
            case INVALID:
            case UNKNOWN:
                publishNotification(unavailableReasonFor(getActiveVehicle()));
                break;
            default:
                break;
        }
    }

    /**
     * Points the user to the finder when canUseFinder allows it, and otherwise reports the
     * position as plainly unavailable; a null vehicle gives the latter.
     */
    private VehicleFinderNotification unavailableReasonFor(@Nullable Vehicle vehicle) {
        return canUseFinder(vehicle) ? NOTIFY_VEHICLE_POSITION_UNAVAILABLE_USE_FINDER : NOTIFY_VEHICLE_POSITION_UNAVAILABLE;
    }

    @Override
    public void showDirections() {
        // The relay carries Void, so null is the only value it can emit.
        clearSubject.call(null);
    }

    @Override
    public void hideDirections() {
        Vehicle vehicle = getActiveVehicle();
        // Does nothing without an active vehicle or while a search is already running for its VIN;
        // a last position status of DRIVER_DISABLED publishes that notification instead of
        // searching.
        if (vehicle != null && !vehicleFinderService.isRunning(vehicle.getVin())) {
            if (vehicleStatus != null && vehicleStatus.getPosition() != null
                    && LocationStatus.DRIVER_DISABLED == vehicleStatus.getPosition().status) {
                publishNotification(NOTIFY_VEHICLE_POSITION_UNAVAILABLE_DRIVER_DISABLED);
            } else {
                publishNotification(NOTIFY_VEHICLE_FINDER_RUNNING);
                // The search runs on the background scheduler and reports on the UI scheduler;
                // without a known user location it is started with (0, 0).
                vehicleFinderService.findVehicle(getActiveVehicle().getVin(),
                        userLocation != null ? userLocation : new LatLng(0, 0))
                        .subscribeOn(schedulerProvider.backgroundScheduler())
                        .observeOn(schedulerProvider.uiScheduler())
                        .subscribe(createFinderObserver());
            }
        }
    }

    /**
     * Reattaches only when the service reports a running search and still returns its observable;
     * results are moved to the UI scheduler, as with a fresh search.
     */
    private void resumeFinder() {
        if (getActiveVehicle() != null) {
            if (vehicleFinderService.isRunning(getActiveVehicle().getVin())) {
                Observable<VehicleStatus> observable = vehicleFinderService.getObservable(getActiveVehicle().getVin());

                if (observable != null) {
                    publishNotification(NOTIFY_VEHICLE_FINDER_RUNNING);
                    observable.observeOn(schedulerProvider.uiScheduler()).subscribe(createFinderObserver());
                }
            }
        }
    }

    @Override
    public void refreshUserLocation() {
        // Location services being off takes precedence over an unknown user position.
        if (!locationServicesChecker.isLocationAvailable()) {
            publishNotification(NOTIFY_LOCATION_SERVICES_DEACTIVATED);
        } else if (userLocation != null) {
            super.refreshUserLocation();
        } else {
            publishNotification(NOTIFY_USER_POSITION_UNAVAILABLE);
        }
    }

    @Override
    public void showVehicleDetails() {
        // Emits only when both coordinates are known; observeDestination additionally drops (0,
        // 0).
        if (vehicleStatus != null && vehicleStatus.getPosition() != null
                && vehicleStatus.getPosition().lat != null && vehicleStatus.getPosition().lon != null) {
            vehicleLocationSubject.call(new LatLng(vehicleStatus.getPosition().lat, vehicleStatus.getPosition().lon));
        }
    }

    private void publishFinderUsable() {
        finderUsableSubject.call(canUseFinder(getActiveVehicle()));
    }

    /**
     * Compares by reference with the last value. For example, two OK results in a row give one
     * NOTIFY_POSITION_OK, and publishing null first does nothing because the field starts as null.
     */
    private void publishNotification(@Nullable VehicleFinderNotification notification) {
        if (notification != currentNotification) {
            currentNotification = notification;
            notificationSubject.call(notification);
        }
    }

    /**
     * Each call builds a new observer. An error only logs and publishes the error notification,
     * and completion publishes nothing.
     */
    private rx.Observer<VehicleStatus> createFinderObserver() {
        return new rx.Observer<VehicleStatus>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(final Throwable e) {
                logger.warn("Error while executing Vehicle finder.", e);
                publishNotification(NOTIFY_VEHICLE_FINDER_EXECUTION_ERROR);
            }

            @Override
            public void onNext(final VehicleStatus vehicleStatus) {
                onFinderResult(vehicleStatus);
            }

            // A result counts as success only with position status OK. It publishes success and
            // then reapplies the state, which publishes its own notification right after the
            // success one.
            private void onFinderResult(VehicleStatus vehicleStatus) {
                if (vehicleStatus.getPosition() != null
                        && vehicleStatus.getPosition().status == LocationStatus.OK) {
                    publishNotification(NOTIFY_VEHICLE_FINDER_EXECUTION_SUCCESS);
                    applyVehicleState(vehicleStatus);
                } else {
                    publishNotification(NOTIFY_VEHICLE_FINDER_EXECUTION_ERROR);
                }
            }
        };
    }

    /**
     * A moving status disables the finder even when the feature is ACTIVATED.
     */
    private boolean canUseFinder(@Nullable Vehicle vehicle) {
        return vehicle != null && vehicle.getVehicleFinder() == FeatureState.ACTIVATED &&
                !vehicleMoving;
    }

    private boolean isDriverDisabled(@Nullable Vehicle vehicle) {
        return vehicle != null && vehicle.getVehicleFinder() == FeatureState.DRIVER_DISABLED;
    }

    @Override
    public void centerOnVehicle() {
        if (vehicleStatus == null || vehicleStatus.getPosition() == null) {
            return;
        }
        // Missing coordinates become 0.0. A position with only latitude known still moves the
        // camera, to longitude 0.
        LatLng carPosition = new LatLng(vehicleStatus.getPosition().lat != null ?
                vehicleStatus.getPosition().lat :
                0.0,
                vehicleStatus.getPosition().lon != null ?
                        vehicleStatus.getPosition().lon :
                        0.0);
        cameraTargetSubject.call(carPosition);
    }

    @Override
    public Observable<LatLng> observeDestination() {
        // Filters after switching to the UI scheduler; a point is dropped only when both
        // coordinates are exactly 0.
        return vehicleLocationSubject.asObservable().observeOn(schedulerProvider.uiScheduler())
                .filter(new rx.functions.Func1<LatLng, Boolean>() {
                    @Override
                    public Boolean call(final LatLng position) {
                        return position != null && !(position.latitude == 0 && position.longitude == 0);
                    }
                });
    }

    @Override
    public Observable<Void> observeRouteRequest() {
        return clearSubject.asObservable().observeOn(schedulerProvider.uiScheduler());
    }

    @Override
    public Observable<VehicleFinderNotification> subscribeUserLocation() {
        return notificationSubject.asObservable().observeOn(schedulerProvider.uiScheduler());
    }

    @Override
    public Observable<Boolean> subscribeVehicleStatusUpdates() {
        return finderUsableSubject.asObservable().observeOn(schedulerProvider.uiScheduler());
    }

    @Override
    public Observable<Boolean> observeDirectionAvailable() {
        return positionOkSubject.asObservable().observeOn(schedulerProvider.uiScheduler());
    }

    @Override
    public Observable<LatLng> observeUserLocation2() {
        return cameraTargetSubject.asObservable().observeOn(schedulerProvider.uiScheduler());
    }
}
