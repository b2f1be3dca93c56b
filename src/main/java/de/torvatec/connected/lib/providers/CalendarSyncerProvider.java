package de.torvatec.connected.lib.providers;

import de.torvatec.connected.lib.calendar.sync.CalendarSyncTrigger;
import de.torvatec.connected.lib.driver_sync.service.DriverSyncService;
import de.torvatec.connected.lib.permissions.PermissionsManager;

/**
 * Supplies CalendarSyncTrigger. Every get() builds a new CalendarPermissionWatcher, so a caller
 * that needs one shared watcher must keep the result.
 */
public final class CalendarSyncerProvider implements d.a.b_2<CalendarSyncTrigger> {
    private final e.a.a_2<DriverSyncService> driverSyncService;
    private final CalendarModule module;
    private final e.a.a_2<PermissionsManager> permissionsManager;

    @Override
    public CalendarSyncTrigger get() {
        return provideCalendarSyncer();
    }

    public CalendarSyncerProvider(CalendarModule module, e.a.a_2<PermissionsManager> permissionsManager, e.a.a_2<DriverSyncService> driverSyncService) {
        assert module != null;
        this.module = module;
        assert permissionsManager != null;
        this.permissionsManager = permissionsManager;
        assert driverSyncService != null;
        this.driverSyncService = driverSyncService;
    }

    public CalendarSyncTrigger provideCalendarSyncer() {
        // The permissions manager comes first and the driver sync service second, matching
        // provideCalendarSyncer's signature.
        return d.a.d_2.a(this.module.provideCalendarSyncer(this.permissionsManager.get(), this.driverSyncService.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static d.a.b_2<CalendarSyncTrigger> create(CalendarModule module, e.a.a_2<PermissionsManager> permissionsManager, e.a.a_2<DriverSyncService> driverSyncService) {
        return new CalendarSyncerProvider(module, permissionsManager, driverSyncService);
    }
}
