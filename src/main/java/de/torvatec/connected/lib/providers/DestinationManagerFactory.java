package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.apis.autoNavi_places.IAutoNaviPlacesApi;
import de.torvatec.connected.lib.apis.gateway.IMapGatewayApi;
import de.torvatec.connected.lib.apis.gateway.models.charging.search.factory.SearchRequestFactory;
import de.torvatec.connected.lib.apis.google_places.IGooglePlacesApi;
import de.torvatec.connected.lib.charging_stations.settings.FilterSettings;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.destinations.core.chargingstations.ChargingStationFactory;
import de.torvatec.connected.lib.destinations.core.dealers.DealerFactory;
import de.torvatec.connected.lib.destinations.repository.NearbyDestinationsRepository;
import de.torvatec.connected.lib.location.geocode.LocationFactory;
import de.torvatec.connected.lib.locale.LocaleSource;
import de.torvatec.connected.lib.location.source.LocationRegionProvider;
import javax.inject.Provider;

/**
 * Builds a NearbyDestinationsRepository through component.createDestinationsPresenter. Every
 * dependency is pulled from its provider again on each call, and nothing is cached here.
 */
public final class DestinationManagerFactory implements Factory {
  private final DestinationsModule2 component;

  private final Provider<IGooglePlacesApi> googlePlacesApiProvider;

  private final Provider<IAutoNaviPlacesApi> autoNaviPlacesApiProvider;

  private final Provider<IMapGatewayApi> mapGatewayApiProvider;

  private final Provider<LocaleSource> appProvider;

  private final Provider<LocationRegionProvider> storageProvider;

  private final Provider<LocationFactory> locationProvider;

  private final Provider<DealerFactory> destinationItemProvider;

  private final Provider<SearchRequestFactory> gatewayModelProvider;

  private final Provider<ChargingStationFactory> destinationDataProvider;

  private final Provider<FilterSettings> chargingStationsProvider;

  private final Provider<SchedulerProvider> commonUtilsProvider;

  private final Provider<String> apiKeyProvider;

  private final Provider<String> languageProvider;

  private final Provider<String> countryProvider;

  private final Provider<Boolean> booleanProvider;

  /**
   * Field names do not follow their types: appProvider holds a LocaleSource, storageProvider a
   * LocationRegionProvider, booleanProvider a Boolean. Go by the declared types when rewiring.
   */
  public DestinationManagerFactory(
      DestinationsModule2 component,
      Provider<IGooglePlacesApi> googlePlacesApiProvider,
      Provider<IAutoNaviPlacesApi> autoNaviPlacesApiProvider,
      Provider<IMapGatewayApi> mapGatewayApiProvider,
      Provider<LocaleSource> appProvider,
      Provider<LocationRegionProvider> storageProvider,
      Provider<LocationFactory> locationProvider,
      Provider<DealerFactory> destinationItemProvider,
      Provider<SearchRequestFactory> gatewayModelProvider,
      Provider<ChargingStationFactory> destinationDataProvider,
      Provider<FilterSettings> chargingStationsProvider,
      Provider<SchedulerProvider> commonUtilsProvider,
      Provider<String> apiKeyProvider,
      Provider<String> languageProvider,
      Provider<String> countryProvider,
      Provider<Boolean> booleanProvider) {
    // Java assert only checks when assertions are enabled. Otherwise a null argument is stored and
    // fails with a NullPointerException the first time createDestinationManager uses it.
    assert component != null;
    this.component = component;
    assert googlePlacesApiProvider != null;
    this.googlePlacesApiProvider = googlePlacesApiProvider;
    assert autoNaviPlacesApiProvider != null;
    this.autoNaviPlacesApiProvider = autoNaviPlacesApiProvider;
    assert mapGatewayApiProvider != null;
    this.mapGatewayApiProvider = mapGatewayApiProvider;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert storageProvider != null;
    this.storageProvider = storageProvider;
    assert locationProvider != null;
    this.locationProvider = locationProvider;
    assert destinationItemProvider != null;
    this.destinationItemProvider = destinationItemProvider;
    assert gatewayModelProvider != null;
    this.gatewayModelProvider = gatewayModelProvider;
    assert destinationDataProvider != null;
    this.destinationDataProvider = destinationDataProvider;
    assert chargingStationsProvider != null;
    this.chargingStationsProvider = chargingStationsProvider;
    assert commonUtilsProvider != null;
    this.commonUtilsProvider = commonUtilsProvider;
    assert apiKeyProvider != null;
    this.apiKeyProvider = apiKeyProvider;
    assert languageProvider != null;
    this.languageProvider = languageProvider;
    assert countryProvider != null;
    this.countryProvider = countryProvider;
    assert booleanProvider != null;
    this.booleanProvider = booleanProvider;
  }

  /**
   * Untyped Factory override. It returns the same object as createDestinationManager.
   */
  @Override
  public Object get() {
    return createDestinationManager();
  }

  /**
   * Arguments are positional and must keep the parameter order of createDestinationsPresenter. The
   * api key, language and country providers all supply String, so swapping two of them still
   * compiles.
   */
  public NearbyDestinationsRepository createDestinationManager() {
    // A null result throws a NullPointerException carrying this message instead of reaching the
    // caller.
    return Preconditions.checkNotNull(
        component.createDestinationsPresenter(
            googlePlacesApiProvider.get(),
            autoNaviPlacesApiProvider.get(),
            mapGatewayApiProvider.get(),
            appProvider.get(),
            storageProvider.get(),
            locationProvider.get(),
            destinationItemProvider.get(),
            gatewayModelProvider.get(),
            destinationDataProvider.get(),
            chargingStationsProvider.get(),
            commonUtilsProvider.get(),
            apiKeyProvider.get(),
            languageProvider.get(),
            countryProvider.get(),
            booleanProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the constructor, with the same argument order and the same
   * null rules.
   */
  public static Factory<NearbyDestinationsRepository> newDestinationManagerProvider(
      DestinationsModule2 component,
      Provider<IGooglePlacesApi> googlePlacesApiProvider,
      Provider<IAutoNaviPlacesApi> autoNaviPlacesApiProvider,
      Provider<IMapGatewayApi> mapGatewayApiProvider,
      Provider<LocaleSource> appProvider,
      Provider<LocationRegionProvider> storageProvider,
      Provider<LocationFactory> locationProvider,
      Provider<DealerFactory> destinationItemProvider,
      Provider<SearchRequestFactory> gatewayModelProvider,
      Provider<ChargingStationFactory> destinationDataProvider,
      Provider<FilterSettings> chargingStationsProvider,
      Provider<SchedulerProvider> commonUtilsProvider,
      Provider<String> apiKeyProvider,
      Provider<String> languageProvider,
      Provider<String> countryProvider,
      Provider<Boolean> booleanProvider) {
    return new DestinationManagerFactory(
        component,
        googlePlacesApiProvider,
        autoNaviPlacesApiProvider,
        mapGatewayApiProvider,
        appProvider,
        storageProvider,
        locationProvider,
        destinationItemProvider,
        gatewayModelProvider,
        destinationDataProvider,
        chargingStationsProvider,
        commonUtilsProvider,
        apiKeyProvider,
        languageProvider,
        countryProvider,
        booleanProvider);
  }
}
