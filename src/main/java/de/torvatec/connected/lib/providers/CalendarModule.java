/*
 * Factory methods for the calendar account, event, attendee and sync objects. The provider classes
 * in this package call them with values taken from injected providers. All methods except
 * provideAccountManager construct a new object on each call, and the module itself holds no state.
 */
package de.torvatec.connected.lib.providers;

import android.accounts.AccountManager;
import android.content.Context;

import de.torvatec.connected.lib.calendar.account.AccountProvider;
import de.torvatec.connected.lib.calendar.account.SystemAccountProvider;
import de.torvatec.connected.lib.calendar.database.CalendarEventStore;
import de.torvatec.connected.lib.calendar.factory.AttendeeFactory;
import de.torvatec.connected.lib.calendar.factory.DefaultAttendeeFactory;
import de.torvatec.connected.lib.calendar.factory.DefaultEventFactory;
import de.torvatec.connected.lib.calendar.factory.EventFactory;
import de.torvatec.connected.lib.calendar.provider.AttendeeSource;
import de.torvatec.connected.lib.calendar.provider.CalendarEventSource;
import de.torvatec.connected.lib.calendar.provider.ContentAttendeeSource;
import de.torvatec.connected.lib.calendar.provider.ContentCalendarEventSource;
import de.torvatec.connected.lib.calendar.sync.CalendarPermissionWatcher;
import de.torvatec.connected.lib.calendar.sync.CalendarSyncTrigger;
import de.torvatec.connected.lib.common.a.Geocoder2;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.util.calendar.CalendarProvider;
import de.torvatec.connected.lib.driver_sync.service.DriverSyncService;
import de.torvatec.connected.lib.permissions.PermissionsManager;

public class CalendarModule {
    /**
     * Delegates to the platform's AccountManager.get for the given Context.
     */
    public AccountManager provideAccountManager(Context context) {
        return AccountManager.get(context);
    }

    /**
     * Returns a new DefaultEventFactory, typed as EventFactory.
     */
    public EventFactory provideCalendarEventSource() {
        return new DefaultEventFactory();
    }

    /**
     * Package-private, so only code in this package, such as CalendarStorageProvider, can call it.
     */
    AttendeeFactory provideCalendarStorage() {
        return new DefaultAttendeeFactory();
    }

    /**
     * The permissions manager and account manager are passed to SystemAccountProvider in the order
     * they arrive.
     */
    public AccountProvider provideCalendarAccount (PermissionsManager permissionsManager, AccountManager accountManager) {
        return new SystemAccountProvider(permissionsManager, accountManager);
    }

    /**
     * Takes seven dependencies in the order CalendarServiceProvider reads them: context,
     * permissions, account provider, calendar provider, event factory, geocoder, schedulers.
     */
    public CalendarEventSource provideCalendarService(Context context,
                                                      PermissionsManager permissionsManager,
                                                      AccountProvider accountProvider,
                                                      CalendarProvider calendarProvider,
                                                      EventFactory eventFactory,
                                                      Geocoder2 geocoder, SchedulerProvider schedulerProvider) {
        // Passes the arguments to ContentCalendarEventSource unchanged and in the same order.
        return new ContentCalendarEventSource(context, permissionsManager, accountProvider, calendarProvider, eventFactory, geocoder, schedulerProvider);
    }

    /**
     * Builds a ContentAttendeeSource from the context, permissions manager, event store and
     * attendee factory, in that order.
     */
    public AttendeeSource provideCalendarSyncManager(Context context, PermissionsManager permissionsManager, CalendarEventStore calendarEventStore, AttendeeFactory attendeeFactory) {
        return new ContentAttendeeSource(context, permissionsManager, calendarEventStore, attendeeFactory);
    }

    /**
     * Wraps the permissions manager and driver sync service in a CalendarPermissionWatcher,
     * returned as a CalendarSyncTrigger.
     */
    public CalendarSyncTrigger provideCalendarSyncer (PermissionsManager permissionsManager, DriverSyncService driverSyncService) {
        return new CalendarPermissionWatcher (permissionsManager, driverSyncService);
    }
}
