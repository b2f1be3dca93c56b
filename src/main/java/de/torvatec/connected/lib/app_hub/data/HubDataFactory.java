package de.torvatec.connected.lib.app_hub.data;

import de.torvatec.connected.lib.apis.gateway.models.apps.ApplicationService;

import java.util.List;

/**
 * Used to create abstracted hub data for ui handling.
 */
public interface HubDataFactory {

    /**
     * @param pGatewayServices The services returned by gateway API client.
     * @param pGatewayApps The apps returned by app hub API client.
     * @return Abstracted data.
     */
    HubData create(List<ApplicationService> pGatewayServices, List<de.torvatec.connected.lib.apis.gateway.models.apps.AppDetails> pGatewayApps);
}
