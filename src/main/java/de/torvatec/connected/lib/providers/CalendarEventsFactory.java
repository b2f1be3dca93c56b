package de.torvatec.connected.lib.providers;

import com.jakewharton.rxrelay.Relay;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.calendar.event.AttendeeInfo;

/**
 * Supplies the Relay from AppServiceModule.createCalendarEventsSubject. The module is called on
 * every get(), so whether callers share one depends on what it returns.
 */
public final class CalendarEventsFactory implements Factory {
    private final AppServiceModule module;

    @Override
    public Object get() {
        return provideCalendarEvents();
    }

    public CalendarEventsFactory(AppServiceModule module) {
        assert module != null;
        this.module = module;
    }

    public Relay<List<AttendeeInfo>, List<AttendeeInfo>> provideCalendarEvents() {
        // A null from the module throws NullPointerException here.
        return Preconditions.checkNotNull(module.createCalendarEventsSubject(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Relay<List<AttendeeInfo>, List<AttendeeInfo>>> create(
            AppServiceModule module) {
        return new CalendarEventsFactory(module);
    }
}
