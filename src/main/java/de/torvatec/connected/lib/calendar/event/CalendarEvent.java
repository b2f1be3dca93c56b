/*
 * Read-only view of a calendar event: id, text fields, location, address and start date.
 */
package de.torvatec.connected.lib.calendar.event;

import android.location.Address;

import java.util.Date;

public interface CalendarEvent {
    String getId();
    String getTitle();
    Address getAddress();
    String getDescription();
    String getOrganizer();
    String getLocation();

    Date getStartDate();
}
