/*
 * Turns events from the Android calendar content provider into CalendarEvent objects for a window
 * around now. getCalendarEvents defers the work to subscription. getCalendarIds gathers the
 * calendars owned by AccountProvider's accounts plus local calendars, then queryEvents reads each
 * calendar's events starting from 12 hours ago up to 48 hours ahead. Only events with a non-empty
 * location are kept; each location goes through the geocoder, and EventFactory builds the event
 * once an Address is emitted. If no calendar or no event is found, the result is an empty list,
 * not an error. Each provider query is skipped when calendar permission is missing.
 */
package de.torvatec.connected.lib.calendar.provider;

import android.accounts.Account;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.location.Address;
import android.net.Uri;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Calendars;
import android.provider.CalendarContract.Events;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.calendar.account.AccountProvider;
import de.torvatec.connected.lib.calendar.event.CalendarEvent;
import de.torvatec.connected.lib.calendar.factory.EventFactory;
import de.torvatec.connected.lib.common.a.Geocoder2;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.util.StringUtils;
import de.torvatec.connected.lib.common.util.calendar.CalendarProvider;
import de.torvatec.connected.lib.error.request.RequestException;
import de.torvatec.connected.lib.error.validation.FieldException;
import de.torvatec.connected.lib.error.validation.FormatException;
import de.torvatec.connected.lib.error.validation.RangeException;
import de.torvatec.connected.lib.permissions.PermissionsManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func0;

public class ContentCalendarEventSource implements CalendarEventSource {
    private static final Logger LOG = LoggerFactory.getLogger("app");

    /**
     * Supplies the ContentResolver and the placeholder title string.
     */
    private Context context;
    private PermissionsManager permissionManager;
    private AccountProvider accountSource;
    /**
     * Provides "now" for the query window and the Calendar built from each start timestamp.
     */
    private CalendarProvider calendarProvider;
    private EventFactory eventFactory;
    private Geocoder2 geocoder;
    private SchedulerProvider schedulers;

    /**
     * Provides a means of device-content based CalendarEvent querying
     * @param context The current Context
     */
    public ContentCalendarEventSource(Context context,
                                      PermissionsManager permissionManager,
                                      AccountProvider accountSource,
                                      CalendarProvider calendarProvider,
                                      EventFactory factory,
                                      Geocoder2 geocoder,
                                      SchedulerProvider schedulers) {
        this.context = context;
        this.permissionManager = permissionManager;
        this.accountSource = accountSource;
        this.calendarProvider = calendarProvider;
        this.eventFactory = factory;
        this.geocoder = geocoder;
        this.schedulers = schedulers;
    }

    @Override
    public rx.Observable<List<CalendarEvent>> getCalendarEvents() {
        Observable events;
        // queryEvents(getCalendarIds()) is evaluated on subscription, on the io scheduler. Runtime
        // exceptions thrown there reach subscribers as errors.
        events = rx.Observable.defer(new Func0<Observable<List<CalendarEvent>>>() {
            @Override
            public Observable<List<CalendarEvent>> call() {
                try {
                    return Observable.just(queryEvents(getCalendarIds()));
                } catch (RangeException | RequestException | FormatException e) {
                    // FormatException (no calendar ids) and RangeException (no events) are thrown
                    // within this class. Each of the three caught types becomes a single empty
                    // list, not an error.
                    return Observable.just(Collections.<CalendarEvent>emptyList());
                }
            }
        })
                        .subscribeOn(schedulers.ioScheduler())
                        .observeOn(schedulers.computationScheduler());
        return events;
    }

    /* The calendar ids of all accounts and of the local calendars
     * must be queried first
     */
    private List<Long> getCalendarIds() throws RequestException, FormatException {
        // Account calendars are added first and local calendars after them, so the ids keep that
        // order.
        List<Account> accounts = accountSource.getAccounts();
        List<Long> calendarIds = getCalendarIdsForAccounts(accounts);
        calendarIds.addAll(getLocalCalendarIds());
        // This also happens when permission is denied, because queryCalendarIds then returns no
        // ids; getCalendarEvents turns the exception into an empty list.
        if (calendarIds.isEmpty()) {
            throw new FormatException("no calendar associated to a google account was found");
        }
        return calendarIds;
    }

