package de.torvatec.connected.lib.remote;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.torvatec.remote.remoteCommunication.model.Vehicle;
import com.torvatec.remote.remoteCommunication.b.c.CameraView;
import com.torvatec.remote.remoteCommunication.b.c.Place;
import com.torvatec.remote.remoteCommunication.b.c.VehicleStatus;
import com.torvatec.remote.remoteCommunication.model.data.charging.ChargingSettings;
import com.torvatec.remote.remoteCommunication.b.c.b.ExecutionResponse;
import com.torvatec.remote.remoteCommunication.b.c.b.PackageVersions;
import com.torvatec.remote.remoteCommunication.model.data.service.ExecutionHistory;
import com.torvatec.remote.remoteCommunication.model.data.service.ExecutionStatus;
import com.torvatec.remote.remoteCommunication.b.c.c.OrderResult;
import com.torvatec.remote.remoteCommunication.b.c.c.TimerSettings;
import com.torvatec.remote.remoteCommunication.b.c.d.TripStatistics;
import com.torvatec.remote.remoteCommunication.b.a.VehicleInfo;

import java.util.List;

import rx.c.g_2;
import rx.e_2;

/**
 * Contract for remote vehicle operations, each returning an e_2. Callbacks of type g_2 are passed
 * unchanged by the implementation to the API layer. Variants with extra options are only on
 * RemoteServiceImpl.
 */
public interface RemoteService {

    @NonNull
    e_2<List<Vehicle>> getVehicles();

    @NonNull
    e_2<VehicleInfo> getVehicleType(String vin);

    e_2<ExecutionStatus> updateChargingProfile(@NonNull String vin, @NonNull ChargingSettings chargingSchedule, @Nullable Boolean machineReadableTransmission, @NonNull g_2<ExecutionStatus, Integer, Boolean> callback);

    @NonNull
    e_2<Boolean> sendPoi(@NonNull String vin, @NonNull Place poi);

    @NonNull
    e_2<ExecutionStatus> updateClimateTimer(@NonNull String vin, @NonNull TimerSettings timerSettings, @NonNull g_2<ExecutionStatus, Integer, Boolean> callback);

    /**
     * lat and lon carry no annotation and may be null.
     */
    @NonNull
    e_2<VehicleStatus> getVehicleStatus(String vin, Double lat, Double lon);

    @NonNull
    e_2<VehicleStatus> startVehicleFinder(@NonNull String vin, @NonNull Double lat, @NonNull Double lon, @Nullable Boolean actuateHorn, @NonNull g_2<ExecutionStatus, Integer, Boolean> callback);

    e_2<byte[]> getVehicleImage(@NonNull String vin, @NonNull Integer width, @NonNull Integer height, @NonNull CameraView cameraView);

    @NonNull
    e_2<ExecutionHistory> getServiceExecutionHistory(@NonNull String vin, Integer offset, Integer limit, Integer timeFilter);

    /**
     * The implementation uses the first argument by position and names it key.
     */
    @NonNull
    e_2<Void> terminateRemote360Service(@NonNull String vin, @NonNull String eventId);

    /**
     * The implementation names the second parameter eventID. Only the order of the arguments
     * matters.
     */
    @NonNull
    e_2<byte[]> downloadRemote360DataPackage(@NonNull String key, @NonNull  String url, int result_id);

    @NonNull
    e_2<ExecutionStatus> executeRemote360Service(@NonNull String vin, @NonNull String realTimeServiceId, @NonNull String key, @Nullable Integer acceptableApplicationVersion, @Nullable String messageType);

    @NonNull
    e_2<ExecutionResponse> pollRemote360Status(@NonNull String eventId, @NonNull String key, g_2<ExecutionResponse, Integer, Boolean> callback);

    @NonNull
    e_2<Vehicle> startVehiclePolling(@NonNull String vin, @NonNull g_2<Vehicle, Integer, Boolean> callback);

    /**
     * subscriptionId is accepted here, but the implementation does not forward it to the API.
     */
    @NonNull
    e_2<ExecutionStatus> unlockDoors(@NonNull String vin, @NonNull g_2<ExecutionStatus, Integer, Boolean> callback,
                                                          @Nullable Integer subscriptionId,
                                                          @Nullable String secretKnowledge);

    @NonNull
    e_2<OrderResult> getServiceActionResult(@NonNull String eventId, boolean lenient);

    @NonNull
    e_2<List<Vehicle>> pollVehicles(@NonNull g_2<List<Vehicle>, Integer, Boolean> callback);

    @NonNull
    e_2<PackageVersions> getEgoModelVersionControl();

    @NonNull
    e_2<Void> hideServiceExecutionHistory(@NonNull String vin);

    @NonNull
    e_2<ExecutionStatus> blowHorn(@NonNull String vin, @NonNull g_2<ExecutionStatus, Integer, Boolean> callback);

    @NonNull
    e_2<ChargingSettings> getChargingProfile(@NonNull String vin);

    @NonNull
    e_2<ExecutionStatus> flashLights(@NonNull String vin, @NonNull g_2<ExecutionStatus, Integer, Boolean> callback);

    @NonNull
    e_2<Integer> getRemote360LockTime(@NonNull String vin);

    /**
     * Only this form, with no option, is declared. The form that takes skipRetryAndFallback exists
     * only on the implementation.
     */
    @NonNull
    e_2<ExecutionStatus> activateClimateNow(@NonNull String vin, @NonNull g_2<ExecutionStatus, Integer, Boolean> callback);

    @NonNull
    e_2<byte[]> downloadEgoModel(@NonNull String ego_url);

    @NonNull
    e_2<ExecutionStatus> flashLightsDefault(@NonNull String vin, @NonNull g_2<ExecutionStatus, Integer, Boolean> callback);

    @NonNull
    e_2<TripStatistics> getLastTripStatistics(@NonNull String vin);


}
