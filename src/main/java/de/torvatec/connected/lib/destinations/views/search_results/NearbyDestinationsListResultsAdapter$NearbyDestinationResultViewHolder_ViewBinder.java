/*
 * Butter Knife view binder for the adapter's item view holder; bind passes the holder, finder and
 * source into a new NearbyDestinationResultViewBinding and returns it as the Unbinder.
 */
package de.torvatec.connected.lib.destinations.views.search_results;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NearbyDestinationsListResultsAdapter$NearbyDestinationResultViewHolder_ViewBinder implements ViewBinder<NearbyDestinationsListResultsAdapter.NearbyDestinationResultViewHolder> {
  @Override
  public Unbinder bind(Finder finder, NearbyDestinationsListResultsAdapter.NearbyDestinationResultViewHolder target, Object source) {
    return new NearbyDestinationResultViewBinding<>(target, finder, source);
  }
}
