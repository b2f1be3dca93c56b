/*
 * Reads phone rows from the Android contacts provider. getProjection supplies the six phone
 * columns to query, and readColumn returns one string column of the cursor's current row.
 * readTypeLabel turns the row's type code and custom label into display text with the given
 * Resources. Both readers return null for a null or closed cursor.
 */
package de.torvatec.connected.lib.contacts.provider;

import android.content.res.Resources;
import android.database.Cursor;
import android.provider.ContactsContract;

/**
 * The type ContactCursorReaderImpl which provides the columns from a given cursor.
 */
public class ContactCursorReaderImpl implements ContactCursorReader {

    /**
     * readColumn and readTypeLabel look columns up by name, so any column they read must stay in
     * this projection.
     */
    private static final String[] COLUMNS = new String[]{ContactsContract.CommonDataKinds.Phone._ID,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER,
            ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.LABEL};

    private Resources resources;

    /**
     * Instantiates a new Contact cursor reader.
     *
     * @param resources the resources.
     */
    public ContactCursorReaderImpl(Resources resources) {
        this.resources = resources;
    }

    @Override
    public String[] getProjection() {
        return COLUMNS;
    }

    @Override
    public String readColumn(Cursor cursor, String columnName) {

        return cursor != null && !cursor.isClosed() ? cursor.getString(cursor.getColumnIndex(columnName)) : null;
    }

    @Override
    public String readTypeLabel(Cursor cursor) {
        String result = null;
        if (cursor != null && !cursor.isClosed()) {
            int type = cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
            String label = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.LABEL));

            // The platform helper uses the custom label for a custom type and a localized type
            // name from resources otherwise.
            result = ContactsContract.CommonDataKinds.Phone.getTypeLabel(resources, type, label).toString();
        }
        return result;
    }
}
