/*
 * Wires the two text views of a charging-option row into its view holder: the constructor finds
 * both in source by resource id and assigns them, and unbind clears both fields and then drops the
 * holder reference.
 */
package de.torvatec.connected.lib.charging_stations.views;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import de.torvatec.connected.lib.AppResources;

public class ChargingOptionViewHolderUnbinder<T extends ChargingOptionsAdapter.ChargingOptionViewHolder> implements Unbinder {
  protected T target;

  public ChargingOptionViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.nameTextView = finder.findRequiredViewAsType(source, AppResources.id.charging_option_item_name, "field \'nameTextView\'", TextView.class);
    target.availablePlugsTextView = finder.findRequiredViewAsType(source, AppResources.id.charging_option_item_available_plugs, "field \'availablePlugsTextView\'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding is one-shot: target is set to null at the end, so calling unbind a second time
    // throws instead of touching a released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameTextView = null;
    target.availablePlugsTextView = null;

    this.target = null;
  }
}
