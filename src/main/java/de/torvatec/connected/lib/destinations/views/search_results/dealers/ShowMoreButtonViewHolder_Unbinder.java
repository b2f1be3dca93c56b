/*
 * Looks up the show-more button by resource id into the holder's field on construction. unbind
 * nulls that field and the target, and a second unbind throws.
 */
package de.torvatec.connected.lib.destinations.views.search_results.dealers;

import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import de.torvatec.connected.lib.R;

public class ShowMoreButtonViewHolder_Unbinder<T extends PmaDealersSearchResultsListAdapter.ShowMoreButtonViewHolder> implements Unbinder {
  protected T target;

  public ShowMoreButtonViewHolder_Unbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.showMoreButton = finder.findRequiredViewAsType(source, R.id.show_more_button, "field 'showMoreButton'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind after the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.showMoreButton = null;

    this.target = null;
  }
}
