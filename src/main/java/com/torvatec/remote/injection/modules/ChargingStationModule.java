/*
 * Provider methods that build the charging-station stack: Retrofit creates the service interface's
 * implementation, then ChargingStationsApi wraps that service. The API needs the service as input,
 * so the service has to be provided first.
 */
package com.torvatec.remote.injection.modules;

import com.torvatec.remote.remoteCommunication.apis.chargingstations.ChargingStationsApi;
import com.torvatec.remote.remoteCommunication.apis.chargingstations.IRemoteChargingStationService;

import retrofit2.Retrofit;

/**
 * Creates the Retrofit charging-station service and the ChargingStationsApi over it.
 */
@SuppressWarnings("WeakerAccess")
public class ChargingStationModule {

    IRemoteChargingStationService provideChargingStationService(Retrofit retrofit) {
        // Retrofit builds a proxy whose calls use the base URL and converters configured on the
        // given instance.
        return retrofit.create(IRemoteChargingStationService.class);
    }

    ChargingStationsApi provideChargingStationsApi(IRemoteChargingStationService service) {
        return new ChargingStationsApi(service);
    }
}
