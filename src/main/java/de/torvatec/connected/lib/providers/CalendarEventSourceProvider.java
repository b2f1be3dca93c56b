/*
 * Supplies an EventFactory by calling CalendarModule.provideCalendarEventSource, which takes no
 * arguments and returns a new DefaultEventFactory each time.
 */
package de.torvatec.connected.lib.providers;

import de.torvatec.connected.lib.calendar.factory.EventFactory;

public final class CalendarEventSourceProvider implements dagger.internal.Factory<EventFactory> {
    private final CalendarModule module;

    @Override
    public EventFactory get() {
        return provideCalendarEventSource();
    }

    public CalendarEventSourceProvider(CalendarModule module) {
        assert module != null;
        this.module = module;
    }

    /**
     * checkNotNull throws a NullPointerException with the message shown if the module returns
     * null.
     */
    public EventFactory provideCalendarEventSource() {
        return dagger.internal.Preconditions.checkNotNull(this.module.provideCalendarEventSource(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<EventFactory> create(CalendarModule module) {
        return new CalendarEventSourceProvider(module);
    }
}
