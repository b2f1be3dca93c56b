/*
 * Turns vehicle data into one reactive stream per car-area field. The constructor subscribes to
 * VehicleStatus, IA4AVehicleStatus and ImageRequestFile events on the event bus. Status events for
 * the active vehicle fan out through reportVehicleStatus into the report methods, and each method
 * pushes onto its own relay. The getters expose those relays on the computation scheduler. init
 * pushes capabilities and identity and starts the status, image and charging profile loads, and
 * deinit tears down the shared subscription set. Each step reads the active vehicle afresh from
 * the repository, and most skip their work when it is null.
 */
package de.torvatec.connected.lib.cararea.custom_views.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.PublishRelay;

import com.torvatec.remote.remoteCommunication.b.c.VehicleStatus;
import com.torvatec.remote.remoteCommunication.b.c.a.ChargingSchedule;
import com.torvatec.remote.remoteCommunication.b.c.e.CbsMessage;
import com.torvatec.remote.remoteCommunication.b.c.e.ChargingState;
import com.torvatec.remote.remoteCommunication.model.Vehicle.DriveTrain;

import de.torvatec.connected.lib.a4a.cds.models.IA4AVehicleStatus;
import de.torvatec.connected.lib.cararea.custom_views.icon.CarAreaScreen;
import de.torvatec.connected.lib.cararea.custom_views.icon.CarIconState;
import de.torvatec.connected.lib.cararea.custom_views.icon.ChargingStatusUi;
import de.torvatec.connected.lib.cararea.custom_views.icon.DoorLockState;
import de.torvatec.connected.lib.cararea.services.SecurityStatusSource;
import de.torvatec.connected.lib.common.d.EventBus;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.singleton.Singleton;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.common.util.VehicleDateFormatter;
import de.torvatec.connected.lib.common.util.time.TimeProvider;
import de.torvatec.connected.lib.common.units.FuelVolumeUnit;
import de.torvatec.connected.lib.common.units.UnitSystem;
import de.torvatec.connected.lib.distance.DistanceFormatter;
import de.torvatec.connected.lib.formatting.TimeFormatter;
import de.torvatec.connected.lib.volume.VolumeUnitConverter;
import de.torvatec.connected.lib.remote.model.ImageRequestFile;
import de.torvatec.connected.lib.remote_status.util.StatusUtils;
import de.torvatec.connected.lib.usersession.UserSession;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.info.VehicleInfo;
import de.torvatec.connected.lib.vehicle.services.ChargingProfileProvider;
import de.torvatec.connected.lib.vehicle.services.VehicleFileProvider;
import de.torvatec.connected.lib.vehicle.services.VehicleRepository;
import de.torvatec.connected.lib.vehicle.services.VehicleStatusService;

import java.io.File;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.functions.Func1;
import rx.Observable;

public class CarAreaPresenter implements CarAreaViewModel
{
    private static final Logger LOGGER = LoggerFactory.getLogger("app");

    /**
     * Holds the security state derived from the latest VehicleStatus through setState; isMoving
     * and isSafe read that state, so setState must run before either is called.
     */
    private SecurityStatusSource lscStatusReporter;

    private VehicleRepository activeVehicleProvider;

    private VehicleFileProvider vehicleFileProvider;

    private ChargingProfileProvider chargingProfileService;

    private VolumeUnitConverter fuelFormatter;

    private DistanceFormatter distanceFormatter;

    /**
     * A BehaviorRelay keeps its latest value, so a view that subscribes after init still gets the
     * capability flags. The PublishRelay fields below reach only subscribers present when a value
     * is emitted.
     */
    private BehaviorRelay<Boolean> remoteServicesAvailable = BehaviorRelay.create();

    private BehaviorRelay<Boolean> chargingAvailable = BehaviorRelay.create();

    private BehaviorRelay<Boolean> doorLockAvailable = BehaviorRelay.create();

    private PublishRelay<Integer> mileage = PublishRelay.create();

    private PublishRelay<String> chargingEndTime = PublishRelay.create();

    private PublishRelay<ChargingStatusUi> chargingState = PublishRelay.create();

    private PublishRelay<CarIconState> carIcon = PublishRelay.create();

    private PublishRelay<Pair<Double, UnitSystem>> fuelRange = PublishRelay.create();

    private PublishRelay<Pair<Double, UnitSystem>> totalRange = PublishRelay.create();

