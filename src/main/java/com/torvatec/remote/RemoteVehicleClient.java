package com.torvatec.remote;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.torvatec.remote.injection.DaggerRemoteComponent;
import com.torvatec.remote.injection.RemoteComponent;
import com.torvatec.remote.injection.modules.NetworkModule;
import com.torvatec.remote.remoteCommunication.model.Vehicle;
import com.torvatec.remote.remoteCommunication.b.c.CameraView;
import com.torvatec.remote.remoteCommunication.b.c.Place;
import com.torvatec.remote.remoteCommunication.b.c.VehicleStatus;
import com.torvatec.remote.remoteCommunication.b.c.b.ExecutionResponse;
import com.torvatec.remote.remoteCommunication.b.c.b.PackageVersions;
import com.torvatec.remote.remoteCommunication.b.c.a.ChargingSchedule;
import com.torvatec.remote.remoteCommunication.b.c.c.OrderResult;
import com.torvatec.remote.remoteCommunication.b.c.c.ServiceExecutionHistory;
import com.torvatec.remote.remoteCommunication.b.c.c.ServiceEventStatus;
import com.torvatec.remote.remoteCommunication.b.c.c.RemoteServiceType;
import com.torvatec.remote.remoteCommunication.b.c.c.TimerSettings;
import com.torvatec.remote.remoteCommunication.b.c.d.TripStatistics;
import com.torvatec.remote.remoteCommunication.b.b.ContactFactory;
import com.torvatec.remote.remoteCommunication.b.a.VehicleInfo;
import com.torvatec.remote.remoteCommunication.models.TimerRequest;
import com.torvatec.remote.remoteCommunication.services.ChargingStationsSource;
import com.torvatec.remote.remoteCommunication.services.MappingSource;
import com.torvatec.remote.remoteCommunication.services.RemoteService;

import okhttp3.Interceptor;

import java.security.cert.X509Certificate;
import java.util.List;

import rx.Subscriber;

/**
 * Remote vehicle service client.
 * <p/>
 * The client is initialised with the URL of the remote services host and gives access
 * to the remote services of the vehicles.
 *
 * @see RemoteVehicleApi
 */

public final class RemoteVehicleClient implements RemoteVehicleApi
{
    /**
     * These are assigned only in initialize(), which the constructor runs, so none of the four is
     * null once construction returns.
     */
    private RemoteService remoteService;
    private MappingSource mappingSource;
    private ChargingStationsSource chargingStationsSource;
    private ContactFactory contactFactory;

    /**
     * Assigned only here and never changed, so every retrying call below receives 5. It is set
     * from a literal, so unboxing it cannot hit a null.
     */
    private Integer retryCount = 5;

    /**
     * The url is the remote services host. interceptors and certificates may be null and are
     * handed unchanged to NetworkModule.
     */
    public RemoteVehicleClient(@NonNull String url,
              @Nullable List<? extends Interceptor> interceptors,
              @Nullable List<X509Certificate> certificates)
    {
        NetworkModule networkModule = new NetworkModule(url, interceptors, certificates);
        // This must stay the last step of construction, because the service fields are filled here
        // and every API method dereferences them.
        initialize(networkModule);
    }

    private void initialize(NetworkModule networkModule)
    {
        // The component is built from this client's own NetworkModule, so two clients created with
        // different URLs each get their own module.
        RemoteComponent component = DaggerRemoteComponent
                .builder()
                .setNetworkModule(networkModule)
                .build();

        remoteService = component.getVehicleRepository();
        mappingSource = component.getMappingRepository();
        chargingStationsSource =  component.getChargingStationRepository();
        // Taken from ContactFactory.getInstance() rather than from the component. It builds the
        // contact sent by startRemote360.
        contactFactory = ContactFactory.getInstance();

    }

    /**
     * Returns number of attempts to perform sequential call.
     */
    public int getRetryCount()
    {
        return retryCount;
    }

    /**
     * Returns detailed vehicle information.
     *
     * @param vin valid Vehicle Identification Number
     * @return observable of {@link VehicleInfo}
     */
    @NonNull
    @Override
    public rx.Observable<VehicleInfo> getVehicleInfo(String vin)
    {
        return remoteService.fetchVehicleInfo(vin);
    }

