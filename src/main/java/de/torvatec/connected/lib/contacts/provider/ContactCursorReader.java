package de.torvatec.connected.lib.contacts.provider;

import android.database.Cursor;

/**
 * This interface defines a contract for reading cursor columns.
 */
public interface ContactCursorReader {

    /**
     * The projection for the columns.
     *
     * @return the columns.
     */
    String[] getProjection();

    /**
     * Read a cursor column and return the columns value.
     *
     * @param cursor     the cursor object.
     * @param columnName the columns name.
     * @return the value of this columns.
     */
    String readColumn(Cursor cursor, String columnName);

    /**
     * Read the type label of a number.
     *
     * @param cursor the cursor.
     * @return the type label of a number.
     */
    String readTypeLabel(Cursor cursor);
}
