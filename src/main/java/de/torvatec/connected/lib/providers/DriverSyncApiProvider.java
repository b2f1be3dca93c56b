/*
 * Dagger factory for RemoteDriverSyncApi. get() resolves the map gateway API, the user session,
 * the location and trip repositories, schedulers, a DeviceSyncRequestFactory and analytics. It
 * passes them to ServiceModule.provideDriverSyncApi, which returns a new RemoteDriverSync. It
 * takes in the DeviceSyncRequestFactory type that GatewayApiProvider produces.
 */
package de.torvatec.connected.lib.providers;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;
import javax.inject.Provider;

import de.torvatec.connected.lib.apis.gateway.IMapGatewayApi;
import de.torvatec.connected.lib.apis.gateway.models.sync.device.DeviceSyncRequestFactory;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.driver_sync.remote.RemoteDriverSyncApi;
import de.torvatec.connected.lib.location.geocode.LocationRepository;
import de.torvatec.connected.lib.usersession.UserSession;
import de.torvatec.connected.lib.trips.model.TripRepository;

public final class DriverSyncApiProvider implements Factory<RemoteDriverSyncApi> {
  /**
   * Yields an IMapGatewayApi, passed as the first argument to provideDriverSyncApi.
   */
  private final Provider<IMapGatewayApi> gatewayApiProvider;

  /**
   * Resolved on each get(), so each RemoteDriverSync built gets whatever UserSession the binding
   * yields at that moment.
   */
  private final Provider<UserSession> sessionProvider;

  /**
   * It is named locationProvider but supplies a LocationRepository, the third argument of
   * provideDriverSyncApi.
   */
  private final Provider<LocationRepository> locationProvider;

  /**
   * Supplies the TripRepository, which reaches provideDriverSyncApi in fourth position.
   */
  private final Provider<TripRepository> tripsProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<DeviceSyncRequestFactory> deviceSyncRequestFactoryProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public DriverSyncApiProvider(
      Provider<IMapGatewayApi> gatewayApiProvider,
      Provider<UserSession> sessionProvider,
      Provider<LocationRepository> locationProvider,
      Provider<TripRepository> tripsProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<DeviceSyncRequestFactory> deviceSyncRequestFactoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    // These checks run only with assertions enabled; otherwise a null provider is stored and fails
    // with a NullPointerException inside get().
    assert gatewayApiProvider != null;
    this.gatewayApiProvider = gatewayApiProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert locationProvider != null;
    this.locationProvider = locationProvider;
    assert tripsProvider != null;
    this.tripsProvider = tripsProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert deviceSyncRequestFactoryProvider != null;
    this.deviceSyncRequestFactoryProvider = deviceSyncRequestFactoryProvider;
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public RemoteDriverSyncApi get() {
    // Arguments follow the parameter order of provideDriverSyncApi. Resolving
    // deviceSyncRequestFactoryProvider may itself build a new SyncRequestFactory along with its
    // push service.
    RemoteDriverSyncApi provided =
        ServiceModule.provideDriverSyncApi(
            gatewayApiProvider.get(),
            sessionProvider.get(),
            locationProvider.get(),
            tripsProvider.get(),
            schedulerProvider.get(),
            deviceSyncRequestFactoryProvider.get(),
            analyticsTrackerProvider.get());
    // checkNotNull turns a null module result into a NullPointerException with this message.
    return checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creation path that forwards the seven providers unchanged and in constructor order.
   */
  public static Factory<RemoteDriverSyncApi> createFactory(
      Provider<IMapGatewayApi> gatewayApiProvider,
      Provider<UserSession> sessionProvider,
      Provider<LocationRepository> locationProvider,
      Provider<TripRepository> tripsProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<DeviceSyncRequestFactory> deviceSyncRequestFactoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new DriverSyncApiProvider(
        gatewayApiProvider,
        sessionProvider,
        locationProvider,
        tripsProvider,
        schedulerProvider,
        deviceSyncRequestFactoryProvider,
        analyticsTrackerProvider);
  }
}
