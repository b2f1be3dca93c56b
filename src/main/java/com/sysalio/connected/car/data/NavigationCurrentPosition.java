package com.sysalio.connected.car.data;

/**
 * Car data "navigation.currentPositionDetailedInfo": the vehicle position in degrees.
 */
public class NavigationCurrentPosition {

    public Double latitude;

    public Double longitude;

    /**
     * @return true if both coordinates are present and within the range of the WGS84 degrees
     */
    public boolean isValid() {
        return latitude != null && longitude != null
                && latitude >= -90 && latitude <= 90
                && longitude >= -180 && longitude <= 180;
    }

    @Override
    public String toString() {
        return "NavigationCurrentPosition[latitude=" + latitude + ", longitude=" + longitude + "]";
    }
}
