/*
 * Builds CalendarEventData instances after checking that the id, title, organizer, location text,
 * calendar timezone and date are all present.
 */
package de.torvatec.connected.lib.calendar.factory;

import android.location.Address;

import de.torvatec.connected.lib.calendar.event.CalendarEvent;
import de.torvatec.connected.lib.calendar.event.CalendarEventData;
import de.torvatec.connected.lib.common.util.StringUtils;
import de.torvatec.connected.lib.error.validation.FieldException;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefaultEventFactory implements EventFactory {

    private static final Logger logger = LoggerFactory.getLogger("console");

    @Override
    public CalendarEvent createEvent(String id, String title, String organizer, String eventLocation,
            String calendarTimezone, Address address, boolean allDay, Date date)
            throws FieldException {

        // The address is not checked, so a null Address is accepted and passed on; allDay is a
        // primitive and needs no check.
        if (StringUtils.isEmpty(id)
                || StringUtils.isEmpty(title)
                || StringUtils.isEmpty(organizer)
                || StringUtils.isEmpty(eventLocation)
                || StringUtils.isEmpty(calendarTimezone)
                || date == null) {
            // One message covers every failed field, so the exception does not say which one was
            // missing.
            throw new FieldException("One or more required params are null or empty");
        }
        return new CalendarEventData(id, title, organizer, eventLocation, calendarTimezone, address, allDay,date);
    }
}