    /**
     * Returns the list of vehicles.
     */
    @NonNull
    @Override
    public rx.Observable<List<Vehicle>> listAllVehicles()
    {
        return remoteService.fetchVehicles();
    }


    /**
     * Retrying fetch of the vehicle list. The handler and the retry count are passed together, and
     * how they decide further attempts lies with fetchVehiclesWithRetry.
     */
    @NonNull
    @Override
    public rx.Observable<List<Vehicle>> listVehicles(@NonNull rx.functions.Func2<List<Vehicle>, Integer, Boolean> handler)
    {
        return remoteService.fetchVehiclesWithRetry(getRetryCount(), handler);
    }


    /**
     * Returns picture of specified vehicle.
     *
     * @param vin    valid Vehicle Identification Number
     * @param size   height of the preferred picture
     * @param size2  width of the preferred picture
     * @param cameraView enum specifying the camera capturing the picture
     * @return image data encoded in byte array
     */
    @NonNull
    @Override
    public rx.Observable<byte[]> getVehicleImage(@NonNull String vin,
                                          @NonNull Integer size, @NonNull Integer size2, @NonNull CameraView cameraView)
    {
        // size is passed as the height and size2 as the width, in that order, matching the
        // interface's height and width parameters.
        return remoteService.renderImage(vin, size, size2, cameraView);
    }

    /**
     * Returns vehicle geographical location.
     *
     * @param vin      valid Vehicle Identification Number
     * @param eLatitude  latitude of mobile device calling the API
     * @param eLongitude longitude of mobile device calling the API
     * @return current vehicle geographical location
     */
    @NonNull
    @Override
    public rx.Observable<VehicleStatus> getVehicleLocation(String vin, @Nullable Double eLatitude, @Nullable Double eLongitude)
    {
        // Both device coordinates may be null and are forwarded as given.
        return remoteService.fetchVehicleStatus(vin, eLatitude, eLongitude);
    }

    /**
     * Initiates 360 call procedure.
     */
    @NonNull
    @Override
    public rx.Observable<ServiceEventStatus> startRemote360(@NonNull String vin, @NonNull String tag, @NonNull String city, @Nullable Integer integer, @Nullable String region)
    {
        // The contact built from tag, city, integer and region takes the request-body position;
        // the other optional arguments are null. Unlike the commands below, no retry count or
        // handler is passed.
        return remoteService.executeRemoteService(vin, RemoteServiceType.REMOTE360, null, null, contactFactory.createContact(tag, city, integer, region), null);
    }

    /**
     * Initiates horn blow procedure.
     *
     * @param vin      valid Vehicle Identification Number
     * @param handler handler which can utilize result of called asynchronous operation.
     * @return status of remote service operation
     */
    @NonNull
    @Override
    public rx.Observable<ServiceEventStatus> blowHorn(@NonNull String vin,
                                             @NonNull rx.functions.Func2<ServiceEventStatus, Integer, Boolean> handler)
    {
        // Delegates with a null duration. The cast gives the literal the Integer type of the
        // three-argument overload.
        return blowHorn(vin, (Integer) null, handler);
    }

    /**
     * Initiates horn blow procedure.
     *
     * @param vin      valid Vehicle Identification Number
     * @param duration time for which horn will be running
     * @param handler handler which can utilize result of asynchronous operation.
     * @return status of remote service operation
     */
    @NonNull
    public rx.Observable<ServiceEventStatus> blowHorn(@NonNull String vin,
                                             @Nullable Integer duration,
                                             @NonNull rx.functions.Func2<ServiceEventStatus, Integer, Boolean> handler)
    {
        // Argument order for executeRemoteServiceWithRetry, shared by every remote command here:
        // vin, service type, duration, enabled flag, request body, roles, retry count, handler.
        // Only the horn and light commands fill duration.
        return remoteService.executeRemoteServiceWithRetry(vin, RemoteServiceType.HORN_BLOW, duration, null, null, null, retryCount, handler);
    }

