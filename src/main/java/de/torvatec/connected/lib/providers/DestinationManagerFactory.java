/*
 * Adapts DestinationsModule2.createDestinationsPresenter to Dagger's Factory interface. The
 * constructor stores one module object plus fifteen providers. createDestinationManager, which
 * get() delegates to, reads one value from each provider, passes all fifteen values to that module
 * method and null-checks the result. newDestinationManagerProvider is a static shorthand for the
 * constructor that keeps the same parameter order.
 */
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
 * Builds a NearbyDestinationsRepository through module.createDestinationsPresenter. Every
 * dependency is pulled from its provider again on each call, and nothing is cached here.
 */
public final class DestinationManagerFactory implements Factory {
  /**
   * The module method is called on this object, not statically, so the caller decides which
   * DestinationsModule2 instance backs the factory.
   */
  private final DestinationsModule2 module;

  private final Provider<IGooglePlacesApi> googlePlacesApiProvider;

  private final Provider<IAutoNaviPlacesApi> autoNaviPlacesApiProvider;

  private final Provider<IMapGatewayApi> mapGatewayApiProvider;

  private final Provider<LocaleSource> localeSourceProvider;

  private final Provider<LocationRegionProvider> locationRegionProvider;

  /**
   * Typed with the LocationFactory from location.geocode. DestinationPresenterFactory uses the
   * LocationFactory from location.trip, so a provider for one cannot fill the other's slot.
   */
  private final Provider<LocationFactory> locationFactoryProvider;

  private final Provider<DealerFactory> dealerFactoryProvider;

  private final Provider<SearchRequestFactory> searchRequestFactoryProvider;

  private final Provider<ChargingStationFactory> chargingStationFactoryProvider;

  /**
   * If this is a ChargingStationsManagerFactory, every repository built here gets its own
   * FilterSettingsStore, because that factory builds a new one per get().
   */
  private final Provider<FilterSettings> filterSettingsProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * First of the three String providers. Its value becomes the twelfth argument to
   * createDestinationsPresenter.
   */
  private final Provider<String> placesNearbyResultsKeyProvider;

  /**
   * Its value becomes the thirteenth argument, between the places-nearby key and the fuel-station
   * key.
   */
  private final Provider<String> parkingSearchKeyProvider;

  /**
   * Its value becomes the fourteenth argument, just before the map flag.
   */
  private final Provider<String> fuelStationSearchKeyProvider;

  /**
   * Yields a boxed Boolean, passed as the fifteenth and last argument.
   */
  private final Provider<Boolean> isGoogleMapProvider;

  public DestinationManagerFactory(
      DestinationsModule2 module,
      Provider<IGooglePlacesApi> googlePlacesApiProvider,
      Provider<IAutoNaviPlacesApi> autoNaviPlacesApiProvider,
      Provider<IMapGatewayApi> mapGatewayApiProvider,
      Provider<LocaleSource> localeSourceProvider,
      Provider<LocationRegionProvider> locationRegionProvider,
      Provider<LocationFactory> locationFactoryProvider,
      Provider<DealerFactory> dealerFactoryProvider,
      Provider<SearchRequestFactory> searchRequestFactoryProvider,
      Provider<ChargingStationFactory> chargingStationFactoryProvider,
      Provider<FilterSettings> filterSettingsProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<String> placesNearbyResultsKeyProvider,
      Provider<String> parkingSearchKeyProvider,
      Provider<String> fuelStationSearchKeyProvider,
      Provider<Boolean> isGoogleMapProvider) {
    // Assertions are disabled by default on the JVM. In that case these checks are skipped, a null
    // is stored unchanged, and the failure appears only when createDestinationManager calls get()
    // on it.
    assert module != null;
    this.module = module;
    assert googlePlacesApiProvider != null;
    this.googlePlacesApiProvider = googlePlacesApiProvider;
    assert autoNaviPlacesApiProvider != null;
    this.autoNaviPlacesApiProvider = autoNaviPlacesApiProvider;
    assert mapGatewayApiProvider != null;
    this.mapGatewayApiProvider = mapGatewayApiProvider;
    assert localeSourceProvider != null;
    this.localeSourceProvider = localeSourceProvider;
    assert locationRegionProvider != null;
    this.locationRegionProvider = locationRegionProvider;
    assert locationFactoryProvider != null;
    this.locationFactoryProvider = locationFactoryProvider;
    assert dealerFactoryProvider != null;
    this.dealerFactoryProvider = dealerFactoryProvider;
    assert searchRequestFactoryProvider != null;
    this.searchRequestFactoryProvider = searchRequestFactoryProvider;
    assert chargingStationFactoryProvider != null;
    this.chargingStationFactoryProvider = chargingStationFactoryProvider;
    assert filterSettingsProvider != null;
    this.filterSettingsProvider = filterSettingsProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert placesNearbyResultsKeyProvider != null;
    this.placesNearbyResultsKeyProvider = placesNearbyResultsKeyProvider;
    assert parkingSearchKeyProvider != null;
    this.parkingSearchKeyProvider = parkingSearchKeyProvider;
    assert fuelStationSearchKeyProvider != null;
    this.fuelStationSearchKeyProvider = fuelStationSearchKeyProvider;
    assert isGoogleMapProvider != null;
    this.isGoogleMapProvider = isGoogleMapProvider;
  }

