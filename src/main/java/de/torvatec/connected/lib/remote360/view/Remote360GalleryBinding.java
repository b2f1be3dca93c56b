/*
 * Wires four views of a Remote360GalleryActivity: the constructor looks up a TextView, two
 * RecyclerViews and a LinearLayout by resource id in source and stores them in the target's
 * fields. unbind nulls the same four fields and forgets the target. A missing or mistyped view
 * makes findRequiredViewAsType throw, and the quoted field name goes into that error.
 */
package de.torvatec.connected.lib.remote360.view;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import de.torvatec.connected.lib.AppResources;

public class Remote360GalleryBinding<T extends Remote360GalleryActivity> implements Unbinder {
  protected T target;
  public Remote360GalleryBinding(final T target, Finder finder, Object source) {
    this.target = target;
    target.noExecutionsText = finder.findRequiredViewAsType(source, AppResources.id.remote_360_gallery_no_executions_text, "field 'noExecutionsText'", TextView.class);
    target.galleryListActiveView = finder.findRequiredViewAsType(source, AppResources.id.remote_360_gallery_list_active_view, "field 'galleryListActiveView'", RecyclerView.class);
    target.galleryListOtherExecutionsView = finder.findRequiredViewAsType(source, AppResources.id.remote_360_gallery_list_other_executions, "field 'galleryListOtherExecutionsView'", RecyclerView.class);
    target.viewDetailsLayout = finder.findRequiredViewAsType(source, AppResources.id.remote_360_gallery_view_details_layout, "field 'viewDetailsLayout'", LinearLayout.class);
}

  @Override
  public void unbind() {
    T target = this.target;
    // Because this.target is cleared only at the end of unbind, a second call finds it null and
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.noExecutionsText = null;
    target.galleryListActiveView = null;
    target.galleryListOtherExecutionsView = null;
    target.viewDetailsLayout = null;

    this.target = null;
  }
}
