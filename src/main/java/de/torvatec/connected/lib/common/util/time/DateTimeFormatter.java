package de.torvatec.connected.lib.common.util.time;

import android.support.annotation.NonNull;

import com.sysalio.connected.car.data.VehicleUnits;

import java.util.Date;

public interface DateTimeFormatter {
    /**
     * Formats a time of day.
     *
     * @param timeInMillis time of day to be formatted
     * @return formatted time
     */
    String formatTimeOfDay(@NonNull Long timeInMillis);

    /**
     * The argument is an offset in seconds from now. The result is the time of day at that moment.
     */
    String formatSecondsOfDay(@NonNull Integer secondsFromNow);

    /**
     * Only hours and minutes are shown, in 12-hour or 24-hour form according to timeUnit.
     */
    @NonNull
    String formatClock(@NonNull Date date, @NonNull VehicleUnits.TimeUnit timeUnit);

    /**
     * Formats a time from current time to the ISO8601 date/time format.
     *
     * @return formatted (current) time in ISO8601 format: yyyy-MM-dd'T'HH:mm:ssZZZZZ
     */
    String formatIsoNow();

    /**
     * Formats the time the given number of minutes from now to the "zulu"/UTC time format.
     *
     * @return formatted time in ISO8601 format: yyyy-MM-dd'T'HH:mm:ss'Z'
     */
    String formatIsoUtc(int minutesInFuture);

    /**
     * Formats a time to the ISO8601 date/time format.
     *
     * @return formatted time in ISO8601 structure without timezone informations
     */
    String formatIsoLocal(long timeInMilis);
}
