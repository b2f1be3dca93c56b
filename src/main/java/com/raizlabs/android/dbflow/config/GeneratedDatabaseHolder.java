/*
 * Builds the holder DBFlow loads: it registers type converters for Boolean and
 * VehicleInfo.A4aStatus columns, then creates the database definition, which stores itself in this
 * holder.
 */
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.converter.BooleanConverter;
import de.torvatec.connected.lib.database.converters.VehicleStatusConverter;
import de.torvatec.connected.lib.vehicle.info.VehicleInfo;
import java.lang.Boolean;

/**
 * This is generated code. Please do not modify */
public final class GeneratedDatabaseHolder extends DatabaseHolder {
  public GeneratedDatabaseHolder() {
    typeConverters.put(Boolean.class, new BooleanConverter());
    typeConverters.put(VehicleInfo.A4aStatus.class, new VehicleStatusConverter());
    new AppDatabaseAppDatabase_Database(this);
  }
}
