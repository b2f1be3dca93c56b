package de.torvatec.connected.lib.calendar.provider;

import android.support.annotation.NonNull;

import de.torvatec.connected.lib.calendar.event.AttendeeInfo;
import de.torvatec.connected.lib.trips.model.Trip;

import java.util.List;

/**
 * This interface defined the data source for all data related to attendees
 * of calendar trips.
 */
public interface AttendeeSource {

    /**
     * This method provides a check if any attendee data is available for a specific trip
     * @param trip Calendar event trip to check
     * @return True if attendee data is known, False otherwise
     */
    boolean hasAttendeeData(Trip trip);

    /**
     * This method provides list of {@link AttendeeInfo} items for a calendar trip.
     * In case no attendee information is available for the specified trip, an empty
     * list will be returned.
     * @param trip Calendar trip for which the attendee items will be searched
     * @return List of {@link AttendeeInfo} for the trip
     */
    @NonNull
    List<AttendeeInfo> getAttendees(@NonNull Trip trip);
}
