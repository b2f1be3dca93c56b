package de.torvatec.connected.lib.providers;

import android.content.Context;

import de.torvatec.connected.lib.calendar.account.AccountProvider;
import de.torvatec.connected.lib.calendar.factory.EventFactory;
import de.torvatec.connected.lib.calendar.provider.CalendarEventSource;
import de.torvatec.connected.lib.common.a.Geocoder2;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.util.calendar.CalendarProvider;
import de.torvatec.connected.lib.permissions.PermissionsManager;

/**
 * Supplies CalendarEventSource. All seven dependencies are resolved on each get(), and a new
 * ContentCalendarEventSource is built each time.
 */
public final class CalendarServiceProvider implements d.a.b_2<CalendarEventSource> {
    private final e.a.a_2<AccountProvider> accountProvider;
    private final e.a.a_2<CalendarProvider> calendarProvider;
    private final e.a.a_2<Context> context;
    private final e.a.a_2<EventFactory> eventFactory;
    private final e.a.a_2<Geocoder2> geocoder;
    private final CalendarModule module;
    private final e.a.a_2<PermissionsManager> permissionsManager;
    private final e.a.a_2<SchedulerProvider> schedulerProvider;

    @Override
    public CalendarEventSource get() {
        return provideCalendarService();
    }

    /**
     * create and provideCalendarService share this order. All seven types differ, so a misordering
     * fails to compile.
     */
    public CalendarServiceProvider(CalendarModule module, e.a.a_2<Context> context, e.a.a_2<PermissionsManager> permissionsManager, e.a.a_2<AccountProvider> accountProvider, e.a.a_2<CalendarProvider> calendarProvider, e.a.a_2<EventFactory> eventFactory, e.a.a_2<Geocoder2> geocoder, e.a.a_2<SchedulerProvider> schedulerProvider) {
        assert module != null;
        this.module = module;
        assert context != null;
        this.context = context;
        assert permissionsManager != null;
        this.permissionsManager = permissionsManager;
        assert accountProvider != null;
        this.accountProvider = accountProvider;
        assert calendarProvider != null;
        this.calendarProvider = calendarProvider;
        assert eventFactory != null;
        this.eventFactory = eventFactory;
        assert geocoder != null;
        this.geocoder = geocoder;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
    }

    public CalendarEventSource provideCalendarService() {
        // eventFactory carries the EventFactory type, which is what CalendarEventSourceProvider
        // produces.
        return d.a.d_2.a(this.module.provideCalendarService(this.context.get(), this.permissionsManager.get(), this.accountProvider.get(), this.calendarProvider.get(), this.eventFactory.get(), this.geocoder.get(), this.schedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static d.a.b_2<CalendarEventSource> create(CalendarModule module, e.a.a_2<Context> context, e.a.a_2<PermissionsManager> permissionsManager, e.a.a_2<AccountProvider> accountProvider, e.a.a_2<CalendarProvider> calendarProvider, e.a.a_2<EventFactory> eventFactory, e.a.a_2<Geocoder2> geocoder, e.a.a_2<SchedulerProvider> schedulerProvider) {
        return new CalendarServiceProvider(module, context, permissionsManager, accountProvider, calendarProvider, eventFactory, geocoder, schedulerProvider);
    }
}
