package de.torvatec.connected.lib.discover.repository;

import de.torvatec.connected.lib.apis.gateway.models.service.ServiceConfigurationsResponse;
import de.torvatec.connected.lib.apis.gateway.models.service.ServiceNewsResponse;

import rx.Observable;

/**
 * Provides service data (News and Contents) from the Repository.
 *
 * @see ServiceNewsResponse
 * @see ServiceConfigurationsResponse
 */
public interface ServiceRepository {

    /**
     * News for the region reported by the location provider.
     */
    Observable<ServiceNewsResponse> getNews();

    /**
     * Service contents for the current locale settings.
     */
    Observable<ServiceConfigurationsResponse> getContents();
}
