package de.torvatec.connected.lib.providers;

import de.torvatec.connected.lib.calendar.factory.EventFactory;

/**
 * Supplies an EventFactory, not a CalendarEventSource. Each get() yields a new DefaultEventFactory
 * from the module.
 */
public final class CalendarEventSourceProvider implements d.a.b_2<EventFactory> {
    private final CalendarModule module;

    @Override
    public EventFactory get() {
        return provideCalendarEventSource();
    }

    public CalendarEventSourceProvider(CalendarModule module) {
        assert module != null;
        this.module = module;
    }

    public EventFactory provideCalendarEventSource() {
        return d.a.d_2.a(this.module.provideCalendarEventSource(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static d.a.b_2<EventFactory> create(CalendarModule module) {
        return new CalendarEventSourceProvider(module);
    }
}
