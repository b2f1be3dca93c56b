/*
 * Finds the map results fragment's center-on-user-location FloatingActionButton and its MapView in
 * the source through a Butter Knife Finder, assigns both to the fragment and nulls them again in
 * unbind. Both lookups are required, so a layout missing either id fails construction.
 */
package de.torvatec.connected.lib.destinations.views.search_results;

import android.support.design.widget.FloatingActionButton;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velmeto.api.maps.MapView;

import de.torvatec.connected.lib.AppResources.IdRes;

public class NearbyDestinationsMapResultsFragmentBinding<T extends NearbyDestinationsMapResultsFragment> implements Unbinder {
  protected T target;

  public NearbyDestinationsMapResultsFragmentBinding(T target, Finder finder, Object source) {
    this.target = target;
    target.centerUserLocationFab = finder.findRequiredViewAsType(source, IdRes.center_user_location, "field 'centerUserLocationFab'", FloatingActionButton.class);
    target.mapView = finder.findRequiredViewAsType(source, IdRes.nearby_locations_map, "field 'mapView'", MapView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.centerUserLocationFab = null;
    target.mapView = null;

    // With the target gone, a second unbind throws instead of clearing again.
    this.target = null;
  }
}
