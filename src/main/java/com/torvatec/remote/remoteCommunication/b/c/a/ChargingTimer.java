/*
 * One departure timer: an enabled flag, a departure time string and a set of weekdays, all mapped
 * to Gson keys. A new timer is disabled, with an empty time and no days. Days can only be added,
 * either through addWeekdays or through the live set returned by getWeekdays, and the HashSet
 * merges duplicates.
 */
package com.torvatec.remote.remoteCommunication.b.c.a;

import com.google.gson.annotations.SerializedName;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * This class is mapped to the {@link com.google.gson.Gson} framework.
 * Used to present charging settings for vehicle.
 *
 */
public final class ChargingTimer {

    @SerializedName("timerEnabled")
    private boolean timerEnabled = false;

    @SerializedName("departureTime")
    private String departureTime = "";

    @SerializedName("weekdays")
    private final Set<Weekday> weekdays = new HashSet<>();

    public ChargingTimer() {
    }

    public ChargingTimer(ChargingTimer timer) {
        // A null source leaves the defaults in place: disabled, an empty time and no weekdays.
        if (timer != null) {
            timerEnabled = timer.isTimerEnabled();
            departureTime = timer.getDepartureTime();
            // Adds the source's days to this timer's own set, so the two timers share no set.
            addWeekdays(timer.getWeekdays());
        }
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public boolean isTimerEnabled() {
        return timerEnabled;
    }

    public Set<Weekday> getWeekdays() {
        return weekdays;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public void setTimerEnabled(boolean enabled) {
        this.timerEnabled = enabled;
    }

    public void addWeekdays(Collection<Weekday> days) {
        weekdays.addAll(days);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ChargingTimer timer = (ChargingTimer) o;

        // Each negated ternary is a null-safe equality test; it is true when both sides are null
        // or both are equal.
        return timerEnabled == timer.timerEnabled &&
                !(departureTime != null ? !departureTime.equals(timer.departureTime) : timer.departureTime != null) &&
                !(weekdays != null ? !weekdays.equals(timer.weekdays) : timer.weekdays != null);
    }

    @Override
    public int hashCode() {
        // Example: a disabled timer with a null time and no days gives 0*31+0 = 0, then 31*0+0 =
        // 0, because an empty set hashes to 0.
        int simpleValue = timerEnabled ? 1 : 0;
        int result = simpleValue * 31 + (departureTime != null ? departureTime.hashCode() : 0);
        result = 31 * result + weekdays.hashCode();
        return result;
    }
}
