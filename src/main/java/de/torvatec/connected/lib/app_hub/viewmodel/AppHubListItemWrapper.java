/*
 * Adapts a ServiceEntry to AppHubListItem. The identifier comes from the entry's service info, the
 * name from its title and the package name from its URL.
 */
package de.torvatec.connected.lib.app_hub.viewmodel;

import de.torvatec.connected.lib.app_hub.data.ServiceEntry;
import de.torvatec.connected.lib.apis.gateway.models.apps.ServiceIdentifier;

public class AppHubListItemWrapper implements AppHubListItem {

    private ServiceEntry app;

    public AppHubListItemWrapper(ServiceEntry app) {
        this.app = app;
    }

    @Override
    public ServiceIdentifier getApiModel() { return app.getServiceInfo(); }
    @Override
    public String getName() { return app.getTitle(); }
    @Override
    public String getPackageName() { return app.getUrl(); }
}
