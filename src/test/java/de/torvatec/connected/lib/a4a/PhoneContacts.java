/*
 * Answers every contacts query with one row for a single contact, and records the thread that
 * asked for phone numbers so a test can tell when that read has ended. Rows for paths under /data/
 * also carry the data columns: DATA1 holds the email address for /data/emails and the phone number
 * for any other data path. Insert, update, delete and getType change nothing.
 */
package de.torvatec.connected.lib.a4a;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import java.util.LinkedHashMap;
import java.util.Map;

/** The phone's contacts (the device's part): Anna Li, with her mobile number and her email address. */
public class PhoneContacts extends ContentProvider {

    /**
     * Volatile, so the thread stored by query is seen by the test thread that polls phoneBookRead.
     */
    private volatile Thread phoneBookReader;

    /**
     * @return whether the app has read the phone numbers on a thread of its own and that thread is done (so what
     *         it made of them is handed on)
     */
    public boolean phoneBookRead() {
        Thread reader = phoneBookReader;
        // False until a phone query has run; stays false while that thread is alive, for example
        // if the query ran on a thread that never ends.
        return reader != null && !reader.isAlive();
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Only the phone-number URI records its thread; email and contact queries leave it
        // unchanged.
        if (uri.equals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI)) {
            phoneBookReader = Thread.currentThread();
        }
        // Insertion order becomes the column order when the caller passes no projection.
        Map<String, Object> anna = new LinkedHashMap<>();
        anna.put(ContactsContract.Contacts._ID, "1");
        anna.put(ContactsContract.Contacts.DISPLAY_NAME, "Anna Li");
        anna.put(ContactsContract.Contacts.HAS_PHONE_NUMBER, 1);
        if (uri.getPath().startsWith("/data/")) {
            anna.put(ContactsContract.Data.CONTACT_ID, "1");
            anna.put(ContactsContract.Data.DATA1, uri.getPath().equals("/data/emails")
                    ? "Anna.Li@example.com" : "+8613900000001");
            anna.put(ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER, "+8613900000001");
            anna.put(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
            anna.put(ContactsContract.CommonDataKinds.Phone.LABEL, null);
        }
        // A requested column missing from the map gets a null cell rather than failing.
        String[] columns = projection != null ? projection : anna.keySet().toArray(new String[0]);
        Object[] row = new Object[columns.length];
        for (int i = 0; i < columns.length; i++) {
            row[i] = anna.get(columns[i]);
        }
        // Selection, its arguments and sort order are ignored, so every query yields exactly this
        // one row.
        MatrixCursor cursor = new MatrixCursor(columns);
        cursor.addRow(row);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
