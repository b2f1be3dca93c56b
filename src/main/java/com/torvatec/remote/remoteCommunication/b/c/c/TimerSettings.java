/*
 * Timer setting sent as JSON: an enabled flag, a time string and an optional timer position,
 * compared by value.
 */
package com.torvatec.remote.remoteCommunication.b.c.c;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class TimerSettings {

    @SerializedName("timerEnabled")
    private String timerEnabled;
    @SerializedName("time")
    private String time;
    @SerializedName("position") //Optional parameter
    private TimerType position;

    /**
     * The flag is stored as the text true or false, so it serializes as a JSON string rather than
     * a JSON boolean; a null enabled throws NullPointerException at toString.
     */
    public TimerSettings(@NonNull Boolean enabled, @NonNull String time, @Nullable TimerType position) {
        this.timerEnabled = enabled.toString();
        this.time = time;
        this.position = position;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        TimerSettings other = (TimerSettings) o;
        // Assumes timerEnabled and time are non-null, as the constructor's parameters require, so
        // they are compared with equals; position may be null and, being an enum, is compared by
        // identity.
        return timerEnabled.equals(other.timerEnabled)
                && time.equals(other.time)
                && position == other.position;
    }

    @Override
    public int hashCode() {
        // Combines the three fields with the usual multiply-by-31 scheme, counting a null position
        // as 0, so settings that are equal give equal hashes.
        int result = timerEnabled.hashCode();
        result = 31 * result + time.hashCode();
        result = 31 * result + (position != null ? position.hashCode() : 0);
        return result;
    }
}
