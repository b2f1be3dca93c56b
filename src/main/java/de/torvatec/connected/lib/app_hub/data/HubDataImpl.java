package de.torvatec.connected.lib.app_hub.data;

import de.torvatec.connected.lib.apis.gateway.models.apps.ApplicationService;

import java.util.List;

/**
 * The default implementation of HubData.
 */
public class HubDataImpl implements HubData {

    private List<ApplicationService> gatewayServices;

    private List<de.torvatec.connected.lib.apis.gateway.models.apps.AppDetails> gatewayApps;

    private AppMapper appMapper;

    private ServiceEntryMapper serviceMapper;

    /**
     * Initializes the HubDataImpl.
     *
     * @param pGatewayServices The gateway services used as base for this hub
     * @param pGatewayApps The gateway apps used as base for this hub.
     * @param pAppMapper The mapper used to map gateway apps into abstracted apps.
     * @param pServiceMapper The mapper used to map gateway services into abstracted services.
     */
    public HubDataImpl(final List<ApplicationService> pGatewayServices,
                       final List<de.torvatec.connected.lib.apis.gateway.models.apps.AppDetails> pGatewayApps,
                       final AppMapper pAppMapper,
                       final ServiceEntryMapper pServiceMapper) {

        // The lists are held as given, not copied; later changes to them show up in the next
        // getServices or getApps call.
        gatewayServices = pGatewayServices;
        gatewayApps = pGatewayApps;
        appMapper = pAppMapper;
        serviceMapper = pServiceMapper;
    }

    @Override
    public List<ServiceEntry> getServices() {
        return serviceMapper.mapServices(gatewayServices);
    }

    /**
     * The mapping runs on every call, so the installed and permission checks are repeated and each
     * call returns a new list.
     */
    @Override
    public List<AppDetails> getApps() {
        return appMapper.mapApps(gatewayApps);
    }
}
