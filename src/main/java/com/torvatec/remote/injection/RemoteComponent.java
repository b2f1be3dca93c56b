/*
 * Declares the three repositories the remote layer hands out. DaggerRemoteComponent implements it
 * and returns one cached instance per getter for each component.
 */
package com.torvatec.remote.injection;

import com.torvatec.remote.remoteCommunication.services.ChargingStationsSource;
import com.torvatec.remote.remoteCommunication.services.MappingSource;
import com.torvatec.remote.remoteCommunication.services.RemoteService;

@SuppressWarnings("WeakerAccess")
public interface RemoteComponent {

    RemoteService getVehicleRepository();

    MappingSource getMappingRepository();

    ChargingStationsSource getChargingStationRepository();

}
