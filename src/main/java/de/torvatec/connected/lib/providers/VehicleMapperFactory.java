/*
 * Produces the VehicleMappingView by pulling twelve collaborators from their providers and handing
 * them to VehicleMappingModule, which adds its own enabled flag and builds a
 * VehicleMappingPresenter. The constructor and create only store providers, so resolution is
 * deferred until get(); each get() resolves every provider again and caches nothing. Because the
 * module holds that flag, the module instance passed in decides whether the presenters it builds
 * are enabled.
 */
package de.torvatec.connected.lib.providers;

import android.content.res.Resources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh.TokenRefresher;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.configuration_manager.ConfigurationManager;
import de.torvatec.connected.lib.locale.LocaleSource;
import de.torvatec.connected.lib.remote_history.backend.HistoryHider;
import de.torvatec.connected.lib.vehicle.services.VehicleFileProvider;
import de.torvatec.connected.lib.vehicle_mapping.presenter.VehicleMappingView;
import de.torvatec.connected.lib.vehicle_mapping.storage.ProfileStore;
import de.torvatec.connected.lib.vehicle_mapping.gateway.VehicleGatewayApi;
import de.torvatec.connected.lib.vehicle_mapping.support.ErrorMapper;
import javax.inject.Provider;
import rx.subscriptions.CompositeSubscription;

public final class VehicleMapperFactory implements Factory<VehicleMappingView> {
  /**
   * Not just a holder of methods: it carries the enabled flag, so two factories given different
   * module instances build differently configured presenters.
   */
  private final VehicleMappingModule module;
  /**
   * Supplies the ProfileStore, the first injected value, which the presenter receives right after
   * the enabled flag.
   */
  private final Provider<ProfileStore> profileStoreProvider;
  private final Provider<VehicleGatewayApi> vehicleGatewayApiProvider;
  /**
   * Supplies the VehicleFileProvider; unlike the other fields its name has no Provider suffix even
   * though it holds a javax Provider.
   */
  private final Provider<VehicleFileProvider> vehicleFileProvider;
  /**
   * Supplies the HistoryHider, passed fourth to provideVehicleMapper.
   */
  private final Provider<HistoryHider> historyProvider;
  /**
   * Supplies the TokenRefresher, passed fifth.
   */
  private final Provider<TokenRefresher> tokenRefreshProvider;
  /**
   * Supplies the SchedulerProvider, which the presenter receives as a whole.
   */
  private final Provider<SchedulerProvider> schedulerProvider;
  /**
   * Supplies the ErrorMapper, the seventh value passed to the module.
   */
  private final Provider<ErrorMapper> errorMapperProvider;
  /**
   * The same LocaleSource type also drives LocationFilterFactory's trip LocationFactory.
   */
  private final Provider<LocaleSource> localeSourceProvider;
  private final Provider<ConfigurationManager> configurationProvider;
  /**
   * Android Resources, the tenth value, read from its provider on every get().
   */
  private final Provider<Resources> resourcesProvider;
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;
  /**
   * The CompositeSubscription type also feeds LocationRepositoryFactory; whether both receive one
   * shared instance depends on how its provider is bound.
   */
  private final Provider<CompositeSubscription> compositeSubscriptionProvider;

  public VehicleMapperFactory(
      VehicleMappingModule module,
      Provider<ProfileStore> profileStoreProvider,
      Provider<VehicleGatewayApi> vehicleGatewayApiProvider,
      Provider<VehicleFileProvider> vehicleFileProvider,
      Provider<HistoryHider> historyProvider,
      Provider<TokenRefresher> tokenRefreshProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ErrorMapper> errorMapperProvider,
      Provider<LocaleSource> localeSourceProvider,
      Provider<ConfigurationManager> configurationProvider,
      Provider<Resources> resourcesProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider) {
    // Like the other factories, these asserts only guard when assertions are enabled; otherwise a
    // null provider first fails inside get().
    assert module != null;
    this.module = module;
    assert profileStoreProvider != null;
    this.profileStoreProvider = profileStoreProvider;
    assert vehicleGatewayApiProvider != null;
    this.vehicleGatewayApiProvider = vehicleGatewayApiProvider;
    assert vehicleFileProvider != null;
    this.vehicleFileProvider = vehicleFileProvider;
    assert historyProvider != null;
    this.historyProvider = historyProvider;
    assert tokenRefreshProvider != null;
    this.tokenRefreshProvider = tokenRefreshProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert errorMapperProvider != null;
    this.errorMapperProvider = errorMapperProvider;
    assert localeSourceProvider != null;
    this.localeSourceProvider = localeSourceProvider;
    assert configurationProvider != null;
    this.configurationProvider = configurationProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    assert compositeSubscriptionProvider != null;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
  }

  @Override
  public VehicleMappingView get() {
    // All twelve providers are read on every call, in the module's parameter order; the
    // CompositeSubscription goes last. A null result throws a NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        module.provideVehicleMapper(
            profileStoreProvider.get(),
            vehicleGatewayApiProvider.get(),
            vehicleFileProvider.get(),
            historyProvider.get(),
            tokenRefreshProvider.get(),
            schedulerProvider.get(),
            errorMapperProvider.get(),
            localeSourceProvider.get(),
            configurationProvider.get(),
            resourcesProvider.get(),
            analyticsTrackerProvider.get(),
            compositeSubscriptionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Thin static wrapper over the constructor taking the module and all twelve providers in the
   * same order; any change to the parameter list must be made in both places.
   */
  public static Factory<VehicleMappingView> create(
      VehicleMappingModule module,
      Provider<ProfileStore> profileStoreProvider,
      Provider<VehicleGatewayApi> vehicleGatewayApiProvider,
      Provider<VehicleFileProvider> vehicleFileProvider,
      Provider<HistoryHider> historyProvider,
      Provider<TokenRefresher> tokenRefreshProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ErrorMapper> errorMapperProvider,
      Provider<LocaleSource> localeSourceProvider,
      Provider<ConfigurationManager> configurationProvider,
      Provider<Resources> resourcesProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider) {
    return new VehicleMapperFactory(
        module,
        profileStoreProvider,
        vehicleGatewayApiProvider,
        vehicleFileProvider,
        historyProvider,
        tokenRefreshProvider,
        schedulerProvider,
        errorMapperProvider,
        localeSourceProvider,
        configurationProvider,
        resourcesProvider,
        analyticsTrackerProvider,
        compositeSubscriptionProvider);
  }
}
