/*
 * Supplies ButterKnife with the binder for the details-list row holder, the one the holder's
 * ButterKnife.bind call resolves to; bind creates the unbinder, whose constructor does the actual
 * view lookup.
 */
package de.torvatec.connected.lib.charging_stations.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChargingStationDetailsListAdapter$ChargingDetailsItemViewHolder_ViewBinder implements ViewBinder<ChargingStationDetailsListAdapter.ChargingDetailsItemViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ChargingStationDetailsListAdapter.ChargingDetailsItemViewHolder target,
                       Object source) {
    return new ChargingDetailsItemViewHolderUnbinder<ChargingStationDetailsListAdapter.ChargingDetailsItemViewHolder>(target, finder, source);
  }
}
