/*
 * Dagger factory that hands out ChargingTimerFactory objects from
 * ServiceModule3.createChargingTimers, one new DefaultChargingTimerFactory per get().
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.remote_services.charging_timers.ChargingTimerFactory;

public final class ChargingTimersProvider implements Factory<ChargingTimerFactory> {
  private final ServiceModule3 module;

  public ChargingTimersProvider(ServiceModule3 module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ChargingTimerFactory get() {
    // Callers never receive null from here: a null from the module throws NullPointerException
    // carrying the message text instead.
    return Preconditions.checkNotNull(
      module.createChargingTimers(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChargingTimerFactory> create(ServiceModule3 module) {
    return new ChargingTimersProvider(module);
  }
}
