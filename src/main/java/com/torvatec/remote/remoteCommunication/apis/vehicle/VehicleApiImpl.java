/*
 * Adapts an injected remote vehicle service to the VehicleApi interface: each method forwards its
 * arguments to IRemoteVehicleService and returns the rx Observable it gets back. Nearly every call
 * attaches onErrorResumeNext, which hands a failure to HttpErrorHandler.toApiError together with
 * an error class chosen for that call, and the subscriber then receives the observable that
 * handler returns instead of the raw error. The two remote-service execution calls add a second
 * handler that records the requested RemoteServiceType on a ServiceTypeError. Some calls turn
 * request objects into JSON strings with Gson before passing them on. The only state is the
 * service reference, so the calls are independent and can be made in any order.
 */
package com.torvatec.remote.remoteCommunication.apis.vehicle;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.torvatec.remote.remoteCommunication.b.c.CameraView;
import com.torvatec.remote.remoteCommunication.b.c.VehicleList;
import com.torvatec.remote.remoteCommunication.b.c.a.ChargingResponse;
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
import com.torvatec.remote.remoteCommunication.errors.HttpErrorHandler;
import com.torvatec.remote.remoteCommunication.errors.access.AccessDeniedError;
import com.torvatec.remote.remoteCommunication.errors.access.InvalidRequestError;
import com.torvatec.remote.remoteCommunication.errors.access.NotFoundError;
import com.torvatec.remote.remoteCommunication.errors.access.ServiceUnavailableError;
import com.torvatec.remote.remoteCommunication.errors.network.MaintenanceError;
import com.torvatec.remote.remoteCommunication.errors.service.RemoteApiException;
import com.torvatec.remote.remoteCommunication.errors.service.ServiceHistoryException;
import com.torvatec.remote.remoteCommunication.errors.service.ServiceTypeError;
import com.torvatec.remote.remoteCommunication.errors.vehicle.RegionError;
import com.torvatec.remote.remoteCommunication.errors.vehicle.ThrottledError;
import com.torvatec.remote.remoteCommunication.errors.vehicle.UnsupportedServiceError;
import com.torvatec.remote.remoteCommunication.errors.vehicle.VehicleError;
import com.torvatec.remote.remoteCommunication.errors.vehicle.VehicleException;
import com.torvatec.remote.remoteCommunication.errors.vehicle.VehicleListException;

import com.google.gson.Gson;

import okhttp3.ResponseBody;

import java.util.Map;

import rx.Observable;

/**
 * Holds no per-call state; every method reads only the service field set in the constructor.
 */
public class VehicleApiImpl implements VehicleApi {

    /**
     * The backend every method delegates to. Only the constructor assigns it and nothing replaces
     * it, so a null given there shows up as a NullPointerException on the first API call.
     */
    private IRemoteVehicleService service;

    public VehicleApiImpl(IRemoteVehicleService service) {
        this.service = service;
    }

    /**
     * Returns a list of all vehicles.
     *
     * @return List of vehicles
     */
    @Override
    @NonNull
    public Observable<VehicleList> getVehicleList() {
        // A failure is mapped with VehicleListException as the target class, and a successful list
        // passes through unchanged.
        return service.getVehicleList()
                .onErrorResumeNext(throwable -> HttpErrorHandler.toApiError(throwable, VehicleListException.class));
    }

    /**
     * This API is used to fetch an image of a vehicle.
     */
    @Override
    @NonNull
    public Observable<ResponseBody> getVehicleImage(@NonNull String vin, @NonNull Integer viewPoint, @NonNull Integer size, @NonNull CameraView imageOptions) {
        // Calls the service's getVehicleImageForUnregistered with all four arguments in the same
        // order. The subscriber owns the returned OkHttp ResponseBody and must close it to release
        // the connection. Errors are mapped with VehicleError.
        return service.getVehicleImageForUnregistered(vin, viewPoint, size, imageOptions)
                .onErrorResumeNext(throwable -> HttpErrorHandler.toApiError(throwable, VehicleError.class));
    }

    /**
     * This API is used to fetch basic vehicle data.
     */
    @Override
    @NonNull
    public Observable<VehicleResponse> getVehicle(String vin) {
        // vin has no annotation here, so it reaches the service exactly as given. Failures are
        // mapped with VehicleException.
        return service.getVehicle(vin)
                .onErrorResumeNext(throwable -> HttpErrorHandler.toApiError(throwable, VehicleException.class));
    }

    /**
     * This API returns status data of the specified vehicle.
     */
    @Override
    @NonNull
    public Observable<VehicleStatusResponse> getVehicleStatus(String vin, @Nullable Map<String, String> requestedResources) {
        // requestedResources may be null and is forwarded unchanged. Errors are mapped with
        // UnsupportedServiceError.
        return service.getVehicleStatus(vin, requestedResources)
                .onErrorResumeNext(throwable -> HttpErrorHandler.toApiError(throwable, UnsupportedServiceError.class));
    }

