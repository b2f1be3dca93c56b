/*
 * Supplies the PoiSearchView: each get() takes one value from each of ten providers and passes
 * them to the held PoiSearchModule's provideCnPoiSearchPresenter. The ten values are the Android
 * context, region provider, search history, the manager, tip, keyword and location factories, the
 * driver sync service, a CompositeSubscription and the scheduler. Nothing is cached here, so each
 * get() asks every provider again and returns whatever that module method builds.
 */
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

public final class PoiSearchServiceFactory implements Factory<PoiSearchView> {
  private final PoiSearchModule module;
  
  private final Provider<Context> context;
  
  private final Provider<LocationRegionProvider> locationRegionProvider;
  
  private final Provider<SearchHistory> searchHistoryProvider;
  
  /**
   * PoiSearchManagerFactory, TipFactory and KeywordFactory are the types produced by
   * PoiSearchRepositoryFactory2, PoiSearchDataFactory and PoiSearchConfigFactory, so those
   * factories can back these three providers.
   */
  private final Provider<PoiSearchManagerFactory> poiSearchManagerFactoryProvider;
  
  private final Provider<LocationFactory> locationFactoryProvider;
  
  private final Provider<TipFactory> tipFactoryProvider;
  
  private final Provider<KeywordFactory> keywordFactoryProvider;
  
  private final Provider<DriverSyncService> driverSyncProvider;
  
  /**
   * Written with the fully qualified rx.subscriptions.CompositeSubscription because the type is
   * not imported. The provider is asked on every get(), so each presenter receives whatever
   * container the provider returns at that moment.
   */
  private final Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider;
  
  private final Provider<SchedulerProvider> schedulerProvider;
  
  public PoiSearchServiceFactory(PoiSearchModule module, Provider<Context> context, 
      Provider<LocationRegionProvider> locationRegionProvider, 
      Provider<SearchHistory> searchHistoryProvider, 
      Provider<PoiSearchManagerFactory> poiSearchManagerFactoryProvider, 
      Provider<LocationFactory> locationFactoryProvider, 
      Provider<TipFactory> tipFactoryProvider, 
      Provider<KeywordFactory> keywordFactoryProvider, 
      Provider<DriverSyncService> driverSyncProvider, Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider, 
      Provider<SchedulerProvider> schedulerProvider) {
    // Java assert statements are skipped unless assertions are enabled, so a null provider may be
    // stored and fail only when get() calls it.
    assert module != null;
    this.module = module;
    assert context != null;
    this.context = context;
    assert locationRegionProvider != null;
    this.locationRegionProvider = locationRegionProvider;
    assert searchHistoryProvider != null;
    this.searchHistoryProvider = searchHistoryProvider;
    assert poiSearchManagerFactoryProvider != null;
    this.poiSearchManagerFactoryProvider = poiSearchManagerFactoryProvider;
    assert locationFactoryProvider != null;
    this.locationFactoryProvider = locationFactoryProvider;
    assert tipFactoryProvider != null;
    this.tipFactoryProvider = tipFactoryProvider;
    assert keywordFactoryProvider != null;
    this.keywordFactoryProvider = keywordFactoryProvider;
    assert driverSyncProvider != null;
    this.driverSyncProvider = driverSyncProvider;
    assert compositeSubscriptionProvider != null;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }
  
  @Override public PoiSearchView get() {
    // The ten values are fetched in parameter order and passed in the same order, and a failure in
    // any provider aborts construction. A null presenter throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(module.provideCnPoiSearchPresenter(context.get(), locationRegionProvider.get(), searchHistoryProvider.get(), poiSearchManagerFactoryProvider.get(), locationFactoryProvider.get(), tipFactoryProvider.get(), keywordFactoryProvider.get(), driverSyncProvider.get(), compositeSubscriptionProvider.get(), schedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  /**
   * Static entry point with the same eleven parameters as the constructor, forwarded unchanged.
   */
  public static Factory<PoiSearchView> create(PoiSearchModule module, 
      Provider<Context> context, 
      Provider<LocationRegionProvider> locationRegionProvider, 
      Provider<SearchHistory> searchHistoryProvider, 
      Provider<PoiSearchManagerFactory> poiSearchManagerFactoryProvider, 
      Provider<LocationFactory> locationFactoryProvider, 
      Provider<TipFactory> tipFactoryProvider, 
      Provider<KeywordFactory> keywordFactoryProvider, 
      Provider<DriverSyncService> driverSyncProvider, Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider, 
      Provider<SchedulerProvider> schedulerProvider) {
    return new PoiSearchServiceFactory(module, context, locationRegionProvider, searchHistoryProvider, poiSearchManagerFactoryProvider, locationFactoryProvider, tipFactoryProvider, keywordFactoryProvider, driverSyncProvider, compositeSubscriptionProvider, schedulerProvider);
  }
}
