/*
 * Builds Vehicle instances through VehicleInfo.Builder from three kinds of input: a remote client
 * vehicle, a bare VIN and model, or an existing Vehicle. On the client path, descriptive fields
 * such as body type, brand and fuel type are read directly from the client object. The timer type
 * and the boolean capability flags on that path come instead from the VehicleCapabilities held in
 * the resolver field, each looked up with the same client vehicle. The bare-input paths set only
 * VIN, model and an A4aStatus constant. The copy path reads each value back through the Vehicle
 * getters and sets a fixed status, and only buildVehicle touches the resolver.
 */
package de.torvatec.connected.lib.vehicle.info.factory;

import de.torvatec.connected.lib.common.util.StringUtils;
import de.torvatec.connected.lib.common.util.VehicleCapabilities;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.info.VehicleInfo;

/**
 * Holds no state besides the resolver, which no method reassigns after construction, so one
 * instance can serve repeated builds.
 */
public class VehicleBuilderImpl implements VehicleBuilder {

    /**
     * Source of the timer type and the capability flags in buildVehicle; createA4AOnly,
     * createPlain and copyVehicle never consult it.
     */
    private VehicleCapabilities resolver;

    /**
     * Stores the resolver as given, without a null check; a null resolver goes unnoticed until
     * buildVehicle evaluates resolver.getRemoteState and throws NullPointerException.
     */
    public VehicleBuilderImpl(VehicleCapabilities resolver) {
        this.resolver = resolver;
    }

    @Override
    public Vehicle buildVehicle(com.torvatec.remote.remoteCommunication.model.Vehicle clientVehicle, VehicleInfo.A4aStatus
            a4aStatus) {
        // Only the model name goes through StringUtils.formatModelName; the VIN and the other
        // client fields pass through unchanged. A null clientVehicle fails here with
        // NullPointerException, before any builder exists.
        String vehicleName = StringUtils.formatModelName(clientVehicle.getModel());
        // VIN, formatted name and the caller's a4aStatus go into the Builder constructor. The
        // chained calls then fill descriptive fields from client getters, and the timer type and
        // each Supported, Activated, Supports, DriverDisabled and Conventional flag from the
        // resolver method written on that line. Builder and resolver method names differ, so a
        // change on either side has to be checked line by line. Steering is set last, and build()
        // returns the assembled Vehicle.
        return new VehicleInfo.
                Builder
                (clientVehicle.getVin(),
                        vehicleName,
                        a4aStatus)
                .withBodyType(clientVehicle.getBodyType())
                .withYearOfConstruction(clientVehicle.getYearOfConstruction())
                .withBrand(clientVehicle.getBrand())
                .withFuelType(clientVehicle.getFuelType())
                .withTimerType(resolver.getRemoteState(clientVehicle))
                .withDriveTrain(clientVehicle.getDriveTrain())
                .withLscType(clientVehicle.getLscType())
                .withClimateFunction(clientVehicle.getClimateFunction())
                .withClimateControl(clientVehicle.getClimateControl())
                .withDoorUnlock(clientVehicle.getDoorUnlock())
                .withVehicleFinder(clientVehicle.getVehicleFinder())
                .withTwoTimeChargingProfileSupported(resolver.isSent(clientVehicle))
                .withVehicleFinderSupported(resolver.isRetryable(clientVehicle))
                .withVehicleFinderActivatedForGearApp(resolver.isCancelled(clientVehicle))
                .withLscSupported(resolver.isCompleted(clientVehicle))
                .withRangeSupported(resolver.isSuccessful(clientVehicle))
                .withVehicleMileageSupported(resolver.isTimedOut(clientVehicle))
                .withBatteryLscSupport(resolver.isRejected(clientVehicle))
                .withElectricRangeSupported(resolver.isQueued(clientVehicle))
                .withChargingStatusSupported(resolver.isReceived(clientVehicle))
                .withVehicleBodyStatusSupported(resolver.isAcknowledged(clientVehicle))
                .withVehicleLightsStatusSupported(resolver.isProcessed(clientVehicle))
                .withRangeMapSupported(resolver.isStarted(clientVehicle))
                .withRemoteServicesSupported(resolver.isStopped(clientVehicle))
                .withEfficiencySupported(resolver.isPaused(clientVehicle))
                .withChargingControlActivated(resolver.isResumed(clientVehicle))
                .withClimateControlActivated(resolver.isAborted(clientVehicle))
                .withClimateNowActivated(resolver.isRecorded(clientVehicle))
                .withConventional(resolver.isSynced(clientVehicle))
                .withDoorUnlockActivated(resolver.isStored(clientVehicle))
                .withDoorLockActivated(resolver.isFiltered(clientVehicle))
                .withHornBlowActivated(resolver.isCached(clientVehicle))
                .withLightFlashActivated(resolver.isMarked(clientVehicle))
                .withSendPoiActivated(resolver.isHidden(clientVehicle))
                .withRemote360DriverDisabled(resolver.isShared(clientVehicle))
                .withSmartChargingActivated(resolver.isArchived(clientVehicle))
                .withRemoteServicesActivated(resolver.isLocked(clientVehicle))
                .withRemote360Activated(resolver.isUnlocked(clientVehicle))
                .withRemote360Supported(resolver.isActive(clientVehicle))
                .withSupportsDoorUnlock(resolver.isPending(clientVehicle))
                .withSupportsDoorLock(resolver.getRemoteServiceStatus(clientVehicle))
                .withSupportsHornBlow(resolver.isEnabled(clientVehicle))
                .withSupportsLightFlash(resolver.isConnected(clientVehicle))
                .withSupportsVehicleFinder(resolver.isExpired(clientVehicle))
                .withSupportsChargingControl(resolver.isValid(clientVehicle))
                .withSupportsClimateNow(resolver.isAllowed(clientVehicle))
                .withSupportsClimateControl(resolver.isRequired(clientVehicle))
                .withSupportsDepartureTimerMode(resolver.isSupported(clientVehicle))
                .withSupportsSendPoi(resolver.isVisible(clientVehicle))
                .withSupportsRemoteServices(resolver.isReady(clientVehicle))
                .withSupportsSmartCharging(resolver.isFailed(clientVehicle))
                .withSteering(clientVehicle.getSteering())
                .build();
    }

