/*
 * Builds display-ready fuel data for one vehicle from its stored status. getFuelData looks up the
 * status by vin and, when one exists, fills in the status date, a remaining-range text and a
 * remaining-fuel text using the injected formatters. When no status is stored it returns null
 * rather than an empty object. Either formatted value is null when the status lacks the number
 * behind it.
 */
package de.torvatec.connected.lib.gear_watch.snapshot.fuel;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.torvatec.remote.remoteCommunication.b.c.VehicleStatus;

import de.torvatec.connected.lib.common.units.FuelVolumeUnit;
import de.torvatec.connected.lib.common.units.UnitSystem;
import de.torvatec.connected.lib.common.util.VehicleDateFormatter;
import de.torvatec.connected.lib.distance.DistanceFormatter;
import de.torvatec.connected.lib.formatting.TimeFormatter;
import de.torvatec.connected.lib.gear_watch.data.FuelData;
import de.torvatec.connected.lib.vehicle.storage.VehicleStore;
import de.torvatec.connected.lib.volume.VolumeUnitConverter;

/**
 * Default Provider of the fuel data for a given vehicle through the Vehicle storage data source.
 */
public class FuelProvider implements FuelSource {

    private VehicleStore vehicleRepository;
    private TimeFormatter timeFormatter;
    private DistanceFormatter distanceFormatter;
    private VolumeUnitConverter fuelFormatter;

    public FuelProvider(VehicleStore vehicleRepository, TimeFormatter timeFormatter, DistanceFormatter distanceFormatter,
                        VolumeUnitConverter fuelFormatter) {
        this.vehicleRepository = vehicleRepository;
        this.timeFormatter = timeFormatter;
        this.distanceFormatter = distanceFormatter;
        this.fuelFormatter = fuelFormatter;
    }

    @Nullable
    @Override
    public FuelData getFuelData(@NonNull String vin) {
        FuelData fuelData = new FuelData();
        VehicleStatus vehicleStatus = vehicleRepository.getRemoteSession(vin);
        // A missing status replaces the freshly built object with null, so callers must handle
        // null rather than empty fields.
        if (vehicleStatus != null) {
            String statusDate = VehicleDateFormatter.formatStatusDate(timeFormatter, vehicleStatus);
            fuelData.setStatusDate(statusDate);

            // The value stored as mileage is the remaining range, not the odometer reading.
            String beFuelData = formatMileage(vehicleStatus);
            fuelData.setMileage(beFuelData);

            // Stays null when the status reports no remaining fuel.
            String feFuelData = formatFuelLevel(vehicleStatus);
            fuelData.setFuelLevel(feFuelData);
        } else {
            fuelData = null;
        }
        return fuelData;
    }

    private String formatFuelLevel(VehicleStatus vehicleStatus) {
        Float remainingFuelInLiters = vehicleStatus.getRemainingFuel();
        // The stored remaining fuel is passed to the converter as liters; an electric car has none.
        return remainingFuelInLiters != null ? fuelFormatter.format(remainingFuelInLiters, FuelVolumeUnit.LITERS) : null;
    }

    private String formatMileage(VehicleStatus vehicleStatus) {
        // Fuel range wins and electric range is used only when it is null; e.g. fuel null and
        // electric 120 gives 120.
        Integer remainingRangeFuel = vehicleStatus.getRemainingRangeFuel() != null ? vehicleStatus.getRemainingRangeFuel() : vehicleStatus.getRemainingRangeElectric();
        // The range is always handed to the formatter tagged as metric.
        return remainingRangeFuel != null ? distanceFormatter.formatDistance(remainingRangeFuel.intValue(), UnitSystem.METRIC) : null;
    }
}
