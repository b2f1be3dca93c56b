/*
 * Trip statistics read by Gson: distances, consumption and driving-style values, a duration and a
 * date string, each nullable and exposed through getters. The trip id can also be assigned
 * afterwards through setTripId. Equality and hashing use the date together with the trip id when a
 * date is present and fall back to object identity otherwise, and isEmpty reports whether every
 * mapped value apart from the id is missing.
 */
package com.torvatec.remote.remoteCommunication.b.c.d;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * Main data entity for trip statistic
 */
public final class TripStatistics {

    public String tripId;

    @SerializedName("totalDistance")
    private Double totalDistance;
    @SerializedName("electricDistance")
    private Double electricDistance;

    @SerializedName("avgElectricConsumption")
    private Double avgElectricConsumption;
    @SerializedName("avgCombinedConsumption")
    private Double avgCombinedConsumption;

    @SerializedName("avgRecuperation")
    private Double avgRecuperation;

    @SerializedName("efficiencyValue")
    private Double efficiencyValue;

    @SerializedName("totalConsumptionValue")
    private Double totalConsumptionValue;

    @SerializedName("auxiliaryConsumptionValue")
    private Double auxiliaryConsumptionValue;

    @SerializedName("drivingModeValue")
    private Double drivingModeValue;

    @SerializedName("accelerationValue")
    private Double accelerationValue;

    @SerializedName("anticipationValue")
    private Double anticipationValue;

    @SerializedName("electricDistanceRatio")
    private Double electricDistanceRatio;

    @SerializedName("savedFuel")
    private Double savedFuel;

    @SerializedName("duration")
    private Integer duration;

    @SerializedName("date")
    private String date;

    public void setTripId(@NonNull String tripId) {
        this.tripId = tripId;
    }

    @NonNull
    public String getTripId() {
        return tripId;
    }

    /**
     * Each nullable getter returns null when its JSON key was absent or null; isEmpty tests all of
     * them together.
     */
    @Nullable
    public Double getTotalDistance() {
        return totalDistance;
    }

    @Nullable
    public Double getElectricDistance() {
        return electricDistance;
    }

    @Nullable
    public Double getAvgElectricConsumption() {
        return avgElectricConsumption;
    }

    @Nullable
    public Double getAvgCombinedConsumption() {
        return avgCombinedConsumption;
    }

    @Nullable
    public Double getAvgRecuperation() {
        return avgRecuperation;
    }

    @Nullable
    public Double getEfficiencyValue() {
        return efficiencyValue;
    }

    @Nullable
    public Double getTotalConsumptionValue() {
        return totalConsumptionValue;
    }

    @Nullable
    public Double getAuxiliaryConsumptionValue() {
        return auxiliaryConsumptionValue;
    }

    @Nullable
    public Double getDrivingModeValue() {
        return drivingModeValue;
    }

    @Nullable
    public Double getAccelerationValue() {
        return accelerationValue;
    }

    @Nullable
    public Double getAnticipationValue() {
        return anticipationValue;
    }

    @Nullable
    public Double getElectricDistanceRatio() {
        return electricDistanceRatio;
    }

    @Nullable
    public Double getSavedFuel() {
        return savedFuel;
    }

    @Nullable
    public Integer getDuration() {
        return duration;
    }

    @Nullable
    public String getDate() {
        return date;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TripStatistics that = (TripStatistics) o;

        // Without a date, equality falls back to Object.equals, which is identity, so two dateless
        // trips holding identical values still differ. With a date, both the other object's date
        // and its trip id must match; a null date on the other side compares false. For example,
        // two trips with the same date string but trip ids a and b are unequal.
        if (getDate() == null) {
            return super.equals(o);
        } else {
            return getDate().equals(that.getDate()) &&
                    getTripId().equals(that.getTripId());
        }
    }

    @Override
    public int hashCode() {
        // Mirrors equals: dateless objects hash by identity, consistent with the identity equality
        // above.
        if (getDate() == null) {
            return super.hashCode();
        }
        // With a date, multiplies the date hash by 31 and adds the trip id hash, counting a null
        // id as 0, so objects equal under the date branch hash alike.
        return 31 * getDate().hashCode() + (tripId != null ? tripId.hashCode() : 0);
    }

    /**
     * Checks if the entire content of this object is empty.
     * If all the values are null then this object is empty.
     *
     * @return true if this trip statistic object is empty.
     */
    public boolean isEmpty() {
        // Every mapped value except the trip id is checked, so an object that carries only a trip
        // id still counts as empty; a new statistic field needs its getter added here as well.
        return getDate() == null
                && getAccelerationValue() == null
                && getAnticipationValue() == null
                && getAuxiliaryConsumptionValue() == null
                && getAvgCombinedConsumption() == null
                && getAvgElectricConsumption() == null
                && getAvgRecuperation() == null
                && getDrivingModeValue() == null
                && getDuration() == null
                && getEfficiencyValue() == null
                && getTotalDistance() == null
                && getTotalConsumptionValue() == null
                && getElectricDistance() == null
                && getElectricDistanceRatio() == null
                && getSavedFuel() == null;
    }
}
