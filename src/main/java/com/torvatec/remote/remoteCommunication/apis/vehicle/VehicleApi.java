/*
 * Describes vehicle operations with typed arguments, paralleling most endpoints of
 * IRemoteVehicleService under similar names. Every return value is marked @NonNull, so callers may
 * subscribe without a null check, and failures are meant to travel through the returned
 * Observable. Several signatures differ from the Retrofit ones: getVehicleImage takes Integer
 * sizes, executeRemoteService takes a poi Object instead of the data string, and sendPoiToCar
 * takes a PoiRequest. These arguments need converting before they fit the HTTP calls.
 */
package com.torvatec.remote.remoteCommunication.apis.vehicle;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.torvatec.remote.remoteCommunication.b.c.CameraView;
import com.torvatec.remote.remoteCommunication.b.c.VehicleList;
import com.torvatec.remote.remoteCommunication.b.c.a.ChargingSchedule;
import com.torvatec.remote.remoteCommunication.b.c.b.PackageVersions;
import com.torvatec.remote.remoteCommunication.b.c.c.RemoteServiceType;
import com.torvatec.remote.remoteCommunication.b.c.c.ServiceExecutionHistory;
import com.torvatec.remote.remoteCommunication.b.c.c.ServiceOperationRequest;
import com.torvatec.remote.remoteCommunication.b.c.c.ServiceStatusHolder;
import com.torvatec.remote.remoteCommunication.b.c.d.TripResponse;
import com.torvatec.remote.remoteCommunication.models.ExecutionStatusResponse;
import com.torvatec.remote.remoteCommunication.models.PoiRequest;
import com.torvatec.remote.remoteCommunication.models.Remote360StatusResponse;
import com.torvatec.remote.remoteCommunication.models.VehicleResponse;
import com.torvatec.remote.remoteCommunication.models.VehicleStatusResponse;
import com.torvatec.remote.remoteCommunication.b.a.VehicleInfo;

import okhttp3.ResponseBody;

import java.util.Map;

import rx.Observable;

public interface VehicleApi {

    @NonNull
    Observable<VehicleList> getVehicleList();

    @NonNull
    Observable<VehicleResponse> getVehicle(@NonNull String vin);

    @NonNull
    Observable<ServiceStatusHolder> activateRemoteServices(@NonNull String vin, @NonNull ServiceOperationRequest request);

    /**
     * poi is an Object here, whereas the HTTP form field data is a String; count,
     * extendedStatusUpdates and bmwSkAnswer may be null.
     */
    @NonNull
    Observable<ExecutionStatusResponse> executeRemoteService(@NonNull String vin, @NonNull RemoteServiceType serviceType, @Nullable Integer count, @Nullable
    Boolean extendedStatusUpdates, @Nullable Object poi, @Nullable String bmwSkAnswer);

    /**
     * eventId and both coordinates may be null; only vin and serviceType are required.
     */
    @NonNull
    Observable<ExecutionStatusResponse> getServiceExecutionStatus(@NonNull String vin, @NonNull RemoteServiceType serviceType, @Nullable String eventId,
                                                                              @Nullable Double longitude, @Nullable Double latitude);

    /**
     * Takes a structured PoiRequest, whereas sendToVehicle below takes text that is sent
     * unchanged.
     */
    @NonNull
    Observable<Void> sendPoiToCar(@NonNull String vin, @NonNull PoiRequest poiRequest);

    /**
     * Sends the data as it is, in the same form field that sendPoiToCar fills.
     */
    @NonNull
    Observable<Void> sendToVehicle(@NonNull String vin, @NonNull String data);

    @NonNull
    Observable<ResponseBody> getVehicleImage(@NonNull String vin, @NonNull Integer width, @NonNull Integer height, @NonNull CameraView cameraViewType);

    @NonNull
    Observable<ServiceExecutionHistory> getServiceExecutionHistory(@NonNull String vin, @Nullable Integer maxAge, @Nullable Integer limit, @Nullable Integer offset);

    @NonNull
    Observable<ResponseBody> terminateRemoteService(@NonNull String vin, @NonNull String eventId);

    @NonNull
    Observable<Remote360StatusResponse> getRemote360Status(@NonNull String vin, @Nullable String eventId, @Nullable Integer startId);

    /**
     * This vin is the only parameter with no nullability annotation; options may be null.
     */
    @NonNull
    Observable<VehicleStatusResponse> getVehicleStatus(final String vin, @Nullable Map<String, String> options);

    @NonNull
    Observable<PackageVersions> getEgoModelVersionControl();

    @NonNull
    Observable<VehicleInfo> getVehicleType(@NonNull String vin);

    @NonNull
    Observable<ResponseBody> getRemote360DataPackage(@NonNull String vin, @NonNull String eventId, @NonNull Integer dataPackageId);

    @NonNull
    Observable<Void> hideServiceExecutionHistory(@NonNull String vin);

    @NonNull
    Observable<ChargingSchedule> getChargingProfile(@NonNull String vin);

    @NonNull
    Observable<ResponseBody> getEgoModelPackage(@NonNull final String ego);

    @NonNull
    Observable<TripResponse> getLastTripStatistic(@NonNull String vin);
}
