/*
 * Declares how a SearchRequest is built from raw coordinates, radius, locale, result limit and
 * client filter. DefaultSearchRequestFactory is one implementation, and it passes these values
 * straight through.
 */
package de.torvatec.connected.lib.apis.gateway.models.charging.search.factory;

import android.support.annotation.NonNull;

import de.torvatec.connected.lib.apis.gateway.models.charging.search.ChargingFilter;
import de.torvatec.connected.lib.apis.gateway.models.charging.search.SearchRequest;

public interface SearchRequestFactory {

    @NonNull
    SearchRequest create(double latitude,
                         double longitude,
                         int radius,
                         String locale,
                         int charger_result_limit,
                         ChargingFilter clientFilters);
}
