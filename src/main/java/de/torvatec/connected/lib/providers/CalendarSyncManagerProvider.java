package de.torvatec.connected.lib.providers;

import android.content.Context;

import de.torvatec.connected.lib.calendar.database.CalendarEventStore;
import de.torvatec.connected.lib.calendar.factory.AttendeeFactory;
import de.torvatec.connected.lib.calendar.provider.AttendeeSource;
import de.torvatec.connected.lib.permissions.PermissionsManager;

/**
 * Supplies the AttendeeSource. Each get() fetches the context, permissions, event store and
 * attendee factory, then builds a new ContentAttendeeSource.
 */
public final class CalendarSyncManagerProvider implements d.a.b_2<AttendeeSource> {
    private final e.a.a_2<AttendeeFactory> attendeeFactory;
    private final e.a.a_2<CalendarEventStore> calendarEventStore;
    private final e.a.a_2<Context> context;
    private final CalendarModule module;
    private final e.a.a_2<PermissionsManager> permissionsManager;

    @Override
    public AttendeeSource get() {
        return provideCalendarSyncManager();
    }

    /**
     * The argument order here, in create and in provideCalendarSyncManager is the same: context,
     * permissions, event store, attendee factory.
     */
    public CalendarSyncManagerProvider(CalendarModule module, e.a.a_2<Context> context, e.a.a_2<PermissionsManager> permissionsManager, e.a.a_2<CalendarEventStore> calendarEventStore, e.a.a_2<AttendeeFactory> attendeeFactory) {
        assert module != null;
        this.module = module;
        assert context != null;
        this.context = context;
        assert permissionsManager != null;
        this.permissionsManager = permissionsManager;
        assert calendarEventStore != null;
        this.calendarEventStore = calendarEventStore;
        assert attendeeFactory != null;
        this.attendeeFactory = attendeeFactory;
    }

    public AttendeeSource provideCalendarSyncManager() {
        return d.a.d_2.a(this.module.provideCalendarSyncManager(this.context.get(), this.permissionsManager.get(), this.calendarEventStore.get(), this.attendeeFactory.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static d.a.b_2<AttendeeSource> create(CalendarModule module, e.a.a_2<Context> context, e.a.a_2<PermissionsManager> permissionsManager, e.a.a_2<CalendarEventStore> calendarEventStore, e.a.a_2<AttendeeFactory> attendeeFactory) {
        return new CalendarSyncManagerProvider(module, context, permissionsManager, calendarEventStore, attendeeFactory);
    }
}
