/*
 * Gives ButterKnife the binder for ChargingStationsFilterActivity; bind builds the unbinder, whose
 * constructor looks up all eight views in source, here the activity's own content.
 */
package de.torvatec.connected.lib.charging_stations.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChargingStationsFilterActivity_ViewBinder implements ViewBinder<ChargingStationsFilterActivity> {
  @Override
  public Unbinder bind(Finder finder, ChargingStationsFilterActivity target, Object source) {
    return new ChargingStationsFilterActivityUnbinder<ChargingStationsFilterActivity>(target, finder, source);
  }
}