    private List<Long> getCalendarIdsForAccounts(List<Account> accounts) {
        List<Long> calendarIds = new ArrayList<>();
        // Runs one query per account, matching both name and type. An empty account list yields an
        // empty ArrayList, which getCalendarIds still appends to.
        for (Account account : accounts) {
            String WHERE_GOOGLE_CALENDARS = "((account_name = ?) AND (account_type = ?))";
            String[] calendarFilterArgs = new String[]{account.name, account.type};
            List<Long> ids = queryCalendarIds(WHERE_GOOGLE_CALENDARS, calendarFilterArgs);
            calendarIds.addAll(ids);
        }
        return calendarIds;
    }

    private List<Long> getLocalCalendarIds() throws FormatException {
        String WHERE_LOCAL_CALENDARS = "(" + CalendarContract.Calendars.ACCOUNT_TYPE + " = ?)";
        // Local calendars are those with the provider's ACCOUNT_TYPE_LOCAL account type, whatever
        // their account name.
        String[] calendarFilterArgs = new String[] { CalendarContract.ACCOUNT_TYPE_LOCAL };
        return queryCalendarIds(WHERE_LOCAL_CALENDARS, calendarFilterArgs);
    }

    private List<Long> queryCalendarIds(String filter, String[] filterArgs) {
        ContentResolver cr = getContentResolver();
        Uri uri = Calendars.CONTENT_URI;
        Cursor cur = null;
        List<Long> calendarIds = new ArrayList<>();

        // Without permission no query runs and the empty list is returned.
        if (isPermissionGranted()) {
            // Submit the query and get a Cursor object back.
            cur = cr.query(uri, CalendarQuery.PROJECTION, filter, filterArgs, null);
            if (cur != null) {
                while (cur.moveToNext()) {
                    // ID_INDEX must stay aligned with CalendarQuery.PROJECTION.
                    long calID = cur.getLong(CalendarQuery.ID_INDEX);
                    calendarIds.add(calID);
                }
                cur.close();
            }
        }
        return calendarIds;
    }

    private List<CalendarEvent> queryEvents(List<Long> calendarIds) throws RangeException {
        ContentResolver cr = getContentResolver();
        Uri uri = Events.CONTENT_URI;

        Cursor cur = null;
        // Final so the geocoder callback can append to it; only that callback adds events.
        final List<CalendarEvent> calEvents = new ArrayList<>();
        for (Long calendarId : calendarIds) {
            // Both bounds are inclusive, in epoch milliseconds. The window is recomputed from
            // calendarProvider.now() for each calendar, so calendars queried later use a slightly later
            // window.
            String selection = "((calendar_id = ?) AND (dtstart >=  ?) AND (dtstart <= ?))";
            // Example: now at 10:00 on a Monday gives a window from 22:00 Sunday to 10:00
            // Wednesday.
            String[] selectionArgs = new String[] { Long.toString(calendarId),
                    Long.toString(getWindowStart()),
                    Long.toString(getWindowEnd()),
            };

            // Permission is checked again for each calendar, so a revocation during the loop stops
            // the remaining queries.
            if (isPermissionGranted()) {
                // Submit the query and get a Cursor object back.
                try {
                    cur = cr.query(uri, EventQuery.PROJECTION, selection, selectionArgs, null);
                    if (cur != null) {
                        while (cur.moveToNext()) {
                            final long eventId = cur.getLong(EventQuery.EVENT_ID_INDEX);
                            // Calendar 3 and provider event 42 give the id "cal3_42". Because the
                            // calendar id is part of it, the id stays distinct across calendars.
                            final String id = buildEventId(calendarId, eventId);
                            final String title = readTitle(cur);
                            final String location = cur.getString(EventQuery.LOCATION_INDEX);
                            final boolean allDay = readAllDay(cur);
                            final Calendar startTime = readStartTime(cur, allDay);
                            // Events without a location are dropped here and never reach
                            // calEvents.
                            if (!StringUtils.isEmpty(location)) {
                                // An event is appended only when geocodeName emits an Address. The
                                // empty error handler drops events whose geocoding fails, and
                                // nothing is logged for them.
                                geocoder.geocodeName(location).subscribe(new Action1<Address>() {
                                    @Override
                                    public void call(Address address) {
                                        try {
                                            // A FieldException rejects only this event; other rows
                                            // are still processed.
                                            calEvents.add(eventFactory.createEvent(
                                                    id,
                                                    title,
                                                    location,
                                                    Long.toString(calendarId),
                                                    Long.toString(eventId),
                                                    address,
                                                    allDay,
                                                    startTime.getTime()));
                                        } catch (FieldException ex) {
                                            LOG.warn("Error while creating a calendar event", ex);
                                        }
                                    }
                                }, new Action1<Throwable>() {
                                    @Override
                                    public void call(Throwable throwable) {

                                    }
                                });

                            }
                        }
                    }
                } catch (Exception ex) {
                    // A failure in one calendar is logged and the loop moves on to the next
                    // calendar; events already added stay in the list.
                    LOG.warn("Error while retrieving calendar events", ex);
                } finally {
                    // The isClosed check matters because cur still holds the previous calendar's
                    // closed cursor if the next query throws before assigning it.
                    if (cur != null && !cur.isClosed()) {
                        cur.close();
                    }
                }
            }
        }

        // Counts only the events whose geocoder callback has already run. An empty result becomes
        // a RangeException, which getCalendarEvents turns into an empty list.
        if (calEvents.isEmpty()) {
            throw new RangeException("no calendar event in the defined date/time range was found");
        }

        return calEvents;
    }

