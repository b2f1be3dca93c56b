/*
 * Implements the remote vehicle contract by forwarding each call to one RemoteVehicleApi held for
 * the object's lifetime. Most methods log a debug line, then return the API's Observable directly.
 * Interface methods without an options argument delegate to a public overload that adds a nullable
 * Boolean, passing null. Callers that need that option must hold this class rather than the
 * interface. Several interface method names differ from the remoteApi method they call, so the
 * mapping below is the only place that links them.
 */
package de.torvatec.connected.lib.remote;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.torvatec.remote.RemoteVehicleApi;
import com.torvatec.remote.remoteCommunication.model.Vehicle;
import com.torvatec.remote.remoteCommunication.b.c.CameraView;
import com.torvatec.remote.remoteCommunication.b.c.Place;
import com.torvatec.remote.remoteCommunication.b.c.VehicleStatus;
import com.torvatec.remote.remoteCommunication.b.c.a.ChargingSchedule;
import com.torvatec.remote.remoteCommunication.b.c.b.ExecutionResponse;
import com.torvatec.remote.remoteCommunication.b.c.b.PackageVersions;
import com.torvatec.remote.remoteCommunication.b.c.c.ServiceExecutionHistory;
import com.torvatec.remote.remoteCommunication.b.c.c.ServiceEventStatus;
import com.torvatec.remote.remoteCommunication.b.c.c.OrderResult;
import com.torvatec.remote.remoteCommunication.b.c.c.TimerSettings;
import com.torvatec.remote.remoteCommunication.b.c.d.TripStatistics;
import com.torvatec.remote.remoteCommunication.b.a.VehicleInfo;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.functions.Func2;
import rx.Observable;

/**
 * Thin adapter over one RemoteVehicleApi. Each method passes its arguments on and returns the Observable
 * it gets back, unchanged. Nothing is cached, retried or checked here, so null handling is
 * whatever remoteApi does.
 */
public class RemoteServiceImpl implements RemoteService {

    /**
     * Looked up by the fixed name "console" instead of this class, so its level and output follow
     * whatever that logger name is configured to.
     */
    private static final Logger log = LoggerFactory.getLogger("console");
    /**
     * Assigned only in the constructor and never replaced, so every call goes to the same API
     * instance.
     */
    private RemoteVehicleApi remoteApi;

    /**
     * No null check is made. A null API only fails with a NullPointerException on the first
     * forwarded call.
     */
    public RemoteServiceImpl(@NonNull RemoteVehicleApi remoteApi) {
        this.remoteApi = remoteApi;
    }

    @NonNull
    @Override
    public Observable<List<Vehicle>> getVehicles() {
        log.debug("Requested vehicle list");
        return remoteApi.listAllVehicles();
    }

    @NonNull
    @Override
    public Observable<Vehicle> startVehiclePolling(@NonNull String vin, @NonNull Func2<Vehicle, Integer, Boolean> callback) {
        log.debug("Started vehicle polling");
        // Polling is delegated to remoteApi.getHistory, which receives the callback unchanged.
        return remoteApi.getHistory(vin, callback);
    }

    @Override
    public Observable<byte[]> getVehicleImage(@NonNull String vin, @NonNull Integer width, @NonNull Integer height, @NonNull CameraView cameraView) {
        log.debug("Requested (unregistered) vehicle image for vin " + vin);
        return remoteApi.getVehicleImage(vin, width, height, cameraView);
    }

    @NonNull
    @Override
    public Observable<VehicleStatus>  getVehicleStatus(String vin, Double lat , Double lon) {
        // lat and lon are concatenated, not unboxed, so null values log as "null" without
        // throwing.
        log.debug("Requested vehicle status for vin " + vin + " with device position lat: " + lat + " lon: " + lon);
        return remoteApi.getVehicleLocation(vin, lat, lon);
    }

    @NonNull
    @Override
    public Observable<VehicleInfo> getVehicleType(String vin)
    {
        log.debug("Requested vehicle type for vin " + vin);
        return remoteApi.getVehicleInfo(vin);
    }

    @NonNull
    @Override
    public Observable<ServiceExecutionHistory> getServiceExecutionHistory(@NonNull String vin, Integer offset, Integer limit, Integer timeFilter) {
        log.debug("Requested service execution history for vin " + vin);
        // The history request maps to remoteApi.getVehicleStatus, with offset, limit and
        // timeFilter forwarded as given, nulls included.
        return remoteApi.getVehicleStatus(vin, offset, limit, timeFilter);
    }

    @NonNull
    @Override
    public Observable<Void> hideServiceExecutionHistory(@NonNull String vin) {
        log.debug("Requested service execution history hiding for vin " + vin);
        // Maps to remoteApi.disconnect and emits Void, so subscribers only learn of completion or
        // error.
        return remoteApi.disconnect(vin);
    }

