/*
 * Assigns and clears the five view fields of a gallery holder, including the delete menu button.
 * The constructor finds each view by id in the source as a required view of its widget type and
 * keeps the holder, so that unbind later nulls exactly these fields and then the holder reference.
 */
package de.torvatec.connected.lib.remote360.logic;

import android.support.v7.widget.CardView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import de.torvatec.connected.lib.AppResources.IdRes;

public class Remote360GalleryViewHolderUnbinder<T extends Remote360GalleryListAdapter.Remote360GalleryViewHolder> implements Unbinder {
  protected T target;

  public Remote360GalleryViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.galleryCardView = finder.findRequiredViewAsType(source, IdRes.remote_360_gallery_view, "field 'galleryCardView'", CardView.class);
    target.thumbnailImageView = finder.findRequiredViewAsType(source, IdRes.remote_360_gallery_thumbnail_image, "field 'thumbnailImageView'", ImageView.class);
    target.timeDateTextView = finder.findRequiredViewAsType(source, IdRes.remote_360_gallery_time_date_text, "field 'timeDateTextView'", TextView.class);
    target.locationTextView = finder.findRequiredViewAsType(source, IdRes.remote_360_gallery_location_text, "field 'locationTextView'", TextView.class);
    target.deleteMenuImageButton = finder.findRequiredViewAsType(source, IdRes.remote_360_gallery_delete_menu_button, "field 'deleteMenuImageButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.galleryCardView = null;
    target.thumbnailImageView = null;
    target.timeDateTextView = null;
    target.locationTextView = null;
    target.deleteMenuImageButton = null;

    // Set last, after all five fields are cleared, so the check above fires on any later call.
    this.target = null;
  }
}