    private PublishRelay<Pair<Double, UnitSystem>> electricRange = PublishRelay.create();

    private PublishRelay<Pair<Float, FuelVolumeUnit>> fuelLevel = PublishRelay.create();

    private PublishRelay<String> lastUpdate = PublishRelay.create();

    private PublishRelay<DoorLockState> doorLockState = PublishRelay.create();

    /**
     * Fed by reportMileage, which also emits null when a status has no mileage.
     */
    private PublishRelay<Pair<Double, UnitSystem>> maintenanceRange = PublishRelay.create();

    private PublishRelay<File> vehicleImage = PublishRelay.create();

    /**
     * Receives the user's first name from pushVehicleIdentity, not a vehicle identifier.
     */
    private PublishRelay<String> vin = PublishRelay.create();

    private PublishRelay<String> vehicleName = PublishRelay.create();

    /**
     * A pure signal: one INSTANCE per status that has an urgent service message, and no value is
     * ever sent to clear it.
     */
    private PublishRelay<Singleton> cbsWarning = PublishRelay.create();

    private PublishRelay<DriveTrain> vehicleType = PublishRelay.create();

    private PublishRelay<String> failedVehicleId = PublishRelay.create();

    private PublishRelay<CarAreaScreen> screen = PublishRelay.create();

    private PublishRelay<Singleton> statusLoaded = PublishRelay.create();

    private SchedulerProvider schedulerProvider;

    /**
     * The shared set that owns the event-bus subscriptions made in the constructor. deinit
     * unsubscribes it, and in RxJava 1 anything later added to an unsubscribed
     * CompositeSubscription is unsubscribed at once.
     */
    private rx.subscriptions.CompositeSubscription subscriptions;

    private EventBus eventBus;

    private UserSession userSettings;

    private TimeFormatter vehicleStatusFormatter;

    private TimeProvider timeProvider;

    /**
     * The constructor's userStopped relay. It gets TRUE while an LSC vehicle reports moving, and
     * FALSE for every other sampled status.
     */
    private BehaviorRelay<Boolean> vehicleStatusSubject;

    private VehicleStatusService vehicleStatusService;

    /**
     * Only stores the collaborators and starts listening to the bus. The active vehicle is not
     * read until events arrive or init runs, so events can be handled before init.
     */
    public CarAreaPresenter(VehicleRepository vehicleRepository,
                            VehicleFileProvider vehicleFileProvider,
                            VehicleStatusService vehicleStatusService,
                            ChargingProfileProvider chargingProfileProvider,
                            rx.subscriptions.CompositeSubscription subscriptions,
                            EventBus eventBus,
                            SchedulerProvider schedulerProvider,
                            SecurityStatusSource lscStatusReporter,
                            UserSession userSettings,
                            TimeFormatter vehicleStatusFormatter,
                            DistanceFormatter distanceFormatter,
                            VolumeUnitConverter fuelFormatter,
                            TimeProvider timeProvider,
                            BehaviorRelay<Boolean> userStopped)
    {
        this.lscStatusReporter = lscStatusReporter;
        this.activeVehicleProvider = vehicleRepository;
        this.vehicleFileProvider = vehicleFileProvider;
        this.vehicleStatusService = vehicleStatusService;
        this.chargingProfileService = chargingProfileProvider;
        this.subscriptions = subscriptions;
        this.eventBus = eventBus;
        this.schedulerProvider = schedulerProvider;
        this.userSettings = userSettings;
        this.vehicleStatusFormatter = vehicleStatusFormatter;
        this.distanceFormatter = distanceFormatter;
        this.fuelFormatter = fuelFormatter;
        this.timeProvider = timeProvider;
        this.vehicleStatusSubject = userStopped;

        // Subscribed at construction rather than in init, so bus events are handled from creation
        // until deinit.
        subscribeToRemoteStatus();
    }

    /**
     * Capabilities and identity are pushed synchronously from the current vehicle, and then the
     * three loads start. The load callbacks only log or report failure, so any displayed data
     * comes back through the bus subscriptions.
     */
    @Override
    public void init()
    {
        pushVehicleCapabilities();
        pushVehicleIdentity();
        requestVehicleStatus();
        requestVehicleImage();
        requestChargingProfile();
    }

    @Override
    public void deinit()
    {
        subscriptions.unsubscribe();
    }

