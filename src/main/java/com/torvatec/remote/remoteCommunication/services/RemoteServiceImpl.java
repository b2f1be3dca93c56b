/*
 * Implements RemoteService by turning each operation into one VehicleApi call and reshaping the
 * result with RxJava 1 operators: map unwraps the response wrappers, onErrorResumeNext rewrites
 * 404 errors, and response bodies are read fully into byte arrays. Each WithRetry method passes a
 * factory, the caller's Func2 condition and the retry count to RepeatOperator.repeatWithDelay, and
 * the factory builds a new request Observable each time it runs. executeRemoteServiceWithRetry
 * chains two stages: it forwards the submission's statuses while remembering the last event id,
 * and when the submission completes it starts the repeated status query for that id through
 * executeRemoteServiceAt. Apart from the API and three constant keys, the only mutable state is
 * lastStatus, held per subscription.
 */
package com.torvatec.remote.remoteCommunication.services;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.torvatec.remote.reactive.RepeatOperator;
import com.torvatec.remote.remoteCommunication.apis.vehicle.VehicleApi;
import com.torvatec.remote.remoteCommunication.errors.service.LimitExceededError;
import com.torvatec.remote.remoteCommunication.errors.service.RemoteApiException;
import com.torvatec.remote.remoteCommunication.model.Vehicle;
import com.torvatec.remote.remoteCommunication.b.c.CameraView;
import com.torvatec.remote.remoteCommunication.b.c.Place;
import com.torvatec.remote.remoteCommunication.b.c.VehicleList;
import com.torvatec.remote.remoteCommunication.b.c.VehicleStatus;
import com.torvatec.remote.remoteCommunication.b.c.a.ChargingResponse;
import com.torvatec.remote.remoteCommunication.b.c.a.ChargingSchedule;
import com.torvatec.remote.remoteCommunication.b.c.b.ExecutionResponse;
import com.torvatec.remote.remoteCommunication.b.c.b.PackageVersions;
import com.torvatec.remote.remoteCommunication.b.c.c.OrderResult;
import com.torvatec.remote.remoteCommunication.b.c.c.RemoteServiceType;
import com.torvatec.remote.remoteCommunication.b.c.c.ServiceEventStatus;
import com.torvatec.remote.remoteCommunication.b.c.c.ServiceExecutionHistory;
import com.torvatec.remote.remoteCommunication.b.c.c.ServiceOperation;
import com.torvatec.remote.remoteCommunication.b.c.c.ServiceOperationRequest;
import com.torvatec.remote.remoteCommunication.b.c.c.ServiceStatusHolder;
import com.torvatec.remote.remoteCommunication.b.c.d.TripResponse;
import com.torvatec.remote.remoteCommunication.b.c.d.TripStatistics;
import com.torvatec.remote.remoteCommunication.b.a.VehicleInfo;
import com.torvatec.remote.remoteCommunication.models.ExecutionStatusResponse;
import com.torvatec.remote.remoteCommunication.models.PoiRequest;
import com.torvatec.remote.remoteCommunication.models.Remote360StatusResponse;
import com.torvatec.remote.remoteCommunication.models.VehicleResponse;
import com.torvatec.remote.remoteCommunication.models.VehicleStatusResponse;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.functions.Func2;

public class RemoteServiceImpl implements RemoteService {

    /**
     * Every method delegates to this API; it is set once in the constructor and never reassigned
     * here.
     */
    private VehicleApi vehicleApi;
    /**
     * Query-option keys that fetchVehicleStatus puts into its options map; all three are sent on
     * every call.
     */
    private final String deviceTimeKey = "deviceTime";
    private final String latitudeKey = "dlat";
    private final String longitudeKey = "dlon";

    public RemoteServiceImpl(VehicleApi vehicleApi) {
        this.vehicleApi = vehicleApi;
    }

    @NonNull
    @Override
    public Observable<List<Vehicle>> fetchVehicles() {
        // Unwraps the VehicleList envelope; whatever list it holds, empty or null, is emitted
        // unchanged.
        return vehicleApi.getVehicleList().map(new Func1<VehicleList, List<Vehicle>>() {
            @Override
            public List<Vehicle> call(VehicleList vehicleList) {
                return vehicleList.getVehicles();
            }
        });
    }

