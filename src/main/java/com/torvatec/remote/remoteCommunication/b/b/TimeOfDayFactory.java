package com.torvatec.remote.remoteCommunication.b.b;

import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Locale;

import com.torvatec.remote.remoteCommunication.b.c.c.TimerSettings;
import com.torvatec.remote.remoteCommunication.b.c.c.TimerType;

/**
 * Factory class for creating various timing settings.
 * All timing dependant methods will throw an IllegalArgumentException if the given arguments are not
 * within boundaries.
 */
public final class TimeOfDayFactory {

    /**
     * The factory holds no state, so one shared instance serves all callers.
     */
    private static final TimeOfDayFactory instance = new TimeOfDayFactory();

    private TimeOfDayFactory() {
    }

    public static TimeOfDayFactory getInstance() {
        return instance;
    }

    /**
     * Create unset timer settings, so that it will be deactivated.
     * @return The TimerSettings object
     */
    @NonNull
    public TimerSettings createUnset() {
        // The timer is disabled, but the time field still gets a well-formed value and no weekdays
        // are set.
        return new TimerSettings(false, "00:00", null);
    }

    /**
     * Create the time of departure using the given hours and minutes.
     * @param hour hour of departure time set
     * @param minute minutes of departure time
     * @return The TimerSettings object
     */
    @NonNull
    public TimerSettings createTime(@IntRange(from = 0, to = 23) int hour, @IntRange(from = 0, to = 59) int minute) {
        // Passes no weekdays, so all range checks stay in the three-argument overload.
        return createTime(hour, minute, null);
    }

    /**
     * Create the time of departure using the given hours, minutes and weekdays.
     * The returned timer is enabled and its time is formatted as HH:mm.
     * @param hour hour of departure time set
     * @param minute minutes of departure time
     * @param weekdays the days of departure choice
     * @return The TimerSettings object
     */
    @NonNull
    public TimerSettings createTime(@IntRange(from = 0, to = 23) int hour, @IntRange(from = 0, to = 59) int minute, @Nullable TimerType weekdays) {

        // The IntRange annotations are only lint hints, so the range is checked again at runtime.
        if (hour > 23 || hour < 0) {
            throw new IllegalArgumentException("Hour must be within 0..23 range. Actual value: " + hour);
        }

        if (minute > 59 || minute < 0) {
            throw new IllegalArgumentException("Minute must be within 0..59 range. Actual value: " + minute);
        }

        // Zero-padded 24-hour format; for example, hour 7 and minute 5 give "07:05".
        String time = String.format(Locale.US, "%02d:%02d", hour, minute);

        return new TimerSettings(true, time, weekdays);

    }
}
