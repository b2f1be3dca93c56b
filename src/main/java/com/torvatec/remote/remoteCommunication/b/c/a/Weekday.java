package com.torvatec.remote.remoteCommunication.b.c.a;

import java.util.Calendar;

/**
 * Day of a charging timer. Gson reads and writes the constant names.
 */
public enum Weekday {
    MONDAY(Calendar.MONDAY),
    TUESDAY(Calendar.TUESDAY),
    WEDNESDAY(Calendar.WEDNESDAY),
    THURSDAY(Calendar.THURSDAY),
    FRIDAY(Calendar.FRIDAY),
    SATURDAY(Calendar.SATURDAY),
    SUNDAY(Calendar.SUNDAY);

    private final int calendarWeekday;

    Weekday(int calendarWeekday) {
        this.calendarWeekday = calendarWeekday;
    }

    /**
     * The matching Calendar.DAY_OF_WEEK value, for example Calendar.MONDAY for MONDAY.
     */
    public int getCalendarWeekday() {
        return calendarWeekday;
    }
}
