/*
 * Binds the activity's results container, empty state view, dealer RecyclerView and MapView by
 * resource id on construction, and clears all four fields on unbind.
 */
package de.torvatec.connected.lib.destinations.views.search_results.dealers;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velmeto.api.maps.MapView;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.widgets.recycler_view.EmptyStateView;

public class PmaDealersSearchResultsActivity_Unbinder<T extends PmaDealersSearchResultsActivity> implements Unbinder {
  protected T target;

  public PmaDealersSearchResultsActivity_Unbinder(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws when the view is missing or has the wrong type; the quoted
    // field name is used in that error message.
    target.resultsContainer = finder.findRequiredViewAsType(source, R.id.pma_dealers_search_results_container, "field 'resultsContainer'", ViewGroup.class);
    target.emptyState = finder.findRequiredViewAsType(source, R.id.pma_dealers_empty_state_view, "field 'emptyState'", EmptyStateView.class);
    target.pmaDealersRecyclerView = finder.findRequiredViewAsType(source, R.id.pma_dealers_recycler_view, "field 'pmaDealersRecyclerView'", RecyclerView.class);
    target.mapView = finder.findRequiredViewAsType(source, R.id.pma_dealers_map, "field 'mapView'", MapView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.resultsContainer = null;
    target.emptyState = null;
    target.pmaDealersRecyclerView = null;
    target.mapView = null;

    this.target = null;
  }
}
