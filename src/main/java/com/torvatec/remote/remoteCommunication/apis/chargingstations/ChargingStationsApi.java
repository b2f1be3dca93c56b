package com.torvatec.remote.remoteCommunication.apis.chargingstations;

/**
 * Holds the Retrofit charging-station service for ChargingStationsRepository.
 */
public class ChargingStationsApi {

    private IRemoteChargingStationService service;

    public ChargingStationsApi(IRemoteChargingStationService service) {
        this.service = service;
    }
}
