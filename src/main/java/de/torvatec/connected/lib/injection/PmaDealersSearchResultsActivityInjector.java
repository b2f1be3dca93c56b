/*
 * Declares a single method that injects dependencies into a PmaDealersSearchResultsActivity
 * instance.
 */
package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.destinations.views.search_results.dealers.PmaDealersSearchResultsActivity;

public interface PmaDealersSearchResultsActivityInjector {
    void inject(PmaDealersSearchResultsActivity injectTarget);
}
