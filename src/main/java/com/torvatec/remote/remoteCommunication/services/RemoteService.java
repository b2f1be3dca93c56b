/*
 * Declares the RxJava 1 operations used to talk to the remote vehicle backend, most of them keyed
 * by a vin string: listing and loading vehicles, reading status, info, trip and charging data,
 * starting, polling and cancelling remote services, sending places and data, and downloading image
 * and package bytes. Each result arrives through an Observable. The WithRetry methods take a retry
 * count and a Func2 that receives each emitted value plus an Integer and returns a Boolean;
 * RemoteServiceImpl passes both unchanged to RepeatOperator.repeatWithDelay together with a
 * factory that builds a fresh request.
 */
package com.torvatec.remote.remoteCommunication.services;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.torvatec.remote.remoteCommunication.model.Vehicle;
import com.torvatec.remote.remoteCommunication.b.a.VehicleInfo;
import com.torvatec.remote.remoteCommunication.b.c.CameraView;
import com.torvatec.remote.remoteCommunication.b.c.Place;
import com.torvatec.remote.remoteCommunication.b.c.VehicleStatus;
import com.torvatec.remote.remoteCommunication.b.c.a.ChargingSchedule;
import com.torvatec.remote.remoteCommunication.b.c.b.ExecutionResponse;
import com.torvatec.remote.remoteCommunication.b.c.b.PackageVersions;
import com.torvatec.remote.remoteCommunication.b.c.c.OrderResult;
import com.torvatec.remote.remoteCommunication.b.c.c.RemoteServiceType;
import com.torvatec.remote.remoteCommunication.b.c.c.ServiceEventStatus;
import com.torvatec.remote.remoteCommunication.b.c.c.ServiceExecutionHistory;
import com.torvatec.remote.remoteCommunication.b.c.d.TripStatistics;

import java.util.List;

import rx.Observable;
import rx.functions.Func2;

public interface RemoteService {

    Observable<List<Vehicle>> fetchVehicles();

    Observable<List<Vehicle>> fetchVehiclesWithRetry(@NonNull final Integer retryCount,
                                                     @NonNull final Func2<List<Vehicle>, Integer, Boolean> retryCondition);

    /**
     * Unlike the list variant, retryCount is a primitive int and cannot be null.
     */
    Observable<Vehicle> fetchVehicleWithRetry(@NonNull final String id,
                                              int retryCount,
                                              @NonNull final Func2<Vehicle, Integer, Boolean> retryCondition);

    /**
     * duration, enabled, details and destination are used only for the initial submission; the
     * later status queries use just vin, serviceId and the last event id.
     */
    Observable<ServiceEventStatus> executeRemoteServiceWithRetry(@NonNull final String vin,
                                                                 @NonNull final RemoteServiceType serviceId,
                                                                 @Nullable final Integer duration,
                                                                 @Nullable final Boolean enabled,
                                                                 @Nullable final Object details,
                                                                 @Nullable final String destination,
                                                                 @NonNull final Integer retryCount,
                                                                 @NonNull final Func2<ServiceEventStatus, Integer, Boolean> retryCondition);

    /**
     * A single submission with no status polling; the nullable arguments reach the API as given.
     */
    Observable<ServiceEventStatus> executeRemoteService(@NonNull final String vin,
                                                        @NonNull final RemoteServiceType serviceId,
                                                        @Nullable final Integer duration,
                                                        @Nullable final Boolean enabled,
                                                        @Nullable final Object details,
                                                        @Nullable final String destination);

    /**
     * true requests activation and false deactivation; a null Boolean fails on unboxing in the
     * implementation.
     */
    Observable<OrderResult> setActivation(@NonNull final String vin, @NonNull final Boolean enabled);

    /**
     * The three nullable integers are forwarded positionally; RemoteServiceImpl names them
     * limitRelevantEntries, limitHiddenEntries and totalLimit.
     */
    Observable<ServiceExecutionHistory> fetchRemoteOperationStatus(@NonNull final String vin,
                                                                   @Nullable final Integer retryCount,
                                                                   @Nullable final Integer lastResult, @Nullable final Integer shownResult);

    /**
     * Coordinates are used only as a pair; if either one is null, both are sent as 0.0.
     */
    Observable<VehicleStatus> fetchVehicleStatus(@NonNull final String vin, @Nullable Double latitude, @Nullable Double longitude);

    Observable<VehicleInfo> fetchVehicleInfo(@NonNull final String vin);

    Observable<byte[]> renderImage(@NonNull final String vin,
                                   @NonNull final Integer yaw,
                                   @NonNull final Integer pitch,
                                   @NonNull final CameraView cameraView);

    /**
     * On success each response body becomes a null Void item, so callers should look only at
     * completion or error.
     */
    Observable<Void> cancelRemoteService(@NonNull String vin, @NonNull String executionId);

    /**
     * The repeat factory queries the status for remote360PackageId with a null index.
     */
    Observable<ExecutionResponse> fetchRemote360WithRetry(@NonNull String vin, String remote360PackageId, int retryCount, @NonNull Func2<ExecutionResponse, Integer, Boolean> retryCondition);

    @NonNull
    Observable<PackageVersions> fetchRemoteCapabilities();

    /**
     * Yields the last trip statistics, with the trip id overwritten by the vin.
     */
    @NonNull
    Observable<TripStatistics> fetchVehicleSettings(@NonNull final String vin);

    /**
     * The implementation forwards the id to hideServiceExecutionHistory.
     */
    @NonNull
    Observable<Void> clearRemoteSettings(@NonNull final String id);

    @NonNull
    Observable<Boolean> setPoi(@NonNull final String vin, @NonNull final Place place);

    @NonNull
    Observable<Void> sendToVehicle(@NonNull final String vin, @NonNull final String data);

    /**
     * May emit a null schedule when the backend answers 404.
     */
    @NonNull
    Observable<ChargingSchedule> fetchRemoteSettings(@NonNull final String vin);

    /**
     * Emits the play protection lock time, or 0 when the backend leaves it null.
     */
    @NonNull
    Observable<Integer> fetchRemoteCounter(@NonNull final String vin);

    @NonNull
    Observable<byte[]> downloadSnapshot(@NonNull final String vin);

    @NonNull
    Observable<byte[]> fetchImage(@NonNull final String vin, @NonNull final String packageId, @NonNull final Integer index);
}
