/*
 * Supplies an AttendeeFactory through the package-private CalendarModule.provideCalendarStorage,
 * which returns a new DefaultAttendeeFactory on each call.
 */
package de.torvatec.connected.lib.providers;

import de.torvatec.connected.lib.calendar.factory.AttendeeFactory;

public final class CalendarStorageProvider implements dagger.internal.Factory<AttendeeFactory> {
    private final CalendarModule module;

    @Override
    public AttendeeFactory get() {
        return provideCalendarStorage();
    }

    public CalendarStorageProvider(CalendarModule module) {
        assert module != null;
        this.module = module;
    }

    /**
     * A null from the module becomes a NullPointerException with the message shown.
     */
    public AttendeeFactory provideCalendarStorage() {
        return dagger.internal.Preconditions.checkNotNull(this.module.provideCalendarStorage(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<AttendeeFactory> create(CalendarModule module) {
        return new CalendarStorageProvider(module);
    }
}
