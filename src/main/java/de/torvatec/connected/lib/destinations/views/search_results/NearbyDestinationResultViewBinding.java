/*
 * Connects a nearby-destination result view holder to its title text, its address text and its
 * go-now button, which a Butter Knife Finder locates in the source and casts to their widget
 * types, and nulls them again in unbind. Construction fails if any of the three views is absent,
 * because each lookup is of the required kind.
 */
package de.torvatec.connected.lib.destinations.views.search_results;

import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import de.torvatec.connected.lib.AppResources.IdRes;

public class NearbyDestinationResultViewBinding<T extends NearbyDestinationsListResultsAdapter.NearbyDestinationResultViewHolder>
        implements Unbinder {
  protected T target;

  public NearbyDestinationResultViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleTextView = finder.findRequiredViewAsType(source, IdRes.destination_name_text_view, "field 'titleTextView'", TextView.class);
    target.addressTextView = finder.findRequiredViewAsType(source, IdRes.destination_address_text_view, "field 'addressTextView'", TextView.class);
    target.goNowButton = finder.findRequiredViewAsType(source, IdRes.go_now_button, "field 'goNowButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call ends up here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTextView = null;
    target.addressTextView = null;
    target.goNowButton = null;

    this.target = null;
  }
}
