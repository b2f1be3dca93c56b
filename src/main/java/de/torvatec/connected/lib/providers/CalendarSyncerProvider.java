/*
 * Supplies a CalendarSyncTrigger by reading a PermissionsManager and a DriverSyncService from
 * their providers. It passes them to CalendarModule.provideCalendarSyncer, which wraps them in a
 * CalendarPermissionWatcher. get forwards to provideCalendarSyncer, so each call builds a new
 * trigger.
 */
package de.torvatec.connected.lib.providers;

import de.torvatec.connected.lib.calendar.sync.CalendarSyncTrigger;
import de.torvatec.connected.lib.driver_sync.service.DriverSyncService;
import de.torvatec.connected.lib.permissions.PermissionsManager;

public final class CalendarSyncerProvider implements dagger.internal.Factory<CalendarSyncTrigger> {
    private final javax.inject.Provider<DriverSyncService> driverSyncService;
    private final CalendarModule module;
    private final javax.inject.Provider<PermissionsManager> permissionsManager;

    @Override
    public CalendarSyncTrigger get() {
        return provideCalendarSyncer();
    }

    /**
     * Permissions manager first, driver sync service second. create and the module call use the
     * same order.
     */
    public CalendarSyncerProvider(CalendarModule module, javax.inject.Provider<PermissionsManager> permissionsManager, javax.inject.Provider<DriverSyncService> driverSyncService) {
        assert module != null;
        this.module = module;
        assert permissionsManager != null;
        this.permissionsManager = permissionsManager;
        assert driverSyncService != null;
        this.driverSyncService = driverSyncService;
    }

    /**
     * A null from the module becomes a NullPointerException in checkNotNull instead of being
     * returned.
     */
    public CalendarSyncTrigger provideCalendarSyncer() {
        return dagger.internal.Preconditions.checkNotNull(this.module.provideCalendarSyncer(this.permissionsManager.get(), this.driverSyncService.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<CalendarSyncTrigger> create(CalendarModule module, javax.inject.Provider<PermissionsManager> permissionsManager, javax.inject.Provider<DriverSyncService> driverSyncService) {
        return new CalendarSyncerProvider(module, permissionsManager, driverSyncService);
    }
}
