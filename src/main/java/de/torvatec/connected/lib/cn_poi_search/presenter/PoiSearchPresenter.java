/*
 * Drives a point-of-interest search screen. Typed text goes through a debounced query stream that
 * requests input tips, and a submitted keyword is stored in history and sent as a full search. The
 * search manager answers through onGetInputtips and onPoiSearched, which trim the replies to at
 * most 10 usable entries and publish them on relays that views subscribe to. Choosing a tip builds
 * and persists a shared location, then emits its POI id so the details screen can open. init must
 * run before any search or tip request, because both use the search manager it creates; deinit
 * ends the subscriptions.
 */
package de.torvatec.connected.lib.cn_poi_search.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.velmeto.api.maps.model.LatLng;
import com.velmeto.api.search.IPoiItem;
import com.velmeto.api.search.IPoiResult;
import com.velmeto.api.search.ITip;
import com.velmeto.api.search.POISearchManager;

import de.torvatec.connected.lib.cn_poi_search.data.DestinationTip;
import de.torvatec.connected.lib.cn_poi_search.data.KeywordFactory;
import de.torvatec.connected.lib.cn_poi_search.data.PoiSearchManagerFactory;
import de.torvatec.connected.lib.cn_poi_search.data.SearchHistory;
import de.torvatec.connected.lib.cn_poi_search.data.SearchKeyword;
import de.torvatec.connected.lib.cn_poi_search.data.TipFactory;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.driver_sync.service.DriverSyncService;
import de.torvatec.connected.lib.location.geocode.Location2;
import de.torvatec.connected.lib.location.geocode.LocationFactory;
import de.torvatec.connected.lib.location.geocode.LocationType;
import de.torvatec.connected.lib.location.source.LocationRegionProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;
import rx.functions.Func1;
import rx.Observable;

public class PoiSearchPresenter implements PoiSearchView {
    private Context context;
    private LocationRegionProvider cityProvider;
    private POISearchManager searchManager;
    private SearchHistory historyStore;
    private PoiSearchManagerFactory searchManagerFactory;
    private LocationFactory locationFactory;
    private TipFactory resultFactory;
    private DriverSyncService destinationSyncer;
    private SchedulerProvider schedulers;
    private KeywordFactory keywordFactory;

    /**
     * Holds the latest raw text from submitQuery. Because it is a BehaviorRelay it replays its
     * last value, so the tip subscription made in init still sees text submitted earlier.
     */
    private com.jakewharton.rxrelay.BehaviorRelay<String> queryRelay = com.jakewharton.rxrelay.BehaviorRelay.create();
    /**
     * Filtered input tips. onPoiSearched also emits null here when a full search yields no usable
     * results.
     */
    private com.jakewharton.rxrelay.BehaviorRelay<List<ITip>> tipsRelay = com.jakewharton.rxrelay.BehaviorRelay.create();
    /**
     * Full search results. Views that subscribe later still receive the most recent list.
     */
    private com.jakewharton.rxrelay.BehaviorRelay<ArrayList<DestinationTip>> resultsRelay = com.jakewharton.rxrelay.BehaviorRelay.create();
    private com.jakewharton.rxrelay.BehaviorRelay<String> selectedIdRelay = com.jakewharton.rxrelay.BehaviorRelay.create();
    /**
     * A PublishRelay, so only subscribers present at the time see a loading state; nothing is
     * replayed.
     */
    private com.jakewharton.rxrelay.PublishRelay<LoadingState> loadingRelay = com.jakewharton.rxrelay.PublishRelay.create();
    /**
     * Holds the last keyword passed to search, even an empty one; getKeyword reads it back when
     * results arrive.
     */
    private com.jakewharton.rxrelay.BehaviorRelay<String> keywordRelay = com.jakewharton.rxrelay.BehaviorRelay.create();

    private rx.subscriptions.CompositeSubscription subscriptions;

    public PoiSearchPresenter(
            Context context, LocationRegionProvider cityProvider, SearchHistory historyStore,
            PoiSearchManagerFactory searchManagerFactory, LocationFactory locationFactory,
            TipFactory resultFactory, KeywordFactory keywordFactory,
            DriverSyncService destinationSyncer, rx.subscriptions.CompositeSubscription subscriptions,
            SchedulerProvider schedulers) {

        this.context = context;
        this.cityProvider = cityProvider;
        this.historyStore = historyStore;
        this.searchManagerFactory = searchManagerFactory;
        this.locationFactory = locationFactory;
        this.resultFactory = resultFactory;
        this.keywordFactory = keywordFactory;
        this.destinationSyncer = destinationSyncer;
        this.subscriptions = subscriptions;
        this.schedulers = schedulers;
    }

    @Override
    public void init() {
        // The presenter is passed twice. It implements both search listener interfaces of
        // PoiSearchView, whose callbacks are onGetInputtips and onPoiSearched below.
        searchManager = searchManagerFactory.create(context, this, this);

        subscribeToTips();
    }

    @Override
    public void deinit() {
        // Unsubscribing the composite also ends the tip subscription made in init.
        subscriptions.unsubscribe();
    }

    @Override
    public ArrayList<SearchKeyword> getRecentSearches() {
        return historyStore.getKeywords();
    }

    @Override
    public SearchKeyword getRecentSearch(String query) {
        return keywordFactory.create(query);
    }

    @Override
    public Observable<String> getDebouncedQuery() {
        // Only a value that stays unchanged for 300 ms is passed on. Typing "caf" then "cafe"
        // within that window emits just "cafe", which limits tip requests while the user types.
        return queryRelay.debounce(
                300L, TimeUnit.MILLISECONDS).observeOn(schedulers.uiScheduler());
    }

