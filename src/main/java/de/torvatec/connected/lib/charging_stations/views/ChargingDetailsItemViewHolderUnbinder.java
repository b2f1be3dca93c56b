/*
 * Binds and releases the single text view of a charging-details list row: the constructor finds it
 * in source by resource id and stores it in the holder, and unbind clears it again.
 */
package de.torvatec.connected.lib.charging_stations.views;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import de.torvatec.connected.lib.AppResources;

public class ChargingDetailsItemViewHolderUnbinder<T extends ChargingStationDetailsListAdapter.ChargingDetailsItemViewHolder> implements Unbinder {
  protected T target;

  public ChargingDetailsItemViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.textView = finder.findRequiredViewAsType(source, AppResources.id.charging_details_list_item_text, "field \'textView\'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Bindings can be cleared only once, because target is nulled at the end and a repeat call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textView = null;

    this.target = null;
  }
}
