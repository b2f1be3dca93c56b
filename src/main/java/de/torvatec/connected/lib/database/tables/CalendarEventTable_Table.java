/*
 * Holds one static Property per CalendarEventTable column, plus a lookup from a column name back
 * to its Property. The adapter uses these properties for cursor keys and key conditions, and
 * queries use them as well.
 */
package de.torvatec.connected.lib.database.tables;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class CalendarEventTable_Table {
  /**
   * Lets BaseContentProvider turn a column name into its Property by calling getProperty.
   */
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
  public IProperty fromName(String name) {
      return getProperty(name);
    }
  };

  public static final Property<String> calendarEventId = new Property<String>(CalendarEventTable.class, "calendarEventId");

  public static final Property<String> location = new Property<String>(CalendarEventTable.class, "location");

  public static final Property<Boolean> isDeleted = new Property<Boolean>(CalendarEventTable.class, "isDeleted");

  public static final Property<Boolean> isEdited = new Property<Boolean>(CalendarEventTable.class, "isEdited");

  public static final Property<String> calendarId = new Property<String>(CalendarEventTable.class, "calendarId");

  public static final Property<String> eventId = new Property<String>(CalendarEventTable.class, "eventId");

  public static final IProperty[] getAllColumnProperties() {
    // The array order matches the adapter's bind order and the INSERT column list.
    return new IProperty[]{calendarEventId,location,isDeleted,isEdited,calendarId,eventId};
  }

  public static com.raizlabs.android.dbflow.sql.language.property.BaseProperty getProperty(String columnName) {
      // quoteIfNeeded adds backticks where they are missing, so both location and `location` reach
      // the same case. For example, location becomes `location` and returns the location property.
      switch (com.raizlabs.android.dbflow.sql.QueryBuilder.quoteIfNeeded(columnName)) {
        case "`calendarEventId`": {
          return calendarEventId;
        }
        case "`location`": {
          return location;
        }
        case "`isDeleted`": {
          return isDeleted;
        }
        case "`isEdited`": {
          return isEdited;
        }
        case "`calendarId`": {
          return calendarId;
        }
        case "`eventId`": {
          return eventId;
        }
        default: {
          // Any name not in this table is rejected here, including columns of other tables.
          throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
      }
    }
}