    /**
     * Wires three bus streams. Status and image events are filtered to the active vehicle and
     * sampled every 500 ms, so from statuses arriving at 100, 250 and 400 ms only the 400 ms one
     * is handled, at the 500 ms tick. A4A events are neither filtered nor sampled.
     */
    private void subscribeToRemoteStatus()
    {
        // Status updates are only handled for the active vehicle
        subscriptions.add(
                eventBus.observeType(VehicleStatus.class).filter(new Func1<VehicleStatus, Boolean>()
                {
                    @Override
                    public Boolean call(VehicleStatus vehicleStatus)
                    {
                        return isActiveVehicle(vehicleStatus.getVin());
                    }
                })
                        .sample(500, TimeUnit.MILLISECONDS)
                        .subscribe(new rx.functions.Action1<VehicleStatus>()
                        {
                            @Override
                            public void call(VehicleStatus vehicleStatus)
                            {
                                // Updates the security state first, because isMoving below reads
                                // it.
                                lscStatusReporter.setState(vehicleStatus);
                                Vehicle activeVehicle = getActiveVehicle();
                                // While an LSC vehicle is moving, the status is not reported at
                                // all. The display keeps its previous values and no statusLoaded
                                // pulse is sent.
                                if (activeVehicle != null && activeVehicle.isLscSupported()
                                        && lscStatusReporter.isMoving())
                                {
                                    vehicleStatusSubject.call(Boolean.TRUE);
                                }
                                else
                                {
                                    vehicleStatusSubject.call(Boolean.FALSE);
                                    reportVehicleStatus(vehicleStatus);
                                }
                            }
                        }, new rx.functions.Action1<Throwable>()
                        {
                            @Override
                            public void call(Throwable error)
                            {
                                LOGGER.warn("Unable to set vehicle status", error);
                            }
                        })
        );

        subscriptions.add(eventBus.observeType(IA4AVehicleStatus.class).subscribe(
                new rx.functions.Action1<IA4AVehicleStatus>()
                {
                    @Override
                    public void call(IA4AVehicleStatus vehicleStatus)
                    {
                        LOGGER.trace("Received vehicle status from A4A connection in car area.");
                        // A4A events are not matched to a vehicle here, so any A4A status is
                        // applied as long as some vehicle is active.
                        if (getActiveVehicle() != null)
                        {
                            pushA4aStatus(vehicleStatus);
                        }
                    }
                }, new rx.functions.Action1<Throwable>()
                {
                    @Override
                    public void call(Throwable error)
                    {
                        LOGGER.warn("Unable to set vehicle status from a4a data", error);
                    }
                }));

        subscriptions.add(eventBus.observeType(ImageRequestFile.class)
                .filter(new Func1<ImageRequestFile, Boolean>()
                {
                    @Override
                    public Boolean call(ImageRequestFile imageRequest)
                    {
                        // Image requests are matched on their identifier, compared with the active
                        // VIN ignoring case.
                        return isActiveVehicle(imageRequest.getRequest().getIdentifier());
                    }
                })
                .sample(500, TimeUnit.MILLISECONDS)
                .subscribe(new rx.functions.Action1<ImageRequestFile>()
                {
                    @Override
                    public void call(ImageRequestFile r)
                    {
                        // The file is pushed even when it is null; getVehicleImage drops nulls
                        // before the view sees them.
                        vehicleImage.call(r.getFile());
                    }
                }, new rx.functions.Action1<Throwable>()
                {
                    @Override
                    public void call(Throwable throwable)
                    {
                        LOGGER.warn("Unable to set vehicle image", throwable);
                    }
                }));
    }

    /**
     * Feeds A4A values into the same relays that VehicleStatus uses: fuel level into fuelLevel as
     * liters, and remaining range into totalRange as metric. intValue drops any fraction, so a
     * level of 42.7 arrives as 42.
     */
    private void pushA4aStatus(@NonNull IA4AVehicleStatus vehicleStatus)
    {
        if (vehicleStatus.getFuelLevel() != null)
        {
            fuelLevel.call(fuelFormatter.convert(vehicleStatus.getFuelLevel().intValue(),
                    FuelVolumeUnit.LITERS));
        }

        if (vehicleStatus.getFuelRangeRemaining() != null)
        {
            totalRange.call(distanceFormatter.convertDistance(
                    vehicleStatus.getFuelRangeRemaining().intValue(), UnitSystem.METRIC));
        }
        // Only a positive timestamp is formatted; otherwise the last-update text keeps its earlier
        // value.
        if (vehicleStatus.getLastUpdatedTimestamp() > 0)
        {
            reportLastUpdateFromA4a(vehicleStatus);
        }
        // Signals completion even when none of the fields above were present.
        statusLoaded.call(Singleton.INSTANCE);
    }

