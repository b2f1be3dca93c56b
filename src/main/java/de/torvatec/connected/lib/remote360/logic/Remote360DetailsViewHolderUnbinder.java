/*
 * Assigns and clears the four view fields of a details holder. Each view is looked up by id in the
 * source as a required view of the expected widget type, and the holder is kept so that unbind can
 * null the same fields.
 */
package de.torvatec.connected.lib.remote360.logic;

import android.support.v7.widget.CardView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import de.torvatec.connected.lib.AppResources.IdRes;

public class Remote360DetailsViewHolderUnbinder<T extends Remote360DetailsListAdapter.Remote360DetailsViewHolder> implements Unbinder {
  protected T target;

  public Remote360DetailsViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.detailsCardView = finder.findRequiredViewAsType(source, IdRes.remote_360_datails_card_view, "field 'detailsCardView'", CardView.class);
    target.thumbnailImageView = finder.findRequiredViewAsType(source, IdRes.remote_360_details_direction_thumbnail_image, "field 'thumbnailImageView'", ImageView.class);
    target.directionTextView = finder.findRequiredViewAsType(source, IdRes.remote_360_details_direction_text, "field 'directionTextView'", TextView.class);
    target.buttonTextView = finder.findRequiredViewAsType(source, IdRes.remote_360_details_button_text, "field 'buttonTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.detailsCardView = null;
    target.thumbnailImageView = null;
    target.directionTextView = null;
    target.buttonTextView = null;

    // Releasing the holder reference is what arms the check above.
    this.target = null;
  }
}
