/*
 * Minimal row model for a hub service: its identifier, display name and package name.
 */
package de.torvatec.connected.lib.app_hub.viewmodel;

import de.torvatec.connected.lib.apis.gateway.models.apps.ServiceIdentifier;

public interface AppHubListItem {

    ServiceIdentifier getApiModel();
    String getName();
    String getPackageName();
}