    // Each report is guarded on its own so one failure does not stop the others
    private void reportVehicleStatus(@NonNull VehicleStatus vehicleStatus)
    {
        // With no active vehicle no field is updated, but statusLoaded below still fires.
        if (getActiveVehicle() != null)
        {
            // Sets the state again from the same status; reportDoorLock, called next, reads it
            // through isSafe.
            lscStatusReporter.setState(vehicleStatus);
            try
            {
                reportDoorLock();
            }
            catch (Exception ex)
            {
                LOGGER.warn("Unable to do door lock status report", ex);
            }
            try
            {
                reportElectricalData(vehicleStatus);
            }
            catch (Exception ex)
            {
                LOGGER.warn("Unable to do electrical data report", ex);
            }
            try
            {
                updateChargingState(vehicleStatus);
            }
            catch (Exception ex)
            {
                LOGGER.warn("Unable to do charging state report", ex);
            }
            try
            {
                reportFuelRange(vehicleStatus);
            }
            catch (Exception ex)
            {
                LOGGER.warn("Unable to do fuel range and level report", ex);
            }
            try
            {

                reportTotalRange(vehicleStatus);
            }
            catch (Exception ex)
            {
                LOGGER.warn("Unable to do total range report", ex);
            }
            try
            {
                reportMileage(vehicleStatus);
            }
            catch (Exception ex)
            {
                LOGGER.warn("Unable to do mileage report", ex);
            }
            try
            {
                reportLastUpdate(vehicleStatus);
            }
            catch (Exception ex)
            {
                LOGGER.warn("Unable to do last update report", ex);
            }

            try
            {
                reportCbsWarning(vehicleStatus);
            }
            catch (Exception ex)
            {
                LOGGER.warn("Unable to do cbs warning report", ex);
            }

        }
        // Fires after every reported status, including when no vehicle is active.
        statusLoaded.call(Singleton.INSTANCE);
    }

    /**
     * Runs only for vehicles with both remote services and electric range. The icon comes straight
     * from the raw state. While charging with a known end, the label is FULLY_CHARGED_AT with that
     * time, so 90 minutes remaining at 14:00 shows 15:30. Otherwise the mapped label is shown and
     * the end time is cleared to an empty string.
     */
    public void updateChargingState(@NonNull VehicleStatus vehicleStatus)
    {
        Vehicle activeVehicle = getActiveVehicle();
        if (activeVehicle != null && activeVehicle.isRemoteServicesSupported()
                && activeVehicle.isElectricRangeSupported())
        {
            ChargingState chargingStatus = vehicleStatus.getChargingStatus();
            ChargingStatusUi chargingStatusUi = ChargingStatusUi.fromChargingStatus(chargingStatus);

            carIcon.call(getCarIcon(chargingStatus));

            if (chargingStatusUi == ChargingStatusUi.CHARGING
                    && estimateChargingEnd(vehicleStatus) != null)
            {
                chargingState.call(ChargingStatusUi.FULLY_CHARGED_AT);
                chargingEndTime.call(estimateChargingEnd(vehicleStatus));
            }
            else
            {
                chargingEndTime.call("");
                chargingState.call(chargingStatusUi);
            }

        }
    }

    /**
     * False when no vehicle is active; the VINs are compared ignoring case.
     */
    public boolean isActiveVehicle(@NonNull String vin)
    {
        return (getActiveVehicle() != null) && vin.equalsIgnoreCase(getActiveVehicle().getVin());
    }

    /**
     * Null, and any state without a case here, such as FINISHED_NOT_FULL or INVALID, gives
     * NO_ICON.
     */
    @NonNull
    public CarIconState getCarIcon(@Nullable ChargingState chargingStatus)
    {
        CarIconState res = CarIconState.NO_ICON;
        if (chargingStatus != null)
        {
            switch (chargingStatus)
            {
                case CHARGING:
                    res = CarIconState.ICON_BLUE_PULSING;
                    break;
                case FINISHED_FULLY_CHARGED:
                    res = CarIconState.ICON_GREEN_NO_ANIMATION;
                    break;
                case WAITING_FOR_CHARGING:
                    res = CarIconState.ICON_BLUE_NO_ANIMATION;
                    break;
                case ERROR:
                    res = CarIconState.ICON_RED_FLASHING;
                    break;
                case NOT_CHARGING:
                    res = CarIconState.ICON_WHITE_NO_ANIMATION;
                    break;
                default:
                    break;
            }
        }
        return res;
    }

