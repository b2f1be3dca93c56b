package de.torvatec.connected.lib.common.util.time;

import android.text.format.DateUtils;

import java.util.Calendar;

public class RelativeDateHelper {

    /**
     * Compared against the device's current time in the default time zone.
     */
    public static boolean isToday(long dateMilliseconds) {
        return DateUtils.isToday(dateMilliseconds);
    }

    /**
     * Checks if the caller passes a time in the past (and not today).
     * @return true if the passed time falls on yesterday, otherwise false
     */
    public static boolean isYesterday(long dateMilliseconds) {
        // calendarYesterday holds the current time minus one day.
        Calendar calendarDate = Calendar.getInstance();
        Calendar calendarYesterday = Calendar.getInstance();

        calendarDate.setTimeInMillis(dateMilliseconds);

        // Adding to DAY_OF_YEAR rolls into the previous year. For example, January 1 becomes
        // December 31 of the year before, and isSameDay also checks the year.
        calendarYesterday.add(Calendar.DAY_OF_YEAR, -1);

        return !isToday(calendarDate.getTimeInMillis()) && isSameDay(calendarDate, calendarYesterday);
    }

    /**
     * Checks if the caller passes a time in the future (and not today).
     * @return true if the passed time falls on tomorrow, otherwise false
     */
    public static boolean isTomorrow(long dateMilliseconds) {
        Calendar calendarDate = Calendar.getInstance();
        Calendar calendarTomorrow = Calendar.getInstance();

        calendarDate.setTimeInMillis(dateMilliseconds);
        calendarTomorrow.add(Calendar.DAY_OF_YEAR, 1);

        return !isToday(calendarDate.getTimeInMillis()) && isSameDay(calendarDate, calendarTomorrow);
    }

    /**
     * Compares day of year and year in each calendar's own zone; the time of day is ignored.
     */
    private static boolean isSameDay(Calendar first, Calendar second){
        return  first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR) &&
                first.get(Calendar.YEAR) == second.get(Calendar.YEAR);
    }
}
