/*
 * Holds three optional fuel readings with value-based equality built on VehicleInfo.propertyCheck,
 * where two nulls count as equal and a null never equals a non-null value.
 */
package de.torvatec.connected.lib.a4a.cds.models;

import android.support.annotation.Nullable;

import org.apache.commons.lang3.builder.HashCodeBuilder;

public class VehicleFuelInfo extends VehicleInfo {

    private Integer fuelReserve;
    private Integer fuelRange;
    private Boolean isOnReserve;

    public VehicleFuelInfo(@Nullable Integer fuelReserve, @Nullable Integer fuelRange, @Nullable Boolean isOnReserve) {
        this.fuelReserve = fuelReserve;
        this.fuelRange = fuelRange;
        this.isOnReserve = isOnReserve;
    }


    @Nullable
    public Integer getFuelReserve() {
        return fuelReserve;

    }

    public void setFuelReserve(@Nullable Integer fuelReserve) {
        this.fuelReserve = fuelReserve;
    }
    @Nullable
    public Integer getFuelRange() {
        return fuelRange;
    }

    public void setFuelRange(@Nullable Integer fuelRange) {
        this.fuelRange = fuelRange;
    }

    @Nullable
    public Boolean isOnReserve() {
        return isOnReserve;
    }

    public void setOnReserve(@Nullable Boolean onReserve) {
        isOnReserve = onReserve;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof VehicleFuelInfo)) return false;

        VehicleFuelInfo other = (VehicleFuelInfo) o;
        try {
            // Two instances are equal only if all three fields match under that rule, so (null,
            // 300, false) equals (null, 300, false) but not (0, 300, false). A
            // NullPointerException raised during the comparison produces false instead of
            // propagating.
            return propertyCheck(getFuelRange(), other.getFuelRange()) &&
                    propertyCheck(getFuelReserve(), other.getFuelReserve()) &&
                    propertyCheck(isOnReserve(), other.isOnReserve());
        } catch (NullPointerException e) {
            return false;
        }
    }

    @Override
    public int hashCode() {

        // Null fields are skipped rather than appended, and since equal instances have nulls in
        // the same fields, their hashes still match.
        HashCodeBuilder hashCodeBuilder = new HashCodeBuilder();
        if(getFuelRange() != null){
            hashCodeBuilder.append(getFuelRange());
        }
        if(getFuelReserve() != null){
            hashCodeBuilder.append(getFuelReserve());
        }
        if(isOnReserve() != null){
            hashCodeBuilder.append(isOnReserve());
        }
        return hashCodeBuilder.toHashCode();
    }
}