    /**
     * Runs only for vehicles with door lock support. It reads the security state set from the
     * latest status: isSafe true shows LOCKED, and false shows UNLOCKED.
     */
    public void reportDoorLock()
    {
        Vehicle vehicle = getActiveVehicle();
        if (vehicle != null && vehicle.supportsDoorLock())
        {
            doorLockState.call(lscStatusReporter.isSafe() ? DoorLockState.LOCKED
                    : DoorLockState.UNLOCKED);
        }
    }

    /**
     * Uses the same remote-services and electric-range gate as updateChargingState. The charging
     * level is emitted only when present. A missing electric range is emitted as 0.0, so the shown
     * range drops to zero instead of keeping the last value.
     */
    public void reportElectricalData(@NonNull VehicleStatus vehicleStatus)
    {
        Vehicle activeVehicle = getActiveVehicle();
        if (activeVehicle != null && activeVehicle.isRemoteServicesSupported()
                && activeVehicle.isElectricRangeSupported())
        {
            if (vehicleStatus.getChargingLevelHv() != null)
            {
                mileage.call(vehicleStatus.getChargingLevelHv());
            }
            if (vehicleStatus.getRemainingRangeElectric() != null)
            {
                fuelRange.call(distanceFormatter.convertDistance(
                        vehicleStatus.getRemainingRangeElectric(),
                        UnitSystem.METRIC));
            }
            else
            {
                fuelRange.call(distanceFormatter.convertDistance(
                        0.0,
                        UnitSystem.METRIC));
            }
        }
    }

    /**
     * Gated on range support only. The fuel range goes to totalRange and the fuel amount, in
     * liters, to fuelLevel. A null field emits nothing, so the view keeps its previous value for
     * that field.
     */
    public void reportFuelRange(@NonNull VehicleStatus vehicleStatus)
    {
        Vehicle vehicle = getActiveVehicle();
        if (vehicle != null && vehicle.isRangeSupported())
        {
            if (vehicleStatus.getRemainingRangeFuel() != null)
            {
                totalRange.call(distanceFormatter.convertDistance(
                        vehicleStatus.getRemainingRangeFuel(), UnitSystem.METRIC));
            }
            if (vehicleStatus.getRemainingFuel() != null)
            {
                fuelLevel.call(fuelFormatter.convert(vehicleStatus.getRemainingFuel(),
                        FuelVolumeUnit.LITERS));
            }
        }
    }

    /**
     * Needs both electric and fuel range support. The total is the sum of the ranges reported,
     * and when both ranges are null nothing is emitted.
     */
    public void reportTotalRange(@NonNull VehicleStatus vehicleStatus)
    {
        Vehicle vehicle = getActiveVehicle();
        if (vehicle != null && vehicle.isElectricRangeSupported() && vehicle.isRangeSupported())
        {
            // With an electric range of 40 and a fuel range of 300, the formatter gets 340 as
            // metric. When only one of them is present, that one alone is passed.
            if (vehicleStatus.getRemainingRangeElectric() != null
                    && vehicleStatus.getRemainingRangeFuel() != null)
            {
                electricRange.call(
                        distanceFormatter.convertDistance(vehicleStatus.getRemainingRangeElectric() + vehicleStatus.getRemainingRangeFuel(),
                                UnitSystem.METRIC));

            }
            else if (vehicleStatus.getRemainingRangeFuel() != null
                    && vehicleStatus.getRemainingRangeElectric() == null)
            {
                electricRange.call(
                        distanceFormatter.convertDistance(vehicleStatus.getRemainingRangeFuel(),
                                UnitSystem.METRIC));
            }
            else if (vehicleStatus.getRemainingRangeFuel() == null
                    && vehicleStatus.getRemainingRangeElectric() != null)
            {
                electricRange.call(
                        distanceFormatter.convertDistance(vehicleStatus.getRemainingRangeElectric(),
                                UnitSystem.METRIC));

            }
        }
    }

