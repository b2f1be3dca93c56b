package de.torvatec.connected.lib.a4a.cds.models;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.velmeto.api.maps.model.LatLng;

/**
 * Interface to define the outside world contract for a A4A Vehicle Status object.
 */
public interface IA4AVehicleStatus {
    /**
     * Returns the vin.
     * @return The Vin.
     */
    @NonNull
    String getVin();

    /**
     *
     * @return the timestamp of the last update of this status.
     */
    long getLastUpdatedTimestamp();

    /**
     * Returns the fuel level. This is a value between 0 - 254.
     * @return The fuel level.
     */
    @Nullable
    Integer getFuelLevel();

    /**
     * Returns the remaining driving range of the car based on the fuel left.
     * @return The driving range.
     */
    @Nullable
    Integer getFuelRangeRemaining();

    /**
     * Returns a boolean indicating if fuel is on reserve of not.
     * True if the remaining fuel level is on reserve.
     * @return Nullable Boolean
     */
    @Nullable
    Boolean getIsFuelOnReserve();

    /**
     * Returns the average speed for a trip.
     * @return Nullable Double meaning the average speed.
     */
    @Nullable
    Double getAverageSpeed();

    /**
     * Returns the average consumption for a trip.
     * @return Nullable Double meaning the average consumption.
     */
    @Nullable
    Double getAverageConsumption();

    /**
     * Returns the current value of the odometer.
     * @return Nullable Double meaning the odometer value.
     */
    @Nullable
    Double getOdometer();

    /**
     * Sets the last known location.
     * @param lastKnownLocation The last known location of the car.
     */
    void setLastKnownLocation(@Nullable LatLng lastKnownLocation);

    /**
     * Gets the last known location
     * @return The last known location of the car, or null.
     */
    @Nullable
    LatLng getLastKnownLocation();

    /**
     * Returns true if the vin is set and at least one other value is non null. False in other cases.
     * @return true or false.
     */
    boolean isValid();

    /**
     * Sets the vehicle identification number.
     * @param vin The vehicle identification.
     */
    void setVin(String vin);

    /**
     * Sets the timestamp of the last update of this status.
     * @param timestamp The timestamp.
     */
    void setLastUpdatedTimestamp(long timestamp);

    /**
     * Sets the level of the fuel tank. Between 0 and 254.
     * @param fuelLevel NUllable
     */
    void setFuelLevel(@Nullable Integer fuelLevel);

    /**
     * Sets the fuel range that can be driven with the current amount of fuel.
     * @param fuelRangeRemaining Nullable Integer with the range to be driven.
     */
    void setFuelRangeRemaining(@Nullable Integer fuelRangeRemaining);

    /**
     * Tells if the fuel level is on reserve.
     * @param isFuelOnReserve True set. False if not set.
     */
    void setFuelIsOnReserve(@Nullable Boolean isFuelOnReserve);

    /**
     * Sets the odometer.
     * @param odometer nullable double.
     */
    void setOdometer(@Nullable Double odometer);

    /**
     * Sets the average driving consumption for a trip.
     * @param averageConsumption nullable double.
     */
    void setAverageConsumption(@Nullable Double averageConsumption);

    /**
     * Sets the average driving speed for a trip.
     * @param averageSpeed nullable double.
     */
    void setAverageSpeed(@Nullable Double averageSpeed);
}
