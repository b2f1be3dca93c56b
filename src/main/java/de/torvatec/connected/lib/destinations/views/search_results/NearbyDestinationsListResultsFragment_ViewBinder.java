/*
 * Butter Knife view binder for the list fragment; bind wraps the fragment, finder and source in a
 * NearbyDestinationsListResultsFragmentBinding and returns it as the Unbinder.
 */
package de.torvatec.connected.lib.destinations.views.search_results;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NearbyDestinationsListResultsFragment_ViewBinder implements ViewBinder<NearbyDestinationsListResultsFragment> {
  @Override
  public Unbinder bind(Finder finder, NearbyDestinationsListResultsFragment target, Object source) {
    return new NearbyDestinationsListResultsFragmentBinding<>(target, finder, source);
  }
}
