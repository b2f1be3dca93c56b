package de.torvatec.connected.lib.providers;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;
import javax.inject.Provider;

import de.torvatec.connected.lib.apis.gateway.IMapGatewayApi;
import de.torvatec.connected.lib.apis.gateway.models.sync.request.SyncRequestFactory;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.config.AppConfig;
import de.torvatec.connected.lib.driver_sync.api.DriverSyncApi;
import de.torvatec.connected.lib.location.geocode.LocationRepository;
import de.torvatec.connected.lib.session.management.SessionManager;
import de.torvatec.connected.lib.trips.model.TripRepository;

/**
 * Wires seven inputs into the static ServiceModule.provideDriverSyncApi. Each get() builds a new
 * DriverSyncApi and resolves every input again.
 */
public final class DriverSyncApiProvider implements Factory<DriverSyncApi> {
  private final Provider<IMapGatewayApi> gatewayApiProvider;

  private final Provider<SessionManager> sessionProvider;

  private final Provider<LocationRepository> locationProvider;

  private final Provider<TripRepository> tripsProvider;

  /**
   * Despite its name, this field supplies the SchedulerProvider.
   */
  private final Provider<SchedulerProvider> commonConfigProvider;

  private final Provider<SyncRequestFactory> gatewayApiModelProvider;

  private final Provider<AppConfig> appConfigProvider;

  public DriverSyncApiProvider(
      Provider<IMapGatewayApi> gatewayApiProvider,
      Provider<SessionManager> sessionProvider,
      Provider<LocationRepository> locationProvider,
      Provider<TripRepository> tripsProvider,
      Provider<SchedulerProvider> commonConfigProvider,
      Provider<SyncRequestFactory> gatewayApiModelProvider,
      Provider<AppConfig> appConfigProvider) {
    // These checks are active only with -ea. Otherwise a null provider surfaces on the first
    // get().
    assert gatewayApiProvider != null;
    this.gatewayApiProvider = gatewayApiProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert locationProvider != null;
    this.locationProvider = locationProvider;
    assert tripsProvider != null;
    this.tripsProvider = tripsProvider;
    assert commonConfigProvider != null;
    this.commonConfigProvider = commonConfigProvider;
    assert gatewayApiModelProvider != null;
    this.gatewayApiModelProvider = gatewayApiModelProvider;
    assert appConfigProvider != null;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public DriverSyncApi get() {
    // Arguments follow the parameter order of provideDriverSyncApi. Resolving
    // gatewayApiModelProvider may itself build a new SyncRequestFactory along with its push
    // service.
    DriverSyncApi provided =
        ServiceModule.provideDriverSyncApi(
            gatewayApiProvider.get(),
            sessionProvider.get(),
            locationProvider.get(),
            tripsProvider.get(),
            commonConfigProvider.get(),
            gatewayApiModelProvider.get(),
            appConfigProvider.get());
    // A null from the module fails here instead of being returned.
    return checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DriverSyncApi> createFactory(
      Provider<IMapGatewayApi> gatewayApiProvider,
      Provider<SessionManager> sessionProvider,
      Provider<LocationRepository> locationProvider,
      Provider<TripRepository> tripsProvider,
      Provider<SchedulerProvider> commonConfigProvider,
      Provider<SyncRequestFactory> gatewayApiModelProvider,
      Provider<AppConfig> appConfigProvider) {
    return new DriverSyncApiProvider(
        gatewayApiProvider,
        sessionProvider,
        locationProvider,
        tripsProvider,
        commonConfigProvider,
        gatewayApiModelProvider,
        appConfigProvider);
  }
}
