package de.torvatec.connected.lib.providers;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.cn_poi_search.data.KeywordFactory;
import de.torvatec.connected.lib.cn_poi_search.data.PoiSearchManagerFactory;
import de.torvatec.connected.lib.cn_poi_search.data.SearchHistory;
import de.torvatec.connected.lib.cn_poi_search.data.TipFactory;
import de.torvatec.connected.lib.cn_poi_search.presenter.PoiSearchView;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.driver_sync.service.DriverSyncService;
import de.torvatec.connected.lib.location.geocode.LocationFactory;
import de.torvatec.connected.lib.location.source.LocationRegionProvider;

import javax.inject.Provider;

/**
 * Builds a PoiSearchView through PoiSearchModule.provideCnPoiSearchPresenter. Each get() asks all
 * ten providers for a value again, so whether dependencies are shared is decided by those
 * providers, not by this class.
 */
public final class PoiSearchServiceFactory implements Factory<PoiSearchView> {
  private final PoiSearchModule module;
  
  private final Provider<Context> context;
  
  private final Provider<LocationRegionProvider> configProvider;
  
  private final Provider<SearchHistory> poiSearchProvider;
  
  private final Provider<PoiSearchManagerFactory> poiSearchRepository;
  
  private final Provider<LocationFactory> locationProvider;
  
  private final Provider<TipFactory> poiSearchData;
  
  private final Provider<KeywordFactory> poiSearchConfig;
  
  private final Provider<DriverSyncService> driverSyncProvider;
  
  private final Provider<rx.subscriptions.CompositeSubscription> rxScheduler;
  
  private final Provider<SchedulerProvider> commonProvider;
  
  public PoiSearchServiceFactory(PoiSearchModule module, Provider<Context> context, 
      Provider<LocationRegionProvider> configProvider, 
      Provider<SearchHistory> poiSearchProvider, 
      Provider<PoiSearchManagerFactory> poiSearchRepository, 
      Provider<LocationFactory> locationProvider, 
      Provider<TipFactory> poiSearchData, 
      Provider<KeywordFactory> poiSearchConfig, 
      Provider<DriverSyncService> driverSyncProvider, Provider<rx.subscriptions.CompositeSubscription> rxScheduler, 
      Provider<SchedulerProvider> commonProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider is accepted
    // here and fails with a NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert context != null;
    this.context = context;
    assert configProvider != null;
    this.configProvider = configProvider;
    assert poiSearchProvider != null;
    this.poiSearchProvider = poiSearchProvider;
    assert poiSearchRepository != null;
    this.poiSearchRepository = poiSearchRepository;
    assert locationProvider != null;
    this.locationProvider = locationProvider;
    assert poiSearchData != null;
    this.poiSearchData = poiSearchData;
    assert poiSearchConfig != null;
    this.poiSearchConfig = poiSearchConfig;
    assert driverSyncProvider != null;
    this.driverSyncProvider = driverSyncProvider;
    assert rxScheduler != null;
    this.rxScheduler = rxScheduler;
    assert commonProvider != null;
    this.commonProvider = commonProvider;
  }
  
  @Override public PoiSearchView get() {
    // Arguments are passed by position and must stay in the order of provideCnPoiSearchPresenter's
    // parameters. checkNotNull turns a null result into a NullPointerException with this message
    // instead of handing null to the caller.
    return Preconditions.checkNotNull(module.provideCnPoiSearchPresenter(context.get(), configProvider.get(), poiSearchProvider.get(), poiSearchRepository.get(), locationProvider.get(), poiSearchData.get(), poiSearchConfig.get(), driverSyncProvider.get(), rxScheduler.get(), commonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static Factory<PoiSearchView> create(PoiSearchModule module, 
      Provider<Context> context, 
      Provider<LocationRegionProvider> configProvider, 
      Provider<SearchHistory> poiSearchProvider, 
      Provider<PoiSearchManagerFactory> poiSearchRepository, 
      Provider<LocationFactory> locationProvider, 
      Provider<TipFactory> poiSearchData, 
      Provider<KeywordFactory> poiSearchConfig, 
      Provider<DriverSyncService> driverSyncProvider, Provider<rx.subscriptions.CompositeSubscription> rxScheduler, 
      Provider<SchedulerProvider> commonProvider) {
    // Returns a new factory on every call; nothing is cached.
    return new PoiSearchServiceFactory(module, context, configProvider, poiSearchProvider, poiSearchRepository, locationProvider, poiSearchData, poiSearchConfig, driverSyncProvider, rxScheduler, commonProvider);
  }
}