    /**
     * Gated on mileage support. A status without mileage emits null, so maintenanceRange
     * subscribers must accept a null pair.
     */
    public void reportMileage(@NonNull VehicleStatus vehicleStatus)
    {
        Vehicle vehicle = getActiveVehicle();
        if (vehicle != null && vehicle.isVehicleMileageSupported())
        {
            if (vehicleStatus.getMileage() != null)
            {
                maintenanceRange.call(distanceFormatter.convertDistance(
                        vehicleStatus.getMileage(), UnitSystem.METRIC));
            }
            else
            {
                maintenanceRange.call(null);
            }
        }
    }

    /**
     * Only LSC vehicles take their last-update text from VehicleStatus. For other vehicles,
     * lastUpdate changes only when an A4A status with a positive timestamp arrives.
     */
    public void reportLastUpdate(@NonNull VehicleStatus vehicleStatus)
    {
        if (getActiveVehicle() != null && getActiveVehicle().isLscSupported())
        {
            LOGGER.debug("Vehicle is LSC. Updating last updated timestamp");
            String lastUpdated = VehicleDateFormatter.formatStatusDate(vehicleStatusFormatter, vehicleStatus);
            lastUpdate.call(lastUpdated);
        }
        else
        {
            LOGGER.debug("Vehicle is non LSC. Nothing to update in the car area");
        }
    }

    /**
     * Reached from pushA4aStatus only after its positive-timestamp check, and it does not look at
     * the vehicle type.
     */
    public void reportLastUpdateFromA4a(@NonNull IA4AVehicleStatus vehicleStatus)
    {
        String lastUpdated = VehicleDateFormatter.formatLastUpdated(vehicleStatusFormatter, vehicleStatus);
        LOGGER.trace("Doing last update: " + lastUpdated);
        lastUpdate.call(lastUpdated);
    }

    /**
     * Emits one warning at the first message for which any of the three StatusUtils checks holds,
     * then stops, so three overdue messages still give a single signal. Null data, empty data, or
     * no qualifying message emits nothing, so an earlier warning is not withdrawn here.
     */
    public void reportCbsWarning(@NonNull VehicleStatus vehicleStatus)
    {
        List<CbsMessage> cbsMessages = vehicleStatus.getCbsData();
        if (cbsMessages != null && !cbsMessages.isEmpty())
        {
            for (CbsMessage message : cbsMessages)
            {
                if (StatusUtils.isBeforeMonth(message.cbsDueDate, Calendar.getInstance())
                        || StatusUtils.isNegative(message.cbsRemainingMileage)
                        || StatusUtils.isPendingOrOverdue(message.cbsState))
                {
                    cbsWarning.call(Singleton.INSTANCE);
                    break;
                }
            }
        }
    }

    /**
     * Pushes four values once from the current vehicle. With no vehicle nothing is pushed, the
     * three BehaviorRelays stay empty, and their visibility streams emit nothing.
     */
    private void pushVehicleCapabilities()
    {
        Vehicle vehicle = getActiveVehicle();
        if (vehicle != null)
        {
            remoteServicesAvailable.call(vehicle.isRemoteServicesSupported());
            chargingAvailable.call(vehicle.isRangeSupported());
            doorLockAvailable.call(vehicle.supportsDoorLock());
            vehicleType.call(vehicle.getDriveTrain());
        }
    }

    /**
     * Null when the remaining time is absent. The remaining minutes are added to
     * System.currentTimeMillis, so 45 minutes at 10:20 gives 11:05. timeProvider only turns that
     * sum into a date for vehicleStatusFormatter.
     */
    @Nullable
    public String estimateChargingEnd(@NonNull VehicleStatus vehicleStatus)
    {
        String res = null;
        if (vehicleStatus.getChargingTimeRemaining() != null)
        {
            long mTimeNow = System.currentTimeMillis();
            long timeToAdd = TimeUnit.MINUTES.toMillis(vehicleStatus.getChargingTimeRemaining());
            long end = mTimeNow + timeToAdd;
            res = vehicleStatusFormatter.formatTime(timeProvider.dateFromMillis(end));
        }
        return res;
    }