    @Override
    public Observable<List<ITip>> getTips() {
        return tipsRelay.asObservable();
    }

    @Override
    public com.jakewharton.rxrelay.BehaviorRelay<ArrayList<DestinationTip>> getResults() {
        return resultsRelay;
    }

    @Override
    public com.jakewharton.rxrelay.BehaviorRelay<String> getSelectedId() {
        return selectedIdRelay;
    }

    @Override
    public void submitQuery(String query) {
        queryRelay.call(query);
    }

    @Override
    public void search(final String keyword) {
        // Stored before the empty check, so getKeyword reflects the latest call even when no
        // search is started.
        keywordRelay.call(keyword);

        if (!TextUtils.isEmpty(keyword)) {
            loadingRelay.call(LoadingState.INIT_LOADING);

            historyStore.addKeyword(keyword);

            // getValue is null before any submitQuery, and TextUtils treats that as empty. The
            // pushed "" then reaches requestTips, which skips empty text, so no tip request
            // follows.
            if (TextUtils.isEmpty(queryRelay.getValue())) {
                queryRelay.call("");
            }

            // Runs the POI search for the keyword on the IO scheduler
            Observable.just("searchPOIAsync").subscribeOn(schedulers.ioScheduler()).map(new Func1() {
                @Override
                public Object call(Object o) {
                    return searchAsync((String) o);
                }

                public Object searchAsync(String value) {
                    // The emitted string only starts the chain on the IO scheduler; the keyword
                    // comes from the enclosing parameter. The result arrives later through
                    // onPoiSearched, and the null returned here is ignored.
                    searchManager.searchPOIAsyn(keyword, cityProvider.regionName());

                    return null;
                }
            }).subscribe();
        }
    }

    @Override
    public void onTipSelected(ITip tip) {
        String address;

        // Falls back to the district when the tip has no address. For example, a tip with an empty
        // address and district X uses X.
        if (TextUtils.isEmpty(tip.getAddress())) {
            address = tip.getDistrict();
        } else {
            address = tip.getAddress();
        }

        Location2 location = locationFactory.createLocation(tip.getPoiID(),
                LocationType.SHARED,
                address,
                tip.getTipName(),
                tip.getTipPoint());

        // A null location means nothing is persisted and no details screen is requested.
        if (location != null) {
            destinationSyncer.persistLocation(location);
            // Emitted only after persistLocation returns; subscribers open the details screen for
            // this id.
            selectedIdRelay.call(tip.getPoiID());
        }
    }

    @Override
    public Observable<LoadingState> getLoadingState() {
        return loadingRelay;
    }

    @Override
    public String getKeyword() {
        return keywordRelay.getValue();
    }

    @Override
    public void onRecentSelected(SearchKeyword value) {
        if (value != null) {
            search(value.getKeyword());
        }
    }

    private void subscribeToTips() {
        // Debounced text is delivered on the UI scheduler, then moved to the IO scheduler before
        // the tip request is made.
        subscriptions.add(getDebouncedQuery()
                .observeOn(schedulers.ioScheduler())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        onQuery((String) o);
                    }

                    public void onQuery(String keyword) {
                        requestTips(keyword);
                    }
                }));
    }

    private void requestTips(String keyword) {
        if (!TextUtils.isEmpty(keyword)) {
            searchManager.requestInputTipsAsyn(keyword, cityProvider.regionName());
        }
    }

    @Override
    public void onGetInputtips(List<ITip> tips, int rCode) {
        List<ITip> data = new ArrayList<>(10);

        // Keeps at most 10 tips that have an address and a position
        if (tips != null) {
            // Scanning stops once 10 tips are kept. Of 15 tips where only the 3rd lacks an
            // address, tips 1-2 and 4-11 are kept, and tips 12-15 are never examined.
            int index = 0;
            for (ITip p : tips) {
                if (index < 10) {
                    if (p != null &&
                            !TextUtils.isEmpty(p.getAddress()) &&
                            p.getTipPoint() != null) {

                        data.add(p);
                        index++;
                    }
                } else {
                    break;
                }
            }
        }

        // An empty list is emitted when tips is null, so this path never hands observers a null
        // list.
        tipsRelay.call(data);
    }

    @Override
    public void onPoiSearched(IPoiResult result, int rCode) {
        List<IPoiItem> pois = result.getPois();

        // data stays null when the result has no POI list, which falls through to the no-results
        // branch.
        ArrayList<DestinationTip> data = null;

        if (pois != null) {
            data = new ArrayList<>(10);

            int index = 0;
            for (IPoiItem p : pois) {
                if (index >= 10) {
                    break;
                }

                // Items need a non-empty snippet and a position. At most 10 are converted, in
                // result order.
                if (p != null && !TextUtils.isEmpty(p.getSnippet())) {
                    LatLng latLonPoint = p.getLatLonPoint();

                    if (latLonPoint != null) {
                        DestinationTip tip = resultFactory.create(p.getTitle(),
                                p.getPoiId(),
                                p.getSnippet(),
                                latLonPoint.latitude,
                                latLonPoint.longitude);

                        data.add(tip);

                        index++;
                    }
                }
            }
        }

        // Loading ends before results are published, so the loading state completes whether or not
        // anything was found.
        loadingRelay.call(LoadingState.LOADING_COMPLETED);

        if (data != null && !data.isEmpty()) {
            resultsRelay.call(data);
        } else {
            // When there are no usable results, the tips are cleared with null rather than
            // emitting an empty results list.
            tipsRelay.call(null);
        }
    }

    @Override
    public void onPoiItemSearched(IPoiItem poiItem, int rCode) {
        // A single-item search only ends the loading state; its item is not used.
        loadingRelay.call(LoadingState.LOADING_COMPLETED);
    }
}