    /**
     * This API returns the VehicleInfo.
     */
    @Override
    @NonNull
    public Observable<VehicleInfo> getVehicleType(String vin) {
        // Returns the VehicleInfo the service produces for the vin. Failures are mapped with
        // ThrottledError.
        return service.getVehicleType(vin)
                .onErrorResumeNext(throwable -> HttpErrorHandler.toApiError(throwable, ThrottledError.class));
    }

    /**
     * Starts a remote service. parameters can be any object Gson can serialise and is sent as a
     * JSON string, while the other nullable arguments are forwarded as they are. Errors pass
     * through two handlers in sequence: the first maps them with ServiceTypeError as the target
     * class, and the second, when the result is a ServiceTypeError, stores serviceType on it so
     * subscribers can tell which service failed.
     */
    @Override
    @NonNull
    public Observable<ExecutionStatusResponse> executeRemoteService(@NonNull String vin,
                                                                    @NonNull final RemoteServiceType serviceType,
                                                                    @Nullable final Integer triggerTypeId,
                                                                    @Nullable Boolean startOperation,
                                                                    @Nullable Object parameters,
                                                                    @Nullable String vehicleData) {
        // The null check keeps a missing parameters object as null, because Gson's toJson(null)
        // would give the text "null" instead. For example, a map from duration to 10 becomes
        // {"duration":10}.
        String serialisedParameters = parameters == null ? null : new Gson().toJson(parameters);
        // The handler order matters. The stamping handler has to come after toApiError so that it
        // sees the mapped error and not the raw transport exception.
        return service.executeRemoteService(vin, serviceType, triggerTypeId, startOperation, serialisedParameters, vehicleData)
                .onErrorResumeNext(throwable -> HttpErrorHandler.toApiError(throwable, ServiceTypeError.class))
                .onErrorResumeNext(throwable -> {
                    // attach the requested service type to the mapped error
                    if(throwable instanceof ServiceTypeError) {
                        ((ServiceTypeError) throwable).setServiceType(serviceType);
                    }
                    // Every error, stamped or not, is emitted again, so this handler never turns a
                    // failure into a value.
                    return Observable.error(throwable);
                });
    }

    /**
     * Service to stop remote service
     */
    @Override
    @NonNull
    public Observable<ResponseBody> terminateRemoteService(@NonNull String vin, @NonNull String sezNumber) {
        // sezNumber is passed straight through together with the vin. Errors are mapped with
        // RemoteApiException, and the returned ResponseBody must be closed by the subscriber.
        return service.terminateRemoteService(vin, sezNumber)
                .onErrorResumeNext(throwable -> HttpErrorHandler.toApiError(throwable, RemoteApiException.class));
    }

    /**
     * Fetches the execution status of a remote service. flowId, latitude and longitude are
     * optional and forwarded as given. It uses the same two-stage error handling as
     * executeRemoteService, so a ServiceTypeError ends up carrying serviceType.
     */
    @Override
    @NonNull
    public Observable<ExecutionStatusResponse> getServiceExecutionStatus(@NonNull String vin,
                                                                         @NonNull final RemoteServiceType serviceType,
                                                                         @Nullable String flowId,
                                                                         @Nullable Double latitude,
                                                                         @Nullable Double longitude) {
        // The first handler maps failures with ServiceTypeError as the target class, and the
        // second adds the service type to that error.
        return service.serviceExecutionStatus(vin, serviceType, flowId, latitude, longitude)
                .onErrorResumeNext(throwable -> HttpErrorHandler.toApiError(throwable, ServiceTypeError.class))
                .onErrorResumeNext(throwable -> {
                    // attach the requested service type to the mapped error
                    if(throwable instanceof ServiceTypeError) {
                        ((ServiceTypeError) throwable).setServiceType(serviceType);
                    }
                    // Emits the possibly stamped error again, so the stream still ends in failure.
                    return Observable.error(throwable);
                });
    }

    /**
     * Reads the execution history. filter, top and histGroup are all optional and passed through
     * unchanged.
     */
    @Override
    @NonNull
    public Observable<ServiceExecutionHistory> getServiceExecutionHistory(@NonNull String vin,
                                                                          @Nullable Integer filter,
                                                                          @Nullable Integer top,
                                                                          @Nullable Integer histGroup) {
        // Failures are mapped with ServiceHistoryException.
        return service.serviceExecutionHistory(vin, filter, top, histGroup)
                .onErrorResumeNext(throwable -> HttpErrorHandler.toApiError(throwable, ServiceHistoryException.class));
    }

