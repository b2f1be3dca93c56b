/*
 * Builds the clipboard source as a ClipboardDestinationListener from the driver sync service, the
 * geocoder, the platform ClipboardManager and the schedulers, creating a new instance on each
 * call.
 */
package de.torvatec.connected.lib.providers;

import android.content.ClipboardManager;

import de.torvatec.connected.lib.clipboard.ClipboardDestinationListener;
import de.torvatec.connected.lib.clipboard.ClipboardSource;
import de.torvatec.connected.lib.common.a.Geocoder2;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.driver_sync.service.DriverSyncService;

@SuppressWarnings("unused")
public class ClipboardModule {

    /**
     * ClipboardHelperFactory calls this with arguments in exactly this order. The module keeps no
     * state of its own.
     */
    public ClipboardSource provideClipboardHelper(DriverSyncService driverSyncService, Geocoder2 geocoder,
                                                  ClipboardManager clipboardManager, SchedulerProvider schedulers) {
        return new ClipboardDestinationListener(driverSyncService, geocoder, clipboardManager, schedulers);
    }

}
