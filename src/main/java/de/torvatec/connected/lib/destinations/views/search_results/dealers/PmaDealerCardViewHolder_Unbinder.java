/*
 * Looks up the dealer card's title, address and go-now views by resource id and stores them in the
 * holder's fields on construction. unbind clears those fields and the held target, so it can run
 * only once.
 */
package de.torvatec.connected.lib.destinations.views.search_results.dealers;

import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import de.torvatec.connected.lib.R;

public class PmaDealerCardViewHolder_Unbinder<T extends PmaDealersSearchResultsListAdapter.PmaDealerCardViewHolder> implements Unbinder {
  protected T target;

  public PmaDealerCardViewHolder_Unbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.titleTextView = finder.findRequiredViewAsType(source, R.id.destination_name_text_view, "field 'titleTextView'", TextView.class);
    target.addressTextView = finder.findRequiredViewAsType(source, R.id.destination_address_text_view, "field 'addressTextView'", TextView.class);
    target.goNowButton = finder.findRequiredViewAsType(source, R.id.go_now_button, "field 'goNowButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already nulled at the end of the first call, and throws
    // instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTextView = null;
    target.addressTextView = null;
    target.goNowButton = null;

    this.target = null;
  }
}
