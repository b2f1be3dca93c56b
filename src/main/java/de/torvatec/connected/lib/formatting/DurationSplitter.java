package de.torvatec.connected.lib.formatting;

import android.support.annotation.NonNull;

/**
 * Split the given time in seconds into hours and minutes
 */
public interface DurationSplitter {

    /**
     * Splits a duration in seconds into an array of hours and minutes. Workflow:
     * <ul>
     * <li>The duration is 0: {0, 0}</li>
     * <li>The duration is up to 60 seconds: {0, 1}</li>
     * <li>The duration is up to 3600 seconds: {0, minutes}</li>
     * <li>The duration is above 3600 seconds: {hours, remaining minutes}</li>
     * </ul>
     */
    @NonNull
    int[] toHoursAndMinutes(long seconds);
}