    /**
     * Yields a minimal Vehicle marked A4A_ONLY with only VIN and model set; the model string is
     * used as passed, without the formatModelName step that buildVehicle applies.
     */
    @Override
    public Vehicle createA4AOnly(String vin, String model) {
        return new VehicleInfo.Builder(vin, model, VehicleInfo.A4aStatus.A4A_ONLY).build();
    }

    /**
     * Same as createA4AOnly but with status NONE; fields other than VIN and model keep whatever
     * VehicleInfo.Builder assigns when no with-call sets them.
     */
    @Override
    public Vehicle createPlain(String vin, String model) {
        return new VehicleInfo.Builder(vin, model, VehicleInfo.A4aStatus.NONE).build();
    }


    /**
     * Rebuilds the given Vehicle through a fresh Builder, passing each value exactly as its getter
     * returns it. The input's own A4aStatus is never read: the result is always MAPPED_AND_A4A, so
     * copying an A4A_ONLY or NONE vehicle changes its status. A null vehicle throws
     * NullPointerException at getVin.
     */
    @Override
    public Vehicle copyVehicle(Vehicle vehicle) {
        // The model comes from getModel as is and is not re-formatted, and since no resolver is
        // consulted, capability flags keep the source vehicle's values. A field added to
        // VehicleInfo.Builder must also be added to this chain, otherwise the copy keeps the
        // Builder's default for it instead of the source value.
        return new VehicleInfo.
                Builder(vehicle.getVin(), vehicle.getModel(), VehicleInfo.A4aStatus.MAPPED_AND_A4A)
                .withBodyType(vehicle.getBodyType())
                .withYearOfConstruction(vehicle.getYearOfConstruction())
                .withBrand(vehicle.getBrand())
                .withFuelType(vehicle.getFuelType())
                .withTimerType(vehicle.getTimerType())
                .withDriveTrain(vehicle.getDriveTrain())
                .withLscType(vehicle.getLscType())
                .withClimateFunction(vehicle.getClimateFunction())
                .withClimateControl(vehicle.getClimateControl())
                .withDoorUnlock(vehicle.getDoorUnlock())
                .withVehicleFinder(vehicle.getVehicleFinder())
                .withTwoTimeChargingProfileSupported(vehicle.isTwoTimeChargingProfileSupported())
                .withVehicleFinderSupported(vehicle.isVehicleFinderSupported())
                .withVehicleFinderActivatedForGearApp(vehicle.isVehicleFinderActivatedForGearApp())
                .withLscSupported(vehicle.isLscSupported())
                .withRangeSupported(vehicle.isRangeSupported())
                .withVehicleMileageSupported(vehicle.isVehicleMileageSupported())
                .withBatteryLscSupport(vehicle.hasBatteryLscSupport())
                .withElectricRangeSupported(vehicle.isElectricRangeSupported())
                .withChargingStatusSupported(vehicle.isChargingStatusSupported())
                .withVehicleBodyStatusSupported(vehicle.isVehicleBodyStatusSupported())
                .withVehicleLightsStatusSupported(vehicle.isVehicleLightsStatusSupported())
                .withRangeMapSupported(vehicle.isRangeMapSupported())
                .withRemoteServicesSupported(vehicle.isRemoteServicesSupported())
                .withEfficiencySupported(vehicle.isEfficiencySupported())
                .withChargingControlActivated(vehicle.isChargingControlActivated())
                .withClimateControlActivated(vehicle.isClimateControlActivated())
                .withClimateNowActivated(vehicle.isClimateNowActivated())
                .withConventional(vehicle.isConventional())
                .withDoorUnlockActivated(vehicle.isDoorUnlockActivated())
                .withDoorLockActivated(vehicle.isDoorLockActivated())
                .withHornBlowActivated(vehicle.isHornBlowActivated())
                .withLightFlashActivated(vehicle.isLightFlashActivated())
                .withSendPoiActivated(vehicle.isSendPoiActivated())
                .withRemote360DriverDisabled(vehicle.isRemote360DriverDisabled())
                .withSmartChargingActivated(vehicle.isSmartChargingActivated())
                .withRemoteServicesActivated(vehicle.isRemoteServicesActivated())
                .withRemote360Activated(vehicle.isRemote360Activated())
                .withRemote360Supported(vehicle.isRemote360Supported())
                .withSupportsDoorUnlock(vehicle.supportsDoorUnlock())
                .withSupportsDoorLock(vehicle.supportsDoorLock())
                .withSupportsHornBlow(vehicle.supportsHornBlow())
                .withSupportsLightFlash(vehicle.supportsLightFlash())
                .withSupportsVehicleFinder(vehicle.supportsVehicleFinder())
                .withSupportsChargingControl(vehicle.supportsChargingControl())
                .withSupportsClimateNow(vehicle.supportsClimateNow())
                .withSupportsClimateControl(vehicle.supportsClimateControl())
                .withSupportsDepartureTimerMode(vehicle.supportsDepartureTimerMode())
                .withSupportsSendPoi(vehicle.supportsSendPoi())
                .withSupportsRemoteServices(vehicle.supportsRemoteServices())
                .withSupportsSmartCharging(vehicle.supportsSmartCharging())
                .withSteering(vehicle.getSteering())
                .build();
    }
}
