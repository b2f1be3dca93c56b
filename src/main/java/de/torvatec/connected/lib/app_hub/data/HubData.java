package de.torvatec.connected.lib.app_hub.data;

import java.util.List;

/**
 * Abstraction layer for hub services and apps.
 */
public interface HubData {

    /**
     * @return All services that should be displayed in the hub.
     */
    List<ServiceEntry> getServices();

    /**
     * @return All apps that should be displayed in the hub.
     */
    List<AppDetails> getApps();
}
