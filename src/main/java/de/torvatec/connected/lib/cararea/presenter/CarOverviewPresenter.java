/*
 * Drives the car overview screen from the current vehicle held by the repository. On init it
 * pushes a title, a car variant and remote-menu visibility into subjects the view observes, and it
 * repeats that whenever a Vehicle event arrives on the event bus. Clicks pushed in by the view
 * become an analytics event plus a navigation event. The shared location-permission stream decides
 * whether the permission banner shows. Five of the six outgoing streams are behavior subjects or
 * relays, so a view that subscribes after init still receives the latest value; navigation is a
 * publish subject and delivers only events that come after subscription.
 */
package de.torvatec.connected.lib.cararea.presenter;

import android.content.res.Resources;
import android.support.annotation.NonNull;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.constants.AnalyticsEvent;
import de.torvatec.connected.lib.cararea.custom_views.icon.CarVariant;
import de.torvatec.connected.lib.common.d.EventBus;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.routing.VehicleListDestination;
import de.torvatec.connected.lib.permissions.PermissionsManager;
import de.torvatec.connected.lib.usersession.UserSession;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.info.VehicleInfo;
import de.torvatec.connected.lib.vehicle.services.VehicleRepository;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;

public class CarOverviewPresenter implements CarOverviewContract {
    private static final Logger LOG = LoggerFactory.getLogger("app");
    private rx.subjects.BehaviorSubject<CarVariant> carVariantSubject = rx.subjects.BehaviorSubject.create();
    private com.jakewharton.rxrelay.BehaviorRelay<String> vehicleTitleSubject = com.jakewharton.rxrelay.BehaviorRelay.create();
    private rx.subjects.BehaviorSubject<Void> dataRefreshSubject = rx.subjects.BehaviorSubject.create();
    private rx.subjects.BehaviorSubject<Boolean> remoteMenuVisibleSubject = rx.subjects.BehaviorSubject.create();
    private rx.subjects.PublishSubject<VehicleListDestination> navigationSubject = rx.subjects.PublishSubject.create();
    private rx.subjects.PublishSubject<Void> vehicleListClickSubject = rx.subjects.PublishSubject.create();
    private com.jakewharton.rxrelay.BehaviorRelay<Boolean> locationBannerVisibleSubject = com.jakewharton.rxrelay.BehaviorRelay.create();
    private String pendingTitle = null;
    /**
     * VIN of the last vehicle whose variant was emitted. It is null before the first emission and
     * again after the current vehicle disappears, so the next vehicle with a VIN always emits.
     */
    private String lastVehicleId = null;
    /**
     * vehicleListAllowed is fixed at construction. vehicleListMenuVisible starts equal to it and
     * is recomputed from every emitted variant.
     */
    private boolean vehicleListAllowed = true;
    private boolean vehicleListMenuVisible = true;
    private VehicleRepository vehicleService;
    private UserSession userProfile;
    private PermissionsManager locationPermission;
    private AnalyticsTracker analytics;
    private rx.subscriptions.CompositeSubscription subscriptions;
    private EventBus eventBus;
    private SchedulerProvider mainScheduler;
    private Resources resources;

    public CarOverviewPresenter(VehicleRepository vehicleService, UserSession userSession,
                                PermissionsManager locationPermission, AnalyticsTracker analytics,
                                rx.subscriptions.CompositeSubscription subscriptions, EventBus eventBus,
                                SchedulerProvider mainScheduler, boolean vehicleListAllowed, Resources resources) {
        this.vehicleService = vehicleService;
        this.userProfile = userSession;
        this.locationPermission = locationPermission;
        this.analytics = analytics;
        this.subscriptions = subscriptions;
        this.eventBus = eventBus;
        this.mainScheduler = mainScheduler;
        this.resources = resources;
        this.vehicleListAllowed = vehicleListAllowed;
        this.vehicleListMenuVisible = vehicleListAllowed;
    }

