/*
 * Defines the set of remote vehicle operations the app can request: listing and polling vehicles,
 * reading status, images, history and charging profiles, sending commands such as unlocking, horn,
 * lights and climate control, and the Remote360 and EgoModel downloads. Command and polling
 * methods take a Func2 callback typed over their result element plus an Integer, returning
 * Boolean. Read-only lookups take no callback. Nullability is declared only by the annotations,
 * which are not checked at runtime.
 */
package de.torvatec.connected.lib.remote;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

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

import rx.functions.Func2;
import rx.Observable;

/**
 * Contract for remote vehicle operations, each returning an Observable. Callbacks of type Func2 are passed
 * unchanged by the implementation to the API layer. Variants with extra options are only on
 * RemoteServiceImpl.
 */
public interface RemoteService {

    @NonNull
    Observable<List<Vehicle>> getVehicles();

    @NonNull
    Observable<VehicleInfo> getVehicleType(String vin);

    Observable<ServiceEventStatus> updateChargingProfile(@NonNull String vin, @NonNull ChargingSchedule chargingSchedule, @Nullable Boolean machineReadableTransmission, @NonNull Func2<ServiceEventStatus, Integer, Boolean> callback);

    @NonNull
    Observable<Boolean> sendPoi(@NonNull String vin, @NonNull Place poi);

    @NonNull
    Observable<ServiceEventStatus> updateClimateTimer(@NonNull String vin, @NonNull TimerSettings timerSettings, @NonNull Func2<ServiceEventStatus, Integer, Boolean> callback);

    /**
     * None of the three parameters is annotated, so nullability of the VIN and device position is
     * left open. lat and lon are boxed Doubles.
     */
    @NonNull
    Observable<VehicleStatus> getVehicleStatus(String vin, Double lat, Double lon);

    /**
     * The returned Observable emits VehicleStatus, but the callback is typed over
     * ServiceEventStatus, so the callback never sees the emitted VehicleStatus values through its
     * first parameter type.
     */
    @NonNull
    Observable<VehicleStatus> startVehicleFinder(@NonNull String vin, @NonNull Double lat, @NonNull Double lon, @Nullable Boolean actuateHorn, @NonNull Func2<ServiceEventStatus, Integer, Boolean> callback);

    Observable<byte[]> getVehicleImage(@NonNull String vin, @NonNull Integer width, @NonNull Integer height, @NonNull CameraView cameraView);

    /**
     * offset, limit and timeFilter are unannotated boxed Integers and may be passed as null.
     */
    @NonNull
    Observable<ServiceExecutionHistory> getServiceExecutionHistory(@NonNull String vin, Integer offset, Integer limit, Integer timeFilter);

    @NonNull
    Observable<Void> terminateRemote360Service(@NonNull String vin, @NonNull String eventId);

    /**
     * result_id is a primitive int, so it cannot be null, unlike the boxed optional arguments
     * elsewhere.
     */
    @NonNull
    Observable<byte[]> downloadRemote360DataPackage(@NonNull String key, @NonNull  String url, int result_id);

    /**
     * Takes no callback. Progress is followed separately through pollRemote360Status with the
     * eventId.
     */
    @NonNull
    Observable<ServiceEventStatus> executeRemote360Service(@NonNull String vin, @NonNull String realTimeServiceId, @NonNull String key, @Nullable Integer acceptableApplicationVersion, @Nullable String messageType);

    @NonNull
    Observable<ExecutionResponse> pollRemote360Status(@NonNull String vin, @NonNull String eventId, Func2<ExecutionResponse, Integer, Boolean> callback);

    @NonNull
    Observable<Vehicle> startVehiclePolling(@NonNull String vin, @NonNull Func2<Vehicle, Integer, Boolean> callback);

    /**
     * The callback comes before the two optional trailing arguments rather than last.
     */
    @NonNull
    Observable<ServiceEventStatus> unlockDoors(@NonNull String vin, @NonNull Func2<ServiceEventStatus, Integer, Boolean> callback,
                                                          @Nullable Integer subscriptionId,
                                                          @Nullable String secretKnowledge);

    /**
     * lenient is a primitive boolean and so always has a value.
     */
    @NonNull
    Observable<OrderResult> getServiceActionResult(@NonNull String eventId, boolean lenient);

    /**
     * Polls across all vehicles, so no VIN is taken.
     */
    @NonNull
    Observable<List<Vehicle>> pollVehicles(@NonNull Func2<List<Vehicle>, Integer, Boolean> callback);

    @NonNull
    Observable<PackageVersions> getEgoModelVersionControl();

    @NonNull
    Observable<Void> hideServiceExecutionHistory(@NonNull String vin);

    @NonNull
    Observable<ServiceEventStatus> blowHorn(@NonNull String vin, @NonNull Func2<ServiceEventStatus, Integer, Boolean> callback);

    @NonNull
    Observable<ChargingSchedule> getChargingProfile(@NonNull String vin);

    @NonNull
    Observable<ServiceEventStatus> flashLights(@NonNull String vin, @NonNull Func2<ServiceEventStatus, Integer, Boolean> callback);

    @NonNull
    Observable<Integer> getRemote360LockTime(@NonNull String vin);

    @NonNull
    Observable<ServiceEventStatus> activateClimateNow(@NonNull String vin, @NonNull Func2<ServiceEventStatus, Integer, Boolean> callback);

    @NonNull
    Observable<byte[]> downloadEgoModel(@NonNull String ego_url);

    @NonNull
    Observable<ServiceEventStatus> flashLightsDefault(@NonNull String vin, @NonNull Func2<ServiceEventStatus, Integer, Boolean> callback);

    @NonNull
    Observable<TripStatistics> getLastTripStatistics(@NonNull String vin);


}
