/*
 * Supplies a CalendarEventSource by reading seven dependencies from their providers. These are a
 * Context, permissions manager, account provider, calendar provider, event factory, geocoder and
 * scheduler provider. They go to CalendarModule.provideCalendarService, which builds a
 * ContentCalendarEventSource from them. get forwards to provideCalendarService, so every call
 * reads all seven providers and builds a new event source. Field order is alphabetical and differs
 * from the constructor order, which create and the module call share.
 */
package de.torvatec.connected.lib.providers;

import android.content.Context;

import de.torvatec.connected.lib.calendar.account.AccountProvider;
import de.torvatec.connected.lib.calendar.factory.EventFactory;
import de.torvatec.connected.lib.calendar.provider.CalendarEventSource;
import de.torvatec.connected.lib.common.a.Geocoder2;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.util.calendar.CalendarProvider;
import de.torvatec.connected.lib.permissions.PermissionsManager;

public final class CalendarServiceProvider implements dagger.internal.Factory<CalendarEventSource> {
    /**
     * Provides the AccountProvider itself; the field name carries no extra Provider suffix.
     */
    private final javax.inject.Provider<AccountProvider> accountProvider;
    private final javax.inject.Provider<CalendarProvider> calendarProvider;
    private final javax.inject.Provider<Context> context;
    private final javax.inject.Provider<EventFactory> eventFactory;
    /**
     * Supplies the Geocoder2 that is passed sixth to the module.
     */
    private final javax.inject.Provider<Geocoder2> geocoder;
    private final CalendarModule module;
    private final javax.inject.Provider<PermissionsManager> permissionsManager;
    private final javax.inject.Provider<SchedulerProvider> schedulerProvider;

    @Override
    public CalendarEventSource get() {
        return provideCalendarService();
    }

    /**
     * Several parameters are providers of interfaces whose names also end in Provider, so keep the
     * positional order when adding one.
     */
    public CalendarServiceProvider(CalendarModule module, javax.inject.Provider<Context> context, javax.inject.Provider<PermissionsManager> permissionsManager, javax.inject.Provider<AccountProvider> accountProvider, javax.inject.Provider<CalendarProvider> calendarProvider, javax.inject.Provider<EventFactory> eventFactory, javax.inject.Provider<Geocoder2> geocoder, javax.inject.Provider<SchedulerProvider> schedulerProvider) {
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

    /**
     * The seven get calls run left to right on each invocation. A null from the module ends in a
     * NullPointerException from checkNotNull.
     */
    public CalendarEventSource provideCalendarService() {
        return dagger.internal.Preconditions.checkNotNull(this.module.provideCalendarService(this.context.get(), this.permissionsManager.get(), this.accountProvider.get(), this.calendarProvider.get(), this.eventFactory.get(), this.geocoder.get(), this.schedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static shortcut that forwards all eight arguments to the constructor in the same order.
     */
    public static dagger.internal.Factory<CalendarEventSource> create(CalendarModule module, javax.inject.Provider<Context> context, javax.inject.Provider<PermissionsManager> permissionsManager, javax.inject.Provider<AccountProvider> accountProvider, javax.inject.Provider<CalendarProvider> calendarProvider, javax.inject.Provider<EventFactory> eventFactory, javax.inject.Provider<Geocoder2> geocoder, javax.inject.Provider<SchedulerProvider> schedulerProvider) {
        return new CalendarServiceProvider(module, context, permissionsManager, accountProvider, calendarProvider, eventFactory, geocoder, schedulerProvider);
    }
}