    @Override
    public void init() {
        // Emits the first title and variant before anything subscribes. The behavior subjects keep
        // them, so the menu-visibility subscription added below and the view's later subscriptions
        // still receive them.
        updateVehicleState();
        subscribeVehicleListClicks();
        subscribeVehicleChanges();
        subscribeVehicleListMenuVisibility();
        // Emits a single null as the refresh signal. The behavior subject keeps it, so a view
        // subscribing after init still starts exactly one refresh.
        requestVehicleRefresh();
        subscribeLocationPermission();
    }

    @Override
    public void deinit() {
        // This covers what was added to subscriptions: the vehicle-list click, vehicle-change,
        // variant and permission subscriptions.
        subscriptions.clear();
    }

    @NonNull
    @Override
    public Observable<CarVariant> getCarVariant() {
        // asObservable hides the subject, so callers can read the stream but cannot push values
        // into it.
        return carVariantSubject.asObservable();
    }

    @NonNull
    @Override
    public Observable<Void> getDataRefresh() {
        return dataRefreshSubject.asObservable();
    }

    @NonNull
    @Override
    public Observable<VehicleListDestination> getNavigation() {
        return navigationSubject;
    }

    @NonNull
    @Override
    public rx.subjects.PublishSubject<Void> getVehicleListClick() {
        return vehicleListClickSubject;
    }

    @NonNull
    @Override
    public Observable<Boolean> getRemoteMenuVisible() {
        return remoteMenuVisibleSubject.asObservable();
    }

    @NonNull
    @Override
    public com.jakewharton.rxrelay.BehaviorRelay<Boolean> getLocationBannerVisible() {
        // Returned as the relay itself, so callers can also push visibility values.
        return locationBannerVisibleSubject;
    }

    @NonNull
    @Override
    public Observable<String> getTitle() {
        return vehicleTitleSubject.asObservable();
    }

    @Override
    public boolean isVehicleListMenuVisible() {
        return vehicleListMenuVisible;
    }

    @Override
    public void onLocationPermissionGranted() {
        // Hides the banner at once, then publishes true on the shared permission stream. The
        // subscription from subscribeLocationPermission maps that true to false again, so the
        // banner stays hidden.
        locationBannerVisibleSubject.call(false);
        locationPermission.getLocationPermission().call(true);
    }

    private void updateVehicleState() {
        updateTitle();
        updateVehicleVariant();
    }

    private void subscribeVehicleChanges() {
        // Any Vehicle on the bus triggers a full re-read from the repository; the event's own
        // vehicle is ignored. Handling moves to the provider's computation scheduler, so the
        // title, variant and menu emissions that follow come from that thread.
        subscriptions.add(eventBus.observeType(Vehicle.class)
                .observeOn(mainScheduler.computationScheduler())
                .subscribe(new rx.functions.Action1<Vehicle>() {
                    @Override
                    public void call(Vehicle vehicle) {
                        updateVehicleState();
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LOG.warn("Unable to set active vehicle", throwable);
                    }
                }));
    }

    private void updateTitle() {
        // With no current vehicle, the title falls back to a greeting string formatted with the
        // user's display name.
        Vehicle vehicle = vehicleService.getCurrentVehicle();
        if (vehicle != null) {
            vehicleTitleSubject.call(vehicle.getModel());
        } else {
            String title = resources.getString(R.string.next_trips_hello_user, userProfile.getDisplayName());
            vehicleTitleSubject.call(title);
        }
    }

    private void updateVehicleVariant() {
        Vehicle vehicle = vehicleService.getCurrentVehicle();

        // With no vehicle, this emits NO_VEHICLE on every call without deduplication and clears
        // lastVehicleId.
        if (vehicle == null) {
            lastVehicleId = null;
            carVariantSubject.onNext(CarVariant.CAR_VARIANT_NO_VEHICLE);
        } else {
            if (vehicle.getVin() != null) {
                // Suppresses repeats only for an unchanged VIN whose A4a status is NONE. Example:
                // VIN X first time (lastVehicleId null) emits; X again with NONE skips; X with
                // A4A_ONLY emits on every update. A null VIN never emits a variant.
                if (!vehicle.getVin().equals(lastVehicleId) || !VehicleInfo.A4aStatus.NONE.equals(vehicle.getA4aStatus())) {
                    lastVehicleId = vehicle.getVin();
                    carVariantSubject.onNext(toCarVariant(vehicle));
                }
            }

            // Runs for every non-null vehicle, even when the variant was skipped or the VIN is
            // null. Without a vehicle, the last visibility value stays.
            remoteMenuVisibleSubject.onNext(vehicle.supportsRemoteServices());
        }
    }

