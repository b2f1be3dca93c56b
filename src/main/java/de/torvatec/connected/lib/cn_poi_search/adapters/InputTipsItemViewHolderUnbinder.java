/*
 * Binds the three text views of a tip row holder by looking up each required id in the source
 * through the finder, and clears them again on unbind. The target reference is dropped after
 * unbinding, so a second unbind call throws.
 */
package de.torvatec.connected.lib.cn_poi_search.adapters;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import de.torvatec.connected.lib.AppResources;

public class InputTipsItemViewHolderUnbinder<T extends DestinationListAdapter.InputTipsItemViewHolder> implements Unbinder {
  protected T target;

  public InputTipsItemViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup must find a TextView; the field description string is what the finder reports if
    // it fails.
    target.numberTextView = finder.findRequiredViewAsType(source, AppResources.IdRes.number, "field 'numberTextView'", TextView.class);
    target.destinationNameTextView = finder.findRequiredViewAsType(source, AppResources.IdRes.destination_name, "field 'destinationNameTextView'", TextView.class);
    target.destinationAddressTextView = finder.findRequiredViewAsType(source, AppResources.IdRes.destination_address, "field 'destinationAddressTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.numberTextView = null;
    target.destinationNameTextView = null;
    target.destinationAddressTextView = null;

    this.target = null;
  }
}
