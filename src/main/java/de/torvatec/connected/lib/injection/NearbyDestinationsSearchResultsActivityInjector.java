/*
 * Declares a single method that injects dependencies into a
 * NearbyDestinationsSearchResultsActivity instance.
 */
package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.destinations.views.search_results.NearbyDestinationsSearchResultsActivity;

public interface NearbyDestinationsSearchResultsActivityInjector {
    void inject(NearbyDestinationsSearchResultsActivity injectTarget);
}
