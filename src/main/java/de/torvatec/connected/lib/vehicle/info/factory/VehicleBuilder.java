/*
 * Declares how a Vehicle is produced from a remote client vehicle, from a bare VIN and model, or
 * as a rebuilt copy of an existing Vehicle.
 */
package de.torvatec.connected.lib.vehicle.info.factory;

import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.info.VehicleInfo;

public interface VehicleBuilder {

    Vehicle buildVehicle(com.torvatec.remote.remoteCommunication.model.Vehicle clientVehicle,
            VehicleInfo.A4aStatus a4aStatus);

    Vehicle createA4AOnly(String vin, String model);

    Vehicle createPlain(String vin, String model);

    Vehicle copyVehicle(Vehicle vehicle);
}
