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
 * Supplies VehicleMappingStateContract via createOAuthVehicleMapping from ten providers. Match
 * fields by type: vehicleMapperProvider holds the ErrorMapper, and mappingRulesProvider the
 * ProfileStore.
 */
public final class OAuthVehicleMappingFactory
  implements Factory<VehicleMappingStateContract>
{
  private final VehicleMappingModule2 vehicleMappingModule;
  private final Provider<VehicleGatewayApi> gatewayMapperProvider;
  private final Provider<ProfileStore> mappingRulesProvider;
  /**
   * Both String providers share one type, so which is which depends only on position:
   * paramProvider2 is the client id and paramProvider3 the client secret. Swapping them at
   * construction still compiles.
   */
  private final Provider<String> clientIdProvider;
  private final Provider<String> clientSecretProvider;
  private final Provider<TokenRefresher> tokenRefreshProvider;
  private final Provider<ErrorMapper> vehicleMapperProvider;
  private final Provider<AnalyticsTracker> appContextProvider;
  private final Provider<SchedulerProvider> settingsProvider;
  private final Provider<Resources> resourcesProvider;
  private final Provider<CompositeSubscription> schedulerProvider;
  
  public OAuthVehicleMappingFactory(VehicleMappingModule2 paramVehicleMappingModule2, Provider<VehicleGatewayApi> paramProvider, Provider<ProfileStore> paramProvider1, Provider<String> paramProvider2, Provider<String> paramProvider3, Provider<TokenRefresher> paramProvider4, Provider<ErrorMapper> paramProvider5, Provider<AnalyticsTracker> paramProvider6, Provider<SchedulerProvider> paramProvider7, Provider<Resources> paramProvider8, Provider<CompositeSubscription> paramProvider9)
  {
    // These checks run only when assertions are enabled. Otherwise a null provider fails first in
    // get().
    assert (paramVehicleMappingModule2 != null);
    vehicleMappingModule = paramVehicleMappingModule2;
    assert (paramProvider != null);
    gatewayMapperProvider = paramProvider;
    assert (paramProvider1 != null);
    mappingRulesProvider = paramProvider1;
    assert (paramProvider2 != null);
    clientIdProvider = paramProvider2;
    assert (paramProvider3 != null);
    clientSecretProvider = paramProvider3;
    assert (paramProvider4 != null);
    tokenRefreshProvider = paramProvider4;
    assert (paramProvider5 != null);
    vehicleMapperProvider = paramProvider5;
    assert (paramProvider6 != null);
    appContextProvider = paramProvider6;
    assert (paramProvider7 != null);
    settingsProvider = paramProvider7;
    assert (paramProvider8 != null);
    resourcesProvider = paramProvider8;
    assert (paramProvider9 != null);
    schedulerProvider = paramProvider9;
  }
  
  public static Factory<VehicleMappingStateContract> create(VehicleMappingModule2 paramVehicleMappingModule2, Provider<VehicleGatewayApi> paramProvider, Provider<ProfileStore> paramProvider1, Provider<String> paramProvider2, Provider<String> paramProvider3, Provider<TokenRefresher> paramProvider4, Provider<ErrorMapper> paramProvider5, Provider<AnalyticsTracker> paramProvider6, Provider<SchedulerProvider> paramProvider7, Provider<Resources> paramProvider8, Provider<CompositeSubscription> paramProvider9)
  {
    return new OAuthVehicleMappingFactory(paramVehicleMappingModule2, paramProvider, paramProvider1, paramProvider2, paramProvider3, paramProvider4, paramProvider5, paramProvider6, paramProvider7, paramProvider8, paramProvider9);
  }
  
  @Override
  public VehicleMappingStateContract get()
  {
    // clientIdProvider must precede clientSecretProvider to match the module's parameters, and no
    // type check catches a swap. Each call fetches all providers anew and builds a new
    // CompleteProfilePresenter. A null result throws.
    return Preconditions.checkNotNull(vehicleMappingModule.createOAuthVehicleMapping(gatewayMapperProvider.get(), mappingRulesProvider.get(), clientIdProvider.get(), clientSecretProvider.get(), tokenRefreshProvider.get(), vehicleMapperProvider.get(), appContextProvider.get(), settingsProvider.get(), resourcesProvider.get(), schedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
