/*
 * Dagger factory that supplies a SecurityStatusSource through ServiceModule3.createCarAreaDetails,
 * which returns a new SecurityStatusChecker on every get(); a null result would throw
 * NullPointerException.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.cararea.services.SecurityStatusSource;

public final class CarAreaDetailsProvider implements Factory<SecurityStatusSource> {
  private final ServiceModule3 module;

  public CarAreaDetailsProvider(ServiceModule3 module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SecurityStatusSource get() {
    // This factory keeps no instance, so each injection gets its own checker.
    return Preconditions.checkNotNull(
      module.createCarAreaDetails(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SecurityStatusSource> create(ServiceModule3 module) {
    return new CarAreaDetailsProvider(module);
  }
}