    /**
     * Uses the same error class as the history read, ServiceHistoryException, so callers can
     * handle failures from both calls the same way.
     */
    @Override
    @NonNull
    public Observable<Void> hideServiceExecutionHistory(@NonNull String vin) {
        return service.hideServiceExecutionHistory(vin)
                .onErrorResumeNext(throwable -> HttpErrorHandler.toApiError(throwable, ServiceHistoryException.class));
    }

    /**
     * Unlike the other methods here, this one returns the service's observable as is. Its errors
     * reach the subscriber without passing through HttpErrorHandler.
     */
    @Override
    @NonNull
    public Observable<ServiceStatusHolder> activateRemoteServices(@NonNull String vin,
                                                                  @NonNull ServiceOperationRequest request) {
        return service.activateRemoteSerives(vin, request);
    }

    /**
     * This API is used to send POI (Point of Interests) to Car
     */
    @Override
    @NonNull
    public Observable<Void> sendPoiToCar(@NonNull String vin, @NonNull PoiRequest poiRequest) {
        // The POI is sent in its Gson JSON form, so every non-transient field of PoiRequest ends
        // up in the string handed to the service.
        final String serializedPoiRequest = new Gson().toJson(poiRequest);
        // Failures are mapped with RegionError.
        return service.sendPoiToCar(vin, serializedPoiRequest)
                .onErrorResumeNext(throwable -> HttpErrorHandler.toApiError(throwable, RegionError.class));
    }

    /**
     * Sends data supplied by the caller through the same service call that sendPoiToCar uses, but
     * without Gson. The data must therefore already be in the string form that call expects, such
     * as JSON produced the same way.
     */
    @Override
    @NonNull
    public Observable<Void> sendToVehicle(@NonNull String vin, @NonNull String data) {
        // It shares RegionError as the error class with sendPoiToCar, so failures from both
        // methods look the same to the caller.
        return service.sendPoiToCar(vin, data)
                .onErrorResumeNext(throwable -> HttpErrorHandler.toApiError(throwable, RegionError.class));
    }

    /**
     * Service to get Charging Profile
     */
    @Override
    @NonNull
    public Observable<ChargingSchedule> getChargingProfile(@NonNull String vin) {
        // Failures are mapped with ChargingResponse passed as the target class.
        return service.chargingProfile(vin)
                .onErrorResumeNext(throwable -> HttpErrorHandler.toApiError(throwable, ChargingResponse.class));
    }

    /**
     * This API is used to fetch the remote 360 status of the specified vehicle
     */
    @Override
    @NonNull
    public Observable<Remote360StatusResponse> getRemote360Status(@NonNull String vin,
                                                                  @Nullable String requestedCapabilities,
                                                                  @Nullable Integer immediateResponse) {
        // requestedCapabilities and immediateResponse may be null and are passed on unchanged.
        // Failures are mapped with NotFoundError.
        return service.getRemote360Status(vin, requestedCapabilities, immediateResponse)
                .onErrorResumeNext(throwable -> HttpErrorHandler.toApiError(throwable, NotFoundError.class));
    }

    /**
     * Returns a 360 data package as a raw ResponseBody that the subscriber must close. Unlike the
     * status call, immediateResponse is required here.
     */
    @Override
    @NonNull
    public Observable<ResponseBody> getRemote360DataPackage(@NonNull String vin,
                                                                @NonNull String cloudMediaID,
                                                                @NonNull Integer immediateResponse) {
        // Errors are mapped with InvalidRequestError.
        return service.getRemote360DataPackage(vin, cloudMediaID, immediateResponse)
                .onErrorResumeNext(throwable -> HttpErrorHandler.toApiError(throwable, InvalidRequestError.class));
    }

    /**
     * Needs only cloudMediaID and no vin. The raw package body must be closed by the subscriber,
     * and failures are mapped with AccessDeniedError.
     */
    @Override
    @NonNull
    public Observable<ResponseBody> getEgoModelPackage(@NonNull String cloudMediaID) {
        return service.getEgoModelPackage(cloudMediaID)
                .onErrorResumeNext(throwable -> HttpErrorHandler.toApiError(throwable, AccessDeniedError.class));
    }

    /**
     * Takes no arguments, so the result does not depend on any vehicle. Errors are mapped with
     * ServiceUnavailableError.
     */
    @Override
    @NonNull
    public Observable<PackageVersions> getEgoModelVersionControl() {
        return service.getEgoModelVersionControl()
                .onErrorResumeNext(throwable -> HttpErrorHandler.toApiError(throwable, ServiceUnavailableError.class));
    }

    /**
     * This API is used to fetch the last trip statistic of the specified vehicle
     */
    @Override
    @NonNull
    public Observable<TripResponse> getLastTripStatistic(@NonNull String vin) {
        // Failures are mapped with MaintenanceError.
        return service.getLastTripStatistic(vin)
                .onErrorResumeNext(throwable -> HttpErrorHandler.toApiError(throwable, MaintenanceError.class));
    }

}
