/*
 * Supplies ButterKnife's ViewBinder for CarAreaWidgetPhevAndBev: it hands target, finder and
 * source to a new CarAreaPhevAndBevBinder and returns that binder as the Unbinder.
 */
package de.torvatec.connected.lib.cararea.custom_views.view;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CarAreaWidgetPhevAndBev_ViewBinder implements ViewBinder<CarAreaWidgetPhevAndBev> {

  @Override
  public Unbinder bind(Finder finder, CarAreaWidgetPhevAndBev target, Object source) {
    return new CarAreaPhevAndBevBinder<>(target, finder, source);
  }

}
