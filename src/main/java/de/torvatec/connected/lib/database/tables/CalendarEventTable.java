/*
 * Holds one calendar event row as a DBFlow BaseModel: plain fields, each with a getter and a
 * setter, and no logic of its own, so storing and loading go through the inherited BaseModel
 * methods.
 */
package de.torvatec.connected.lib.database.tables;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * Database model for calendar events seen by the app.
 */
public class CalendarEventTable extends BaseModel {

    /**
     * The id of the event, used as the primary key.
     */
    String calendarEventId;

    String location;

    /**
     * The flags are read with isDeleted() and isEdited() but written with setIsDeleted and
     * setIsEdited, and both are false on a new row until set.
     */
    boolean isDeleted;

    boolean isEdited;

    String calendarId;

    String eventId;

    public String getCalendarEventId() {
        return calendarEventId;
    }

    public void setCalendarEventId(String calendarEventId) {
        this.calendarEventId = calendarEventId;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public boolean isEdited() {
        return isEdited;
    }

    public void setIsEdited(boolean isEdited) {
        this.isEdited = isEdited;
    }

    public String getCalendarId() {
        return calendarId;
    }

    public void setCalendarId(String calendarId) {
        this.calendarId = calendarId;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }
}
