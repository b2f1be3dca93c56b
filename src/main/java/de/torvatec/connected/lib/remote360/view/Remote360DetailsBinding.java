/*
 * Wires three views of a Remote360DetailsActivity and later releases them: the constructor looks
 * up each view by resource id in source through the Finder and writes it into the matching field
 * of the target, and unbind nulls those fields and drops the target. The constructor must run
 * before unbind, and unbind succeeds only once.
 */
package de.torvatec.connected.lib.remote360.view;

import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velmeto.api.maps.MapView;

import de.torvatec.connected.lib.AppResources;

public class Remote360DetailsBinding<T extends Remote360DetailsActivity> implements Unbinder {
  protected T target;
  public Remote360DetailsBinding(final T target, Finder finder, Object source) {
    this.target = target;
    target.mapFrameLayout = finder.findRequiredViewAsType(source, AppResources.id.remote_360_details_frame_layout_map, "field 'mapFrameLayout'", FrameLayout.class);
    target.mapView = finder.findRequiredViewAsType(source, AppResources.id.remote_360_details_map, "field 'mapView'", MapView.class);
    target.detailsRecyclerView = finder.findRequiredViewAsType(source, AppResources.id.remote_360_details_recycler_view, "field 'detailsRecyclerView'", RecyclerView.class);
}

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mapFrameLayout = null;
    target.mapView = null;
    target.detailsRecyclerView = null;

    this.target = null;
  }
}
