package com.torvatec.remote;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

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
import com.torvatec.remote.remoteCommunication.b.c.c.TimerSettings;
import com.torvatec.remote.remoteCommunication.b.c.d.TripStatistics;
import com.torvatec.remote.remoteCommunication.b.a.VehicleInfo;

import java.util.List;

import rx.Observable;
import rx.functions.Func2;

/**
 * Vehicle network service API specifications.
 */
public interface RemoteVehicleApi
{

    /**
     * Returns detailed vehicle information.
     *
     * @param vin valid Vehicle Identification Number
     * @return observable of {@link VehicleInfo}
     */
    @NonNull
    Observable<VehicleInfo> getVehicleInfo(String vin);

    /**
     * Returns the list of vehicles.
     */
    @NonNull
    Observable<List<Vehicle>> listAllVehicles();


    /**
     * Retrieve the vehicles associated with the user account.
     *
     * @param handler handler which can utilize result of asynchronous operation
     * @return observable list of vehicles
     */
    @NonNull
    Observable<List<Vehicle>> listVehicles(@NonNull Func2<List<Vehicle>, Integer, Boolean> handler);


    /**
     * Returns vehicle geographical location.
     *
     * @param vin      valid Vehicle Identification Number
     * @param eLatitude  latitude of mobile device calling the API
     * @param eLongitude longitude of mobile device calling the API
     * @return current vehicle geographical location
     */
    @NonNull
    Observable<VehicleStatus> getVehicleLocation(String vin, @Nullable Double eLatitude, @Nullable Double eLongitude);


    /**
     * Returns picture of specified vehicle.
     *
     * @param vin    valid Vehicle Identification Number
     * @param height   height of the preferred picture
     * @param width   width of the preferred picture
     * @param cameraView enum specifying the camera capturing the picture
     * @return image data encoded in byte array
     */
    @NonNull
    Observable<byte[]> getVehicleImage(@NonNull String vin,
                                         @NonNull Integer height, @NonNull Integer width, @NonNull CameraView cameraView);


    /**
     * Initiates 360 call procedure.
     *
     * @param vin      valid Vehicle Identification Number.
     * @param tag     name of place.
     * @param city  address element.
     * @param region optional address element.
     * @return status of remote service operation
     */
    @NonNull
    Observable<ServiceEventStatus> startRemote360(@NonNull String vin,
                                                             @NonNull String tag,
                                                             @NonNull String city,
                                                             @Nullable Integer country,
                                                             @Nullable String region);


    /**
     * Initiates horn blow procedure.
     *
     * @param vin      valid Vehicle Identification Number
     * @param handler handler which can utilize result of asynchronous operation.
     * @return status of remote service operation
     */
    @NonNull
    Observable<ServiceEventStatus> blowHorn(@NonNull String vin,
                                          @NonNull Func2<ServiceEventStatus, Integer, Boolean> handler);


    /**
     * Initiates flash lights procedure.
     *
     * @param vin      valid Vehicle Identification Number
     * @param handler handler which can utilize result of asynchronous operation.
     * @return status of remote service operation
     */
    @NonNull
    Observable<ServiceEventStatus> flashLights(@NonNull String vin,
                                             @NonNull Func2<ServiceEventStatus, Integer, Boolean> handler);


    /**
     * Initiates climate-now procedure.
     *
     * @param vin      valid Vehicle Identification Number
     * @param enabled  enable or disable air conditioning
     * @param handler handler which can utilize result of asynchronous operation
     * @return status of remote service operation
     */
    @NonNull
    Observable<ServiceEventStatus> startClimateNow(@NonNull String vin,
                                                  @Nullable Boolean enabled,
                                                  @NonNull Func2<ServiceEventStatus, Integer, Boolean> handler);


    /**
     * Initiates lock doors procedure.
     *
     * @param vin      valid Vehicle Identification Number
     * @param enabled  enable or disable lock doors
     * @param handler handler which can utilize result of asynchronous operation
     * @return status of remote service operation
     */
    @NonNull
    Observable<ServiceEventStatus> lockDoors(@NonNull String vin,
                                            @Nullable Boolean enabled,
                                            @NonNull Func2<ServiceEventStatus, Integer, Boolean> handler);


    /**
     * Initiates unlock doors procedure.
     *
     * @param vin      valid Vehicle Identification Number
     * @param enabled  enable or disable unlock doors
     * @param roles role of user in relation with given Vin
     * @param handler handler which can utilize result of asynchronous operation
     * @return status of remote service operation
     */
    @NonNull
    Observable<ServiceEventStatus> unlockDoors(@NonNull String vin,
                                              @Nullable Boolean enabled,
                                              @NonNull Func2<ServiceEventStatus, Integer, Boolean> handler, @Nullable String roles);


    /**
     * Sends the given data for the vehicle to the remote services.
     *
     * @param vin  valid Vehicle Identification Number
     * @param data data to send
     */
    @NonNull
    Observable<Void> sendToVehicle(@NonNull String vin, @NonNull String data);


