/*
 * Converts vehicle status events from the event bus into formatted display values and exposes them
 * as streams. Each event handled after init pushes a received flag into behavior relays, along
 * with odometer, average speed, average consumption and vehicle-finder availability. init also
 * logs status updates for the VIN of the current vehicle, if one is set. deinit clears the shared
 * CompositeSubscription, which ends both subscriptions. openVehicleFinder tracks an analytics
 * event and emits a destination on a publish relay, which observeNavigationScreen exposes.
 */
package de.torvatec.connected.lib.a4a_status.provider;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.PublishRelay;

import de.torvatec.connected.lib.a4a.cds.models.IA4AVehicleStatus;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.constants.AnalyticsEvent;
import de.torvatec.connected.lib.common.d.EventBus;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.common.units.UnitSystem;
import de.torvatec.connected.lib.distance.DistanceFormatter;
import de.torvatec.connected.lib.speed.SpeedFormatter;
import de.torvatec.connected.lib.routing.A4aVehicleFinderDestination;
import de.torvatec.connected.lib.remote_status.util.ValueFormatter;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.services.VehicleRepository;
import de.torvatec.connected.lib.vehicle.services.VehicleStatusService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class A4AStatusProvider implements IA4AStatusProvider {

    private EventBus vehicleStatusSource;

    private VehicleRepository vehicleService;

    private VehicleStatusService vehicleStatusService;

    private SchedulerProvider schedulerProvider;

    /**
     * Behavior relays replay their latest value to each new subscriber, so a screen subscribing
     * after an event still receives the current values.
     */
    private BehaviorRelay<Pair<String, String>> odometer = BehaviorRelay.create();

    private BehaviorRelay<Pair<String, String>> averageSpeed = BehaviorRelay.create();

    private BehaviorRelay<Pair<String, String>> averageConsumption = BehaviorRelay.create();

    /**
     * Has no value until the first status event, so subscribers see nothing before then.
     */
    private BehaviorRelay<Boolean> statusReceived = BehaviorRelay.create();

    private BehaviorRelay<Boolean> vehicleFinderAvailable = BehaviorRelay.create();

    /**
     * A publish relay delivers only to current subscribers, so a request made before anyone
     * subscribes is dropped.
     */
    private PublishRelay<A4aVehicleFinderDestination> screenSubject = PublishRelay.create();

    private DistanceFormatter odometerFormatter;

    private SpeedFormatter speedFormatter;

    private ValueFormatter consumptionFormatter;

    private AnalyticsTracker analyticsSender;

    /**
     * clear unsubscribes everything it holds but leaves the composite usable, so init may run
     * again after deinit.
     */
    private CompositeSubscription subscriptions;

    private static final Logger LOGGER = LoggerFactory.getLogger("console");

    public A4AStatusProvider(EventBus vehicleStatusSource, VehicleRepository vehicleService, VehicleStatusService vehicleStatusService, SchedulerProvider schedulerProvider, DistanceFormatter odometerFormatter, SpeedFormatter speedFormatter, ValueFormatter consumptionFormatter, AnalyticsTracker analyticsSender, CompositeSubscription subscriptions) {
        this.vehicleStatusSource = vehicleStatusSource;
        this.vehicleService = vehicleService;
        this.vehicleStatusService = vehicleStatusService;
        this.schedulerProvider = schedulerProvider;
        this.odometerFormatter = odometerFormatter;
        this.speedFormatter = speedFormatter;
        this.consumptionFormatter = consumptionFormatter;
        this.analyticsSender = analyticsSender;
        this.subscriptions = subscriptions;
    }

    @Override
    public void init() {
        // Calling init twice without deinit adds a second pair of subscriptions, and every event
        // is then handled twice.
        subscribeToVehicleStatus();
        subscribeToStatusUpdates();
    }

    @Override
    public void deinit() {
        subscriptions.clear();
    }

    @Override
    public Observable<Boolean> observeStatusReceived() {
        // observeOn moves delivery to the computation scheduler; the other status streams below do
        // the same, so UI callers must switch threads themselves.
        return statusReceived.observeOn(schedulerProvider.computationScheduler()).asObservable();
    }

    @Override
    public Observable<Pair<String, String>> observeOdometer() {
        return odometer.observeOn(schedulerProvider.computationScheduler()).asObservable();
    }

    @Override
    public Observable<Pair<String, String>> observeAverageSpeed() {
        return averageSpeed.observeOn(schedulerProvider.computationScheduler()).asObservable();
    }

    @Override
    public Observable<Pair<String, String>> observeAverageConsumption() {
        return averageConsumption.observeOn(schedulerProvider.computationScheduler()).asObservable();
    }

    @Override
    public Observable<Boolean> observeVehicleFinderAvailable() {
        return vehicleFinderAvailable.observeOn(schedulerProvider.computationScheduler()).asObservable();
    }

    @Override
    public void openVehicleFinder() {
        analyticsSender.track(AnalyticsEvent.VEHICLE_FINDER_OPENED);
        screenSubject.call(A4aVehicleFinderDestination.A4A_VEHICLE_FINDER_SCREEN);
    }

    @Override
    public Observable<A4aVehicleFinderDestination> observeNavigationScreen() {
        // Not moved to another scheduler, so destinations arrive on the thread that called
        // openVehicleFinder.
        return screenSubject.asObservable();
    }

    private void subscribeToVehicleStatus() {
        subscriptions.add(
                vehicleStatusSource.observeType(IA4AVehicleStatus.class).subscribe(new Action1() {
                    @Override
                    public void call(Object statusObject) {
                        updateState((IA4AVehicleStatus) statusObject);
                    }

                    public void updateState(IA4AVehicleStatus status) {
                        // Emitted first, so statusReceived turns true on every event regardless of
                        // which fields are null.
                        statusReceived.call(true);

                        // Each value falls back to a formatter-supplied pair when absent, so every
                        // relay gets a fresh value per event instead of keeping a stale one.
                        if (status.getOdometer() != null) {
                            // The unit system is fixed to METRIC here rather than taken from any
                            // setting.
                            odometer.call(odometerFormatter.formatDistanceParts(status.getOdometer(), UnitSystem.METRIC));
                        } else {
                            odometer.call(odometerFormatter.getPlaceholderParts());
                        }
                        if (status.getAverageSpeed() != null) {
                            // The speed is formatted as a double value.
                            averageSpeed.call(speedFormatter.formatSpeed(status.getAverageSpeed().doubleValue()));
                        } else {
                            averageSpeed.call(speedFormatter.getPlaceholderParts());
                        }
                        if (status.getAverageConsumption() != null) {
                            averageConsumption.call(consumptionFormatter.getConsumptionValueAndUnit(status.getAverageConsumption()));
                        } else {
                            // The consumption fallback comes from getConsumptionUnitLabels, not
                            // from a placeholder method like the other two.
                            averageConsumption.call(consumptionFormatter.getConsumptionUnitLabels());
                        }
                        // Recomputed per event, because it depends on this event's location and on
                        // the current vehicle read at that moment.
                        boolean canShowVehicleFinder = canShowVehicleFinder(status);
                        vehicleFinderAvailable.call(canShowVehicleFinder);
                    }
                })
        );
    }

    private void subscribeToStatusUpdates() {
        // Read once during init; if it is null, no update subscription is made, and a vehicle set
        // later is not picked up until init runs again.
        Vehicle currentVehicle = vehicleService.getCurrentVehicle();
        if (currentVehicle != null) {
            subscriptions.add(vehicleStatusService.observeVehicleStatus(currentVehicle.getVin()).subscribe(new Action1() {
                @Override
                public void call(Object result) {
                    logStatusUpdate((IA4AVehicleStatus) result);
                }

                public void logStatusUpdate(IA4AVehicleStatus result) {
                    // The update's content is ignored; only a debug line is logged.
                    LOGGER.debug("Got A4A Status update");
                }
            }));
        }
    }

    // The vehicle finder is offered only for vehicles without CarAPI that report a location
    private boolean canShowVehicleFinder(IA4AVehicleStatus status) {
        boolean hasCarapi = false;
        boolean hasLocation = false;
        Vehicle currentVehicle = vehicleService.getCurrentVehicle();
        // Example: an A4A_ONLY vehicle with a location gives hasCarapi false and hasLocation true,
        // so the result is true. Any other A4A status gives false. With no current vehicle,
        // hasCarapi stays false and only the location decides.
        if (currentVehicle != null && currentVehicle.getA4aStatus() != de.torvatec.connected.lib.vehicle.info.VehicleInfo.A4aStatus.A4A_ONLY) {
            hasCarapi = true;
        }
        if (status.getLastKnownLocation() != null) {
            hasLocation = true;
        }
        return !hasCarapi && hasLocation;
    }
}
