/*
 * Binds and releases the two views of a quick search row holder: the constructor finds both
 * required views in the source and writes them into the holder's fields, and unbind nulls them and
 * drops the holder.
 */
package de.torvatec.connected.lib.destinations.views.quick_search;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import de.torvatec.connected.lib.R;

public class QuickSearchItemViewHolder_Unbinder<T extends QuickSearchDestinationsAdapter.QuickSearchItemViewHolder> implements Unbinder {
  protected T target;

  public QuickSearchItemViewHolder_Unbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.quickSearchImageView = finder.findRequiredViewAsType(source, R.id.quick_search_image_view, "field 'quickSearchImageView'", ImageView.class);
    target.quickSearchTextView = finder.findRequiredViewAsType(source, R.id.quick_search_text_view, "field 'quickSearchTextView'", TextView.class);
  }

  @Override public final void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.quickSearchImageView = null;
    target.quickSearchTextView = null;

    this.target = null;
  }
}
