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

/**
 * Builds a VehicleMappingView through VehicleMappingModule on every get(). Nothing is cached, so
 * each call gives a separate presenter carrying the module's enabled flag.
 */
public final class VehicleMapperFactory implements Factory<VehicleMappingView> {
  private final VehicleMappingModule module;
  /**
   * Several field names do not follow their types. mappingSourceProvider supplies the ProfileStore
   * and mappingTargetProvider the VehicleGatewayApi. vehicleServiceProvider supplies the
   * VehicleFileProvider and preferencesProvider the SchedulerProvider. mappingRulesProvider
   * supplies the ErrorMapper, locationFilterProvider the LocaleSource, and appProvider the
   * AnalyticsTracker. Match by type when rewiring.
   */
  private final Provider<ProfileStore> mappingSourceProvider;
  private final Provider<VehicleGatewayApi> mappingTargetProvider;
  private final Provider<VehicleFileProvider> vehicleServiceProvider;
  private final Provider<HistoryHider> historyProvider;
  private final Provider<TokenRefresher> tokenRefreshProvider;
  private final Provider<SchedulerProvider> preferencesProvider;
  private final Provider<ErrorMapper> mappingRulesProvider;
  private final Provider<LocaleSource> locationFilterProvider;
  private final Provider<ConfigurationManager> configurationProvider;
  private final Provider<Resources> resourcesProvider;
  private final Provider<AnalyticsTracker> appProvider;
  private final Provider<CompositeSubscription> schedulerProvider;

  public VehicleMapperFactory(
      VehicleMappingModule module,
      Provider<ProfileStore> mappingSourceProvider,
      Provider<VehicleGatewayApi> mappingTargetProvider,
      Provider<VehicleFileProvider> vehicleServiceProvider,
      Provider<HistoryHider> historyProvider,
      Provider<TokenRefresher> tokenRefreshProvider,
      Provider<SchedulerProvider> preferencesProvider,
      Provider<ErrorMapper> mappingRulesProvider,
      Provider<LocaleSource> locationFilterProvider,
      Provider<ConfigurationManager> configurationProvider,
      Provider<Resources> resourcesProvider,
      Provider<AnalyticsTracker> appProvider,
      Provider<CompositeSubscription> schedulerProvider) {
    // These checks run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored and only fails with a NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert mappingSourceProvider != null;
    this.mappingSourceProvider = mappingSourceProvider;
    assert mappingTargetProvider != null;
    this.mappingTargetProvider = mappingTargetProvider;
    assert vehicleServiceProvider != null;
    this.vehicleServiceProvider = vehicleServiceProvider;
    assert historyProvider != null;
    this.historyProvider = historyProvider;
    assert tokenRefreshProvider != null;
    this.tokenRefreshProvider = tokenRefreshProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert mappingRulesProvider != null;
    this.mappingRulesProvider = mappingRulesProvider;
    assert locationFilterProvider != null;
    this.locationFilterProvider = locationFilterProvider;
    assert configurationProvider != null;
    this.configurationProvider = configurationProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public VehicleMappingView get() {
    // All twelve providers are read on every call, in the module's parameter order; the b_2 goes
    // last. A null result throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideVehicleMapper(
            mappingSourceProvider.get(),
            mappingTargetProvider.get(),
            vehicleServiceProvider.get(),
            historyProvider.get(),
            tokenRefreshProvider.get(),
            preferencesProvider.get(),
            mappingRulesProvider.get(),
            locationFilterProvider.get(),
            configurationProvider.get(),
            resourcesProvider.get(),
            appProvider.get(),
            schedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor, with the same argument order and the same assertion-only null checks.
   */
  public static Factory<VehicleMappingView> create(
      VehicleMappingModule module,
      Provider<ProfileStore> mappingSourceProvider,
      Provider<VehicleGatewayApi> mappingTargetProvider,
      Provider<VehicleFileProvider> vehicleServiceProvider,
      Provider<HistoryHider> historyProvider,
      Provider<TokenRefresher> tokenRefreshProvider,
      Provider<SchedulerProvider> preferencesProvider,
      Provider<ErrorMapper> mappingRulesProvider,
      Provider<LocaleSource> locationFilterProvider,
      Provider<ConfigurationManager> configurationProvider,
      Provider<Resources> resourcesProvider,
      Provider<AnalyticsTracker> appProvider,
      Provider<CompositeSubscription> schedulerProvider) {
    return new VehicleMapperFactory(
        module,
        mappingSourceProvider,
        mappingTargetProvider,
        vehicleServiceProvider,
        historyProvider,
        tokenRefreshProvider,
        preferencesProvider,
        mappingRulesProvider,
        locationFilterProvider,
        configurationProvider,
        resourcesProvider,
        appProvider,
        schedulerProvider);
  }
}