    /**
     * Initiates flash lights procedure.
     *
     * @param vin      valid Vehicle Identification Number
     * @param handler handler which can utilize result of asynchronous operation.
     * @return status of remote service operation
     */
    @NonNull
    @Override
    public rx.Observable<ServiceEventStatus> flashLights(@NonNull String vin,
                                                @NonNull rx.functions.Func2<ServiceEventStatus, Integer, Boolean> handler)
    {
        return flashLights(vin, (Integer) null, handler);
    }

    /**
     * Initiates flash lights procedure.
     *
     * @param vin      valid Vehicle Identification Number
     * @param duration time for which lights will be running
     * @param handler handler which can utilize result of asynchronous operation
     * @return status of remote service operation
     */
    @NonNull
    public rx.Observable<ServiceEventStatus> flashLights(@NonNull String vin,
                                                @Nullable Integer duration,
                                                @NonNull rx.functions.Func2<ServiceEventStatus, Integer, Boolean> handler)
    {
        return remoteService.executeRemoteServiceWithRetry(vin, RemoteServiceType.LIGHT_FLASH, duration, null, null, null, retryCount, handler);
    }

    /**
     * Initiates climate-now procedure.
     *
     * @param vin      valid Vehicle Identification Number
     * @param enabled  enable or disable air conditioning
     * @param handler handler which can utilize result of asynchronous operation
     * @return status of remote service operation
     */
    @NonNull
    @Override
    public rx.Observable<ServiceEventStatus> startClimateNow(@NonNull final String vin,
                                                    @Nullable Boolean enabled,
                                                    @NonNull rx.functions.Func2<ServiceEventStatus, Integer, Boolean> handler)
    {
        // Only the enabled flag is set; duration, body and roles are null.
        return remoteService.executeRemoteServiceWithRetry(vin, RemoteServiceType.CLIMATE_NOW, null, enabled, null, null, retryCount, handler );
    }

    /**
     * Initiates lock doors procedure.
     *
     * @param vin      valid Vehicle Identification Number
     * @param enabled  enable or disable lock doors
     * @param handler handler which can utilize result of asynchronous operation
     * @return status of remote service operation
     */
    @NonNull
    @Override
    public rx.Observable<ServiceEventStatus> lockDoors(@NonNull final String vin,
                                              @Nullable Boolean enabled,
                                              @NonNull final rx.functions.Func2<ServiceEventStatus, Integer, Boolean> handler)
    {
        return remoteService.executeRemoteServiceWithRetry(vin, RemoteServiceType.DOOR_LOCK, null, enabled, null, null, retryCount, handler);
    }


    @NonNull
    @Override
    public rx.Observable<ServiceEventStatus> unlockDoors(@NonNull final String vin,
                                                @Nullable Boolean enabled,
                                                @NonNull final rx.functions.Func2<ServiceEventStatus, Integer, Boolean> handler, @Nullable String roles)
    {
        // This is the only command that sends roles. They go in the sixth position, after the
        // empty request body.
        return remoteService.executeRemoteServiceWithRetry(vin, RemoteServiceType.DOOR_UNLOCK, null, enabled, null, roles, retryCount, handler);
    }

    /**
     * Sends the given data for the vehicle to the remote services.
     *
     * @param vin  valid Vehicle Identification Number
     * @param data data to send
     */
    @NonNull
    @Override
    public rx.Observable<Void> sendToVehicle(@NonNull String vin, @NonNull String data)
    {
        // Passed straight through, with no retry count or handler.
        return remoteService.sendToVehicle(vin, data);
    }

    /**
     * Initiates vehicle find procedure.
     *
     * @param vin      valid Vehicle Identification Number
     * @param latitude  current latitude of android device
     * @param longitude current longitude of android device
     * @param enabled  enable or disable vehicle find
     * @param handler handler which can utilize result of asynchronous operation
     * @return status of remote service operation
     */
    @NonNull
    public rx.Observable<ServiceEventStatus> findVehicle(@NonNull final String vin,
                                                @NonNull Double latitude,
                                                @NonNull Double longitude,
                                                @Nullable Boolean enabled,
                                                @NonNull final rx.functions.Func2<ServiceEventStatus, Integer, Boolean> handler)
    {
        // Uses the same retrying command call as the others, with only the enabled flag set.
        return  remoteService.executeRemoteServiceWithRetry(vin, RemoteServiceType.VEHICLE_FINDER, null, enabled, null, null, retryCount, handler);
    }