    private boolean isPermissionGranted() {
        return permissionManager.getCalendarPermission().getValue();
    }

    private boolean readAllDay(Cursor cur) {
        // Any non-zero ALL_DAY value counts as all day.
        int readBool = cur.getInt(EventQuery.ALL_DAY_INDEX);
        boolean allDay = false;
        if (readBool != 0) {
            allDay = true;
        }
        return allDay;
    }

    private String buildEventId(Long calendarId, Long eventId) {
        return "cal" + Long.toString(calendarId) + "_" + Long.toString(eventId);
    }

    private String readTitle(Cursor cur) {
        String titleString = cur.getString(EventQuery.TITLE_INDEX);
        if (titleString == null || titleString.isEmpty()) {
            // A null or empty title is replaced by a localized placeholder from the app's string
            // resources.
            titleString = context.getString(AppResources.StringResources.calender_service_no_title);
        }
        return titleString;
    }

    private Calendar readStartTime(Cursor cur, boolean allDay) {
        long timestamp = cur.getLong(EventQuery.DATETIME_INDEX);
        // all day events: convert time to UTC
        if (allDay) {
            // The provider stores all-day starts at UTC midnight, and subtracting the zone offset
            // at that instant gives local midnight on the same day. Example: with an offset of +1
            // hour, 00:00 UTC on day D becomes 23:00 UTC on day D-1, which is 00:00 local time on
            // day D.
            int offset = TimeZone.getDefault().getOffset(timestamp);
            timestamp = timestamp - offset;
        }
        return calendarProvider.fromMillis(timestamp);
    }

    private long getWindowStart() {
        Calendar start = calendarProvider.now();
        // 12 hours before now; used as the inclusive lower bound on dtstart.
        start.add(Calendar.HOUR_OF_DAY, -12);
        return start.getTimeInMillis();
    }

    private long getWindowEnd() {
        Calendar end = calendarProvider.now();
        // 48 hours after now; together with getWindowStart this gives a 60-hour window.
        end.add(Calendar.HOUR_OF_DAY, 48);
        return end.getTimeInMillis();
    }

    private ContentResolver getContentResolver() {
        return context.getContentResolver();
    }

    private static class EventQuery {
        /**
         * The order of these columns defines the index constants below, so a change to one needs
         * the matching change to the other.
         */
        final static String[] PROJECTION = new String[] {
                Events._ID,
                Events.TITLE,
                Events.EVENT_LOCATION,
                Events.ALL_DAY,
                Events.DTSTART
        };
        final static int EVENT_ID_INDEX = 0;
        final static int TITLE_INDEX = 1;
        final static int LOCATION_INDEX = 2;
        final static int ALL_DAY_INDEX = 3;
        final static int DATETIME_INDEX = 4;
    }

    private static class CalendarQuery {
        /**
         * Only the calendar _id is needed; ID_INDEX refers to it.
         */
        final static String[] PROJECTION = new String[] { CalendarContract.Calendars._ID };

        final static int ID_INDEX = 0;
    }
}
