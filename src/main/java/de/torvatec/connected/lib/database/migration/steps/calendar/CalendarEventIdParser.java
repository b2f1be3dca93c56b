/*
 * Parses a combined id of the form cal<calendarId>_<eventId> into a pair of strings. It returns a
 * pair of nulls when the prefix or the underscore is absent.
 */
package de.torvatec.connected.lib.database.migration.steps.calendar;

import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.database.tables.CalendarEventTable;

class CalendarEventIdParser {

    static Pair<String, String> parseCalendarEventId(CalendarEventTable calendarEvent) {
        final String CALENDAR_ID_PREFIX = "cal";
        String calendarId;
        String eventId;

        // A null id throws NullPointerException at startsWith.
        String calendarIdPlusEventId = calendarEvent.getCalendarEventId();

        // indexOf finds the first underscore. For "cal12_3_4" the result is calendarId "12" and
        // eventId "3_4". For "cal_5" the index 3 is greater than 0, giving an empty calendarId and
        // eventId "5".
        if (calendarIdPlusEventId.startsWith(CALENDAR_ID_PREFIX) &&
                calendarIdPlusEventId.indexOf("_") > 0) {
            calendarId = calendarIdPlusEventId.substring(CALENDAR_ID_PREFIX.length(), calendarIdPlusEventId.indexOf("_"));
            eventId = calendarIdPlusEventId.substring(calendarIdPlusEventId.indexOf("_") + 1);
            return new Pair<>(calendarId, eventId);
        }
        return new Pair<>(null, null);
    }
}
