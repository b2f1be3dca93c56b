/*
 * Indexed access to hub service rows, plus the device to route to when a row is tapped.
 */
package de.torvatec.connected.lib.app_hub.viewmodel;

import de.torvatec.connected.lib.routing.WearableDevice;

public interface AppHubItemList {
    int size();
    AppHubListItem getItem(int i);
    WearableDevice getTrackingTarget(AppHubListItem item);
}
