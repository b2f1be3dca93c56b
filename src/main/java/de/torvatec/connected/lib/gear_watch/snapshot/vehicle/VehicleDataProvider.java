/*
 * Produces the current vehicle's data for the watch snapshot. It reads the current vehicle from
 * the repository, maps its status through the injected mapper, and adds the vin and a formatted
 * model name.
 */
package de.torvatec.connected.lib.gear_watch.snapshot.vehicle;

import de.torvatec.connected.lib.common.util.StringUtils;
import de.torvatec.connected.lib.gear_watch.data.VehicleData;
import de.torvatec.connected.lib.gear_watch.data.VehicleStatus;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.services.VehicleRepository;

/**
 * Default implementation using the {@link VehicleRepository} of the app lib.
 */
public class VehicleDataProvider implements GearWatchConfigSource {

    private VehicleRepository vehicleService;
    private VehicleMapper mapper;

    public VehicleDataProvider(VehicleRepository vehicleService, VehicleMapper mapper) {
        this.vehicleService = vehicleService;
        this.mapper = mapper;
    }

    @Override
    public VehicleData getVehicleData() {
        // Stays null when no vehicle is current, so callers receive null rather than an empty
        // object.
        VehicleData result = null;
        Vehicle vehicle = vehicleService.getCurrentVehicle();

        if (vehicle != null) {
            // Mapping runs before the result object is created, so a mapper exception leaves no
            // partial result.
            VehicleStatus vehicleStatus = mapper.mapVehicle(vehicle);
            result = new VehicleData();
            result.setVin(vehicle.getVin());
            result.setModelName(StringUtils.formatModelName(vehicle.getModelName()));
            result.setStatus(vehicleStatus);
        }
        return result;
    }
}
