/*
 * Gives Butter Knife a way to bind a MapVehicleFragment: bind builds an unbinder, whose
 * constructor does all the view lookups, and returns it so the caller can release the views later.
 */
package de.torvatec.connected.lib.vehicle_mapping.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MapVehicleFragment_ViewBinder implements ViewBinder<MapVehicleFragment> {
  @Override public Unbinder bind(final Finder finder, final MapVehicleFragment target, Object source) {
    return new MapVehicleFragment_Unbinder<>(target, finder, source);
  }
}