    /**
     * The vin relay gets the user's first name. It gets an empty string when the session or name
     * is null, or when the name is the text "null" in any case. vehicleName gets the active model,
     * or an empty string when no vehicle is active.
     */
    private void pushVehicleIdentity()
    {
        vin.call(userSettings == null || userSettings.getFirstName() == null
                || "null".equalsIgnoreCase(userSettings.getFirstName()) ? ""
                : userSettings.getFirstName());
        vehicleName.call(getActiveVehicle() == null ? ""
                : getActiveVehicle().getModel());
    }

    /**
     * Skips the load when there is no vehicle, or when the vehicle is A4A_ONLY or MAPPED_AND_A4A;
     * such vehicles get car-area data from IA4AVehicleStatus events. On success the callback only
     * logs, and on failure the VIN is emitted on failedVehicleId.
     */
    private void requestVehicleStatus()
    {
        Vehicle vehicle = getActiveVehicle();
        if (vehicle == null)
        {
            LOGGER.warn("No vehicle status initiated.  Active vehicle was null");
        }
        else if (vehicle.getA4aStatus() == VehicleInfo.A4aStatus.A4A_ONLY ||
                vehicle.getA4aStatus() == VehicleInfo.A4aStatus.MAPPED_AND_A4A)
        {
            LOGGER.warn("No vehicle status initiated.  Active vehicle has a4aStatus: " + vehicle.getA4aStatus().name());
        }
        else
        {
            final String vin = vehicle.getVin();
            vehicleStatusService
                    .loadVehicleStatus(vin, false)
                    .subscribe(new rx.functions.Action1<VehicleStatus>()
                    {
                        @Override
                        public void call(VehicleStatus vehicleStatus)
                        {
                            LOGGER.debug("Car status received for " + (vehicleStatus != null ? vehicleStatus.getVin() : "null"));
                        }
                    }, new rx.functions.Action1<Throwable>()
                    {
                        @Override
                        public void call(Throwable error)
                        {
                            failedVehicleId.call(vin);
                            LOGGER.warn("Unable to get new vehicle status for " + vin, error);
                        }
                    });
        }
    }

    /**
     * Starts an image load for the active vehicle. The success callback only logs; vehicleImage is
     * fed solely by ImageRequestFile events.
     */
    private void requestVehicleImage()
    {
        Vehicle vehicle = getActiveVehicle();
        if (vehicle != null)
        {
            final String vin = vehicle.getVin();

            vehicleFileProvider.loadImage(vin, false)
                    .subscribe(new rx.functions.Action1<File>()
                    {
                        @Override
                        public void call(final File file)
                        {
                            LOGGER.debug("Image received for " + vin);
                        }
                    }, new rx.functions.Action1<Throwable>()
                    {
                        @Override
                        public void call(Throwable throwable)
                        {
                            LOGGER.warn("Unable to get vehicle image", throwable);
                        }
                    });
        }
    }

    /**
     * Loads the charging profile only for vehicles that support two-time profiles; nothing here
     * stores or emits the result.
     */
    private void requestChargingProfile()
    {
        Vehicle vehicle = getActiveVehicle();
        if (vehicle != null)
        {
            final String vin = getActiveVehicle().getVin();
            if (vehicle.isTwoTimeChargingProfileSupported())
            {
                chargingProfileService.getChargingProfile(vin, false)
                        .subscribe(new rx.functions.Action1<ChargingSchedule>()
                        {
                            @Override
                            public void call(ChargingSchedule chargingSchedule)
                            {
                                LOGGER.debug("Charging profile received for " + vin);
                            }
                        }, new rx.functions.Action1<Throwable>()
                        {
                            @Override
                            public void call(Throwable throwable)
                            {
                                LOGGER.warn("Unable to get charging profile for " + vin, throwable);
                            }
                        });
            }
        }
    }

    /**
     * Nullable, and read from the repository on every call rather than cached, so each method
     * checks it again.
     */
    @Nullable
    public Vehicle getActiveVehicle()
    {
        return activeVehicleProvider.getCurrentVehicle();
    }

    /**
     * Forwarded to getViewMode subscribers; a PublishRelay does not replay, so a mode set before
     * the view subscribes is lost.
     */
    @Override
    public void setMode(CarAreaScreen mode)
    {
        screen.call(mode);
    }

    /**
     * Every getter delivers on the computation scheduler, so a view that touches Android widgets
     * must move back to the main thread.
     */
    @Override
    public Observable<Boolean> isCarAreaVisible()
    {
        return remoteServicesAvailable.asObservable().observeOn(schedulerProvider.computationScheduler());
    }

