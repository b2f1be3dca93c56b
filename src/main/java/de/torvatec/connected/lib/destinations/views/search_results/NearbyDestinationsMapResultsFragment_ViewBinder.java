/*
 * Butter Knife view binder for the map fragment; bind wraps the fragment, finder and source in a
 * NearbyDestinationsMapResultsFragmentBinding and returns it as the Unbinder.
 */
package de.torvatec.connected.lib.destinations.views.search_results;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NearbyDestinationsMapResultsFragment_ViewBinder implements ViewBinder<NearbyDestinationsMapResultsFragment> {
  @Override
  public Unbinder bind(Finder finder, NearbyDestinationsMapResultsFragment target, Object source) {
    return new NearbyDestinationsMapResultsFragmentBinding<>(target, finder, source);
  }
}
