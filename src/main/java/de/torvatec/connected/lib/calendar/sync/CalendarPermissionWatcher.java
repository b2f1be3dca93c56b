package de.torvatec.connected.lib.calendar.sync;

import de.torvatec.connected.lib.driver_sync.service.DriverSyncService;
import de.torvatec.connected.lib.permissions.PermissionsManager;

/**
 * This listens and handles changes in calendar permission
 */
public class CalendarPermissionWatcher implements CalendarSyncTrigger {

    private PermissionsManager permissionManager;
    private DriverSyncService driverSyncManager;

    public CalendarPermissionWatcher(PermissionsManager permissionManager, DriverSyncService driverSyncManager){
        this.permissionManager = permissionManager;
        this.driverSyncManager = driverSyncManager;

        // Subscribing in the constructor means permission changes are observed as soon as the
        // watcher exists.
        subscribe();
    }

    /**
     * Set up listeners to handle certain events
     */
    private void subscribe() {
        permissionManager.getCalendarPermission()
                .distinctUntilChanged()
                .filter(o -> o)
                .subscribe(this::onCalendarPermissionChanged);
    }

    /**
     * When calendar permission changes try to do a calendar sync again
     */
    private void onCalendarPermissionChanged(Boolean aBoolean) {
        // The flag is not read. Every value delivered here starts a calendar sync.
        driverSyncManager.syncCalendarEvents();
    }

}
