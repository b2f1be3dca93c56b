package de.torvatec.connected.lib.app_hub.data;

import de.torvatec.connected.lib.apis.gateway.models.apps.ApplicationService;

import java.util.List;

/**
 * The default implementation of HubDataFactory.
 */
public class HubDataFactoryImpl implements HubDataFactory {

    private AppMapper appMapper;

    private ServiceEntryMapper serviceMapper;

    /**
     * Initializes the HubDataFactoryImpl.
     *
     * @param pAppMapper The mapper used to map gateway apps into abstracted apps.
     * @param pServiceMapper The mapper used to map gateway services into abstracted services.
     */
    public HubDataFactoryImpl(final AppMapper pAppMapper,
                              final ServiceEntryMapper pServiceMapper) {
        appMapper = pAppMapper;
        serviceMapper = pServiceMapper;
    }

    /**
     * Both mappers are shared by every HubData this factory creates; only the gateway lists differ
     * per instance.
     */
    @Override
    public HubData create(final List<ApplicationService> pGatewayServices,
                          final List<de.torvatec.connected.lib.apis.gateway.models.apps.AppDetails> pGatewayApps) {
        return new HubDataImpl(pGatewayServices, pGatewayApps, appMapper, serviceMapper);
    }
}
