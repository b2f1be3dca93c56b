/*
 * Builds the POI search pieces: default keyword, search-manager and tip factories; a
 * SearchHistoryManager that stores history through a PreferenceStore; and the PoiSearchPresenter,
 * which takes all of them along with context, location, sync and scheduling services. Each method
 * returns a new object per call and the module holds no state. Whether the presenter and the
 * history share one KeywordFactory therefore depends on how the graph binds it.
 */
package de.torvatec.connected.lib.providers;

import android.content.Context;

import de.torvatec.connected.lib.cn_poi_search.data.DefaultKeywordFactory;
import de.torvatec.connected.lib.cn_poi_search.data.DefaultPoiSearchManagerFactory;
import de.torvatec.connected.lib.cn_poi_search.data.DefaultTipFactory;
import de.torvatec.connected.lib.cn_poi_search.data.KeywordFactory;
import de.torvatec.connected.lib.cn_poi_search.data.PoiSearchManagerFactory;
import de.torvatec.connected.lib.cn_poi_search.data.SearchHistory;
import de.torvatec.connected.lib.cn_poi_search.data.SearchHistoryManager;
import de.torvatec.connected.lib.cn_poi_search.data.TipFactory;
import de.torvatec.connected.lib.cn_poi_search.presenter.PoiSearchPresenter;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.driver_sync.service.DriverSyncService;
import de.torvatec.connected.lib.location.geocode.LocationFactory;
import de.torvatec.connected.lib.location.source.LocationRegionProvider;

public class PoiSearchModule {

    /**
     * Returns a new DefaultKeywordFactory. The KeywordFactory type is an input to both
     * providePoiSearchRepository and provideCnPoiSearchPresenter.
     */
    public KeywordFactory providePoiSearchBackend() {
        return new DefaultKeywordFactory();
    }

    /**
     * History is kept through the given PreferenceStore and uses keywordFactory.
     * PoiSearchRepositoryFactory supplies both from its providers, in this order.
     */
    public SearchHistory providePoiSearchRepository(PreferenceStore prefs, KeywordFactory keywordFactory) {
        return new SearchHistoryManager(prefs, keywordFactory);
    }

    /**
     * Takes no arguments and returns a new default manager factory on each call.
     */
    public PoiSearchManagerFactory providePoiSearchFilter() {
        return new DefaultPoiSearchManagerFactory();
    }

    /**
     * Takes no arguments and returns a new default tip factory on each call.
     */
    public TipFactory providePoiSearchResultMapper() {
        return new DefaultTipFactory();
    }

    /**
     * All ten arguments pass straight through to the PoiSearchPresenter constructor in the order
     * declared here. The search-manager, tip and keyword factories it takes are the interface
     * types that the other methods of this module produce.
     */
    public PoiSearchPresenter provideCnPoiSearchPresenter(Context context, LocationRegionProvider cityProvider,
                                                          SearchHistory historyStore, PoiSearchManagerFactory searchManagerFactory,
                                                          LocationFactory locationFactory, TipFactory resultFactory,
                                                          KeywordFactory keywordFactory, DriverSyncService destinationSyncer,
                                                          rx.subscriptions.CompositeSubscription compositeSubscription, SchedulerProvider schedulerProvider) {
        return new PoiSearchPresenter(context, cityProvider, historyStore, searchManagerFactory, locationFactory,
            resultFactory, keywordFactory, destinationSyncer, compositeSubscription, schedulerProvider);
    }

}