    @NonNull
    @Override
    public Observable<List<Vehicle>> fetchVehiclesWithRetry(@NonNull final Integer retryCount,
                                                            @NonNull final Func2<List<Vehicle>, Integer, Boolean> retryCondition) {
        // The factory calls fetchVehicles each time it is invoked, so every repetition builds a
        // new getVehicleList Observable instead of replaying an earlier result.
        return RepeatOperator.repeatWithDelay(new Func0<Observable<? extends List<Vehicle>>>() {
            @Override
            public Observable<? extends List<Vehicle>> call() {
                return fetchVehicles();
            }
        }, retryCondition, retryCount);
    }

    /**
     * Lookup by id that is public but not part of RemoteService; fetchVehicleWithRetry uses it as
     * its repeat factory.
     */
    @NonNull
    public Observable<Vehicle> fetchVehicle(@NonNull final String id) {
        return vehicleApi.getVehicle(id).map(new Func1<VehicleResponse, Vehicle>() {
            @Override
            public Vehicle call(VehicleResponse vehicleResponse) {
                return vehicleResponse.getVehicle();
            }
        });
    }

    @NonNull
    @Override
    public Observable<byte[]> renderImage(@NonNull final String vin,
                                          @NonNull final Integer yaw,
                                          @NonNull final Integer pitch,
                                          @NonNull final CameraView cameraView) {
        // Reads the whole image body into memory; an IOException is printed and rethrown
        // unchecked, which the map operator delivers to subscribers as onError.
        return vehicleApi.getVehicleImage(vin, yaw, pitch, cameraView).map(new Func1<ResponseBody, byte[]>() {
            @Override
            public byte[] call(ResponseBody body) {
                try {
                    return body.bytes();
                } catch (IOException e) {
                    e.printStackTrace();
                    throw new RuntimeException(e);
                }
            }
        });
    }

    @NonNull
    @Override
    public Observable<VehicleStatus> fetchVehicleStatus(@NonNull final String vin, @Nullable Double latitude, @Nullable Double longitude) {

        // The device time is taken when this method is called, not when the Observable is
        // subscribed, in the default time zone with no offset; Locale.US keeps the formatting
        // symbols independent of the device locale.
        String format = "yyyy-MM-dd'T'HH:mm:ss";
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.US);
        Calendar calendar = Calendar.getInstance();
        String deviceTime = dateFormat.format(calendar.getTime());

        Map<String, String> options = new HashMap<>();
        options.put(deviceTimeKey, deviceTime);

        // For example, latitude 48.1 with a null longitude takes the else branch, so both keys get
        // String.valueOf(0d), which is "0.0"; only when both are set are the real values sent.
        if (latitude != null && longitude != null) {
            options.put(latitudeKey, String.valueOf(latitude));
            options.put(longitudeKey, String.valueOf(longitude));
        } else {
            options.put(latitudeKey, String.valueOf(0d));
            options.put(longitudeKey, String.valueOf(0d));
        }

