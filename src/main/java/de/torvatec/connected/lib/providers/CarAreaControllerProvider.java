/*
 * Dagger factory that supplies a TimeWindowProvider by calling
 * ServiceModule3.createCarAreaController on each get(), which builds a new TimeWindowResolver, and
 * rejects a null result.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.cararea.services.TimeWindowProvider;

public final class CarAreaControllerProvider implements Factory<TimeWindowProvider> {
  private final ServiceModule3 module;

  public CarAreaControllerProvider(ServiceModule3 module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public TimeWindowProvider get() {
    // Nothing is cached here, so every call returns a fresh instance from the module.
    return Preconditions.checkNotNull(
      module.createCarAreaController(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TimeWindowProvider> create(ServiceModule3 module) {
    return new CarAreaControllerProvider(module);
  }
}
