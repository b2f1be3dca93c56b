/*
 * Holds a static Property for each DbChargingProfile column and maps a column name back to its
 * Property. The adapter uses these for cursor keys and for the vin key condition.
 */
package de.torvatec.connected.lib.database.tables;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class DbChargingProfile_Table {
  /**
   * Gives BaseContentProvider a way to resolve column names through getProperty.
   */
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
  public IProperty fromName(String name) {
      return getProperty(name);
    }
  };

  public static final Property<String> vin = new Property<String>(DbChargingProfile.class, "vin");

  public static final Property<Long> downloadTimestamp = new Property<Long>(DbChargingProfile.class, "downloadTimestamp");

  public static final Property<String> chargingProfileSerialized = new Property<String>(DbChargingProfile.class, "chargingProfileSerialized");

  public static final IProperty[] getAllColumnProperties() {
    // The order matches the adapter's bindings and the INSERT column list.
    return new IProperty[]{vin,downloadTimestamp,chargingProfileSerialized};
  }

  public static com.raizlabs.android.dbflow.sql.language.property.BaseProperty getProperty(String columnName) {
      // Names are quoted with backticks before matching, so vin and `vin` both return the vin
      // property. Any other name reaches the default case and throws.
      switch (com.raizlabs.android.dbflow.sql.QueryBuilder.quoteIfNeeded(columnName)) {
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
          throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
      }
    }
}
