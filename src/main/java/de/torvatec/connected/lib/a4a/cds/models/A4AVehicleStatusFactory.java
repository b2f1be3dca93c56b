/*
 * Builds and merges vehicle status objects. getStatus turns raw car data objects into a new
 * A4AVehicleStatus and copies only the parts that are present. updateStatus overlays the non-null
 * readings of one status onto another. Together they let partial readings that arrive at different
 * times accumulate in one status object.
 */
package de.torvatec.connected.lib.a4a.cds.models;

import android.support.annotation.NonNull;

import com.sysalio.connected.car.data.DrivingAverageConsumption;
import com.sysalio.connected.car.data.DrivingAverageSpeed;
import com.sysalio.connected.car.data.DrivingOdometer;
import com.sysalio.connected.car.data.NavigationCurrentPosition;
import com.sysalio.connected.car.data.SensorFuel;
import com.velmeto.api.maps.model.LatLng;

/**
 * Implementation of {@link IA4AVehicleStatusFactory} interface.
 */
public class A4AVehicleStatusFactory implements IA4AVehicleStatusFactory {
    /**
     * @see IA4AVehicleStatusFactory#getStatus(String, SensorFuel, DrivingOdometer, DrivingAverageSpeed, DrivingAverageConsumption, NavigationCurrentPosition).
     */
    @Override
    public IA4AVehicleStatus getStatus(String vinString, SensorFuel fuel,
                                       DrivingOdometer odometer, DrivingAverageSpeed averageSpeed,
                                       DrivingAverageConsumption averageConsumption, NavigationCurrentPosition lastKnownGeoLocation) {
        // Stays null when no vin is given, so in that case every other argument is ignored and the
        // caller receives null.
        IA4AVehicleStatus status = null;
        if(vinString != null){
            // The timestamp is not set here, so a freshly built status reports 0 as its last
            // update.
            status = new A4AVehicleStatus(vinString);
            if(fuel != null) {
                status.setFuelLevel(fuel.level);
                status.setFuelRangeRemaining(fuel.remainingRange);
                status.setFuelIsOnReserve(fuel.isOnReserve);
            }
            if(odometer != null){
                // Multiplying by 1.0 makes the result a double, which can then be boxed for the
                // Double setter.
                status.setOdometer(odometer.value*1.0);
            }
            if(averageSpeed != null){
                status.setAverageSpeed(averageSpeed.averageSpeed1);
            }
            if(averageConsumption != null){
                status.setAverageConsumption(averageConsumption.averageConsumption1);
            }
            if(lastKnownGeoLocation != null){
                // Only latitude and longitude are taken from the position.
                status.setLastKnownLocation(getLastKnowLocationLatLng(lastKnownGeoLocation));
            }

        }
        return status;
    }

    @Override
    @NonNull
    public IA4AVehicleStatus updateStatus(@NonNull IA4AVehicleStatus vehicleStatusToUpdate, @NonNull IA4AVehicleStatus newStatusInput) {

        // Each reading is copied only when it is non-null, so a null in the new input never clears
        // a stored value; vin and timestamp are not copied at all.
        if(newStatusInput.getFuelLevel() != null){
            vehicleStatusToUpdate.setFuelLevel(newStatusInput.getFuelLevel());
        }

        if(newStatusInput.getFuelRangeRemaining() != null){
            vehicleStatusToUpdate.setFuelRangeRemaining(newStatusInput.getFuelRangeRemaining());
        }

        if(newStatusInput.getIsFuelOnReserve() != null){
            vehicleStatusToUpdate.setFuelIsOnReserve(newStatusInput.getIsFuelOnReserve());
        }

        if(newStatusInput.getOdometer() != null){
            vehicleStatusToUpdate.setOdometer(newStatusInput.getOdometer());
        }

        if(newStatusInput.getAverageSpeed() != null){
            vehicleStatusToUpdate.setAverageSpeed(newStatusInput.getAverageSpeed());
        }

        if(newStatusInput.getAverageConsumption() != null){
            vehicleStatusToUpdate.setAverageConsumption(newStatusInput.getAverageConsumption());
        }

        if(newStatusInput.getLastKnownLocation() != null){
            vehicleStatusToUpdate.setLastKnownLocation(newStatusInput.getLastKnownLocation());
        }

        // The first argument is changed in place and returned, not a copy.
        return vehicleStatusToUpdate;
    }

    /*
     * ------ PRIVATE ------
    */

    private LatLng getLastKnowLocationLatLng(NavigationCurrentPosition navigationCurrentPosition){
        return new LatLng(navigationCurrentPosition.latitude, navigationCurrentPosition.longitude);
    }

}
