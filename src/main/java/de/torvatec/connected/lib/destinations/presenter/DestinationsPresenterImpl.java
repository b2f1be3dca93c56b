/*
 * Loads dealers from the nearby-destinations repository, caches them by id, maps them to
 * LocationInfo items and publishes them through relays for the view layer, along with loading
 * states. init starts both the dealer load and the show-more click handling, and both
 * subscriptions are held in the injected CompositeSubscription that deinit unsubscribes. User
 * actions come back in through selectDestination and onGoNowClicked, which call DriverSyncService,
 * record analytics and then emit on the selection or go-now relays. getDestination reads from the
 * last list the destinations relay holds, so it depends on a load having emitted.
 */
package de.torvatec.connected.lib.destinations.presenter;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.PublishRelay;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.constants.AnalyticsEvent;
import de.torvatec.connected.lib.constants.ParameterKey;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.destinations.core.dealers.DealerInfo;
import de.torvatec.connected.lib.destinations.repository.NearbyDestinationsRepository;
import de.torvatec.connected.lib.driver_sync.service.DriverSyncService;
import de.torvatec.connected.lib.location.trip.LocationFactory;
import de.torvatec.connected.lib.location.trip.LocationInfo;
import de.torvatec.connected.lib.routing.DealersDestination;
import de.torvatec.connected.lib.trips.model.Trip;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

/**
 * A presenter for the destinations for dealers specifically.
 */
public class DestinationsPresenterImpl implements DestinationsPresenter {

    /**
     * Filled from every emitted dealer list and never cleared; a dealer whose id is already
     * present replaces the earlier entry.
     */
    private Map<String, DealerInfo> destinationsById = new HashMap<>();
    /**
     * Keeps the latest list, so late subscribers and getDestination see it at once; it receives an
     * empty list when loading fails.
     */
    private BehaviorRelay<List<LocationInfo>> destinations = BehaviorRelay.create();
    private BehaviorRelay<LoadingState> loadingState = BehaviorRelay.create();
    private PublishRelay<Void> showMoreClicks = PublishRelay.create();
    private PublishRelay<LocationInfo> destinationSelections = PublishRelay.create();
    private PublishRelay<DealersDestination> screenNavigation = PublishRelay.create();
    private PublishRelay<String> goNowEvents = PublishRelay.create();

    private DriverSyncService driverSyncService;
    private NearbyDestinationsRepository dealerRepository;
    private LocationFactory locationMapper;
    private rx.subscriptions.CompositeSubscription subscriptions;
    private AnalyticsTracker analytics;


    /**
     * Constructor.
     * @param driverSyncService {@link DriverSyncService} to be used for persisting dealers and creating trips.
     * @param dealerRepository {@link NearbyDestinationsRepository} as the dealer data source.
     * @param locationMapper For mapping entities between {@link LocationInfo} and the data source entities.
     * @param subscriptions for storing / bulk cancelling of subscriptions.
     * @param analytics For tracking analytics.
     */
    public DestinationsPresenterImpl(DriverSyncService driverSyncService,
                                     NearbyDestinationsRepository dealerRepository,
                                     LocationFactory locationMapper,
                                     rx.subscriptions.CompositeSubscription subscriptions,
                                     AnalyticsTracker analytics) {
        this.driverSyncService = driverSyncService;
        this.dealerRepository = dealerRepository;
        this.locationMapper = locationMapper;
        this.subscriptions = subscriptions;
        this.analytics = analytics;
    }

    /** {@inheritDoc} */
    @Override
    public void init() {
        loadDestinations();
        observeShowMoreClicks();
    }


    /** {@inheritDoc} */
    @Override
    public void deinit() {
        // Unlike clear, unsubscribe leaves the composite unusable: anything added afterwards is
        // unsubscribed at once, so calling init again on this instance loads nothing.
        subscriptions.unsubscribe();
    }


    /** {@inheritDoc} */
    @Override
    public BehaviorRelay<List<LocationInfo>> getDestinations() {
        return destinations;
    }

    /** {@inheritDoc} */
    @Override
    public LocationInfo getDestination(int position) {
        // Precondition: the relay has emitted at least once, else getValue returns null and this
        // throws. The position must lie within that last list, and indices follow the mapped list,
        // not the raw dealer list.
        return destinations.getValue().get(position);
    }

    /** {@inheritDoc} */
    @Override
    public BehaviorRelay<LoadingState> getLoadingState() {
        return loadingState;
    }

