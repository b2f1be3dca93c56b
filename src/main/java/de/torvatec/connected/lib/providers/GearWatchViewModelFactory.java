/*
 * Supplies the VehicleFinderStateProvider by passing a LoginStatus, a TripRepository, an EventBus
 * and a GearWatchRepository to GearWatchModule.provideGearWatchTripPresenter. Its product is an
 * input of GearWatchPresenterFactory2. It also takes the same GearWatchRepository type that
 * GearWatchPresenterFactory2 and GearWatchDisplayFactory take.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.e.LoginStatus;
import de.torvatec.connected.lib.common.d.EventBus;
import de.torvatec.connected.lib.gear_watch.actions.VehicleFinderStateProvider;
import de.torvatec.connected.lib.gear_watch.snapshot.GearWatchRepository;
import de.torvatec.connected.lib.trips.model.TripRepository;
import javax.inject.Provider;

public final class GearWatchViewModelFactory implements Factory<VehicleFinderStateProvider> {
  private final GearWatchModule module;

  private final Provider<LoginStatus> loginStatusProvider;

  private final Provider<TripRepository> tripProvider;

  /**
   * This EventBus is a different type from the GearWatchEventBus that GearWatchPresenterFactory2
   * takes.
   */
  private final Provider<EventBus> eventBusProvider;

  private final Provider<GearWatchRepository> repositoryProvider;

  public GearWatchViewModelFactory(
      GearWatchModule module,
      Provider<LoginStatus> loginStatusProvider,
      Provider<TripRepository> tripProvider,
      Provider<EventBus> eventBusProvider,
      Provider<GearWatchRepository> repositoryProvider) {
    assert module != null;
    this.module = module;
    assert loginStatusProvider != null;
    this.loginStatusProvider = loginStatusProvider;
    assert tripProvider != null;
    this.tripProvider = tripProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VehicleFinderStateProvider get() {
    // Each call reads all four Providers and calls the module again. A null result throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideGearWatchTripPresenter(
            loginStatusProvider.get(),
            tripProvider.get(),
            eventBusProvider.get(),
            repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VehicleFinderStateProvider> create(
      GearWatchModule module,
      Provider<LoginStatus> loginStatusProvider,
      Provider<TripRepository> tripProvider,
      Provider<EventBus> eventBusProvider,
      Provider<GearWatchRepository> repositoryProvider) {
    return new GearWatchViewModelFactory(
        module, loginStatusProvider, tripProvider, eventBusProvider, repositoryProvider);
  }
}
