package de.torvatec.connected.lib.app_hub.data;

import java.util.List;

/**
 * Used for mapping gateway client apps into abstracted apps for hub usage.
 */
public interface AppMapper {

    /**
     * Used to map gateway apps into abstracted apps.
     *
     * @param pGatewayApps The gateway model provided by gateway client.
     * @return The mapped apps.
     */
    List<AppDetails> mapApps(List<de.torvatec.connected.lib.apis.gateway.models.apps.AppDetails> pGatewayApps);
}
