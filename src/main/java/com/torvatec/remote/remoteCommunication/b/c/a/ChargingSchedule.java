/*
 * Pairs two ChargingSettings, a weekly planner and a two-times timer, with a name. The two
 * settings map to the Gson keys weeklyPlanner and twoTimesTimer. timerName has no SerializedName,
 * so Gson uses the field name itself as its key. Equality and hashing cover all three fields with
 * null-safe checks and call ChargingSettings.equals, so two schedules match only when their names
 * and both settings match in depth.
 */
package com.torvatec.remote.remoteCommunication.b.c.a;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * This class is mapped to the {@link com.google.gson.Gson} framework.
 *
 */
public final class ChargingSchedule implements Cloneable {

    @SerializedName("weeklyPlanner")
    private ChargingSettings weeklyPlanner;

    @SerializedName("twoTimesTimer")
    private ChargingSettings twoTimesTimer;

    private String timerName;

    /**
     * Leaves all three fields null; Gson uses this constructor, so keys missing from the JSON stay
     * null.
     */
    public ChargingSchedule() {
    }

    public ChargingSchedule(String name) {
        this.timerName = name;
    }

    @NonNull
    public String getName() {
        return timerName;
    }

    public void setName(@NonNull String name) {
        timerName = name;
    }

    @Nullable
    public ChargingSettings getTwoTimesTimer() {
        return twoTimesTimer;
    }

    public void setTwoTimesTimer(ChargingSettings twoTimesTimer) {
        this.twoTimesTimer = twoTimesTimer;
    }

    @Nullable
    public ChargingSettings getWeeklyPlanner() {
        return weeklyPlanner;
    }

    public void setWeeklyPlanner(ChargingSettings weeklyPlanner) {
        this.weeklyPlanner = weeklyPlanner;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ChargingSchedule that = (ChargingSchedule) o;

        // Null-safe comparison: two nulls count as equal, but one null against a value does not.
        if (timerName != null ? !timerName.equals(that.timerName) : that.timerName != null)
            return false;
        if (weeklyPlanner != null ? !weeklyPlanner.equals(that.weeklyPlanner) : that.weeklyPlanner != null)
            return false;
        return twoTimesTimer != null ? twoTimesTimer.equals(that.twoTimesTimer) : that.twoTimesTimer == null;

    }

    @Override
    public int hashCode() {
        // With all three fields null the result is 0, because 0 goes to 31*0+0 and then to 31*0+0
        // again.
        int result = timerName != null ? timerName.hashCode() : 0;
        result = 31 * result + (weeklyPlanner != null ? weeklyPlanner.hashCode() : 0);
        result = 31 * result + (twoTimesTimer != null ? twoTimesTimer.hashCode() : 0);
        return result;
    }
}
