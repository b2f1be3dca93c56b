/*
 * Binding a CurrentTripBottomBarFragment's views creates a
 * CurrentTripBottomBarFragment_ViewBinding for the given target and source, and returns it as the
 * Unbinder the caller keeps.
 */
package de.torvatec.connected.lib.trips.views.current_trip;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CurrentTripBottomBarFragment_ViewBinder implements ViewBinder<CurrentTripBottomBarFragment> {
  @Override
  public Unbinder bind(Finder finder, CurrentTripBottomBarFragment target, Object source) {
    return new CurrentTripBottomBarFragment_ViewBinding<>(target, finder, source);
  }
}
