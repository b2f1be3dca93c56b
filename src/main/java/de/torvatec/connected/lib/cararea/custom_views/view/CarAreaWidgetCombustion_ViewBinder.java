/*
 * ButterKnife ViewBinder for the combustion widget. bind passes the target, finder and source to
 * CarAreaCombustionBinder and returns it as the Unbinder.
 */
package de.torvatec.connected.lib.cararea.custom_views.view;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CarAreaWidgetCombustion_ViewBinder implements ViewBinder<CarAreaWidgetCombustion> {

  @Override
  public Unbinder bind(Finder finder, CarAreaWidgetCombustion target, Object source) {
    return new CarAreaCombustionBinder<>(target, finder, source);
  }
}
