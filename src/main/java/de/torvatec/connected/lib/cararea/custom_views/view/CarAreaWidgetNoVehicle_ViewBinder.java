/*
 * ButterKnife ViewBinder for the no-vehicle widget. bind passes the target, finder and source to
 * CarAreaNoVehicleBinder and returns it as the Unbinder.
 */
package de.torvatec.connected.lib.cararea.custom_views.view;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CarAreaWidgetNoVehicle_ViewBinder implements ViewBinder<CarAreaWidgetNoVehicle> {

  @Override
  public Unbinder bind(Finder finder, CarAreaWidgetNoVehicle target, Object source) {
    return new CarAreaNoVehicleBinder<>(target, finder, source);
  }
}
