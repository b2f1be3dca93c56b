/*
 * Drives the nearby-destinations screen: a chosen category is stored in settings, a matching
 * repository query runs, and its results are cached by id, converted to LocationInfo and pushed to
 * relays that the view observes. Behavior relays hold state such as list visibility, result
 * presence, filter button visibility and loading progress, so late subscribers get the current
 * value. Publish relays carry one-off events such as a chosen location, a created trip id or a
 * request to open filters. Charging station fetches report progress on the dealer loading relay or
 * the filter loading relay, depending on which call started them. toggleList depends on
 * selectCategory having run first, because list visibility has no initial value.
 */
package de.torvatec.connected.lib.destinations.screen;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.PublishRelay;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.apis.gateway.models.charging.search.ChargingFilter;
import de.torvatec.connected.lib.charging_stations.settings.FilterSettings;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.constants.AnalyticsEvent;
import de.torvatec.connected.lib.constants.ParameterKey;
import de.torvatec.connected.lib.destinations.core.DestinationType;
import de.torvatec.connected.lib.destinations.core.chargingstations.ChargingStationInfo;
import de.torvatec.connected.lib.destinations.core.dealers.DealerInfo;
import de.torvatec.connected.lib.destinations.repository.NearbyDestinationsRepository;
import de.torvatec.connected.lib.destinations.settings.DestinationSettings;
import de.torvatec.connected.lib.driver_sync.service.DriverSyncService;
import de.torvatec.connected.lib.location.geocode.Location2;
import de.torvatec.connected.lib.location.trip.LocationFactory;
import de.torvatec.connected.lib.location.trip.LocationInfo;
import de.torvatec.connected.lib.trips.model.Trip;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class DestinationsPresenter implements DestinationsContract {

    /**
     * Holds the original Location2 objects keyed by their id. Every successful load adds to it and
     * nothing clears it, so entries from earlier categories remain. selectLocation reads from it
     * to hand the full record to the sync service.
     */
    private Map<String, Location2> locationsById = new HashMap<>();

    private BehaviorRelay<List<LocationInfo>> locationsSubject = BehaviorRelay.create();
    private BehaviorRelay<DestinationType> categorySubject = BehaviorRelay.create();
    private BehaviorRelay<LoadingState> dealerLoadingSubject = BehaviorRelay.create();
    private BehaviorRelay<LoadingState> filterLoadingSubject = BehaviorRelay.create();

    private PublishRelay<LocationInfo> selectedLocationSubject = PublishRelay.create();
    private PublishRelay<String> selectedTitleSubject = PublishRelay.create();
    /**
     * Uses the routing ChargingFilter type, which is a different type from the imported gateway
     * ChargingFilter used for the filter settings.
     */
    private PublishRelay<de.torvatec.connected.lib.routing.ChargingFilter> chargingFilterSubject = PublishRelay.create();

    /**
     * Has no initial value. toggleList unboxes the current value, so it fails until selectCategory
     * or a load has emitted one.
     */
    private BehaviorRelay<Boolean> listVisibleSubject = BehaviorRelay.create();
    /**
     * Starts at true so the view shows no empty-results state before the first load finishes.
     */
    private BehaviorRelay<Boolean> hasResultsSubject = BehaviorRelay.create(true);
    private BehaviorRelay<Boolean> chargingFilterVisibleSubject = BehaviorRelay.create();

    private DriverSyncService driverSyncService;

    private LocationFactory locationConverter;
    private NearbyDestinationsRepository destinationRepository;
    private DestinationSettings settings;
    private FilterSettings filterSettings;
    private AnalyticsTracker analytics;
    /**
     * Holds the last category chosen or restored by selectCategory. The analytics helpers read it
     * and fall back to "POI" while it is null.
     */
    private DestinationType category;

    public
    DestinationsPresenter(DriverSyncService driverSyncService,
                          LocationFactory locationConverterFactory,
                          NearbyDestinationsRepository destinationRepository,
                          DestinationSettings settings,
                          FilterSettings filterSettings,
                          AnalyticsTracker analytics) {
        this.driverSyncService = driverSyncService;
        this.locationConverter = locationConverterFactory;
        this.destinationRepository = destinationRepository;
        this.settings = settings;
        this.filterSettings = filterSettings;
        this.analytics = analytics;
    }

    /**
     * A null category restores the previous session: list visibility comes from the stored map
     * flag and the category from the last stored type, and nothing is written back. A non-null
     * category forces the list visible and records itself. For example, with DEALERS stored and
     * the map flag false, selectCategory(null) hides the list, emits DEALERS, hides the filter
     * button and starts a dealer load.
     */
    @Override
    public void selectCategory(DestinationType category) {
        this.category = category;
        if (category == null) {
            listVisibleSubject.call(settings.isMapShown());
            this.category = settings.getLastNearbyType();
        } else {
            listVisibleSubject.call(true);
            settings.setMapShown(true);
            settings.setLastNearbyType(category);
        }

        categorySubject.call(this.category);

        // Entering charging stations always resets the saved filter selection, so each visit
        // starts unfiltered until the user changes filters.
        if (this.category == DestinationType.CHARGING_STATIONS) {
            filterSettings.clearFilters();
        }
        chargingFilterVisibleSubject.call(this.category == DestinationType.CHARGING_STATIONS);

        loadForCategory(this.category);
    }

    @Override
    public void toggleList() {
        // Assumes the relay already holds a value. The flipped value is also stored as the map
        // flag, so a later selectCategory(null) restores it.
        boolean visible = !listVisibleSubject.getValue();
        listVisibleSubject.call(visible);
        settings.setMapShown(visible);
    }

    @Override
    public void selectLocation(LocationInfo location) {
        // Analytics is tracked first. Then the cached Location2 whose map key equals the
        // LocationInfo name is persisted; a missing key makes HashMap.get return null, and that
        // null is passed on.
        trackPoiSearchOpened();
        driverSyncService.persistLocation(locationsById.get(location.getName()));
        selectedLocationSubject.call(location);
    }

    @Override
    public void onGoNowClicked(LocationInfo location) {
        trackGoNowClicked();
        // Subscribers of getSelectedTitle receive the created trip's id.
        Trip trip = driverSyncService.createTripFromPlace(location);
        selectedTitleSubject.call(trip.getId());
    }

    @Override
    public void onFiltersChanged() {
        // Refetches with the current filter settings and reports progress on the filter loading
        // relay, leaving the dealer loading relay untouched.
        filterLoadingSubject.call(LoadingState.INIT_LOADING);
        fetchChargingStations(filterLoadingSubject);
        trackFilterBackToResults("Changed");
    }

    @Override
    public void onFiltersUnchanged() {
        trackFilterBackToResults("NotChanged");
    }

    @Override
    public boolean hasChargingFilter() {
        // True only when filters are switched on and the selection differs from the default filter
        // built by ChargingFilter.create().
        return filterSettings.isFiltersEnabled()
                && !filterSettings.getSelectedFilters().equals(ChargingFilter.create());
    }

    @Override
    public Observable<List<LocationInfo>> getLocations() {
        return locationsSubject;
    }

    @Override
    public Observable<LoadingState> getDealerLoading() {
        return dealerLoadingSubject;
    }

    @Override
    public Observable<LoadingState> getFilterLoading() {
        return filterLoadingSubject;
    }

    @Override
    public Observable<Boolean> getListVisible() {
        return listVisibleSubject;
    }

    @Override
    public Observable<Boolean> getHasResults() {
        return hasResultsSubject;
    }

    @Override
    public Observable<Boolean> getChargingFilterVisible() {
        return chargingFilterVisibleSubject;
    }

    @Override
    public Observable<DestinationType> getCategory() {
        return categorySubject;
    }

    @Override
    public Observable<LocationInfo> getSelectedLocation() {
        // asObservable hides the relay, so callers cannot push selections themselves.
        return selectedLocationSubject.asObservable();
    }

    @Override
    public Observable<String> getSelectedTitle() {
        return selectedTitleSubject;
    }

    @Override
    public LocationInfo getLocationAt(int i) {
        // Indexes the latest emitted list, which holds only the entries that converted
        // successfully. It throws if no list has been emitted yet or the position is out of range.
        return locationsSubject.getValue().get(i);
    }

    @Override
    public void openChargingFilters() {
        // Only emits a request to show the charging filter screen; filter settings are neither
        // read nor changed here.
        chargingFilterSubject.call(de.torvatec.connected.lib.routing.ChargingFilter.CHARGING_STATIONS_FILTER);
    }

    @Override
    public Observable<de.torvatec.connected.lib.routing.ChargingFilter> getChargingFilter() {
        return chargingFilterSubject.asObservable();
    }

    // ============ LOADING ============

    private void loadForCategory(DestinationType category) {
        // Every category load starts by marking the dealer relay as loading, including charging
        // stations, which later complete it through fetchChargingStations.
        dealerLoadingSubject.call(LoadingState.INIT_LOADING);

        if (category == DestinationType.CHARGING_STATIONS) {
            loadChargingStations();
        } else if (category == DestinationType.DEALERS) {
            loadDealersFromService();
        } else if (category == DestinationType.SERVICE_BOOKING_DEALERS) {
            loadServiceBookingDealers();
        } else {
            loadCategory(category);
        }
    }

    private void loadChargingStations() {
        fetchChargingStations(dealerLoadingSubject);
    }

    /**
     * loadingAction is whichever relay should report progress: the dealer relay for a category
     * load, or the filter relay after filters change. When filters are disabled, the default
     * filter is sent instead of the saved selection, so a saved but disabled selection is kept
     * without being applied.
     */
    private void fetchChargingStations(final rx.functions.Action1<LoadingState> loadingAction) {
        final ChargingFilter selectedFilters = filterSettings.getSelectedFilters();
        final ChargingFilter filters = !filterSettings.isFiltersEnabled() ? ChargingFilter
                .create() : selectedFilters;
        destinationRepository.getChargingStations(filters)
                .subscribe(new rx.functions.Action1<List<ChargingStationInfo>>() {
                    @Override
                    public void call(List<ChargingStationInfo> chargingStationInfos) {
                        handleSuccess(chargingStationInfos);
                    }

                    // Unlike the dealer loaders, this path signals completion on each emitted list
                    // rather than in onCompleted. Visibility is updated before the list is pushed.
                    public void handleSuccess(List<ChargingStationInfo> results) {
                        updateListVisibility(results);
                        // The copy into an ArrayList<Location2> works because ChargingStationInfo
                        // is a Location2, so stations share the id cache with other categories.
                        cacheLocations(new ArrayList<Location2>(results));
                        locationsSubject.call(toLocationsFromPlaces(results));
                        loadingAction.call(LoadingState.LOADING_COMPLETED);
                    }

                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                    }

                    // On failure, the error state is reported, the list is cleared, and the list,
                    // filter button and results are hidden together.
                    public void handleError(Throwable t) {
                        loadingAction.call(LoadingState.LOADING_COMPLETED_WITH_ERROR_AND_MESSAGE);
                        locationsSubject.call(Collections.<LocationInfo>emptyList());
                        hideResults();
                    }

                });
    }

    /**
     * An empty result hides the list and marks no results. Otherwise the list goes back to the
     * stored map flag rather than being forced visible, so a user who hid it keeps it hidden.
     */
    private void updateListVisibility(List<ChargingStationInfo> chargingStations) {
        if (chargingStations.isEmpty()) {
            listVisibleSubject.call(false);
            hasResultsSubject.call(false);
        } else {
            listVisibleSubject.call(settings.isMapShown());
            hasResultsSubject.call(true);
        }
    }

    private void loadDealersFromService() {
        destinationRepository.getDealers().subscribe(new Subscriber<List<DealerInfo>>() {
            @Override
            public void onCompleted() {
                // Loading completes and success is tracked only when the stream completes, not for
                // each emitted list. An error instead marks failure, clears the list and hides
                // results.
                dealerLoadingSubject.call(LoadingState.LOADING_COMPLETED);
                analytics.track(AnalyticsEvent.DEALER_SEARCH_SUCCESS);
            }

            @Override
            public void onError(Throwable e) {
                dealerLoadingSubject.call(LoadingState.LOADING_COMPLETED_WITH_ERROR_AND_MESSAGE);
                analytics.track(AnalyticsEvent.DEALER_SEARCH_ERROR);
                locationsSubject.call(Collections.<LocationInfo>emptyList());
                hideResults();
            }

            @Override
            public void onNext(List<DealerInfo> dealerInfos) {
                handleSuccess(dealerInfos);
            }

            // Only an empty response changes visibility; a non-empty one leaves the flags as
            // earlier steps set them.
            public void handleSuccess(List<DealerInfo> response) {
                cacheLocations(new ArrayList<Location2>(response));
                locationsSubject.call(toLocationsFromDealers(response));
                if (response.isEmpty()) {
                    hideResults();
                }
            }
        });
    }

    /**
     * Follows the same flow as loadDealersFromService, but the shown list keeps only dealers that
     * are open now.
     */
    private void loadServiceBookingDealers() {
        destinationRepository.getDealers().subscribe(new Subscriber<List<DealerInfo>>() {
            @Override
            public void onCompleted() {
                dealerLoadingSubject.call(LoadingState.LOADING_COMPLETED);
                analytics.track(AnalyticsEvent.DEALER_SEARCH_SUCCESS);
            }

            @Override
            public void onError(Throwable e) {
                dealerLoadingSubject.call(LoadingState.LOADING_COMPLETED_WITH_ERROR_AND_MESSAGE);
                analytics.track(AnalyticsEvent.DEALER_SEARCH_ERROR);
                locationsSubject.call(Collections.<LocationInfo>emptyList());
                hideResults();
            }

            @Override
            public void onNext(List<DealerInfo> dealerInfos) {
                handleSuccess(dealerInfos);
            }

            // All dealers, open or closed, are cached, and the empty check uses the unfiltered
            // response. If every dealer is closed, the emitted list is empty while the result
            // flags stay as they were.
            public void handleSuccess(List<DealerInfo> response) {
                cacheLocations(new ArrayList<Location2>(response));
                locationsSubject.call(toLocationsWithFilter(response));
                if (response.isEmpty()) {
                    hideResults();
                }
            }
        });
    }

    /**
     * Handles every other category through the generic repository query. Its results are already
     * Location2, so they are cached without copying.
     */
    private void loadCategory(DestinationType category) {
        destinationRepository.getDestinationsByType(category)
                .subscribe(new Subscriber<List<Location2>>() {

                    @Override
                    public void onCompleted() {
                        dealerLoadingSubject.call(LoadingState.LOADING_COMPLETED);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dealerLoadingSubject.call(LoadingState.LOADING_COMPLETED_WITH_ERROR_AND_MESSAGE);
                        locationsSubject.call(Collections.<LocationInfo>emptyList());
                        hideResults();
                    }

                    @Override
                    public void onNext(List<Location2> locations) {
                        handleSuccess(locations);
                    }

                    public void handleSuccess(List<Location2> response) {
                        cacheLocations(response);
                        locationsSubject.call(toLocations(response));
                        if (response.isEmpty()) {
                            hideResults();
                        }
                    }

                });
    }

    private void trackPoiSearchOpened() {
        // category is null only before any selectCategory call, or when no last type was stored.
        // In that case the generic "POI" label is sent.
        String poiType = (category == null) ? "POI" : category.name();
        analytics.trackWithParam(AnalyticsEvent.POI_SEARCH_RESULT_OPENED,
                new de.torvatec.connected.lib.common.util.Pair<ParameterKey, String>(ParameterKey.POI_CATEGORY, poiType));
    }

    private void trackGoNowClicked() {
        String sectionType = (category == null) ? "POI" : category.name();
        analytics.trackWithParam(AnalyticsEvent.DESTINATION_CARD_GO_NOW_CLICKED,
                new de.torvatec.connected.lib.common.util.Pair<ParameterKey, String>(ParameterKey.SECTION_TYPE, sectionType));
    }

    private void cacheLocations(List<Location2> locations) {
        // A repeated id overwrites the earlier entry, so the latest load wins.
        for (Location2 loc : locations) {
            locationsById.put(loc.getId(), loc);
        }
    }

    /**
     * Entries the factory cannot convert come back null and are dropped, so the result can be
     * shorter than the input and positions shift. For example, inputs A, B, C where B fails become
     * [A, C], and position 1 is C.
     */
    private List<LocationInfo> toLocations(List<Location2> locations) {
        List<LocationInfo> result = new ArrayList<>();
        for (Location2 location : locations) {
            final LocationInfo convert = locationConverter.create(location);
            if (convert != null) {
                result.add(convert);
            }
        }

        return result;
    }

    private List<LocationInfo> toLocationsFromPlaces(List<ChargingStationInfo> stations) {
        List<LocationInfo> result = new ArrayList<>();
        for (ChargingStationInfo station : stations) {
            final LocationInfo convert = locationConverter.create(station);
            if (convert != null) {
                result.add(convert);
            }
        }

        return result;
    }

    private List<LocationInfo> toLocationsFromDealers(List<DealerInfo> stations) {
        List<LocationInfo> result = new ArrayList<>();
        for (DealerInfo station : stations) {
            final LocationInfo convert = locationConverter.create(station);
            if (convert != null) {
                result.add(convert);
            }
        }

        return result;
    }

    /**
     * Closed dealers are skipped before conversion, so they never reach the list even though
     * cacheLocations stored them.
     */
    private List<LocationInfo> toLocationsWithFilter(List<DealerInfo> stations) {
        List<LocationInfo> result = new ArrayList<>();
        for (DealerInfo station : stations) {
            if (!station.isOpenNow()) {
                continue;
            }
            final LocationInfo convert = locationConverter.create(station);
            if (convert != null) {
                result.add(convert);
            }
        }

        return result;
    }

    /**
     * Hides the list and filter button and marks no results, all together. Every error path uses
     * it, as do empty dealer and category results.
     */
    private void hideResults() {
        listVisibleSubject.call(false);
        chargingFilterVisibleSubject.call(false);
        hasResultsSubject.call(false);
    }

    /**
     * filterValue is "Changed" or "NotChanged", telling analytics whether the user edited filters
     * before leaving the filter screen.
     */
    private void trackFilterBackToResults(String filterValue) {
        analytics.trackWithParam(AnalyticsEvent.CHARGING_FILTERS_BACK_TO_SEARCH_RESULTS,
                new de.torvatec.connected.lib.common.util.Pair<ParameterKey, String>(ParameterKey.FILTER_VALUES, filterValue));
    }
}