    @NonNull
    @Override
    public Observable<ServiceEventStatus> blowHorn(@NonNull String vin, @NonNull Func2<ServiceEventStatus, Integer, Boolean> callback) {
        log.debug("Requested horn blow for vin " + vin);
        return remoteApi.blowHorn(vin, callback);
    }

    @NonNull
    @Override
    public Observable<ServiceEventStatus> flashLights(@NonNull String vin, @NonNull Func2<ServiceEventStatus, Integer, Boolean> callback) {
        log.debug("Requested light flash for vin " + vin);
        return remoteApi.flashLights(vin, callback);
    }

    @NonNull
    public Observable<ServiceEventStatus> activateClimate(@NonNull String vin, @Nullable Boolean skipRetryAndFallback, @NonNull Func2<ServiceEventStatus, Integer, Boolean> callback) {
        log.debug("Requested climate now for vin " + vin);
        return remoteApi.startClimateNow(vin, skipRetryAndFallback, callback);
    }

    @NonNull
    @Override
    public Observable<ServiceEventStatus> activateClimateNow(@NonNull String vin, @NonNull Func2<ServiceEventStatus, Integer, Boolean> callback) {
        // Passes null for skipRetryAndFallback. Logging happens inside activateClimate, so both
        // entry points log the same line.
        return activateClimate(vin, null, callback);
    }

    @NonNull
    @Override
    public Observable<ServiceEventStatus> flashLightsDefault(@NonNull String vin, @NonNull Func2<ServiceEventStatus, Integer, Boolean> callback) {
        // Goes through flashLightsWithOption with machineReadableTransmission set to null. Neither
        // method writes a log line.
        return flashLightsWithOption(vin, null, callback);
    }

    @NonNull
    public Observable<ServiceEventStatus> flashLightsWithOption(@NonNull String vin, @Nullable Boolean machineReadableTransmission, @NonNull Func2<ServiceEventStatus, Integer, Boolean> callback) {
        // The light flash request is routed to remoteApi.lockDoors. The option Boolean is
        // forwarded as received.
        return remoteApi.lockDoors(vin, machineReadableTransmission, callback);
    }

    @NonNull
    @Override
    public Observable<ServiceEventStatus> unlockDoors(@NonNull String vin, @NonNull Func2<ServiceEventStatus, Integer, Boolean> callback,
                                @Nullable Integer subscriptionId,
                                @Nullable String secretKnowledge) {
        // Interface callers always get machineReadableTransmission as null. subscriptionId and
        // secretKnowledge pass through to the overload.
        return unlockDoorsWithSecret(vin, null, callback, subscriptionId, secretKnowledge);
    }

    @NonNull
    public Observable<ServiceEventStatus> unlockDoorsWithSecret(@NonNull String vin, @Nullable Boolean machineReadableTransmission, @NonNull Func2<ServiceEventStatus, Integer, Boolean> callback,
                                          @Nullable Integer subscriptionId,
                                          @Nullable String secretKnowledge) {


        log.debug("Requested door unlock with secretKnowledge for vin " + vin);
        // subscriptionId is not forwarded to the remote API
        return remoteApi.unlockDoors(vin, machineReadableTransmission, callback, secretKnowledge);
    }

    @NonNull
    @Override
    public Observable<VehicleStatus> startVehicleFinder(@NonNull String vin, @NonNull Double lat, @NonNull Double longitude, @Nullable Boolean actuateHorn, @NonNull Func2<ServiceEventStatus, Integer, Boolean> callback) {
        log.debug("Requested vehicle finder for vin " + vin);
        // The interface's lon arrives here named longitude. Java binds by position, so the rename
        // changes nothing for callers.
        return remoteApi.findVehicleAndLocate(vin, lat, longitude, actuateHorn, callback);
    }

    @NonNull
    @Override
    public Observable<ServiceEventStatus> updateClimateTimer(@NonNull String vin, @NonNull TimerSettings timerSettings, @NonNull Func2<ServiceEventStatus, Integer, Boolean> callback) {
        // Same pattern as climate now: interface callers get null for machineReadableTransmission.
        return updateClimateTimerWithOption(vin, timerSettings, null, callback);
    }

    @NonNull
    public Observable<ServiceEventStatus> updateClimateTimerWithOption(@NonNull String vin, @NonNull TimerSettings timerSettings, @Nullable Boolean machineReadableTransmission, @NonNull Func2<ServiceEventStatus, Integer, Boolean> callback) {
        log.debug("Requested climate timer update for vin " + vin);
        return remoteApi.startClimateControl(vin, timerSettings, machineReadableTransmission, callback);
    }

