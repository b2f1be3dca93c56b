/*
 * Plain holder implementing CalendarEvent; the constructor sets every field and there are no
 * setters. Identity rests on the id alone, compared without regard to case, so instances
 * deduplicate by id in hash-based sets and maps.
 */
package de.torvatec.connected.lib.calendar.event;

import android.location.Address;
import android.support.annotation.Nullable;

import java.util.Date;

public class CalendarEventData implements CalendarEvent {
    private String id;
    private String title;
    private String description;
    private String organizer;
    private String location;
    private Address address;
    private boolean allDay;
    private Date startDate;

    public CalendarEventData(String id, String title, String description, String organizer, String location,
                             @Nullable Address address, boolean allDay, Date startDate) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.organizer = organizer;
        this.location = location;
        this.address = address;
        this.allDay = allDay;
        this.startDate = startDate;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public Address getAddress() {
        return address;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getOrganizer() {
        return organizer;
    }

    @Override
    public String getLocation() {
        return location;
    }

    @Override
    public Date getStartDate() {
        return startDate;
    }


    @Override
    public boolean equals(Object other) {
        // Only the id matters here, so "cal1_5" equals "CAL1_5" even when titles or dates differ.
        // An argument that is not a CalendarEventData, including null, gives false.
        return other instanceof CalendarEventData && ((CalendarEventData) other).getId().equalsIgnoreCase(id);
    }

    @Override
    public int hashCode() {
        // Uppercasing keeps ids that are equal ignoring case on the same hash. A null id throws
        // here.
        return id.toUpperCase().hashCode();
    }
}
