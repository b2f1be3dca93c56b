/*
 * Turns gateway application services into ServiceEntry objects in input order. Each entry keeps
 * the service's identifier and title and gets an image URL built by appending the promoted banner
 * path to the gateway base URL string resource.
 */
package de.torvatec.connected.lib.app_hub.data;

import android.content.Context;

import de.torvatec.connected.lib.AppResources.StringResources;
import de.torvatec.connected.lib.apis.gateway.models.apps.ApplicationService;

import java.util.ArrayList;
import java.util.List;

/**
 * The default service entry mapper, injectable with android context.
 */
public class DefaultServiceEntryMapper implements ServiceEntryMapper {

    private Context context;

    /**
     * Initializes the DefaultServiceEntryMapper with application context.
     *
     * @param pContext The application context.
     */
    public DefaultServiceEntryMapper(final Context pContext) {
        context = pContext;
    }

    @Override
    public List<ServiceEntry> mapServices(final List<ApplicationService> pGatewayServices) {

        final List<ServiceEntry> serviceEntries = new ArrayList<>();
        // One entry per input service, so an empty list yields an empty result.
        for (final ApplicationService gatewayService : pGatewayServices) {
            final ServiceEntry entry = mapService(gatewayService);
            serviceEntries.add(entry);
        }
        return serviceEntries;
    }

    private ServiceEntry mapService(final ApplicationService pGatewayService) {
        // The base URL is read from resources for every service, and base and relative path are
        // joined with no separator inserted between them.
        final String url = context.getString(StringResources.GATEWAY_API_BASE_URL) + pGatewayService.getPromotedBannerRelativePath();
        final ServiceEntry entry = new ServiceEntry(pGatewayService.getIdentifier(),
                url,
                pGatewayService.getTitle());

        return entry;

    }
}
