/*
 * Binds six views of a CnPoiSearchResultsFragment by resource id: a result bar, a map, a sliding
 * panel, a result list, a title text and a toolbar. It returns an Unbinder that nulls all six so
 * the fragment holds no stale view references after unbind. Each lookup uses
 * findRequiredViewAsType, so a missing id or a view of another type stops binding with an error
 * partway through.
 */
package de.torvatec.connected.lib.cn_poi_search.views;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velmeto.api.maps.MapView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import de.torvatec.connected.lib.cn_poi_search.widgets.DestinationSearchResultBar;

public class CnPoiSearchResultsFragment_ViewBinding<T extends CnPoiSearchResultsFragment> implements Unbinder {
  protected T target;

  public CnPoiSearchResultsFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Lookups run in field order, so if one fails, the fields above it are already assigned and
    // the ones below are not.
    target.destinationSearchResultBar = finder.findRequiredViewAsType(source, de.torvatec.connected.lib.R.id.destination_search_result_bar, "field 'destinationSearchResultBar'", DestinationSearchResultBar.class);
    target.mapView = finder.findRequiredViewAsType(source, de.torvatec.connected.lib.R.id.search_results_map, "field 'mapView'", MapView.class);
    target.slidingUpPanelLayout = finder.findRequiredViewAsType(source, de.torvatec.connected.lib.R.id.sliding_layout, "field 'slidingUpPanelLayout'", SlidingUpPanelLayout.class);
    target.searchResultRecyclerView = finder.findRequiredViewAsType(source, de.torvatec.connected.lib.R.id.destination_search_result_list, "field 'searchResultRecyclerView'", RecyclerView.class);
    target.titleTextView = finder.findRequiredViewAsType(source, de.torvatec.connected.lib.R.id.title, "field 'titleTextView'", TextView.class);
    target.toolbar = finder.findRequiredViewAsType(source, de.torvatec.connected.lib.R.id.toolbar, "field 'toolbar'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind call, since target is cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.destinationSearchResultBar = null;
    target.mapView = null;
    target.slidingUpPanelLayout = null;
    target.searchResultRecyclerView = null;
    target.titleTextView = null;
    target.toolbar = null;

    // Clearing target here makes this binding single-use and arms the guard above.
    this.target = null;
  }
}
