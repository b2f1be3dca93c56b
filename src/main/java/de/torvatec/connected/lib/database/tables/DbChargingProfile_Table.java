package de.torvatec.connected.lib.database.tables;

import com.raizlabs.android.dbflow.d.a_2;
import com.raizlabs.android.dbflow.e.b.a.b_2;
import com.raizlabs.android.dbflow.e.b.a.c_2;

/**
 * These column names must match the names in DbChargingProfile_Adapter's SQL and cursor reads.
 */
public final class DbChargingProfile_Table {
  public static final a_2.a_3 PROPERTY_CONVERTER = new a_2.a_3() {
  public b_2 fromName(String name) {
      return getProperty(name);
    }
  };

  public static final c_2<String> vin = new c_2<String>(DbChargingProfile.class, "vin");

  public static final c_2<Long> downloadTimestamp = new c_2<Long>(DbChargingProfile.class, "downloadTimestamp");

  public static final c_2<String> chargingProfileSerialized = new c_2<String>(DbChargingProfile.class, "chargingProfileSerialized");

  public static final b_2[] getAllColumnProperties() {
    // This order matches the adapter's INSERT column order.
    return new b_2[]{vin,downloadTimestamp,chargingProfileSerialized};
  }

  public static com.raizlabs.android.dbflow.e.b.a.a_2 getProperty(String columnName) {
      // The cases are backtick-quoted, and the input passes through c before matching.
      switch (com.raizlabs.android.dbflow.e.c_2.c(columnName)) {
        case "`vin`": {
          return vin;
        }
        case "`downloadTimestamp`": {
          return downloadTimestamp;
        }
        case "`chargingProfileSerialized`": {
          return chargingProfileSerialized;
        }
        default: {
          // An unknown column name throws rather than returning null.
          throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
      }
    }
}