  @Override
  public Object get() {
    return createDestinationManager();
  }

  /**
   * Arguments are positional and must keep the parameter order of createDestinationsPresenter. The
   * three search key providers all supply String, so swapping two of them still
   * compiles.
   */
  public NearbyDestinationsRepository createDestinationManager() {
    // Arguments are evaluated left to right, so the providers are called in field order, from the
    // Google places API to the map flag. If one throws, the later providers are not called and no
    // repository is built.
    return Preconditions.checkNotNull(
        module.createDestinationsPresenter(
            googlePlacesApiProvider.get(),
            autoNaviPlacesApiProvider.get(),
            mapGatewayApiProvider.get(),
            localeSourceProvider.get(),
            locationRegionProvider.get(),
            locationFactoryProvider.get(),
            dealerFactoryProvider.get(),
            searchRequestFactoryProvider.get(),
            chargingStationFactoryProvider.get(),
            filterSettingsProvider.get(),
            schedulerProvider.get(),
            placesNearbyResultsKeyProvider.get(),
            parkingSearchKeyProvider.get(),
            fuelStationSearchKeyProvider.get(),
            isGoogleMapProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Forwards all sixteen arguments to the constructor in the same order and returns a new factory
   * on each call.
   */
  public static Factory<NearbyDestinationsRepository> newDestinationManagerProvider(
      DestinationsModule2 module,
      Provider<IGooglePlacesApi> googlePlacesApiProvider,
      Provider<IAutoNaviPlacesApi> autoNaviPlacesApiProvider,
      Provider<IMapGatewayApi> mapGatewayApiProvider,
      Provider<LocaleSource> localeSourceProvider,
      Provider<LocationRegionProvider> locationRegionProvider,
      Provider<LocationFactory> locationFactoryProvider,
      Provider<DealerFactory> dealerFactoryProvider,
      Provider<SearchRequestFactory> searchRequestFactoryProvider,
      Provider<ChargingStationFactory> chargingStationFactoryProvider,
      Provider<FilterSettings> filterSettingsProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<String> placesNearbyResultsKeyProvider,
      Provider<String> parkingSearchKeyProvider,
      Provider<String> fuelStationSearchKeyProvider,
      Provider<Boolean> isGoogleMapProvider) {
    return new DestinationManagerFactory(
        module,
        googlePlacesApiProvider,
        autoNaviPlacesApiProvider,
        mapGatewayApiProvider,
        localeSourceProvider,
        locationRegionProvider,
        locationFactoryProvider,
        dealerFactoryProvider,
        searchRequestFactoryProvider,
        chargingStationFactoryProvider,
        filterSettingsProvider,
        schedulerProvider,
        placesNearbyResultsKeyProvider,
        parkingSearchKeyProvider,
        fuelStationSearchKeyProvider,
        isGoogleMapProvider);
  }
}