        // Only the public vehicleStatus field of the wrapper is passed on.
        return vehicleApi.getVehicleStatus(vin, options).map(new Func1<VehicleStatusResponse, VehicleStatus>() {
            @Override
            public VehicleStatus call(VehicleStatusResponse vehicleStatusResponse) {
                return vehicleStatusResponse.vehicleStatus;
            }
        });
    }

    @NonNull
    @Override
    public Observable<VehicleInfo> fetchVehicleInfo(@NonNull String vin) {
        // The API already yields VehicleInfo, so its Observable is returned without mapping.
        return vehicleApi.getVehicleType(vin);
    }

    @NonNull
    @Override
    public Observable<OrderResult> setActivation(@NonNull String vin, @NonNull Boolean enabled) {
        // Unboxing a null enabled throws NullPointerException here, before any request is built.
        ServiceOperationRequest operationRequest = new ServiceOperationRequest();
        operationRequest.setOperation(enabled ? ServiceOperation.ACTIVATE : ServiceOperation.DEACTIVATE);

        // Only the status inside the ServiceStatusHolder reaches the caller.
        return vehicleApi.activateRemoteServices(vin, operationRequest).map(new Func1<ServiceStatusHolder, OrderResult>() {
            @Override
            public OrderResult call(ServiceStatusHolder serviceStatusHolder) {
                return serviceStatusHolder.getStatus();
            }
        });
    }

    @Override
    public Observable<Vehicle> fetchVehicleWithRetry(@NonNull final String id,
                                                     final int retryCount,
                                                     @NonNull final Func2<Vehicle, Integer, Boolean> retryCondition) {
        // Same pattern as fetchVehiclesWithRetry, with a primitive retryCount and fetchVehicle(id)
        // as the factory.
        return RepeatOperator.repeatWithDelay(new Func0<Observable<? extends Vehicle>>() {
            @Override
            public Observable<? extends Vehicle> call() {
                return fetchVehicle(id);
            }
        }, retryCondition, retryCount);
    }

    @Override
    public Observable<ExecutionResponse> fetchRemote360WithRetry(@NonNull final String vin, @NonNull final String packageId, final int retryCount, @NonNull final Func2<ExecutionResponse, Integer, Boolean> retryCondition) {
        return RepeatOperator.repeatWithDelay(new Func0<Observable<? extends ExecutionResponse>>() {
            @Override
            public Observable<? extends ExecutionResponse> call() {
                // The index is always null here, while the caller's packageId is passed through.
                return fetchRemote360Status(vin, packageId, null);
            }
        }, retryCondition, retryCount);
    }

    @NonNull
    @Override
    public Observable<ServiceEventStatus> executeRemoteServiceWithRetry(@NonNull final String vin,
                                                                        @NonNull final RemoteServiceType serviceType,
                                                                        @Nullable final Integer duration,
                                                                        @Nullable final Boolean enabled,
                                                                        @Nullable final Object details,
                                                                        @Nullable final String destination,
                                                                        @NonNull final Integer retryCount,
                                                                        @NonNull final Func2<ServiceEventStatus, Integer, Boolean> retryCondition) {
        // The submission Observable is built once, when this method runs; every subscription to
        // the returned Observable subscribes this same instance.
        final Observable<ServiceEventStatus> submitEvent = executeRemoteService(vin,
                serviceType,
                duration,
                enabled,
                details,
                destination);

        // Forwards the submitted status, then polls the status of the last seen event until the retry condition ends it
        return Observable.create(new Observable.OnSubscribe<ServiceEventStatus>() {
            @Override
            public void call(final Subscriber<? super ServiceEventStatus> subscriber) {
                // Adding the inner subscription to the outer subscriber means unsubscribing
                // downstream also unsubscribes the submission stage.
                subscriber.add(submitEvent.subscribe(new Subscriber() {
                    // Event id of the most recent submitted status, separate for each
                    // subscription; if the submission completes without emitting, it stays null
                    // and the polls pass a null executionId.
                    private String lastStatus = null;

                    @Override
                    public void onNext(Object o) {
                        // The raw Subscriber receives Object, so each item is cast back;
                        // submitEvent emits only ServiceEventStatus values.
                        ServiceEventStatus status = (ServiceEventStatus) o;
                        handleStatus(status);
                    }

                    @Override
                    public void onCompleted() {
                        // Polling starts only after the submission completes, so lastStatus no
                        // longer changes; each poll calls executeRemoteServiceAt with null
                        // coordinates, and because the outer subscriber is handed to this chain,
                        // its later items, completion and error all come from the polls.
                        RepeatOperator.repeatWithDelay(new Func0<Observable<? extends ServiceEventStatus>>() {
                            @Override
                            public Observable<? extends ServiceEventStatus> call() {
                                return executeRemoteServiceAt(vin, serviceType, lastStatus, null, null);
                            }
                        }, retryCondition, retryCount).subscribe(subscriber);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed submission ends the stream with no polling.
                        subscriber.onError(e);
                    }

                    public void handleStatus(final ServiceEventStatus value) {
                        // The id is stored before forwarding, so with statuses A then B the polls
                        // query B; each later status replaces the earlier id.
                        lastStatus = value.getEventId();
                        subscriber.onNext(value);
                    }
                }));
            }
        });
    }

    @NonNull
    @Override
    public Observable<ServiceEventStatus> executeRemoteService(@NonNull final String vin,
                                                               @NonNull final RemoteServiceType serviceType,
                                                               @Nullable final Integer duration,
                                                               @Nullable final Boolean enabled,
                                                               @Nullable final Object details,
                                                               @Nullable final String destination) {
        // One submission: every nullable argument reaches the API untouched, and the
        // ExecutionStatusResponse is reduced to its status.
        return vehicleApi
                .executeRemoteService(vin, serviceType, duration, enabled, details, destination)
                .map(new Func1<ExecutionStatusResponse, ServiceEventStatus>() {
                    @Override
                    public ServiceEventStatus call(ExecutionStatusResponse executionStatusResponse) {
                        return executionStatusResponse.getExecutionStatus();
                    }
                });
    }

    @NonNull
    @Override
    public Observable<Void> cancelRemoteService(@NonNull String vin, @NonNull String executionId) {
        return vehicleApi.terminateRemoteService(vin, executionId)
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends ResponseBody>>() {
                    @Override
                    public Observable<? extends ResponseBody> call(Throwable throwable) {
                        // A 404 from the API is reported as LimitExceededError
                        if (throwable instanceof RemoteApiException && 404 == ((RemoteApiException) throwable).getStatusCode()) {
                            return Observable.error(new LimitExceededError());
                        }
                        // Any other error, including a RemoteApiException with another status
                        // code, is passed on unchanged.
                        return Observable.error(throwable);
                    }
                })
                .map(new Func1<ResponseBody, Void>() {
                    @Override
                    public Void call(ResponseBody body) {
                        // Each successful body becomes a null Void item; no payload is meant to be
                        // read from it.
                        return null;
                    }
                });
    }

    /**
     * Status query for one execution, public but not in RemoteService;
     * executeRemoteServiceWithRetry calls it with the last event id and null coordinates, and all
     * arguments go straight to the API.
     */
    @NonNull
    public Observable<ServiceEventStatus> executeRemoteServiceAt(@NonNull final String vin,
                                                                 @NonNull final RemoteServiceType serviceType,
                                                                 @Nullable final String executionId,
                                                                 @Nullable final Double latitude,
                                                                 @Nullable final Double longitude) {
        return vehicleApi.getServiceExecutionStatus(vin, serviceType, executionId, latitude, longitude)
                .map(new Func1<ExecutionStatusResponse, ServiceEventStatus>() {
                    @Override
                    public ServiceEventStatus call(ExecutionStatusResponse executionStatusResponse) {
                        return executionStatusResponse.getExecutionStatus();
                    }
                });
    }

    @NonNull
    @Override
    public Observable<ServiceExecutionHistory> fetchRemoteOperationStatus(@NonNull String vin,
                                                                          @Nullable Integer limitRelevantEntries,
                                                                          @Nullable Integer limitHiddenEntries,
                                                                          @Nullable Integer totalLimit) {
        // The three limits may each be null and are forwarded in order; the history Observable is
        // returned without mapping.
        return vehicleApi.getServiceExecutionHistory(vin, limitRelevantEntries, limitHiddenEntries, totalLimit);
    }

    @NonNull
    @Override
    public Observable<Void> clearRemoteSettings(@NonNull String vin) {
        // Delegates to hideServiceExecutionHistory for the given vin and returns its Observable as
        // is.
        return vehicleApi.hideServiceExecutionHistory(vin);
    }

    @NonNull
    @Override
    public Observable<Boolean> setPoi(@NonNull final String vin, @NonNull final Place place) {
        // Wrapping the Place makes Gson send it under the key poi.
        PoiRequest poiRequest = new PoiRequest(place);
        return vehicleApi.sendPoiToCar(vin, poiRequest).flatMap(new Func1<Void, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(Void aVoid) {
                // Each Void item becomes true; if the call completes without an item, no true is
                // emitted and the caller sees only completion.
                return Observable.just(true);
            }
        });
    }

    @NonNull
    @Override
    public Observable<Void> sendToVehicle(@NonNull final String vin, @NonNull final String data) {
        // The data string is sent as given, with no wrapping or encoding step here.
        return vehicleApi.sendToVehicle(vin, data);
    }

    @NonNull
    @Override
    public Observable<ChargingSchedule> fetchRemoteSettings(@NonNull final String vin) {
        return vehicleApi.getChargingProfile(vin).onErrorResumeNext(new Func1<Throwable, Observable<? extends ChargingSchedule>>() {
            @Override
            public Observable<? extends ChargingSchedule> call(Throwable e) {
                // A 404 yields null instead of an error
                if (e instanceof ChargingResponse && 404 == ((ChargingResponse) e).getStatusCode()) {
                    return Observable.just(null);
                }

                // Every other error, including a ChargingResponse with another status code, is
                // rethrown.
                return Observable.error(e);
            }
        }).map(new Func1<ChargingSchedule, ChargingSchedule>() {
            @Override
            public ChargingSchedule call(ChargingSchedule schedule) {
                // The null produced by a 404 must be skipped here; a schedule that was found has
                // its name overwritten with the vin.
                if (schedule != null) {
                    schedule.setName(vin);
                }
                return schedule;
            }
        });
    }

    /**
     * Unwraps Remote360StatusResponse; packageId and index may be null, and
     * fetchRemote360WithRetry always passes a null index.
     */
    @NonNull
    public Observable<ExecutionResponse> fetchRemote360Status(@NonNull String vin,
                                                              @Nullable String packageId,
                                                              @Nullable Integer index) {
        return vehicleApi.getRemote360Status(vin, packageId, index).map(new Func1<Remote360StatusResponse, ExecutionResponse>() {
            @Override
            public ExecutionResponse call(Remote360StatusResponse remote360StatusResponse) {
                return remote360StatusResponse.getRemote360Status();
            }
        });
    }

    @NonNull
    @Override
    public Observable<TripStatistics> fetchVehicleSettings(@NonNull final String vin) {
        return vehicleApi.getLastTripStatistic(vin).map(new Func1<TripResponse, TripStatistics>() {
            @Override
            public TripStatistics call(TripResponse tripResponse) {
                // A missing last trip is emitted as null; otherwise its trip id is overwritten
                // with the vin.
                TripStatistics trip = tripResponse.getLastTrip();
                if (trip != null) {
                    trip.setTripId(vin);
                }
                return trip;
            }
        });
    }

    @NonNull
    @Override
    public Observable<Integer> fetchRemoteCounter(@NonNull final String vin) {
        // Queries the same status endpoint as fetchRemote360Status with no package id or index,
        // but keeps only the play protection lock time.
        return vehicleApi
                .getRemote360Status(vin, null, null)
                .map(new Func1<Remote360StatusResponse, Integer>() {
                    @Override
                    public Integer call(Remote360StatusResponse remote360StatusResponse) {
                        Integer playProtectionLockTime = remote360StatusResponse.getRemote360Status().getPlayProtectionLockTime();
                        // A null lock time becomes 0, so subscribers get a number rather than
                        // null.
                        return playProtectionLockTime == null ? new Integer(0) : playProtectionLockTime;
                    }
                });
    }

    @NonNull
    @Override
    public Observable<byte[]> fetchImage(@NonNull final String vin, @NonNull final String packageId, @NonNull final Integer index) {
        // Reads one indexed item of a package fully into memory; IOException handling matches
        // renderImage.
        return vehicleApi.getRemote360DataPackage(vin, packageId, index).map(new Func1<ResponseBody, byte[]>() {
            @Override
            public byte[] call(ResponseBody body) {
                try {
                    return body.bytes();
                } catch (IOException e) {
                    e.printStackTrace();
                    throw new RuntimeException(e);
                }
            }
        });
    }

    @NonNull
    @Override
    public Observable<byte[]> downloadSnapshot(@NonNull final String vin) {
        // Same byte-reading and error handling as renderImage, applied to the getEgoModelPackage
        // body.
        return vehicleApi.getEgoModelPackage(vin).map(new Func1<ResponseBody, byte[]>() {
            @Override
            public byte[] call(ResponseBody body) {
                try {
                    return body.bytes();
                } catch (IOException e) {
                    e.printStackTrace();
                    throw new RuntimeException(e);
                }
            }
        });
    }

    @NonNull
    @Override
    public Observable<PackageVersions> fetchRemoteCapabilities() {
        // Returned directly from getEgoModelVersionControl, without mapping.
        return vehicleApi.getEgoModelVersionControl();
    }
}
