/*
 * Implements TimeProvider with the system clock and the default Calendar. Each method returns a
 * new Date, and offsets are in milliseconds except in daysFromNow and addSeconds.
 */
package de.torvatec.connected.lib.common.util.time;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class SystemTimeProvider implements TimeProvider {

    /**
     * Creates a Date object for now.
     *
     * @return a Date object for now.
     */
    @Override
    public Date now() {
        return new Date();
    }

    @Override
    public Date daysFromNow(int days) {
        Calendar cal = Calendar.getInstance();
        // Calendar arithmetic adds whole calendar days in the default zone. Across a
        // daylight-saving change, one day therefore differs from now by 23 or 25 hours.
        cal.add(Calendar.DAY_OF_MONTH, days);
        return cal.getTime();
    }

    @Override
    public Date dateFromMillis(Long timeInMillis){
        // A null argument fails with a NullPointerException on unboxing.
        return new Date(timeInMillis);
    }

    @Override
    public Date pastDate(Long timeOffset) {
        // For example, an offset of 60,000 ms gives a Date one minute before now.
        Long expiryDateInMillis = now().getTime() - timeOffset;
        return new Date(expiryDateInMillis);
    }

    @Override
    public Date futureDate(Long timeOffset) {
        Long expiryDateInMillis = now().getTime() + timeOffset;
        return new Date(expiryDateInMillis);
    }

    @Override
    public Date addSeconds(Date dateToModify, int seconds) {
        long modifiedAtTimestamp = dateToModify.getTime();
        // For example, 30 seconds becomes 30,000 ms added to the given date, and negative seconds
        // move it back.
        long offset = TimeUnit.SECONDS.toMillis(seconds);
        return new Date(modifiedAtTimestamp + offset);
    }

}
