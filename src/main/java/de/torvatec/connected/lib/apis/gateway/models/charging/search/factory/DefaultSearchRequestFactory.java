/*
 * Implements SearchRequestFactory by passing its arguments straight into a SearchRequest, after
 * first wrapping the coordinates and radius in a GeoArea.
 */
package de.torvatec.connected.lib.apis.gateway.models.charging.search.factory;

import android.support.annotation.NonNull;

import de.torvatec.connected.lib.apis.gateway.models.charging.search.ChargingFilter;
import de.torvatec.connected.lib.apis.gateway.models.charging.search.GeoArea;
import de.torvatec.connected.lib.apis.gateway.models.charging.search.SearchRequest;

public class DefaultSearchRequestFactory implements SearchRequestFactory {

    public DefaultSearchRequestFactory() {
        // Required empty public constructor
    }

    /**
     * For example, create(52.5, 13.4, 5000, "de", 20, filter) gives a request with homeLocation
     * GeoArea(52.5, 13.4, 5000), locale "de" and limit 20; the filter object passes through as
     * given.
     */
    @Override
    @NonNull
    public SearchRequest create(double latitude,
                                double longitude,
                                int radius,
                                String locale,
                                int charger_result_limit,
                                ChargingFilter clientFilters) {
        return new SearchRequest(
                GeoArea.create(latitude, longitude, radius),
                clientFilters,
                locale,
                charger_result_limit
        );
    }
}
