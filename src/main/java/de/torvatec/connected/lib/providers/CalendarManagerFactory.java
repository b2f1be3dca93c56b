/*
 * Supplies a CalendarEventStore by reading a table factory and an operations object from two
 * providers and passing them to AppServicesModule.createCalendarManager. Nothing is kept between
 * calls, so every get() builds a new store and calls each provider once.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.calendar.database.CalendarEventStore;
import de.torvatec.connected.lib.database.operations.CalendarEventOperations;
import de.torvatec.connected.lib.database.tables.ICalendarEventTableFactory;
import javax.inject.Provider;

public final class CalendarManagerFactory implements Factory {
  private final Provider<ICalendarEventTableFactory> calendarFactoryProvider;

  private final Provider<CalendarEventOperations> databaseProvider;

  public CalendarManagerFactory(
      Provider<ICalendarEventTableFactory> calendarFactoryProvider,
      Provider<CalendarEventOperations> databaseProvider) {
    // The assert runs only when assertions are enabled. Otherwise a null provider is stored and
    // shows up as a NullPointerException at the first get().
    assert calendarFactoryProvider != null;
    this.calendarFactoryProvider = calendarFactoryProvider;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public Object get() {
    return provideCalendarManager();
  }

  public CalendarEventStore provideCalendarManager() {
    // Java evaluates arguments left to right, so the table factory provider is called before the
    // operations provider. If the first throws, the second is never called.
    return Preconditions.checkNotNull(
        AppServicesModule.createCalendarManager(
            calendarFactoryProvider.get(), databaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shorthand for the constructor, returning the new factory as
   * Factory<CalendarEventStore>.
   */
  public static Factory<CalendarEventStore> create(
      Provider<ICalendarEventTableFactory> calendarFactoryProvider,
      Provider<CalendarEventOperations> databaseProvider) {
    return new CalendarManagerFactory(calendarFactoryProvider, databaseProvider);
  }
}