    /**
     * Initiates vehicle find procedure and returns the vehicle location once it completes.
     *
     * @param vin      valid Vehicle Identification Number
     * @param eLatitude  current latitude of android device
     * @param eLongitude current longitude of android device
     * @param enabled  enable or disable vehicle find
     * @param handler handler which can utilize result of asynchronous operation
     * @return vehicle geographical location
     */
    @NonNull
    Observable<VehicleStatus> findVehicleAndLocate(@NonNull String vin,
                                                 @NonNull Double eLatitude,
                                                 @NonNull Double eLongitude,
                                                 @Nullable Boolean enabled,
                                                 @NonNull Func2<ServiceEventStatus, Integer, Boolean> handler);

    /**
     * Initiates remote control of vehicle climate procedure.
     *
     * @param vin      valid Vehicle Identification Number
     * @param settings climate control settings
     * @param handler handler which can utilize result of asynchronous operation
     * @return status of remote service operation
     */
    @NonNull
    Observable<ServiceEventStatus> startClimateControl(@NonNull String vin,
                                                      @NonNull TimerSettings settings,
                                                      @Nullable Boolean enable,
                                                      @NonNull Func2<ServiceEventStatus, Integer, Boolean> handler);


    /**
     * Initiates change charging schedule procedure.
     *
     * @param vin      valid Vehicle Identification Number
     * @param schedule valid charging schedule
     * @param handler handler which can utilize result of asynchronous operation
     * @return status of remote service operation
     */
    @NonNull
    Observable<ServiceEventStatus> startChargingControl(@NonNull String vin,
                                                           @NonNull ChargingSchedule schedule,
                                                           @Nullable Boolean enable,
                                                           @NonNull Func2<ServiceEventStatus, Integer, Boolean> handler);


    /**
     * Returns status of remote service operations.
     *
     * @param vin valid Vehicle Identification Number
     * @return status of remote service operation
     */
    @NonNull
    Observable<ServiceExecutionHistory> getVehicleStatus(@NonNull String vin, @Nullable Integer service, @Nullable Integer battery, @Nullable Integer selector);


    /**
     * Clears vehicle specific remote settings.
     *
     * @param vin valid Vehicle Identification Number
     */
    @NonNull
    Observable<Void> disconnect(@NonNull String vin);


    /**
     * Ends the running service execution with the given event id.
     */
    @NonNull
    Observable<Void> updateCredentials(@NonNull String vin, @NonNull String eventId);


    /**
     * Sends a point of interest for the vehicle.
     */
    @NonNull
    Observable<Boolean> isAllowed(@NonNull String vin, @NonNull Place nav);


    /**
     * Enables/disables vehicle remote controlling.
     *
     * @param vin valid Vehicle Identification Number
     * @param state authorize/deauthorized vehicle with given vin
     * @return status of authorization change.
     */
    @NonNull
    Observable<OrderResult> setVehicleState(@NonNull String vin, boolean state);


    /**
     * Fetches vehicle data.
     *
     * @param vin valid Vehicle Identification Number
     * @return current state of vehicle.
     */
    @NonNull
    Observable<Vehicle> getHistory(@NonNull String vin, @NonNull Func2<Vehicle, Integer, Boolean> handler);


    /**
     * Returns remote settings of the vehicle.
     */
    @NonNull
    Observable<ChargingSchedule> getRequestState(@NonNull String vin);


    /**
     * Returns vehicle settings.
     *
     * @param vin valid Vehicle Identification Number
     * @return settings of vehicle
     */
    @NonNull
    Observable<TripStatistics> getConfiguration(@NonNull String vin);


    /**
     * Returns vehicle image data.
     *
     * @param vin valid Vehicle Identification Number
     * @return image data encoded in byte array
     */
    @NonNull
    Observable<byte[]> getDocument(@NonNull String vin, @NonNull String path, @NonNull Integer size);


    /**
     * Returns remaining quota of remote service operation.
     *
     * @param vin valid Vehicle Identification Number
     * @return remaining quota of remote service operation
     */
    @NonNull
    Observable<Integer> getRemainingQuota(@NonNull String vin);


    /**
     * Downloads a vehicle snapshot.
     *
     * @param vin valid Vehicle Identification Number
     * @return snapshot data encoded in byte array
     */
    @NonNull
    Observable<byte[]> getReport(@NonNull String vin);


    /**
     * Returns list of available remote services, like interior ventilation, vehicle finder etc.
     *
     */
    @NonNull
    Observable<PackageVersions> listSubscriptions();

    /**
     * Fetches remote 360 data, retrying according to the handler.
     */
    @NonNull
    Observable<ExecutionResponse> fetchVehicleDetails(@NonNull String vin, @NonNull String eventId, @NonNull Func2<ExecutionResponse, Integer, Boolean> handler);
}
