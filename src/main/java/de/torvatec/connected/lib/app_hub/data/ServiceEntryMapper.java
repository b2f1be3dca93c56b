package de.torvatec.connected.lib.app_hub.data;

import de.torvatec.connected.lib.apis.gateway.models.apps.ApplicationService;

import java.util.List;

/**
 * Interface for the Service Entry Mapper.
 */
public interface ServiceEntryMapper {

    /**
     * @param pGatewayServices the gateway services passed from the api.
     * @return A list of {@link ServiceEntry} for the given app hub gateway services.
     */
    List<ServiceEntry> mapServices(List<ApplicationService> pGatewayServices);

}
