/*
 * ButterKnife ViewBinder for the A4A connected widget. bind passes the target, finder and source
 * to CarAreaA4AConnectedBinder and returns it as the Unbinder.
 */
package de.torvatec.connected.lib.cararea.custom_views.view;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CarAreaWidgetA4AConnected_ViewBinder implements ViewBinder<CarAreaWidgetA4AConnected> {

  @Override
  public Unbinder bind(Finder finder, CarAreaWidgetA4AConnected target, Object source) {
    return new CarAreaA4AConnectedBinder<>(target, finder, source);
  }
}