    @Override
    public Observable<Boolean> isFuelRangeVisible()
    {
        return chargingAvailable.asObservable().observeOn(schedulerProvider.computationScheduler());
    }

    @Override
    public Observable<Boolean> isFooterLockVisible()
    {
        return doorLockAvailable.asObservable().observeOn(schedulerProvider.computationScheduler());
    }

    @Override
    public Observable<String> getLastUpdated()
    {
        return lastUpdate.asObservable().observeOn(schedulerProvider.computationScheduler());
    }

    @Override
    public Observable<Singleton> getCbsWarning()
    {
        return cbsWarning.asObservable().observeOn(schedulerProvider.computationScheduler());
    }

    @Override
    public Observable<CarAreaScreen> getViewMode()
    {
        return screen.asObservable().observeOn(schedulerProvider.computationScheduler());
    }

    /**
     * Unlike the other getters, this one filters out null files before switching schedulers.
     */
    @Override
    public Observable<File> getVehicleImage()
    {
        return vehicleImage
                .filter(new Func1<File, Boolean>()
                {
                    @Override
                    public Boolean call(File file)
                    {
                        return file != null;
                    }
                }).observeOn(schedulerProvider.computationScheduler());
    }

    /**
     * Pulses after each handled status from VehicleStatus or A4A, including when no vehicle is
     * active.
     */
    @Override
    public Observable<Singleton> getAnimationTrigger()
    {
        return statusLoaded.asObservable().observeOn(schedulerProvider.computationScheduler());
    }

    /**
     * Emits the VIN whose status load failed in requestVehicleStatus.
     */
    @Override
    public Observable<String> getLoadingFailed()
    {
        return failedVehicleId.asObservable().observeOn(schedulerProvider.computationScheduler());
    }

    @Override
    public Observable<DoorLockState> getLockState()
    {
        return doorLockState.asObservable().observeOn(schedulerProvider.computationScheduler());
    }

    /**
     * Emits the getChargingLevelHv values pushed by reportElectricalData.
     */
    @Override
    public Observable<Integer> getStatusCode()
    {
        return mileage.asObservable().observeOn(schedulerProvider.computationScheduler());
    }

    /**
     * Emits the charging end time text from updateChargingState, or an empty string whenever no
     * end time applies.
     */
    @Override
    public Observable<String> getVehicleName()
    {
        return chargingEndTime.asObservable().observeOn(schedulerProvider.computationScheduler());
    }

    /**
     * Emits the charging label, which is FULLY_CHARGED_AT while charging with a known end.
     */
    @Override
    public Observable<ChargingStatusUi> getVehicleStatus()
    {
        return chargingState.asObservable().observeOn(schedulerProvider.computationScheduler());
    }

    /**
     * Emits the car icon chosen by getCarIcon from the raw charging state.
     */
    @Override
    public Observable<CarIconState> getVehicleState()
    {
        return carIcon.asObservable().observeOn(schedulerProvider.computationScheduler());
    }

    /**
     * Emits the remaining electric range, or 0.0 when the status lacks it.
     */
    @Override
    public Observable<Pair<Double, UnitSystem>> getRangeInKm()
    {
        return fuelRange.asObservable().observeOn(schedulerProvider.computationScheduler());
    }

    /**
     * Emits the remaining fuel range from VehicleStatus and the A4A remaining range.
     */
    @Override
    public Observable<Pair<Double, UnitSystem>> getRange()
    {
        return totalRange.asObservable().observeOn(schedulerProvider.computationScheduler());
    }

    /**
     * Emits the total range that reportTotalRange builds.
     */
    @Override
    public Observable<Pair<Double, UnitSystem>> getRangeInMiles()
    {
        return electricRange.asObservable().observeOn(schedulerProvider.computationScheduler());
    }

    /**
     * Emits fuel amounts from both sources, passed to fuelFormatter as liters.
     */
    @Override
    public Observable<Pair<Float, FuelVolumeUnit>> getFuelLevel()
    {
        return fuelLevel.asObservable().observeOn(schedulerProvider.computationScheduler());
    }

    /**
     * Emits the drive train, which pushVehicleCapabilities pushes once during init.
     */
    @Override
    public Observable<DriveTrain> getRemoteStatus()
    {
        return vehicleType.asObservable().observeOn(schedulerProvider.computationScheduler());
    }
}
