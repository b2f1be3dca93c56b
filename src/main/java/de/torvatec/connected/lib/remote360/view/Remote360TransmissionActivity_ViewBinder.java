/*
 * Binds a Remote360TransmissionActivity by creating a Remote360TransmissionBinding for the target
 * and source, and returns it as the Unbinder.
 */
package de.torvatec.connected.lib.remote360.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Remote360TransmissionActivity_ViewBinder implements ViewBinder<Remote360TransmissionActivity> {
  @Override
  public Unbinder bind(Finder finder, Remote360TransmissionActivity target, Object source) {
    return new Remote360TransmissionBinding<>(target, finder, source);
  }
}
