/*
 * Fills and clears the four view fields of an active gallery holder. The constructor looks up each
 * required view by id in the source, casts it to its widget type and keeps the holder, so that
 * unbind can later null the same fields and drop the reference.
 */
package de.torvatec.connected.lib.remote360.logic;

import android.support.v7.widget.CardView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import de.torvatec.connected.lib.AppResources.IdRes;

public class Remote360ActiveGalleryViewHolderUnbinder<T extends Remote360ActiveGalleryListAdapter.Remote360ActiveGalleryViewHolder> implements Unbinder {
  protected T target;

  public Remote360ActiveGalleryViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.galleryCardView = finder.findRequiredViewAsType(source, IdRes.remote_360_gallery_active_view, "field 'galleryCardView'", CardView.class);
    target.thumbnailImageView = finder.findRequiredViewAsType(source, IdRes.remote_360_gallery_thumbnail_active_image, "field 'thumbnailImageView'", ImageView.class);
    target.timeDateTextView = finder.findRequiredViewAsType(source, IdRes.remote_360_gallery_active_time_date_text, "field 'timeDateTextView'", TextView.class);
    target.locationTextView = finder.findRequiredViewAsType(source, IdRes.remote_360_gallery_active_location_text, "field 'locationTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.galleryCardView = null;
    target.thumbnailImageView = null;
    target.timeDateTextView = null;
    target.locationTextView = null;

    // Dropping the holder marks the bindings as cleared for the check above.
    this.target = null;
  }
}
