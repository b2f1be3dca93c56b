package de.torvatec.connected.lib.calendar;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.CalendarContract;

/**
 * The device's calendar, the host's part (Robolectric has no calendar provider): the provider of
 * CalendarContract's authority over an in-memory database of calendars and events, answering the
 * queries apps make with their own selections.
 */
public class DeviceCalendar extends ContentProvider {

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE calendars (_id INTEGER PRIMARY KEY, " + CalendarContract.Calendars.ACCOUNT_NAME + " TEXT, "
                + CalendarContract.Calendars.ACCOUNT_TYPE + " TEXT)");
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, " + CalendarContract.Events.CALENDAR_ID + " INTEGER, "
                + CalendarContract.Events.TITLE + " TEXT, " + CalendarContract.Events.EVENT_LOCATION + " TEXT, "
                + CalendarContract.Events.ALL_DAY + " INTEGER, " + CalendarContract.Events.DTSTART + " INTEGER)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query(uri.getPathSegments().get(0), projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(uri, db.insert(uri.getPathSegments().get(0), null, values));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update(uri.getPathSegments().get(0), values, selection, selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return db.delete(uri.getPathSegments().get(0), selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
