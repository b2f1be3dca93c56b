/*
 * Dagger factory that builds a GearResponseFactory on demand: create wraps the constructor, and
 * each get() asks the module to build one from a freshly provided service.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.gear_watch.model.snapshot.GearResponseFactory;
import de.torvatec.connected.lib.gear_watch.snapshot.GearWatchService;
import javax.inject.Provider;

/**
 * Turns the GearWatchService from its provider into a GearResponseFactory via
 * provideGearResponseFactory. The service provider is queried on every get().
 */
public final class GearResponseFactoryProvider implements Factory<GearResponseFactory> {
  private final GearWatchModule module;

  private final Provider<GearWatchService> gearWatchServiceProvider;

  public GearResponseFactoryProvider(
      GearWatchModule module, Provider<GearWatchService> gearWatchServiceProvider) {
    // These asserts run only with assertions enabled; otherwise a null argument is stored and
    // fails later, in get().
    assert module != null;
    this.module = module;
    assert gearWatchServiceProvider != null;
    this.gearWatchServiceProvider = gearWatchServiceProvider;
  }

  @Override
  public GearResponseFactory get() {
    // A null from the module makes checkNotNull throw a NullPointerException with this message, so
    // callers never receive null.
    return Preconditions.checkNotNull(
        module.provideGearResponseFactory(gearWatchServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Adds no caching or scoping of its own.
   */
  public static Factory<GearResponseFactory> create(
      GearWatchModule module, Provider<GearWatchService> gearWatchServiceProvider) {
    return new GearResponseFactoryProvider(module, gearWatchServiceProvider);
  }
}
