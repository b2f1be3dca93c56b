/*
 * A single-constant enum that supplies ICalendarEventTableFactory. create() always returns the
 * same INSTANCE, but each get() asks AppServicesModule for a new table factory and rejects a null
 * result.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.database.tables.ICalendarEventTableFactory;

public enum CalendarEventTableFactoryProvider implements Factory<ICalendarEventTableFactory> {
  INSTANCE;

  @Override
  public ICalendarEventTableFactory get() {
    return Preconditions.checkNotNull(
        AppServicesModule.createCalendarEventTableFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ICalendarEventTableFactory> create() {
    return INSTANCE;
  }
}