    /** {@inheritDoc} */
    @Override
    public PublishRelay<Void> getShowMoreClicks() {
        return showMoreClicks;
    }

    /** {@inheritDoc} */
    @Override
    public PublishRelay<DealersDestination> getScreenNavigation() {
        return screenNavigation;
    }

    /** {@inheritDoc} */
    @Override
    public void selectDestination(LocationInfo destination) {
        // Persisting, tracking and emitting run in this order on the caller's thread, so selection
        // subscribers are notified only after persistLocation returns.
        driverSyncService.persistLocation(destinationsById.get(destination.getName()));
        analytics.track(AnalyticsEvent.OPEN_DEALER_SEARCH_RESULT);
        destinationSelections.call(destination);
    }

    /** {@inheritDoc} */
    @Override
    public void onGoNowClicked(LocationInfo destination) {
        // The trip is created synchronously, and go-now subscribers receive only its id, not the
        // Trip itself.
        Trip trip = driverSyncService.createTripFromPlace(destination);
        analytics.trackWithParam(
                AnalyticsEvent.DESTINATION_CARD_GO_NOW_CLICKED,
                new Pair<ParameterKey, String>(ParameterKey.SECTION_TYPE, "Dealer"));
        goNowEvents.call(trip.getId());
    }

    /** {@inheritDoc} */
    @Override
    public Observable<String> getGoNowEvents() {
        return goNowEvents;
    }


    /** {@inheritDoc} */
    @Override
    public Observable<LocationInfo> getDestinationSelections() {
        return destinationSelections.asObservable();
    }


    private void loadDestinations() {
        // Emitted before subscribing, so INIT_LOADING always comes before the completed or error
        // state, even when the repository emits synchronously.
        loadingState.call(LoadingState.INIT_LOADING);
        subscriptions.add(dealerRepository.getPmaDealers().subscribe(new Subscriber<List<DealerInfo>>() {
            @Override
            public void onError(Throwable e) {
                // On failure the error state, the error event and an empty list are emitted; the
                // empty list replaces any list delivered by earlier onNext calls, so list
                // observers stop waiting.
                loadingState.call(LoadingState.LOADING_COMPLETED_WITH_ERROR_AND_MESSAGE);
                analytics.track(AnalyticsEvent.PMA_DEALER_SEARCH_ERROR);
                destinations.call(Collections.<LocationInfo>emptyList());
            }

            @Override
            public void onNext(List<DealerInfo> dealers) {
                // Each emitted list is cached and published in full. With several emissions the
                // relay holds only the latest mapped list, while the id cache keeps the union of
                // all of them.
                onDestinationsLoaded(dealers);
            }

            @Override
            public void onCompleted() {
                // The success state and its analytics event come only after the stream completes,
                // not after the first list.
                loadingState.call(LoadingState.LOADING_COMPLETED);
                analytics.track(AnalyticsEvent.PMA_DEALER_SEARCH_SUCCESS);
            }

            public void onDestinationsLoaded(List<DealerInfo> dealers) {
                cacheDestinations(dealers);
                destinations.call(mapToLocations(dealers));
            }
        }));
    }



    private void observeShowMoreClicks() {
        // Stays active until deinit; every item pushed into showMoreClicks triggers navigation to
        // ALL_DEALERS_SCREEN, followed by an analytics event.
        subscriptions.add(showMoreClicks.subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                onShowMoreClicked(aVoid);
            }

            public void onShowMoreClicked(Void aVoid) {
                screenNavigation.call(DealersDestination.ALL_DEALERS_SCREEN);
                analytics.track(AnalyticsEvent.SHOW_MORE_DEALERS_BUTTON_CLICKED);
            }
        }));
    }


    private void cacheDestinations(List<DealerInfo> destinations) {
        for (DealerInfo dealer : destinations) {
            destinationsById.put(dealer.getId(), dealer);
        }
    }


    private List<LocationInfo> mapToLocations(List<DealerInfo> dealers) {
        List<LocationInfo> result = new ArrayList<>();
        for (DealerInfo dealer : dealers) {
            LocationInfo currentInfo = locationMapper.create(dealer);
            // Dealers the factory cannot map are dropped, so positions shift: with three dealers
            // where the second maps to null, the list has two entries and position 1 is the third
            // dealer.
            if (currentInfo != null) {
                result.add(currentInfo);
            }
        }
        return result;
    }
}
