/*
 * Builds the vehicle API in two steps: Retrofit creates the IRemoteVehicleService implementation,
 * then provideVehicleApi wraps that service in a VehicleApiImpl, so the service has to be provided
 * first.
 */
package com.torvatec.remote.injection.modules;

import com.torvatec.remote.remoteCommunication.apis.vehicle.IRemoteVehicleService;
import com.torvatec.remote.remoteCommunication.apis.vehicle.VehicleApi;
import com.torvatec.remote.remoteCommunication.apis.vehicle.VehicleApiImpl;

import retrofit2.Retrofit;

/**
 * Creates the Retrofit vehicle service and the VehicleApi over it.
 */
@SuppressWarnings("WeakerAccess")
public class VehicleModule {

    IRemoteVehicleService provideVehicleService(Retrofit retrofit) {
        return retrofit.create(IRemoteVehicleService.class);
    }

    VehicleApi provideVehicleApi(IRemoteVehicleService service) {
        return new VehicleApiImpl(service);
    }
}
