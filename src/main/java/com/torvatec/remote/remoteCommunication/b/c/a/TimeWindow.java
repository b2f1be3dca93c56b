/*
 * Charging window made of an enabled flag plus start and end times, kept as raw strings and mapped
 * to Gson keys. A new window is disabled with null times. There is no setter for enabled, so it
 * changes only through the copy constructor or when Gson fills the object.
 */
package com.torvatec.remote.remoteCommunication.b.c.a;

import com.google.gson.annotations.SerializedName;

/**
 *
 * This class is mapped to the {@link com.google.gson.Gson} framework.
 * Used to present charging settings for vehicle.
 *
 */

public final class TimeWindow {

    @SerializedName("enabled")
    private boolean enabled;

    @SerializedName("startTime")
    private String startTime;

    @SerializedName("endTime")
    private String endTime;

    public TimeWindow() {
    }

    /**
     * Copies all three fields, and strings are immutable, so the copy shares no mutable state. A
     * null source leaves a disabled window with null times.
     */
    public TimeWindow(TimeWindow window) {
        if (window != null) {
            enabled = window.isEnabled();
            startTime = window.getStartTime();
            endTime = window.getEndTime();
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TimeWindow that = (TimeWindow) o;

        if (enabled != that.enabled) return false;
        // The times are compared as plain strings with no time parsing, so "7:00" and "07:00"
        // count as different.
        if (startTime != null ? !startTime.equals(that.startTime) : that.startTime != null)
            return false;
        return endTime != null ? endTime.equals(that.endTime) : that.endTime == null;

    }

    @Override
    public int hashCode() {
        // Example: a disabled window with both times null hashes to 0. An enabled one gives 1,
        // then 31, then 961.
        int result = (enabled ? 1 : 0);
        result = 31 * result + (startTime != null ? startTime.hashCode() : 0);
        result = 31 * result + (endTime != null ? endTime.hashCode() : 0);
        return result;
    }
}
