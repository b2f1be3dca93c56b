/*
 * Adapts VehicleMappingModule2.createOAuthVehicleMapping to Dagger's Factory interface, so a
 * VehicleMappingStateContract can be produced on demand. The constructor, or the static create
 * that wraps it, stores a module plus ten providers and resolves none of them at that point. Each
 * get call pulls one value from every provider, passes the values by position to the module method
 * and rejects a null result. Nothing changes after construction, so one instance can serve
 * repeated get calls.
 */
package de.torvatec.connected.lib.providers;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh.TokenRefresher;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.vehicle_mapping.gateway.VehicleGatewayApi;
import de.torvatec.connected.lib.vehicle_mapping.presenter.VehicleMappingStateContract;
import de.torvatec.connected.lib.vehicle_mapping.storage.ProfileStore;
import de.torvatec.connected.lib.vehicle_mapping.support.ErrorMapper;
import javax.inject.Provider;
import rx.subscriptions.CompositeSubscription;

/**
 * Supplies VehicleMappingStateContract via createOAuthVehicleMapping from ten providers.
 */
public final class OAuthVehicleMappingFactory
  implements Factory<VehicleMappingStateContract>
{
  /**
   * The module whose createOAuthVehicleMapping builds the result. It is held directly rather than
   * through a Provider.
   */
  private final VehicleMappingModule2 vehicleMappingModule;
  private final Provider<VehicleGatewayApi> vehicleGatewayApiProvider;
  private final Provider<ProfileStore> profileStoreProvider;
  /**
   * Both String providers share one type, so which is which depends only on position:
   * clientIdProvider is the client id and clientSecretProvider the client secret. Swapping them at
   * construction still compiles.
   */
  private final Provider<String> clientIdProvider;
  private final Provider<String> clientSecretProvider;
  private final Provider<TokenRefresher> tokenRefreshProvider;
  private final Provider<ErrorMapper> errorMapperProvider;
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;
  private final Provider<SchedulerProvider> schedulerProvider;
  private final Provider<Resources> resourcesProvider;
  private final Provider<CompositeSubscription> compositeSubscriptionProvider;
  
  public OAuthVehicleMappingFactory(VehicleMappingModule2 vehicleMappingModule, Provider<VehicleGatewayApi> vehicleGatewayApiProvider, Provider<ProfileStore> profileStoreProvider, Provider<String> clientIdProvider, Provider<String> clientSecretProvider, Provider<TokenRefresher> tokenRefreshProvider, Provider<ErrorMapper> errorMapperProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<Resources> resourcesProvider, Provider<CompositeSubscription> compositeSubscriptionProvider)
  {
    // Java assert statements run only when assertions are enabled, for example with -ea. Otherwise
    // a null argument is stored and surfaces as a NullPointerException at the first get call.
    assert (vehicleMappingModule != null);
    this.vehicleMappingModule = vehicleMappingModule;
    assert (vehicleGatewayApiProvider != null);
    this.vehicleGatewayApiProvider = vehicleGatewayApiProvider;
    assert (profileStoreProvider != null);
    this.profileStoreProvider = profileStoreProvider;
    assert (clientIdProvider != null);
    this.clientIdProvider = clientIdProvider;
    assert (clientSecretProvider != null);
    this.clientSecretProvider = clientSecretProvider;
    assert (tokenRefreshProvider != null);
    this.tokenRefreshProvider = tokenRefreshProvider;
    assert (errorMapperProvider != null);
    this.errorMapperProvider = errorMapperProvider;
    assert (analyticsTrackerProvider != null);
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    assert (schedulerProvider != null);
    this.schedulerProvider = schedulerProvider;
    assert (resourcesProvider != null);
    this.resourcesProvider = resourcesProvider;
    assert (compositeSubscriptionProvider != null);
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
  }
  
  /**
   * Static entry point equivalent to the constructor, with the same eleven-argument order. Callers
   * must pass clientIdProvider before clientSecretProvider.
   */
  public static Factory<VehicleMappingStateContract> create(VehicleMappingModule2 vehicleMappingModule, Provider<VehicleGatewayApi> vehicleGatewayApiProvider, Provider<ProfileStore> profileStoreProvider, Provider<String> clientIdProvider, Provider<String> clientSecretProvider, Provider<TokenRefresher> tokenRefreshProvider, Provider<ErrorMapper> errorMapperProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<Resources> resourcesProvider, Provider<CompositeSubscription> compositeSubscriptionProvider)
  {
    return new OAuthVehicleMappingFactory(vehicleMappingModule, vehicleGatewayApiProvider, profileStoreProvider, clientIdProvider, clientSecretProvider, tokenRefreshProvider, errorMapperProvider, analyticsTrackerProvider, schedulerProvider, resourcesProvider, compositeSubscriptionProvider);
  }
  
  @Override
  public VehicleMappingStateContract get()
  {
    // Providers are queried left to right in the module's parameter order. The clientIdProvider
    // value lands in the module's mrTitle parameter and the clientSecretProvider value in msTitle.
    // Preconditions.checkNotNull throws NullPointerException with the given message if the module
    // returns null, although createOAuthVehicleMapping as shown always returns a new
    // CompleteProfilePresenter.
    return Preconditions.checkNotNull(vehicleMappingModule.createOAuthVehicleMapping(vehicleGatewayApiProvider.get(), profileStoreProvider.get(), clientIdProvider.get(), clientSecretProvider.get(), tokenRefreshProvider.get(), errorMapperProvider.get(), analyticsTrackerProvider.get(), schedulerProvider.get(), resourcesProvider.get(), compositeSubscriptionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
