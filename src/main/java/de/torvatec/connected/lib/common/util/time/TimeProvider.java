package de.torvatec.connected.lib.common.util.time;

import java.util.Date;

public interface TimeProvider {

    /**
     * Creates a Date object for now.
     *
     * @return a Date object for now.
     */
    Date now();

    /**
     * Creates a Date n days from now.
     *
     * @param days: The amount of days to add.
     *
     * @return a Date object in the future.
     */
    Date daysFromNow(int days);

    /**
     * timeInMillis counts milliseconds since the epoch.
     */
    Date dateFromMillis(Long timeInMillis);

    /**
     * Returns a new Date and leaves dateToModify unchanged. Negative seconds move the time back.
     */
    Date addSeconds(Date dateToModify, int seconds);

    /**
     * Creates a Date object in the past
     *
     * @param timeOffset:
     *        Age that the date is in the past.
     *
     * @return a Date object in the past.
     */
    Date pastDate(Long timeOffset);

    /**
     * Creates a Date object in the future
     *
     * @param timeOffset:
     *        Age that the date is in the future.
     *
     * @return a Date object in the future.
     */
    Date futureDate(Long timeOffset);

}
