/*
 * Handles gear watch requests. It first checks that the request's snapshot names a vehicle, and
 * for sending also a destination, then records an analytics event. The get methods then build a
 * GearResponse on the spot; the other methods start a call on the io scheduler and handle its
 * result on the computation scheduler. Each asynchronous outcome becomes a response from
 * gearResponseFactory, is emitted on the relay that observeVehicleFinder exposes, and is recorded
 * as true or false in gearStateStore. Failed checks and failed calls emit an unavailable response
 * for the action type rather than throwing, so subscribers also hear about failures.
 */
package de.torvatec.connected.lib.gear_watch.actions;

import android.support.annotation.NonNull;

import com.torvatec.remote.remoteCommunication.b.c.VehicleStatus;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.constants.AnalyticsEvent;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.gear_watch.model.GearActionType;
import de.torvatec.connected.lib.gear_watch.model.GearSnapshot;
import de.torvatec.connected.lib.gear_watch.model.GearVehicle;
import de.torvatec.connected.lib.gear_watch.model.request.GearRequest;
import de.torvatec.connected.lib.gear_watch.model.response.GearDestination;
import de.torvatec.connected.lib.gear_watch.model.response.GearResponse;
import de.torvatec.connected.lib.gear_watch.model.snapshot.GearResponseFactory;
import de.torvatec.connected.lib.gear_watch.state.GearActionStateStore;
import de.torvatec.connected.lib.location.source.LocationRegionProvider;
import de.torvatec.connected.lib.trips.services.CurrentTripRepository;
import de.torvatec.connected.lib.vehicle.services.VehicleLocationProvider;
import de.torvatec.connected.lib.vehicle.services.VehicleStatusService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GearActionHandlerImpl implements GearActionHandler {

    private static final Logger logger = LoggerFactory.getLogger("console");
    /**
     * A publish relay replays nothing, so a response emitted before a caller subscribes through
     * observeVehicleFinder is lost to that caller. A relay also never terminates, which is why
     * every error path emits an unavailable response instead of an error.
     */
    private com.jakewharton.rxrelay.PublishRelay<GearResponse> subject = com.jakewharton.rxrelay.PublishRelay.create();
    private VehicleStatusService vehicleService;
    private VehicleLocationProvider vehicleInfoService;
    private CurrentTripRepository tripsService;
    private LocationRegionProvider locationRegionProvider;
    private GearResponseFactory gearResponseFactory;
    private GearActionStateStore gearStateStore;
    private AnalyticsTracker analytics;
    private SchedulerProvider schedulers;

    /**
     * Every dependency is stored as given without a null check; each one except logger and
     * vehicleService's siblings is used on at least one request path, so a null surfaces only when
     * that path runs.
     */
    public GearActionHandlerImpl(VehicleStatusService vehicleService, VehicleLocationProvider vehicleInfoService,
            CurrentTripRepository tripsService, LocationRegionProvider locationRegionProvider,
            GearResponseFactory gearResponseFactory,
            GearActionStateStore gearStateStore,
            AnalyticsTracker analytics, SchedulerProvider schedulers) {
        this.vehicleService = vehicleService;
        this.vehicleInfoService = vehicleInfoService;
        this.tripsService = tripsService;
        this.locationRegionProvider = locationRegionProvider;
        this.gearResponseFactory = gearResponseFactory;
        this.gearStateStore = gearStateStore;
        this.analytics = analytics;
        this.schedulers = schedulers;
    }

    @Override
    public void sendDestination(final GearRequest request) {
        // When the check fails, the else branch publishes the unavailable response at once, on the
        // caller's thread, and no analytics event is tracked.
        if (isSendDestinationRequest(request)) {
            analytics.track(AnalyticsEvent.SAMSUNG_GEAR_SEND_TO_VEHICLE);
            final GearVehicle vehicle = request.getSnapshot().getVehicle();
            // getChassis is known to be non-null here, because isSendDestinationRequest checked
            // it.
            GearDestination destination = request.getSnapshot().getChassis();
            // Every item the send emits triggers a success publish; an error runs the second
            // action instead.
            tripsService.sendTripToDevice(vehicle.getVin(), destination)
                    .subscribeOn(schedulers.ioScheduler())
                    .observeOn(schedulers.computationScheduler())
                    .subscribe(new rx.functions.Action1() {
                        @Override
                        public void call(Object o) {
                            // The cast item is passed on but not used; only the fact that an item
                            // arrived counts as success.
                            onSendSuccess((Void) o);
                        }

                        public void onSendSuccess(Void aVoid) {
                            publishSendDestination(GearActionType.SEND_TO_VEHICLE);
                        }
                    }, new rx.functions.Action1() {
                        @Override
                        public void call(Object o) {
                            onSendError((Throwable) o);
                        }

                        public void onSendError(Throwable throwable) {
                            // After logging, the failure is reported the same way as a failed
                            // request check, with an unavailable SEND_TO_VEHICLE response and a
                            // false state.
                            logger.warn("Could not send destination to vehicle inbox", throwable);
                            publishAction(GearActionType.SEND_TO_VEHICLE);
                        }
                    });
        } else {
            publishAction(GearActionType.SEND_TO_VEHICLE);
        }
    }

    @Override
    public GearResponse getVehicleFinder(GearRequest request) {
        // This runs synchronously; unlike the refresh methods, it emits nothing on the relay and
        // leaves gearStateStore untouched. Example: a request whose snapshot is null returns
        // createUnavailable(VEHICLE_FINDER).
        if (hasVehicleTarget(request)) {
            analytics.track(AnalyticsEvent.SAMSUNG_GEAR_VEHICLE_FINDER);
            String vin = request.getSnapshot().getVehicle().getVin();
            return gearResponseFactory.createVehicleFinder(vin);
        }
        return gearResponseFactory.createUnavailable(GearActionType.VEHICLE_FINDER);
    }

    @Override
    public void refreshVehicleFinder(final GearRequest request) {
        if (hasVehicleTarget(request)) {
            analytics.track(AnalyticsEvent.SAMSUNG_GEAR_REFRESH_VEHICLE_FINDER);
            final String vin = request.getSnapshot().getVehicle().getVin();
            // The location request uses locationRegionProvider's current state. The emitted
            // VehicleStatus is ignored, and the response is rebuilt from the vin.
            vehicleInfoService.findVehicle(vin, locationRegionProvider.lastKnownLocation())
                    .subscribeOn(schedulers.ioScheduler())
                    .observeOn(schedulers.computationScheduler())
                    .subscribe(new rx.functions.Action1() {
                        @Override
                        public void call(Object o) {
                            onVehicleFinderRefreshed((VehicleStatus) o);
                        }

                        public void onVehicleFinderRefreshed(VehicleStatus roadmap) {
                            // vin is the final local captured from the enclosing method, not a
                            // value taken from the emitted item.
                            publishVehicleFinder(vin);
                        }
                    }, new rx.functions.Action1() {
                        @Override
                        public void call(Object o) {
                            onVehicleFinderRefreshError((Throwable) o);
                        }
                        public void onVehicleFinderRefreshError(Throwable throwable) {
                            // The error itself is discarded without logging, unlike the
                            // sendDestination error path.
                            publishAction(GearActionType.VEHICLE_FINDER_REFRESH);
                        }
                    });
        } else {
            publishAction(GearActionType.VEHICLE_FINDER_REFRESH);
        }
    }

    @Override
    public GearResponse getFuelStatus(GearRequest request) {
        // Same synchronous pattern as getVehicleFinder, with FUEL_STATUS as the unavailable type.
        if (hasVehicleTarget(request)) {
            analytics.track(AnalyticsEvent.SAMSUNG_GEAR_FUEL_STATUS);
            String vin = request.getSnapshot().getVehicle().getVin();
            return gearResponseFactory.createFuelStatus(vin);
        }
        return gearResponseFactory.createUnavailable(GearActionType.FUEL_STATUS);
    }

    @Override
    public void refreshFuelStatus(GearRequest request) {
        if (hasVehicleTarget(request)) {
            analytics.track(AnalyticsEvent.SAMSUNG_GEAR_REFRESH_FUEL_STATUS);
            final String vin = request.getSnapshot().getVehicle().getVin();
            // The loaded VehicleStatus is ignored. publishFuelStatus builds the refreshed response
            // from the vin through gearResponseFactory.
            vehicleService.loadVehicleStatus(vin, false)
                    .subscribeOn(schedulers.ioScheduler())
                    .observeOn(schedulers.computationScheduler())
                    .subscribe(new rx.functions.Action1() {
                        @Override
                        public void call(Object o) {
                            onFuelStatusRefreshed((VehicleStatus) o);
                        }

                        public void onFuelStatusRefreshed(VehicleStatus vehicleState) {
                            publishFuelStatus(vin);
                        }
                    }, new rx.functions.Action1() {
                        @Override
                        public void call(Object o) {
                            onFuelStatusRefreshError((Throwable) o);
                        }

                        public void onFuelStatusRefreshError(Throwable throwable) {
                            // The error is dropped without logging, and FUEL_STATUS_REFRESH is
                            // marked false.
                            publishAction(GearActionType.FUEL_STATUS_REFRESH);
                        }
                    });
        } else {
            publishAction(GearActionType.FUEL_STATUS_REFRESH);
        }
    }

    @Override
    public rx.Observable<GearResponse> observeVehicleFinder() {
        // asObservable hides the relay, so callers can subscribe but cannot push responses. The
        // stream carries the responses of all three asynchronous actions, not only vehicle finder
        // ones.
        return subject.asObservable();
    }

    /**
     * The snapshot may be null, but the request itself must not be, since getType is called on it
     * first. Example: type SEND_TO_VEHICLE with a vehicle but a null chassis gives false.
     */
    private boolean isSendDestinationRequest(GearRequest request) {
        boolean isSend = request.getType() == GearActionType.SEND_TO_VEHICLE;

        GearSnapshot snapshot = request.getSnapshot();
        boolean hasChassis = snapshot != null && snapshot.getChassis() != null;
        boolean hasVehicle = snapshot != null && snapshot.getVehicle() != null;

        return isSend && hasChassis && hasVehicle;
    }

    /**
     * The request type is not checked here, so any type with a vehicle passes.
     */
    private boolean hasVehicleTarget(GearRequest request) {
        GearSnapshot snapshot = request.getSnapshot();
        return snapshot != null && snapshot.getVehicle() != null;
    }

    /**
     * The unavailable response is emitted first, and the action type is recorded as false
     * afterwards.
     */
    private void publishAction(@NonNull GearActionType type) {
        GearResponse fuel = gearResponseFactory.createUnavailable(type);
        subject.call(fuel);

        gearStateStore.updateState(type, false);
    }

    /**
     * The guard makes any type other than SEND_TO_VEHICLE a silent no-op.
     */
    private void publishSendDestination(@NonNull GearActionType type) {
        if (type == GearActionType.SEND_TO_VEHICLE) {
            GearResponse destination = gearResponseFactory.createSendToVehicleSuccess();
            subject.call(destination);

            gearStateStore.updateState(GearActionType.SEND_TO_VEHICLE, true);
        }
    }

    private void publishVehicleFinder(String vin) {
        // Builds the refresh variant from the vin alone, then records VEHICLE_FINDER_REFRESH as
        // true after the emission.
        GearResponse vehicleFinder = gearResponseFactory.createVehicleFinderRefresh(vin);
        subject.call(vehicleFinder);
        gearStateStore.updateState(GearActionType.VEHICLE_FINDER_REFRESH, true);
    }

    private void publishFuelStatus(String vin) {
        // Mirrors publishVehicleFinder for fuel: the response is built from the vin, and
        // FUEL_STATUS_REFRESH is recorded as true.
        GearResponse fuel = gearResponseFactory.createFuelStatusRefresh(vin);
        subject.call(fuel);
        gearStateStore.updateState(GearActionType.FUEL_STATUS_REFRESH, true);
    }
}
