/*
 * Keeps the ChargingStationsApi passed to its constructor in a package-private field;
 * ChargingStationsSource declares no methods for it to implement.
 */
package com.torvatec.remote.remoteCommunication.services;

import com.torvatec.remote.remoteCommunication.apis.chargingstations.ChargingStationsApi;

public class ChargingStationsRepository implements ChargingStationsSource {

    ChargingStationsApi chargingStationsApi;

    public ChargingStationsRepository(ChargingStationsApi chargingStationsApi) {
        this.chargingStationsApi = chargingStationsApi;
    }
}
