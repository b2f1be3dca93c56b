/*
 * Holds five nullable navigation figures (air distance, direction, distance, remaining time and
 * route handle) in a mutable value object. Its getters and setters store and return whatever they
 * receive, null included. equals compares the five values in order through the inherited
 * propertyCheck, and hashCode feeds the same five values straight into a HashCodeBuilder.
 */
package de.torvatec.connected.lib.a4a.cds.models;

import android.support.annotation.Nullable;

import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Information about navigation destinations and distances.
 */
public class VehicleNavigationToDestinationInfo extends VehicleInfo {

    private Double airDistance;

    private Integer direction;

    private Double distance;

    private Integer remainingTime;

    private Integer routeHandle;

    /**
     * Assigns the fields directly rather than through the setters; no field has a default, so a
     * null argument stays null.
     */
    public VehicleNavigationToDestinationInfo(@Nullable Double airDistance, @Nullable Integer direction,
                                              @Nullable Double distance, @Nullable Integer remainingTime,
                                              @Nullable Integer routeHandle) {
        this.airDistance = airDistance;
        this.direction = direction;
        this.distance = distance;
        this.remainingTime = remainingTime;
        this.routeHandle = routeHandle;
    }

    @Nullable
    public Double getAirDistance() {
        return airDistance;
    }

    public void setAirDistance(@Nullable Double airDistance) {
        this.airDistance = airDistance;
    }

    @Nullable
    public Integer getDirection() {
        return direction;
    }

    public void setDirection(@Nullable Integer direction) {
        this.direction = direction;
    }

    @Nullable
    public Double getDistance() {
        return distance;
    }

    public void setDistance(@Nullable Double distance) {
        this.distance = distance;
    }

    @Nullable
    public Integer getRemainingTime() {
        return remainingTime;
    }

    public void setRemainingTime(@Nullable Integer remainingTime) {
        this.remainingTime = remainingTime;
    }

    @Nullable
    public Integer getRouteHandle() {
        return routeHandle;
    }

    public void setRouteHandle(@Nullable Integer routeHandle) {
        this.routeHandle = routeHandle;
    }

    /**
     * Returns false for null, for other classes, and when a NullPointerException escapes any
     * comparison; the && chain stops at the first field whose propertyCheck returns false.
     */
    @Override
    public boolean equals(Object rhs) {
        boolean areEqual = false;
        if (rhs != null && rhs instanceof VehicleNavigationToDestinationInfo) {

            VehicleNavigationToDestinationInfo rhsNavigationInfo = (VehicleNavigationToDestinationInfo) rhs;
            try {
                areEqual = propertyCheck(getAirDistance(), rhsNavigationInfo.getAirDistance())
                        && propertyCheck(getDirection(), rhsNavigationInfo.getDirection())
                        && propertyCheck(getDistance(), rhsNavigationInfo.getDistance())
                        && propertyCheck(getRemainingTime(), rhsNavigationInfo.getRemainingTime())
                        && propertyCheck(getRouteHandle(), rhsNavigationInfo.getRouteHandle());

            } catch (NullPointerException ignore) {
            }
        }

        return areEqual;
    }

    @Override
    public int hashCode() {
        // Unlike VehicleMetaInfo, this appends nulls instead of skipping them. For a null value
        // the builder only multiplies its running total by 37, so with all five fields null the
        // result is 17 × 37^5 = 1,178,847,269. Mutating a field after the object is used as a hash
        // key changes this value.
        return new HashCodeBuilder().append(getAirDistance())
                .append(getDirection())
                .append(getDistance())
                .append(getRemainingTime())
                .append(getRouteHandle()).toHashCode();
    }
}
