/*
 * Hands ButterKnife a binder for the charging-option row holder; bind builds an unbinder whose
 * constructor already performs the view lookups, so the returned object both completes binding and
 * later undoes it.
 */
package de.torvatec.connected.lib.charging_stations.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChargingOptionsAdapter$ChargingOptionViewHolder_ViewBinder implements ViewBinder<ChargingOptionsAdapter.ChargingOptionViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ChargingOptionsAdapter.ChargingOptionViewHolder target,
                       Object source) {
    return new ChargingOptionViewHolderUnbinder<ChargingOptionsAdapter.ChargingOptionViewHolder>(target, finder, source);
  }
}
