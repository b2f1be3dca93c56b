/*
 * Binding a CurrentTripActivity's views creates a CurrentTripActivityUnbinder, whose constructor
 * does all the lookups, and returns it so the bindings can be cleared later.
 */
package de.torvatec.connected.lib.trips.views.current_trip;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CurrentTripActivity_ViewBinder implements ViewBinder<CurrentTripActivity> {
  @Override
  public Unbinder bind(Finder finder, CurrentTripActivity target, Object source) {
    return new CurrentTripActivityUnbinder<>(target, finder, source);
  }
}
