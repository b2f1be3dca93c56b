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

    /**
     * Follows the location-permission value on every permission emission; see subscribeMapToggle.
     */
    private com.a.b.a_2<Boolean> mapVisibleRelay =
            com.a.b.a_2.a();

    private com.a.b.c_2<LatLng> userLocationSubject = com.a.b.c_2.a();

    /**
     * getVehicleLocation reads the latest value from this relay, and refreshVehicleLocation writes
     * it back.
     */
    private com.a.b.a_2<LatLng> vehicleLocationRelay =
            com.a.b.a_2.a();

    private com.a.b.a_2<String> vehicleLabelRelay =
            com.a.b.a_2.a();

    private SchedulerProvider schedulers;

    private LocationRegionProvider locationRegionProvider;

    private com.a.b.c_2<WalkingDirectionDestination> screenCommandSubject =
            com.a.b.c_2.a();

    private PermissionsManager permissionsManager;

    private rx.i.b_2 subscriptions;

    public VehicleFinderPresenterImpl(VehicleRepository vehicleRepository, VehicleStatusService vehicleStatusService, TimeFormatter timeFormatter,
                                      SchedulerProvider schedulers, LocationRegionProvider locationRegionProvider,
                                      PermissionsManager permissionsManager,
                                      rx.i.b_2 subscriptions) {
        this.vehicleRepository = vehicleRepository;
        this.vehicleStatusService = vehicleStatusService;
        this.timeFormatter = timeFormatter;
        this.schedulers = schedulers;
        this.locationRegionProvider = locationRegionProvider;
        this.permissionsManager = permissionsManager;
        this.subscriptions = subscriptions;
    }

    /**
     * Both subscriptions go into the shared subscriptions container, so deinit ends them together.
     */
    @Override
    public void init() {
        subscribeVehicleStatus();
        subscribeMapToggle();
    }

    @Override
    public void deinit() {
        subscriptions.unsubscribe();
    }

    @Override
    public rx.e_2<LatLng> observeVehicleLocation() {
        return vehicleLocationRelay.j();
    }

    @Override
    public LatLng getVehicleLocation() {
        return vehicleLocationRelay.d();
    }

    @Override
    public rx.e_2<String> observeVehicleLabel() {
        return vehicleLabelRelay.j();
    }

    @Override
    public void toggleMapView() {
        screenCommandSubject.call(WalkingDirectionDestination.TOGGLE_MAP_VIEW);
    }

    @Override
    public void refreshVehicleLocation() {
        // Re-emits the current vehicle location so observers redraw without a new status.
        vehicleLocationRelay.call(getVehicleLocation());
    }

    @Override
    public void showWalkingDirection() {
        screenCommandSubject.call(WalkingDirectionDestination.SHOW_WALKING_DIRECTION_TO_VEHICLE_SCREEN);
    }

    @Override
    public void updateUserLocation() {
        // Pushes the provider's last known location unchanged. No filtering happens here.
        userLocationSubject.call(locationRegionProvider.lastKnownLocation());
    }

    @Override
    public rx.e_2<Boolean> observeMapVisible() {
        return mapVisibleRelay.j();
    }

    @Override
    public rx.e_2<LatLng> observeUserLocation() {
        return userLocationSubject.j();
    }

    @Override
    public rx.e_2<WalkingDirectionDestination> observeScreenCommands() {
        return screenCommandSubject.j();
    }

    /**
     * Without a current vehicle nothing is subscribed, and the vehicle location and label never
     * emit.
     */
    private void subscribeVehicleStatus() {
        Vehicle vehicle = vehicleRepository.getCurrentVehicle();
        if (vehicle != null) {
            subscriptions.a(vehicleStatusService.observeVehicleStatus(vehicle.getVin())
                    .a(schedulers.computationScheduler())
                    .d(new rx.c.b_2<IA4AVehicleStatus>() {
                        @Override
                        public void call(IA4AVehicleStatus status) {
                            // Location and label come from the same status, so they always change
                            // together.
                            vehicleLocationRelay.call(status.getLastKnownLocation());
                            vehicleLabelRelay.call(VehicleDateFormatter.formatLastUpdated(timeFormatter, status));
                        }
                    }));
        }

    }

    private void subscribeMapToggle() {
        subscriptions.a(permissionsManager.getLocationPermission()
                .d(new rx.c.b_2<Boolean>() {
                    @Override
                    public void call(Boolean isLocationPermissionGranted) {
                        // The map is shown exactly when location permission is granted.
                        mapVisibleRelay.call(isLocationPermissionGranted);
                    }
                }));
    }
}
