/*
 * Ties ChargingTimersActivity to ButterKnife: bind creates a ChargingTimersActivity_ViewBinding
 * for the target and returns it as the Unbinder.
 */
package de.torvatec.connected.lib.remote_services.charging_timers.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChargingTimersActivity_ViewBinder implements ViewBinder<ChargingTimersActivity> {
  @Override
  public Unbinder bind(Finder finder, ChargingTimersActivity target, Object source) {
    return new ChargingTimersActivity_ViewBinding<>(target, finder, source);
  }
}
