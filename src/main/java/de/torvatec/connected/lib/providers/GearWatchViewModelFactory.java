package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.e.LoginStatus;
import de.torvatec.connected.lib.common.d.EventBus;
import de.torvatec.connected.lib.gear_watch.actions.VehicleFinderStateProvider;
import de.torvatec.connected.lib.gear_watch.snapshot.GearWatchRepository;
import de.torvatec.connected.lib.trips.model.TripRepository;
import javax.inject.Provider;

/**
 * Supplies a VehicleFinderStateProvider from provideGearWatchTripPresenter. It combines a
 * LoginStatus, TripRepository, EventBus and GearWatchRepository.
 */
public final class GearWatchViewModelFactory implements Factory<VehicleFinderStateProvider> {
  private final GearWatchModule module;

  private final Provider<LoginStatus> preferencesProvider;

  private final Provider<TripRepository> tripProvider;

  private final Provider<EventBus> dataCacheProvider;

  private final Provider<GearWatchRepository> repositoryProvider;

  public GearWatchViewModelFactory(
      GearWatchModule module,
      Provider<LoginStatus> preferencesProvider,
      Provider<TripRepository> tripProvider,
      Provider<EventBus> dataCacheProvider,
      Provider<GearWatchRepository> repositoryProvider) {
    // These asserts are skipped when assertions are disabled. They document non-null providers
    // rather than enforce them.
    assert module != null;
    this.module = module;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert tripProvider != null;
    this.tripProvider = tripProvider;
    assert dataCacheProvider != null;
    this.dataCacheProvider = dataCacheProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VehicleFinderStateProvider get() {
    // No instance is kept. Each get() invokes the module method anew and rejects a null return
    // with NullPointerException.
    return Preconditions.checkNotNull(
        module.provideGearWatchTripPresenter(
            preferencesProvider.get(),
            tripProvider.get(),
            dataCacheProvider.get(),
            repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor.
   */
  public static Factory<VehicleFinderStateProvider> create(
      GearWatchModule module,
      Provider<LoginStatus> preferencesProvider,
      Provider<TripRepository> tripProvider,
      Provider<EventBus> dataCacheProvider,
      Provider<GearWatchRepository> repositoryProvider) {
    return new GearWatchViewModelFactory(
        module, preferencesProvider, tripProvider, dataCacheProvider, repositoryProvider);
  }
}