    @NonNull
    @Override
    public Observable<ServiceEventStatus> updateChargingProfile(@NonNull String vin, @NonNull ChargingSchedule chargingSchedule, @Nullable Boolean machineReadableTransmission, @NonNull Func2<ServiceEventStatus, Integer, Boolean> callback) {
        log.debug("Requested charging profile update for vin " + vin);
        // Here the option comes straight from the interface signature, so no extra overload
        // exists.
        return remoteApi.startChargingControl(vin, chargingSchedule, machineReadableTransmission, callback);
    }

    @NonNull
    @Override
    public Observable<ChargingSchedule> getChargingProfile(@NonNull String vin)
    {
        // Reads the charging profile through remoteApi.getRequestState and writes no log line.
        return remoteApi.getRequestState(vin);
    }

    @NonNull
    @Override
    public Observable<ServiceEventStatus> executeRemote360Service(@NonNull String vin, @NonNull String realTimeServiceId, @NonNull String key, @Nullable Integer acceptableApplicationVersion, @Nullable String messageType)
    {
        log.debug("Executed Remote360 Service");
        // Both nullable options, acceptableApplicationVersion and messageType, are forwarded as
        // given.
        return remoteApi.startRemote360(vin, realTimeServiceId, key, acceptableApplicationVersion, messageType);
    }

    @NonNull
    @Override
    public Observable<Integer> getRemote360LockTime(@NonNull String vin)
    {
        log.debug("Requested Remote360 play protection lock time");
        // The lock time is the Integer emitted by remoteApi.getRemainingQuota.
        return remoteApi.getRemainingQuota(vin);
    }

    @NonNull
    @Override
    public Observable<ExecutionResponse> pollRemote360Status(@NonNull String vin, @NonNull String eventId, Func2<ExecutionResponse, Integer, Boolean> callback)
    {
        log.debug("Started Polling of Remote360Status");
        // The callback is forwarded even when null, since this parameter carries no @NonNull.
        return remoteApi.fetchVehicleDetails(vin, eventId, callback);
    }

    @NonNull
    @Override
    public Observable<Void> terminateRemote360Service(@NonNull String vin, @NonNull String eventId)
    {
        log.debug("Trying to terminate Remote360 Service for vin " + vin + " and eventId " + eventId);
        // Termination maps to remoteApi.updateCredentials with the VIN and event id. It emits only
        // completion or error.
        return remoteApi.updateCredentials(vin, eventId);
    }

    @NonNull
    @Override
    public Observable<byte[]> downloadRemote360DataPackage(@NonNull String key, @NonNull  String eventID, int result_id)
    {
        log.debug("Starting Download of Remote360DataPackage");
        return remoteApi.getDocument(key, eventID, result_id);
    }

    @NonNull
    @Override
    public Observable<byte[]> downloadEgoModel(@NonNull String path) {
        log.debug("Starting Download of EgoModel");
        // The path is handed to remoteApi.getReport, and the raw bytes come back unparsed.
        return remoteApi.getReport(path);
    }

    @NonNull
    @Override
    public Observable<PackageVersions> getEgoModelVersionControl() {
        log.debug("Fetching current EgoModelVersionControl File");
        // The version file is fetched through remoteApi.listSubscriptions and emitted as
        // PackageVersions.
        return remoteApi.listSubscriptions();
    }

    @NonNull
    @Override
    public Observable<TripStatistics> getLastTripStatistics(@NonNull String vin)
    {
        log.debug("Requesting last trip statistics for vin " + vin);
        // Trip statistics come from remoteApi.getConfiguration.
        return remoteApi.getConfiguration(vin);
    }

    @NonNull
    @Override
    public Observable<OrderResult> getServiceActionResult(@NonNull String eventId, boolean lenient) {
        // lenient is forwarded to remoteApi.setVehicleState. No log line is written.
        return remoteApi.setVehicleState(eventId, lenient);
    }

    @NonNull
    @Override
    public Observable<Boolean> sendPoi(@NonNull String vin, @NonNull Place poi) {
        // Building this message calls poi.getLatitude() before the API is reached, so a null poi
        // throws NullPointerException here, since @NonNull is not enforced at runtime.
        log.debug("Sending poi (" + poi.getLatitude() + "," + poi.getLongitude() + ") to car with vin " + vin);
        return remoteApi.isAllowed(vin, poi);
    }

    @Override
    @NonNull
    public Observable<List<Vehicle>> pollVehicles(@NonNull Func2<List<Vehicle>, Integer, Boolean> callback) {
        // Maps to remoteApi.listVehicles with the callback, without logging.
        return remoteApi.listVehicles(callback);
    }

}
