/*
 * Supplies the GearWatchRepository by passing a GearWatchService, the type GearWatchServiceFactory
 * produces, to GearWatchModule.provideGearWatchRepository. GearWatchDisplayFactory,
 * GearWatchPresenterFactory2 and GearWatchViewModelFactory all take Providers of this repository
 * type.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.gear_watch.snapshot.GearWatchRepository;
import de.torvatec.connected.lib.gear_watch.snapshot.GearWatchService;
import javax.inject.Provider;

public final class GearWatchRepositoryFactory implements Factory<GearWatchRepository> {
  private final GearWatchModule module;

  private final Provider<GearWatchService> gearWatchServiceProvider;

  public GearWatchRepositoryFactory(
      GearWatchModule module, Provider<GearWatchService> gearWatchServiceProvider) {
    assert module != null;
    this.module = module;
    assert gearWatchServiceProvider != null;
    this.gearWatchServiceProvider = gearWatchServiceProvider;
  }

  @Override
  public GearWatchRepository get() {
    // Every get builds through the module again. A null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideGearWatchRepository(gearWatchServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GearWatchRepository> create(
      GearWatchModule module, Provider<GearWatchService> gearWatchServiceProvider) {
    return new GearWatchRepositoryFactory(module, gearWatchServiceProvider);
  }
}
