/*
 * Binds BenderVehicleImageActivity by creating a BenderVehicleImageActivityUnbinder, which does
 * the view lookups in its constructor and clears them later.
 */
package de.torvatec.connected.lib.bender.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BenderVehicleImageActivity_ViewBinder implements ViewBinder<BenderVehicleImageActivity> {
  @Override
  public Unbinder bind(Finder finder, BenderVehicleImageActivity target, Object source) {
    return new BenderVehicleImageActivityUnbinder<>(target, finder, source);
  }
}
