/*
 * Supplies CalendarEventOperations to Dagger from the static AppServicesModule.createDatabase. A
 * single enum constant serves as the stateless factory, and a null result throws
 * NullPointerException with the given message.
 */
package de.torvatec.connected.lib.providers;

import de.torvatec.connected.lib.database.operations.CalendarEventOperations;

public enum DatabaseProviderFactory implements dagger.internal.Factory<CalendarEventOperations> {
  INSTANCE;

  @Override
  public CalendarEventOperations get() {
    return dagger.internal.Preconditions.checkNotNull(AppServicesModule.createDatabase(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<CalendarEventOperations> create() {
    return INSTANCE;
  }
}
