package de.torvatec.connected.lib.a4a.cds.models;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sysalio.connected.car.data.DrivingAverageConsumption;
import com.sysalio.connected.car.data.DrivingAverageSpeed;
import com.sysalio.connected.car.data.DrivingOdometer;
import com.sysalio.connected.car.data.NavigationCurrentPosition;
import com.sysalio.connected.car.data.SensorFuel;

/**
 * Interface to define the contract to construct the vehicle status object.
 */
public interface IA4AVehicleStatusFactory {
    /**
     * Constructs a vehicle status object depending on the values set for the parameters. All parameters except the
     * vin may be null. If the vin is null, null gets returned. See {@link IA4AVehicleStatus#isValid()}.
     * @param vin The vin of the car.
     * @param fuel The fuel data for the car.
     * @param odometer the odometer value of the car.
     * @param averageSpeed the average speed travelled.
     * @param averageConsumption the average fuel consumption.
     * @param lastKnownGeoLocation the last known location of the vehicle.
     * @return The vehicle status object with some or all parameters set, or null if the vin is null.
     */
    @Nullable
    IA4AVehicleStatus getStatus(String vin, SensorFuel fuel,  DrivingOdometer odometer, DrivingAverageSpeed averageSpeed, DrivingAverageConsumption averageConsumption, NavigationCurrentPosition lastKnownGeoLocation);

    /**
     * In some cases not all vehicle status objects contain all information. In order to update the vehicle status object
     * using only some information this method is to be used.
     * @param vehicleStatusToUpdate the vehicle status object that gets changed.
     * @param newStatusInput the new information, whose non null values get written to the old status.
     * @return a merged vehicle status object with old information and new information combined.
     */
    @NonNull
    IA4AVehicleStatus updateStatus(@NonNull IA4AVehicleStatus vehicleStatusToUpdate, @NonNull IA4AVehicleStatus newStatusInput);
}
