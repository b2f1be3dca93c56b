package de.torvatec.connected.lib.app_hub.data;

import de.torvatec.connected.lib.apis.gateway.models.apps.ServiceIdentifier;

/**
 * Abstracted from gateway ApplicationService.
 */
public class ServiceEntry {

    /**
     * No setters, so an entry does not change after construction. DefaultServiceEntryMapper sets
     * url to the absolute banner address.
     */
    private ServiceIdentifier serviceInfo;

    private String url;

    private String title;

    /**
     * Initializes the ServiceEntry.
     *
     * @param pServiceInfo The service identification.
     * @param pUrl The image-url for displaying this service.
     * @param pTitle The service title.
     */
    public ServiceEntry(final ServiceIdentifier pServiceInfo,
                        final String pUrl,
                        final String pTitle) {

        serviceInfo = pServiceInfo;
        url = pUrl;
        title = pTitle;
    }

    public ServiceIdentifier getServiceInfo() {
        return serviceInfo;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }
}
