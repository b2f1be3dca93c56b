package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.destinations.views.search.DestinationsSearchFragment;

/**
 * Component which defines all injection points inside the destinations search module.
 *
 */
public interface DestinationsSearchComponent {

    /**
     * Injects dependencies inside the destinations search fragment.
     *
     * @param pDestinationsSearchFragment DestinationsSearchFragment.
     */
    void inject(final DestinationsSearchFragment pDestinationsSearchFragment);
}
