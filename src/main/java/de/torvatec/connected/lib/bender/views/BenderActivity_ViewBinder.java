/*
 * Binds BenderActivity by creating a BenderActivityUnbinder, whose constructor does every view
 * lookup and the click wiring, and returns it so the bindings can be cleared later.
 */
package de.torvatec.connected.lib.bender.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public final class BenderActivity_ViewBinder implements butterknife.internal.ViewBinder<de.torvatec.connected.lib.bender.views.BenderActivity> {
  @Override
  public Unbinder bind(Finder finder, de.torvatec.connected.lib.bender.views.BenderActivity target,
      Object source) {
    return new de.torvatec.connected.lib.bender.views.BenderActivityUnbinder<>(target, finder, source);
  }
}
