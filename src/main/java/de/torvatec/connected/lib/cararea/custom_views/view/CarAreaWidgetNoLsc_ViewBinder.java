/*
 * ButterKnife ViewBinder for the image-only widget. bind passes the target, finder and source to
 * CarAreaNoLscBinder and returns it as the Unbinder.
 */
package de.torvatec.connected.lib.cararea.custom_views.view;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CarAreaWidgetNoLsc_ViewBinder implements ViewBinder<CarAreaWidgetNoLsc> {

  @Override
  public Unbinder bind(Finder finder, CarAreaWidgetNoLsc target, Object source) {
    return new CarAreaNoLscBinder<>(target, finder, source);
  }
}
