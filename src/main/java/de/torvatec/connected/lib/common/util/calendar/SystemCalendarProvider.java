package de.torvatec.connected.lib.common.util.calendar;

import java.util.Calendar;

/**
 * Provides {@link Calendar} instances for the default time zone and locale.
 */
public class SystemCalendarProvider implements CalendarProvider{

    @Override
    public Calendar now() {
        // Returns a fresh instance on every call, so callers may modify it freely.
        return Calendar.getInstance();
    }

    @Override
    public Calendar fromMillis(long millis) {
        // Field values such as DAY_OF_YEAR follow the device's zone settings.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }

}
