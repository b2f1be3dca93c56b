/*
 * Command bound to a DriverSyncService and a VIN string; execute passes that string to the
 * service's deleteLocation.
 */
package de.torvatec.connected.lib.location.vehicle;

import de.torvatec.connected.lib.driver_sync.service.DriverSyncService;

public class SendToVehicleAction implements VehicleAction {

    private DriverSyncService vehicleService;
    private String vin;

    public SendToVehicleAction(DriverSyncService vehicleService, String vin) {
        this.vehicleService = vehicleService;
        this.vin = vin;
    }

    @Override
    public void execute() {
        // Each call repeats the same request with the stored VIN.
        vehicleService.deleteLocation(vin);
    }
}
