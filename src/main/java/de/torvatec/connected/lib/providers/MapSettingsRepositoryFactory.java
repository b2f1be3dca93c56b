/*
 * Builds LearnedDestinationsUseCase objects for Dagger through
 * SettingsModule.provideMapSettingsRepository, which wraps five dependencies in a
 * LearnedDestinationsUseCaseImpl. Each get() resolves the map gateway API, user session,
 * scheduler, geocode LocationFactory and destination store providers in that order and passes them
 * straight through. No value is cached between calls, and a null return from the module raises a
 * NullPointerException.
 */
package de.torvatec.connected.lib.providers;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;
import de.torvatec.connected.lib.apis.gateway.IMapGatewayApi;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.location.geocode.LocationFactory;
import de.torvatec.connected.lib.usersession.UserSession;
import de.torvatec.connected.lib.settings.menu.destinations.LearnedDestinationsUseCase;
import de.torvatec.connected.lib.settings.destinations.DestinationStore;
import javax.inject.Provider;

public final class MapSettingsRepositoryFactory implements Factory<LearnedDestinationsUseCase> {
  private final SettingsModule module;
  private final Provider<IMapGatewayApi> mapGatewayApiProvider;
  private final Provider<UserSession> userSessionProvider;
  private final Provider<SchedulerProvider> schedulerProvider;
  /**
   * This is the geocode LocationFactory, a different type from the trip LocationFactory that
   * LocationViewModelFactory supplies.
   */
  private final Provider<LocationFactory> locationFactoryProvider;
  /**
   * Same DestinationStore type that TimeViewModelFactory passes to provideTimeViewModel.
   */
  private final Provider<DestinationStore> destinationStoreProvider;

  @Override
  public LearnedDestinationsUseCase get() {
    return createMapSettingsRepository();
  }

  public MapSettingsRepositoryFactory(SettingsModule module,
      Provider<IMapGatewayApi> mapGatewayApiProvider,
      Provider<UserSession> userSessionProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<LocationFactory> locationFactoryProvider,
      Provider<DestinationStore> destinationStoreProvider) {
    // Each assert fires only when assertions are enabled. A run without them stores nulls
    // silently, and they fail later in get().
    assert module != null;
    this.module = module;
    assert mapGatewayApiProvider != null;
    this.mapGatewayApiProvider = mapGatewayApiProvider;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert locationFactoryProvider != null;
    this.locationFactoryProvider = locationFactoryProvider;
    assert destinationStoreProvider != null;
    this.destinationStoreProvider = destinationStoreProvider;
  }

  /**
   * The provider get() calls are evaluated in argument order, so a provider that throws stops the
   * later ones from being queried.
   */
  public LearnedDestinationsUseCase createMapSettingsRepository() {
    // The arguments must stay in the module's parameter order. Swapping two providers of the same
    // type would not be caught by the compiler.
    return checkNotNull(module.provideMapSettingsRepository(
        mapGatewayApiProvider.get(),
        userSessionProvider.get(),
        schedulerProvider.get(),
        locationFactoryProvider.get(),
        destinationStoreProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns the Factory interface type, so callers never need the concrete class.
   */
  public static Factory<LearnedDestinationsUseCase> create(
      SettingsModule module,
      Provider<IMapGatewayApi> mapGatewayApiProvider,
      Provider<UserSession> userSessionProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<LocationFactory> locationFactoryProvider,
      Provider<DestinationStore> destinationStoreProvider) {
    return new MapSettingsRepositoryFactory(
        module,
        mapGatewayApiProvider,
        userSessionProvider,
        schedulerProvider,
        locationFactoryProvider,
        destinationStoreProvider);
  }
}