    /**
     * Runs the vehicle find procedure and, once it completes, emits the vehicle location.
     */
    @NonNull
    @Override
    public rx.Observable<VehicleStatus> findVehicleAndLocate(@NonNull final String vin,
                                                   @NonNull final Double latitude,
                                                   @NonNull final Double longitude,
                                                   @Nullable final Boolean enabled,
                                                   @NonNull final rx.functions.Func2<ServiceEventStatus, Integer, Boolean> handler)
    {
        // Observable.create makes the result cold. Nothing runs until someone subscribes, and each
        // subscription starts a new find request followed by a new location request.
        return rx.Observable.create(new rx.Observable.OnSubscribe<VehicleStatus>() {
            @Override
            public void call(final Subscriber<? super VehicleStatus> subscriber) {

                findVehicle(vin, latitude, longitude, enabled, handler).subscribe(new Subscriber<ServiceEventStatus>() {
                    @Override
                    public void onCompleted() {

                        // The location is requested only after the find step completes without
                        // error. The device coordinates given to this method are reused for it.
                        getVehicleLocation(vin, latitude, longitude).subscribe(new Subscriber<VehicleStatus>() {
                            @Override
                            public void onCompleted() {
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onError(Throwable e) {
                                subscriber.onError(e);
                            }

                            @Override
                            public void onNext(VehicleStatus eVehicleStatus) {
                                // Location values are passed on unchanged. The location call's
                                // completion or error ends the returned stream.
                                subscriber.onNext(eVehicleStatus);
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error from the find step ends the returned stream, and no location
                        // request is made.
                        subscriber.onError(e);
                    }

                    // Status values from the find step are dropped; only its completion moves the
                    // chain on.
                    @Override
                    public void onNext(ServiceEventStatus eStatus) {

                    }
                });
            }
        });
    }

    /**
     * Initiates remote control of vehicle climate procedure.
     *
     * @param vin      valid Vehicle Identification Number
     * @param settings climate control settings
     * @param handler handler which can utilize result of asynchronous operation
     * @return status of remote service operation
     */
    @NonNull
    @Override
    public rx.Observable<ServiceEventStatus> startClimateControl(@NonNull String vin,
                                                        @NonNull TimerSettings settings,
                                                        @Nullable Boolean enable,
                                                        @NonNull rx.functions.Func2<ServiceEventStatus, Integer, Boolean> handler)
    {
        // The timer settings are wrapped in a ClimateControlRequest and sent as the request body.
        return remoteService.executeRemoteServiceWithRetry(vin, RemoteServiceType.CLIMATE_CONTROL, null, enable, new TimerRequest(settings), null, retryCount, handler);
    }


    /**
     * Initiates change charging schedule procedure.
     *
     * @param vin      valid Vehicle Identification Number
     * @param schedule valid charging schedule
     * @param handler handler which can utilize result of asynchronous operation
     * @return status of remote service operation
     */
    @NonNull
    @Override
    public rx.Observable<ServiceEventStatus> startChargingControl(@NonNull String vin,
                                                            @NonNull ChargingSchedule schedule,
                                                            @Nullable Boolean enable,
                                                            @NonNull rx.functions.Func2<ServiceEventStatus, Integer, Boolean> handler)
    {
        // The charging schedule itself is the request body, with no wrapper.
        return remoteService.executeRemoteServiceWithRetry(vin, RemoteServiceType.CHARGING_CONTROL, null, enable, schedule, null, retryCount, handler);
    }


    /**
     * Returns status of remote service operations.
     *
     * @param vin valid Vehicle Identification Number
     * @return status of remote service operation
     */
    @NonNull
    @Override
    public rx.Observable<ServiceExecutionHistory> getVehicleStatus(@NonNull String vin, @Nullable Integer height, @Nullable Integer width, @Nullable Integer size)
    {
        // The three optional Integers are forwarded by position, so fetchRemoteOperationStatus
        // fixes their meaning, not the names used here. The interface calls them service, battery
        // and selector.
        return remoteService.fetchRemoteOperationStatus(vin, height, width, size);
    }


    /**
     * Clears vehicle specific remote settings.
     *
     * @param vin valid Vehicle Identification Number
     */
    @NonNull
    @Override
    public rx.Observable<Void> disconnect(@NonNull String vin)
    {
        return remoteService.clearRemoteSettings(vin);
    }


    /**
     * Ends the running service execution with the given event id.
     */
    @NonNull
    @Override
    public rx.Observable<Void> updateCredentials(@NonNull String vin, @NonNull String eventId)
    {
        return remoteService.cancelRemoteService(vin, eventId);
    }


    /**
     * Sends a point of interest for the vehicle.
     */
    @NonNull
    @Override
    public rx.Observable<Boolean> isAllowed(@NonNull String vin, @NonNull Place nav)
    {
        // Sends the point of interest through setPoi. The emitted Boolean is whatever setPoi
        // returns.
        return remoteService.setPoi(vin, nav);
    }


    /**
     * Enables/disables vehicle remote controlling.
     *
     * @param vin valid Vehicle Identification Number
     * @param state authorize/deauthorized vehicle with given vin
     * @return status of authorization change.
     */
    @NonNull
    @Override
    public rx.Observable<OrderResult> setVehicleState(@NonNull String vin, boolean state)
    {
        // The flag is forwarded unchanged to setActivation for both true and false.
        return remoteService.setActivation(vin, state);
    }


    /**
     * Fetches vehicle data.
     *
     * @param vin valid Vehicle Identification Number
     * @return current state of vehicle.
     */
    @NonNull
    @Override
    public rx.Observable<Vehicle> getHistory(@NonNull String vin, @NonNull rx.functions.Func2<Vehicle, Integer, Boolean> handler)
    {
        // Retrying fetch of a single vehicle with the same count of 5.
        return remoteService.fetchVehicleWithRetry(vin, retryCount, handler);
    }

    /**
     * Returns remote settings of the vehicle.
     */
    @Override
    @NonNull
    public rx.Observable<ChargingSchedule> getRequestState(@NonNull String vin)
    {
        // The remote settings arrive typed as a ChargingSchedule.
        return remoteService.fetchRemoteSettings(vin);
    }

    /**
     * Returns vehicle settings.
     *
     * @param vin valid Vehicle Identification Number
     * @return settings of vehicle
     */
    @Override
    @NonNull
    public rx.Observable<TripStatistics> getConfiguration(@NonNull String vin)
    {
        return remoteService.fetchVehicleSettings(vin);
    }

    /**
     * Returns vehicle image data.
     *
     * @param vin valid Vehicle Identification Number
     * @return image data encoded in byte array
     */
    @Override
    @NonNull
    public rx.Observable<byte[]> getDocument(@NonNull String vin, @NonNull String vco, @NonNull Integer threshold)
    {
        // vco and threshold are forwarded by position to fetchImage. The interface names them path
        // and size.
        return remoteService.fetchImage(vin, vco, threshold);
    }

    @Override
    @NonNull
    public rx.Observable<Integer> getRemainingQuota(@NonNull String vin)
    {
        return remoteService.fetchRemoteCounter(vin);
    }

    /**
     * Downloads a vehicle snapshot.
     */
    @Override
    @NonNull
    public rx.Observable<byte[]> getReport(@NonNull String vin)
    {
        return remoteService.downloadSnapshot(vin);
    }


    /**
     * Returns remote service capabilities, like interior ventilation, vehicle finder etc.
     */
    @Override
    @NonNull
    public rx.Observable<PackageVersions> listSubscriptions()
    {
        return remoteService.fetchRemoteCapabilities();
    }


    /**
     * Fetches remote 360 data, retrying according to the handler.
     */
    @Override
    @NonNull
    public rx.Observable<ExecutionResponse> fetchVehicleDetails(@NonNull String vin, @NonNull String eventId, @NonNull rx.functions.Func2<ExecutionResponse, Integer, Boolean> handler)
    {
        // It retries with getRetryCount(), the same 5 used by the other retrying calls.
        return remoteService.fetchRemote360WithRetry(vin, eventId, getRetryCount(), handler);
    }
}
