/*
 * Dagger factory for DeviceSyncRequestFactory. get() gathers the location repository with its
 * LocationSyncRequestFactory, the trip repository with its TripSyncRequestFactory, a push
 * TokenProvider and the Android Resources, and passes them to ServiceModule.provideGatewayApi.
 * That method builds a DeviceSyncRequestCreator and reads two string resources from the Resources
 * it is given. LocationSyncRequestFactory is the type GatewayRequestModelProvider returns, and
 * TokenProvider is the type ServiceModule.providePushNotificationService returns.
 */
package de.torvatec.connected.lib.providers;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.res.Resources;

import dagger.internal.Factory;
import javax.inject.Provider;

import de.torvatec.connected.lib.apis.gateway.models.sync.device.DeviceSyncRequestFactory;
import de.torvatec.connected.lib.apis.gateway.models.sync.device.location.LocationSyncRequestFactory;
import de.torvatec.connected.lib.apis.gateway.models.sync.device.trip.TripSyncRequestFactory;
import de.torvatec.connected.lib.location.geocode.LocationRepository;
import de.torvatec.connected.lib.push_notifications.token2.TokenProvider;
import de.torvatec.connected.lib.trips.model.TripRepository;

public final class GatewayApiProvider implements Factory<DeviceSyncRequestFactory> {
  private final Provider<LocationRepository> locationProvider;

  /**
   * Paired with locationProvider: provideGatewayApi takes each repository directly followed by its
   * request factory.
   */
  private final Provider<LocationSyncRequestFactory> locationSyncRequestFactoryProvider;

  private final Provider<TripRepository> tripsProvider;

  private final Provider<TripSyncRequestFactory> tripSyncRequestFactoryProvider;

  /**
   * It is typed TokenProvider, the return type of ServiceModule.providePushNotificationService,
   * which picks a cached or empty implementation from a boolean resource.
   */
  private final Provider<TokenProvider> pushNotificationProvider;

  /**
   * Resources are resolved on every get(), and provideGatewayApi reads the brand and bundle id
   * strings from them at that time.
   */
  private final Provider<Resources> resourcesProvider;

  public GatewayApiProvider(
      Provider<LocationRepository> locationProvider,
      Provider<LocationSyncRequestFactory> locationSyncRequestFactoryProvider,
      Provider<TripRepository> tripsProvider,
      Provider<TripSyncRequestFactory> tripSyncRequestFactoryProvider,
      Provider<TokenProvider> pushNotificationProvider,
      Provider<Resources> resourcesProvider) {
    assert locationProvider != null;
    this.locationProvider = locationProvider;
    assert locationSyncRequestFactoryProvider != null;
    this.locationSyncRequestFactoryProvider = locationSyncRequestFactoryProvider;
    assert tripsProvider != null;
    this.tripsProvider = tripsProvider;
    assert tripSyncRequestFactoryProvider != null;
    this.tripSyncRequestFactoryProvider = tripSyncRequestFactoryProvider;
    assert pushNotificationProvider != null;
    this.pushNotificationProvider = pushNotificationProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public DeviceSyncRequestFactory get() {
    // The arguments go repository, factory, repository, factory, then token provider and
    // resources, matching provideGatewayApi. All six are of distinct types, so a reorder fails to
    // compile.
    DeviceSyncRequestFactory provided =
        ServiceModule.provideGatewayApi(
            locationProvider.get(),
            locationSyncRequestFactoryProvider.get(),
            tripsProvider.get(),
            tripSyncRequestFactoryProvider.get(),
            pushNotificationProvider.get(),
            resourcesProvider.get());
    return checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeviceSyncRequestFactory> createFactory(
      Provider<LocationRepository> locationProvider,
      Provider<LocationSyncRequestFactory> locationSyncRequestFactoryProvider,
      Provider<TripRepository> tripsProvider,
      Provider<TripSyncRequestFactory> tripSyncRequestFactoryProvider,
      Provider<TokenProvider> pushNotificationProvider,
      Provider<Resources> resourcesProvider) {
    return new GatewayApiProvider(
        locationProvider,
        locationSyncRequestFactoryProvider,
        tripsProvider,
        tripSyncRequestFactoryProvider,
        pushNotificationProvider,
        resourcesProvider);
  }
}
