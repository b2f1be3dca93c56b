/*
 * Splits seconds into {hours, minutes}, truncating minutes, except that 1 to 60 seconds count as
 * one minute.
 */
package de.torvatec.connected.lib.formatting;

import android.support.annotation.NonNull;

import java.util.concurrent.TimeUnit;

/**
 * Implementation of {@link DurationSplitter}, that takes a duration
 * in seconds and transforms it into hours and minutes
 */
public class SecondsDurationSplitter implements DurationSplitter {

    @Override
    public @NonNull
    int[] toHoursAndMinutes(long seconds) {

        final int hoursAndMinutes[] = new int[2];
        if (seconds == 0) {
            hoursAndMinutes[0] = 0;
            hoursAndMinutes[1] = 0;
        }
        else if (seconds <= 60) {
            hoursAndMinutes[0] = 0;
            hoursAndMinutes[1] = 1;
        } else if (seconds > 60 && seconds <= 3600) {
            hoursAndMinutes[0] = 0;
            hoursAndMinutes[1] = (int) TimeUnit.SECONDS.toMinutes(seconds);
        } else {
            hoursAndMinutes[0] = (int) TimeUnit.SECONDS.toHours(seconds);
            // Example: 7260 seconds gives 2 hours, and 7260 % 7200 = 60 seconds, which is 1
            // minute.
            hoursAndMinutes[1] = (int) TimeUnit.SECONDS.toMinutes(seconds % (hoursAndMinutes[0] * 3600));
        }
        return hoursAndMinutes;
    }
}
