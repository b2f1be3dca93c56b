/*
 * Reads attendee information for calendar trips from the Android calendar content provider. A trip
 * qualifies only when its type is CALENDAR. Its id is then mapped through
 * CalendarEventStore.getCalendarEventPair to a pair of calendar id and event id, and that pair
 * keys the provider queries. hasAttendeeData reads the HAS_ATTENDEE_DATA flag from the Events
 * table. getAttendees reads the event's rows from the Attendees table and turns each one into an
 * AttendeeInfo through AttendeeFactory. Both check the calendar permission before any query and,
 * in the cases they handle, return false or an empty list instead of throwing.
 */
package de.torvatec.connected.lib.calendar.provider;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.support.annotation.NonNull;

import de.torvatec.connected.lib.calendar.database.CalendarEventStore;
import de.torvatec.connected.lib.calendar.event.AttendeeInfo;
import de.torvatec.connected.lib.calendar.event.AttendeeStatus;
import de.torvatec.connected.lib.calendar.factory.AttendeeFactory;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.common.util.StringUtils;
import de.torvatec.connected.lib.error.validation.ValidationException;
import de.torvatec.connected.lib.permissions.PermissionsManager;
import de.torvatec.connected.lib.trips.model.Trip;
import de.torvatec.connected.lib.trips.model.TripType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ContentAttendeeSource implements AttendeeSource {

    private static final Logger LOG = LoggerFactory.getLogger("app");

    /**
     * Columns requested from the Attendees table. getAttendees looks columns up by name, so their
     * order here does not matter.
     */
    private final String[] PROJECTION = new String[] {
            CalendarContract.Attendees._ID,
            CalendarContract.Attendees.EVENT_ID,
            CalendarContract.Attendees.ATTENDEE_NAME,
            CalendarContract.Attendees.ATTENDEE_EMAIL,
            CalendarContract.Attendees.ATTENDEE_TYPE,
            CalendarContract.Attendees.ATTENDEE_RELATIONSHIP,
            CalendarContract.Attendees.ATTENDEE_STATUS,
    };

    private Context context;
    private PermissionsManager permissionManager;
    /**
     * Maps trip ids to the provider's calendar and event ids.
     */
    private CalendarEventStore calendarStore;
    /**
     * Builds and validates each attendee; a ValidationException from it skips only that row.
     */
    private AttendeeFactory attendeeFactory;

    public ContentAttendeeSource(Context context,
                                 PermissionsManager permissionManager,
                                 CalendarEventStore calendarStore,
                                 AttendeeFactory attendeeFactory) {
        this.context = context;
        this.permissionManager = permissionManager;
        this.calendarStore = calendarStore;
        this.attendeeFactory = attendeeFactory;
    }

    @Override
    public boolean hasAttendeeData(Trip trip) {
        boolean hasAttendee = false;
        // A non-calendar trip or a missing permission answers false without touching the store.
        if (isCalendarTrip(trip) && isPermissionGranted()) {
            Pair<String, String> eventPair = calendarStore.getCalendarEventPair(trip.getId());
            if (eventPair != null) {
                // Left is the calendar id and right is the event id; both must be non-empty before
                // the provider is queried.
                hasAttendee = queryHasAttendeeData(eventPair.getLeft(), eventPair.getRight());
            }
        }
        return hasAttendee;
    }

    @NonNull
    @Override
    public List<AttendeeInfo> getAttendees(@NonNull Trip trip) {
        // A set, so rows the factory turns into equal AttendeeInfo objects are kept once. The
        // returned list therefore does not follow the provider's row order.
        Set<AttendeeInfo> attendees = new HashSet<>();

        try {
            if (isCalendarTrip(trip)) {
                Pair<String, String> eventPair = calendarStore.getCalendarEventPair(trip.getId());
                // Only the event id is needed here; hasAttendeeData also filters by calendar id.
                if (eventPair != null && eventPair.getRight() != null) {
                    String eventId = eventPair.getRight();
                    ContentResolver cr = context.getContentResolver();

                    // Without permission no query runs and an empty list is returned.
                    if (isPermissionGranted()) {
                        String[] mSelectionArgs = {eventId};

                        Cursor cursor = null;
                        try {
                            // Selects the attendee rows whose event_id equals the stored event id,
                            // which is passed as a bound argument.
                            cursor = cr.query(
                                    CalendarContract.Attendees.CONTENT_URI,
                                    PROJECTION,
                                    "(event_id = ?)",
                                    mSelectionArgs,
                                    null);

                            if (cursor != null) {
                                while(cursor.moveToNext()) {
                                    String name = cursor.getString(cursor.getColumnIndex(CalendarContract.Attendees.ATTENDEE_NAME));
                                    String email = cursor.getString(cursor.getColumnIndex(CalendarContract.Attendees.ATTENDEE_EMAIL));
                                    int relationship = cursor.getInt(cursor.getColumnIndex(CalendarContract.Attendees.ATTENDEE_RELATIONSHIP));
                                    int statusValue = cursor.getInt(cursor.getColumnIndex(CalendarContract.Attendees.ATTENDEE_STATUS));
                                    // Provider status codes are mapped to the app's enum before
                                    // the factory sees them.
                                    AttendeeStatus status = toAttendeeStatus(statusValue);
                                    try {
                                        AttendeeInfo idAttendee = attendeeFactory.createAttendee(
                                                name,
                                                email,
                                                relationship,
                                                status
                                        );
                                        attendees.add(idAttendee);
                                    } catch (ValidationException e) {
                                        LOG.warn("Skipping invalid attendee for calendar event " + e.getMessage());
                                    }
                                }
                            }
                        }
                        catch (SecurityException e) {
                            // A SecurityException from the provider stops reading. Attendees added
                            // before it are still returned. An invalid attendee row is skipped.
                            LOG.warn("Error while attempting to get attendee information for calendar event " + e.getMessage());
                        }
                        finally {
                            // The cursor is closed on every path, including after a
                            // SecurityException.
                            if (cursor != null && !cursor.isClosed()) {
                                cursor.close();
                            }
                        }
                    }
                }
            }
        }
        catch (IllegalArgumentException e) {
            // Catches failures anywhere in the lookup, so attendees gathered before the exception
            // are still returned.
            LOG.warn("Error while checking calendar event id to query for attendee data", e);
        }
        // Copies the set into a new list, so the caller always gets a non-null list, empty when
        // nothing matched.
        return new ArrayList<>(attendees);
    }

    /**
     * Maps the provider's attendee status constants to AttendeeStatus. Any other value, such as
     * ATTENDEE_STATUS_NONE, becomes UNKNOWN.
     */
    private AttendeeStatus toAttendeeStatus(int statusValue) {
        AttendeeStatus status;
        switch (statusValue) {
            case CalendarContract.Attendees.ATTENDEE_STATUS_ACCEPTED:
                status = AttendeeStatus.ACCEPTED;
                break;
            case CalendarContract.Attendees.ATTENDEE_STATUS_DECLINED:
                status = AttendeeStatus.DECLINED;
                break;
            case CalendarContract.Attendees.ATTENDEE_STATUS_INVITED:
                status = AttendeeStatus.INVITED;
                break;
            case CalendarContract.Attendees.ATTENDEE_STATUS_TENTATIVE:
                status = AttendeeStatus.TENTATIVE;
                break;
            default:
                status = AttendeeStatus.UNKNOWN;
                break;
        }
        return status;
    }

    private boolean isCalendarTrip(Trip trip) {
        // A null trip type gives false.
        return trip.getType() == TripType.CALENDAR;
    }

    private boolean queryHasAttendeeData(String calendarId, String eventId) {
        // If either id is missing, the method returns false at once and runs no query with empty
        // arguments.
        if (StringUtils.isEmpty(calendarId) || StringUtils.isEmpty(eventId)) {
            return false;
        }

        ContentResolver cr = context.getContentResolver();
        Uri uri = CalendarContract.Events.CONTENT_URI;
        // Matches the Events row with this calendar id and _id; both values are bound arguments.
        String selection = "((calendar_id = ?) AND (_id =?))";
        String[] selectionArgs = new String[] {calendarId, eventId};

        boolean hasAttendeeData = false;

        boolean hasPermissionGranted = isPermissionGranted();
        if (hasPermissionGranted) {
            // Submit the query and get a Cursor object back.
            Cursor cur = null;
            try {
                cur = cr.query(uri, AttendeeQuery.PROJECTION, selection, selectionArgs, null);
                if (cur != null) {
                    while (cur.moveToNext()) {
                        // Column 0 is HAS_ATTENDEE_DATA, the only projected column, and a non-zero
                        // flag means true. If several rows matched, the last one decides.
                        hasAttendeeData = cur.getInt(0) != 0;
                    }
                }
            } catch (Exception e) {
                // Any failure, including a SecurityException, is logged. The result stays as it
                // was before the failure, false if no row was read.
                LOG.warn("Error while checking calendar event for attendee data", e);
            } finally {
                if (cur != null && !cur.isClosed()) {
                    cur.close();
                }
            }
        }

        return hasAttendeeData;
    }

    private boolean isPermissionGranted() {
        // Read again on every call, so a permission revoked between hasAttendeeData and
        // queryHasAttendeeData is noticed.
        return permissionManager.getCalendarPermission().getValue();
    }

    /**
     * Single-column projection for the Events query; queryHasAttendeeData reads it at index 0.
     */
    private static class AttendeeQuery {
        final static String[] PROJECTION = new String[] {
                CalendarContract.Events.HAS_ATTENDEE_DATA
        };
    }
}
