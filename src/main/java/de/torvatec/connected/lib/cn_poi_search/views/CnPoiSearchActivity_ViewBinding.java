/*
 * Binds the activity's destination search bar and destination list by resource id under source and
 * clears both references on unbind. findRequiredViewAsType fails when a view is missing or has the
 * wrong type.
 */
package de.torvatec.connected.lib.cn_poi_search.views;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import de.torvatec.connected.lib.cn_poi_search.widgets.DestinationSearchBar;

public class CnPoiSearchActivity_ViewBinding<T extends CnPoiSearchActivity> implements Unbinder {
  protected T target;

  public CnPoiSearchActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.destinationSearchBar = finder.findRequiredViewAsType(source, de.torvatec.connected.lib.R.id.destination_search_bar, "field 'destinationSearchBar'", DestinationSearchBar.class);
    target.destinationRecyclerView = finder.findRequiredViewAsType(source, de.torvatec.connected.lib.R.id.destination_list, "field 'destinationRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.destinationSearchBar = null;
    target.destinationRecyclerView = null;

    this.target = null;
  }
}
