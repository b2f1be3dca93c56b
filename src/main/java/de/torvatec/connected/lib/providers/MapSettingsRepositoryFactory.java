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

/**
 * Every get() builds a new LearnedDestinationsUseCase through provideMapSettingsRepository and
 * calls each of the five providers once.
 */
public final class MapSettingsRepositoryFactory implements Factory<LearnedDestinationsUseCase> {
  private final SettingsModule module;
  private final Provider<IMapGatewayApi> mapGatewayApiProvider;
  private final Provider<UserSession> clientProvider;
  private final Provider<SchedulerProvider> tokenProvider;
  private final Provider<LocationFactory> locationProvider;
  private final Provider<DestinationStore> settingsProvider;

  @Override
  public LearnedDestinationsUseCase get() {
    return createMapSettingsRepository();
  }

  public MapSettingsRepositoryFactory(SettingsModule module,
      Provider<IMapGatewayApi> mapGatewayApiProvider,
      Provider<UserSession> clientProvider,
      Provider<SchedulerProvider> tokenProvider,
      Provider<LocationFactory> locationProvider,
      Provider<DestinationStore> settingsProvider) {
    // These checks run only with assertions enabled. Without them, a null provider is stored and
    // breaks later, inside get().
    assert module != null;
    this.module = module;
    assert mapGatewayApiProvider != null;
    this.mapGatewayApiProvider = mapGatewayApiProvider;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
    assert tokenProvider != null;
    this.tokenProvider = tokenProvider;
    assert locationProvider != null;
    this.locationProvider = locationProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  public LearnedDestinationsUseCase createMapSettingsRepository() {
    // The arguments must stay in the module's parameter order. tokenProvider supplies the
    // SchedulerProvider, locationProvider supplies the LocationFactory, and settingsProvider
    // supplies the DestinationStore. Swapping two providers of the same type would not be caught
    // by the compiler.
    return checkNotNull(module.provideMapSettingsRepository(
        mapGatewayApiProvider.get(),
        clientProvider.get(),
        tokenProvider.get(),
        locationProvider.get(),
        settingsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LearnedDestinationsUseCase> create(
      SettingsModule module,
      Provider<IMapGatewayApi> mapGatewayApiProvider,
      Provider<UserSession> clientProvider,
      Provider<SchedulerProvider> tokenProvider,
      Provider<LocationFactory> locationProvider,
      Provider<DestinationStore> settingsProvider) {
    return new MapSettingsRepositoryFactory(
        module,
        mapGatewayApiProvider,
        clientProvider,
        tokenProvider,
        locationProvider,
        settingsProvider);
  }
}
