/*
 * Read-only view of one app entry in the hub: its texts, links, features and install state.
 */
package de.torvatec.connected.lib.app_hub.viewmodel;

import java.util.List;

public interface AppHubAppItem {

    String getName();
    String getDescription();
    String getIconUrl();
    String getPackageName();
    String getStoreUrl();
    List<String> getFeatures();
    boolean isInstalled();
    boolean isAvailable();
    boolean isUpdateRequired();
}
