/*
 * Supplies an AttendeeSource by reading a Context, permissions manager, CalendarEventStore and
 * AttendeeFactory from their providers. These go to CalendarModule.provideCalendarSyncManager,
 * which builds a ContentAttendeeSource. get forwards to provideCalendarSyncManager, and each call
 * reads all four providers again and builds a new source.
 */
package de.torvatec.connected.lib.providers;

import android.content.Context;

import de.torvatec.connected.lib.calendar.database.CalendarEventStore;
import de.torvatec.connected.lib.calendar.factory.AttendeeFactory;
import de.torvatec.connected.lib.calendar.provider.AttendeeSource;
import de.torvatec.connected.lib.permissions.PermissionsManager;

public final class CalendarSyncManagerProvider implements dagger.internal.Factory<AttendeeSource> {
    private final javax.inject.Provider<AttendeeFactory> attendeeFactory;
    private final javax.inject.Provider<CalendarEventStore> calendarEventStore;
    private final javax.inject.Provider<Context> context;
    private final CalendarModule module;
    private final javax.inject.Provider<PermissionsManager> permissionsManager;

    @Override
    public AttendeeSource get() {
        return provideCalendarSyncManager();
    }

    /**
     * Constructor order is context, permissions, event store, attendee factory. create and the
     * module call use the same order, while the fields are declared alphabetically.
     */
    public CalendarSyncManagerProvider(CalendarModule module, javax.inject.Provider<Context> context, javax.inject.Provider<PermissionsManager> permissionsManager, javax.inject.Provider<CalendarEventStore> calendarEventStore, javax.inject.Provider<AttendeeFactory> attendeeFactory) {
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

    /**
     * checkNotNull throws a NullPointerException with the message shown if the module returns
     * null, so callers always get a value or an exception.
     */
    public AttendeeSource provideCalendarSyncManager() {
        return dagger.internal.Preconditions.checkNotNull(this.module.provideCalendarSyncManager(this.context.get(), this.permissionsManager.get(), this.calendarEventStore.get(), this.attendeeFactory.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<AttendeeSource> create(CalendarModule module, javax.inject.Provider<Context> context, javax.inject.Provider<PermissionsManager> permissionsManager, javax.inject.Provider<CalendarEventStore> calendarEventStore, javax.inject.Provider<AttendeeFactory> attendeeFactory) {
        return new CalendarSyncManagerProvider(module, context, permissionsManager, calendarEventStore, attendeeFactory);
    }
}