    private void subscribeVehicleListClicks() {
        // Each click first records the analytics event, then emits VEHICLE_LIST for the view to
        // act on.
        subscriptions.add(vehicleListClickSubject.subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                analytics.track(AnalyticsEvent.VEHICLE_LIST_OPENED);
                navigationSubject.onNext(VehicleListDestination.VEHICLE_LIST);
            }
        }, new rx.functions.Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LOG.warn("Unable to trigger vehicle list.", throwable);
            }
        }));
    }

    /**
     * The three LSC types map straight to their own variants. NOT_SUPPORTED, UNKNOWN and any other
     * type defer to the A4a status. Example: NOT_SUPPORTED with A4A_ONLY gives
     * CAR_VARIANT_A4A_ONLY; with NONE it gives CAR_VARIANT_NOT_SUPPORTED.
     */
    private CarVariant toCarVariant(Vehicle vehicle) {
        CarVariant carVariant;
        switch (vehicle.getLscType()) {
            case LSC_BASIS:
                carVariant = CarVariant.CAR_VARIANT_LSC_BASIS;
                break;
            case LSC_PHEV:
                carVariant = CarVariant.CAR_VARIANT_LSC_PHEV;
                break;
            case I_LSC_IMM:
                carVariant = CarVariant.CAR_VARIANT_I_LSC_IMM;
                break;
            case NOT_SUPPORTED:
                carVariant = applyA4aVariant(vehicle, CarVariant.CAR_VARIANT_NOT_SUPPORTED);
                break;
            case UNKNOWN:
                carVariant = applyA4aVariant(vehicle, CarVariant.CAR_VARIANT_NO_VEHICLE);
                break;
            default:
                carVariant = applyA4aVariant(vehicle, CarVariant.CAR_VARIANT_NO_VEHICLE);
        }

        return carVariant;
    }

    /**
     * Only A4A_ONLY and MAPPED_AND_A4A override the variant; every other status returns
     * defaultValue unchanged.
     */
    private CarVariant applyA4aVariant(Vehicle vehicle, CarVariant defaultValue) {
        CarVariant variant;
        switch (vehicle.getA4aStatus()) {
            case A4A_ONLY:
                variant = CarVariant.CAR_VARIANT_A4A_ONLY;
                break;
            case MAPPED_AND_A4A:
                variant = CarVariant.CAR_VARIANT_MAPPED_A4A;
                break;
            default:
                variant = defaultValue;
        }
        return variant;
    }


    private void subscribeVehicleListMenuVisibility() {
        // Because carVariantSubject replays its latest value, this subscriber also receives the
        // variant emitted earlier in init.
        subscriptions.add(getCarVariant().subscribe(new rx.functions.Action1<CarVariant>() {
            @Override
            public void call(CarVariant carVariant) {
                vehicleListMenuVisible = shouldShowVehicleList(carVariant);
            }
        }, new rx.functions.Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LOG.warn("Unable to update vehicleListMenuVisible", throwable);
            }
        }));
    }

    private boolean shouldShowVehicleList(CarVariant carVariant) {
        // Example: with the list allowed, LSC_BASIS gives true and NO_VEHICLE gives false. When
        // the list is not allowed, the result is false for every variant.
        return vehicleListAllowed && !carVariant.equals(CarVariant.CAR_VARIANT_NO_VEHICLE);
    }

    private void requestVehicleRefresh() {
        dataRefreshSubject.onNext(null);
    }

    private void subscribeLocationPermission() {
        // Keeps the banner as the inverse of the permission: false shows it, true hides it.
        subscriptions.add(locationPermission.getLocationPermission()
                .subscribe(new rx.functions.Action1<Boolean>() {
                    @Override
                    public void call(Boolean allowed) {
                        locationBannerVisibleSubject.call(!allowed);
                    }
                }));
    }
}
