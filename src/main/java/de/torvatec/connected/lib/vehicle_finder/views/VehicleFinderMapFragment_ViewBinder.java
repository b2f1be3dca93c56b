/*
 * Creates a VehicleFinderMapFragmentViewBinding for the target and returns it as the Unbinder that
 * later releases those bindings.
 */
package de.torvatec.connected.lib.vehicle_finder.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VehicleFinderMapFragment_ViewBinder implements ViewBinder<VehicleFinderMapFragment> {
  @Override
  public Unbinder bind(Finder finder, VehicleFinderMapFragment target, Object source) {
    return new VehicleFinderMapFragmentViewBinding<>(target, finder, source);
  }
}
