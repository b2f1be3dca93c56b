package de.torvatec.connected.lib.providers;

import de.torvatec.connected.lib.calendar.factory.AttendeeFactory;

/**
 * Supplies an AttendeeFactory, a new DefaultAttendeeFactory on each get(). It depends on package
 * access to CalendarModule.provideCalendarStorage.
 */
public final class CalendarStorageProvider implements d.a.b_2<AttendeeFactory> {
    private final CalendarModule module;

    @Override
    public AttendeeFactory get() {
        return provideCalendarStorage();
    }

    public CalendarStorageProvider(CalendarModule module) {
        assert module != null;
        this.module = module;
    }

    public AttendeeFactory provideCalendarStorage() {
        return d.a.d_2.a(this.module.provideCalendarStorage(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static d.a.b_2<AttendeeFactory> create(CalendarModule module) {
        return new CalendarStorageProvider(module);
    }
}
