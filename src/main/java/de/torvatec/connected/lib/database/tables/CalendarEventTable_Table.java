package de.torvatec.connected.lib.database.tables;

import com.raizlabs.android.dbflow.d.a_2;
import com.raizlabs.android.dbflow.e.b.a.b_2;
import com.raizlabs.android.dbflow.e.b.a.c_2;

/**
 * These column names must match the names used in the adapter's SQL and cursor reads.
 */
public final class CalendarEventTable_Table {
  /**
   * The name is resolved through getProperty, so an unknown name throws here as well.
   */
  public static final a_2.a_3 PROPERTY_CONVERTER = new a_2.a_3() {
  public b_2 fromName(String name) {
      return getProperty(name);
    }
  };

  public static final c_2<String> calendarEventId = new c_2<String>(CalendarEventTable.class, "calendarEventId");

  public static final c_2<String> location = new c_2<String>(CalendarEventTable.class, "location");

  public static final c_2<Boolean> isDeleted = new c_2<Boolean>(CalendarEventTable.class, "isDeleted");

  public static final c_2<Boolean> isEdited = new c_2<Boolean>(CalendarEventTable.class, "isEdited");

  public static final c_2<String> calendarId = new c_2<String>(CalendarEventTable.class, "calendarId");

  public static final c_2<String> eventId = new c_2<String>(CalendarEventTable.class, "eventId");

  public static final b_2[] getAllColumnProperties() {
    // This order matches the adapter's INSERT column order.
    return new b_2[]{calendarEventId,location,isDeleted,isEdited,calendarId,eventId};
  }

  public static com.raizlabs.android.dbflow.e.b.a.a_2 getProperty(String columnName) {
      // Each case is a backtick-quoted name and the input passes through c first, so keep new
      // cases in the same form.
      switch (com.raizlabs.android.dbflow.e.c_2.c(columnName)) {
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
          // Any name not listed throws instead of returning null.
          throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
      }
    }
}
