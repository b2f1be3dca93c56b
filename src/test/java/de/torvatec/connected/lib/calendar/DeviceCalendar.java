/*
 * Backs CalendarContract's authority with an in-memory SQLite database of calendars, events and
 * attendees. Each of query, insert, update and delete takes the table name from the URI's first
 * path segment and passes the caller's selection and arguments straight to SQLite.
 * meetingWithAttendees registers the provider, then writes an account, a calendar, one located
 * event and two attendee rows through the content resolver. It returns the trip id the app derives
 * from the calendar and event ids.
 */
package de.torvatec.connected.lib.calendar;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.CalendarContract;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.amap.AmapStandIn;

import static org.robolectric.Shadows.shadowOf;

/**
 * The device's calendar, the host's part (Robolectric has no calendar provider): the provider of
 * CalendarContract's authority over an in-memory database of calendars, events and their attendees,
 * answering the queries apps make with their own selections.
 */
public class DeviceCalendar extends ContentProvider {

    /**
     * Set in onCreate, which runs when the provider is registered, so it is null before that.
     */
    private SQLiteDatabase db;

    /**
     * The user's meeting "Project review" at the Office Tower in three hours in the device's calendar, with Anna Li
     * (accepted) and Wang Fang (invited) as attendees; the AMap stand-in knows the place.
     *
     * @return the id of the trip the app's calendar sync makes of it
     */
    public static String meetingWithAttendees(AmapStandIn amap) {
        // Registers a new provider instance, so each call starts from empty tables.
        Robolectric.setupContentProvider(DeviceCalendar.class, CalendarContract.AUTHORITY);
        ContentResolver calendar = RuntimeEnvironment.getApplication().getContentResolver();
        Account account = new Account("li.wei@example.com", "com.google");
        // Without the account in AccountManager, the app would not see the calendar that belongs
        // to it.
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(account);
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, account.name);
        values.put(CalendarContract.Calendars.ACCOUNT_TYPE, account.type);
        // insert appends the row id from db.insert to the URI, and parseId reads it back.
        long calendarId = ContentUris.parseId(calendar.insert(CalendarContract.Calendars.CONTENT_URI, values));
        amap.load("[{\"id\":\"p1\",\"name\":\"Office Tower\",\"address\":\"1 Main Road, Beijing\",\"lat\":39.9587,\"lon\":116.3975}]");
        values = new ContentValues();
        values.put(CalendarContract.Events.CALENDAR_ID, calendarId);
        values.put(CalendarContract.Events.TITLE, "Project review");
        values.put(CalendarContract.Events.EVENT_LOCATION, "Office Tower");
        values.put(CalendarContract.Events.ALL_DAY, 0);
        // Three hours ahead: 3 * 3600 * 1000L = 10,800,000 ms; the L keeps the product in long
        // arithmetic.
        values.put(CalendarContract.Events.DTSTART, System.currentTimeMillis() + 3 * 3600 * 1000L);
        // Marks that attendee rows exist; events inserted without this column read 0 through the
        // table default.
        values.put(CalendarContract.Events.HAS_ATTENDEE_DATA, 1);
        long eventId = ContentUris.parseId(calendar.insert(CalendarContract.Events.CONTENT_URI, values));
        attendee(calendar, eventId, "Anna Li", "anna.li@example.com", CalendarContract.Attendees.ATTENDEE_STATUS_ACCEPTED);
        attendee(calendar, eventId, "Wang Fang", "wang.fang@example.com", CalendarContract.Attendees.ATTENDEE_STATUS_INVITED);
        // Built from the two generated ids: calendar 1 and event 1 give "cal1_1".
        return "cal" + calendarId + "_" + eventId;
    }

    /**
     * Every attendee row is a required attendee; only the name, email and status differ.
     */
    private static void attendee(ContentResolver calendar, long eventId, String name, String email, int status) {
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Attendees.EVENT_ID, eventId);
        values.put(CalendarContract.Attendees.ATTENDEE_NAME, name);
        values.put(CalendarContract.Attendees.ATTENDEE_EMAIL, email);
        values.put(CalendarContract.Attendees.ATTENDEE_TYPE, CalendarContract.Attendees.TYPE_REQUIRED);
        values.put(CalendarContract.Attendees.ATTENDEE_RELATIONSHIP, CalendarContract.Attendees.RELATIONSHIP_ATTENDEE);
        values.put(CalendarContract.Attendees.ATTENDEE_STATUS, status);
        calendar.insert(CalendarContract.Attendees.CONTENT_URI, values);
    }

    @Override
    public boolean onCreate() {
        // A null path opens an in-memory database, so nothing survives once the provider is gone.
        db = SQLiteDatabase.create(null);
        // The columns use CalendarContract's names, so the app's projections and selections match
        // them; _id INTEGER PRIMARY KEY aliases the rowid that insert returns.
        db.execSQL("CREATE TABLE calendars (_id INTEGER PRIMARY KEY, " + CalendarContract.Calendars.ACCOUNT_NAME + " TEXT, "
                + CalendarContract.Calendars.ACCOUNT_TYPE + " TEXT)");
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, " + CalendarContract.Events.CALENDAR_ID + " INTEGER, "
                + CalendarContract.Events.TITLE + " TEXT, " + CalendarContract.Events.EVENT_LOCATION + " TEXT, "
                + CalendarContract.Events.ALL_DAY + " INTEGER, " + CalendarContract.Events.DTSTART + " INTEGER, "
                + CalendarContract.Events.HAS_ATTENDEE_DATA + " INTEGER NOT NULL DEFAULT 0)");
        db.execSQL("CREATE TABLE attendees (_id INTEGER PRIMARY KEY, " + CalendarContract.Attendees.EVENT_ID + " INTEGER, "
                + CalendarContract.Attendees.ATTENDEE_NAME + " TEXT, " + CalendarContract.Attendees.ATTENDEE_EMAIL + " TEXT, "
                + CalendarContract.Attendees.ATTENDEE_TYPE + " INTEGER, " + CalendarContract.Attendees.ATTENDEE_RELATIONSHIP + " INTEGER, "
                + CalendarContract.Attendees.ATTENDEE_STATUS + " INTEGER)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query(uri.getPathSegments().get(0), projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // db.insert returns -1 on failure, which gives a URI ending in -1.
        return ContentUris.withAppendedId(uri, db.insert(uri.getPathSegments().get(0), null, values));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Returns the number of rows the selection matched and changed.
        return db.update(uri.getPathSegments().get(0), values, selection, selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Returns the number of rows deleted.
        return db.delete(uri.getPathSegments().get(0), selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        // No MIME types are reported for any URI.
        return null;
    }
}
