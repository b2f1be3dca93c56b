/*
 * Looks up the fragment's EmptyStateRecyclerView and EmptyStateView in the given source and stores
 * them on the fragment, and unbind clears both so the fragment no longer holds the views. Each
 * lookup is required, so a source without either id makes construction throw.
 */
package de.torvatec.connected.lib.destinations.views.search_results;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import de.torvatec.connected.lib.AppResources.IdRes;
import de.torvatec.connected.lib.common.widgets.recycler_view.EmptyStateRecyclerView;
import de.torvatec.connected.lib.common.widgets.recycler_view.EmptyStateView;

/**
 * View bindings for NearbyDestinationsListResultsFragment.
 */

public class NearbyDestinationsListResultsFragmentBinding<T extends NearbyDestinationsListResultsFragment>
    implements Unbinder {

  protected T target;

  public NearbyDestinationsListResultsFragmentBinding(T target, Finder finder, Object source) {
    this.target = target;
    target.recyclerView = finder.findRequiredViewAsType(source, IdRes.nearby_destination_results_recycler_view,
        "field 'recyclerView'", EmptyStateRecyclerView.class);
    target.emptyStateView = finder.findRequiredViewAsType(source, IdRes.nearby_destination_results_empty_state_view, "field 'emptyStateView'", EmptyStateView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.emptyStateView = null;

    // Dropping the target is what makes a repeated unbind throw above.
    this.target = null;
  }
}
