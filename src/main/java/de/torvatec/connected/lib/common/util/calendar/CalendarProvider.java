package de.torvatec.connected.lib.common.util.calendar;

import java.util.Calendar;

/**
 * Provides instances of {@link Calendar}.
 */
public interface CalendarProvider {
    /**
     * Get an instance of {@link Calendar}, whose date is set to the current time.
     *
     * @return the instance.
     */
    Calendar now();

    /**
     * Create an instance of {@link Calendar} from the given epoch milliseconds.
     * @param milliseconds the millisecond value.
     * @return the instance.
     */
    Calendar fromMillis(long milliseconds);
}
