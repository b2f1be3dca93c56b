/*
 * Backs a destination search screen. Place picks are resolved through the sync service and
 * reported on publish subjects, and the search-route button emits a route event and tracks it. The
 * latest device location is kept as a one-point bounds for the search UI. The location
 * subscription starts in the constructor and lives in the supplied CompositeSubscription, so
 * deinit stops bounds updates; init does nothing and does not restart them.
 */
package de.torvatec.connected.lib.destinations.search;

import com.velmeto.api.maps.model.LatLng;
import com.velmeto.api.maps.model.LatLngBounds;
import com.google.android.gms.location.places.Place;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.constants.AnalyticsEvent;
import de.torvatec.connected.lib.location.geocode.Location2;
import de.torvatec.connected.lib.driver_sync.service.DriverSyncService;
import de.torvatec.connected.lib.location.source.LocationRegionProvider;
import de.torvatec.connected.lib.routing.GenericSearchRoute;

import rx.Observable;

public class DestinationSearchPresenter implements DestinationSearchView {

    /**
     * Publish subjects do not replay, so only subscribers present when an event fires receive it.
     */
    private rx.subjects.PublishSubject<GenericSearchRoute> searchRoute = rx.subjects.PublishSubject.create();
    private rx.subjects.PublishSubject<String> placeName = rx.subjects.PublishSubject.create();
    private rx.subjects.PublishSubject<Void> noResult = rx.subjects.PublishSubject.create();

    private DriverSyncService locationResolver;
    private rx.subscriptions.CompositeSubscription subscriptions;
    private AnalyticsTracker analytics;
    private LocationRegionProvider locationProvider;
    /**
     * Stays null until the first non-null location arrives, so callers of getBounds must handle
     * null.
     */
    private LatLngBounds bounds = null;

    public DestinationSearchPresenter(rx.subscriptions.CompositeSubscription subscriptions,
                                      LocationRegionProvider locationProvider, DriverSyncService locationResolver,
                                      AnalyticsTracker analytics) {
        this.locationResolver = locationResolver;
        this.subscriptions = subscriptions;
        this.analytics = analytics;
        this.locationProvider = locationProvider;
        // Subscribes during construction so that bounds follow location from the start. The
        // subscription is added to the same container that deinit calls clear() on.
        subscribeLocation();
    }

    @Override
    public void init() {
    }

    @Override
    public void onSearchRouteClicked() {
        searchRoute.onNext(GenericSearchRoute.GENERIC_SEARCH_ROUTE);
        analytics.track(AnalyticsEvent.DESTINATION_SEARCH_BUTTON_CLICKED);
    }

    @Override
    public void deinit() {
        // clear unsubscribes every subscription in the container, including the location one, but
        // leaves the container usable for later adds.
        subscriptions.clear();
    }

    @Override
    public void onPlaceSelected(Place place) {
        // A resolved place emits its Location2 id on the place name stream. An unresolved one
        // emits a null item on noResult as a bare signal.
        Location2 location2 = locationResolver.resolvePlace(place);
        if (location2 != null) {
            placeName.onNext(location2.getId());
        } else {
            noResult.onNext(null);
        }
    }

    @Override
    public LatLngBounds getBounds() {
        return bounds;
    }

    @Override
    public Observable<GenericSearchRoute> getSearchRoute() {
        return searchRoute;
    }

    @Override
    public Observable<String> getPlaceName() {
        return placeName;
    }

    @Override
    public rx.subjects.PublishSubject<Void> getNoResult() {
        return noResult;
    }


    private void subscribeLocation() {
        subscriptions.add(
                locationProvider.locationUpdates()
                        .subscribe(new rx.functions.Action1() {
                            @Override
                            public void call(Object latLng) {
                                // The raw Action1 receives Object, so the cast fails if the stream
                                // emits anything other than LatLng. A null passes the cast and is
                                // ignored below.
                                updateBounds((LatLng) latLng);
                            }

                            public void updateBounds(LatLng latLng) {
                                if (latLng != null) {
                                    // Each update replaces the bounds with a box around just the
                                    // newest point rather than growing the previous one.
                                    bounds = LatLngBounds.builder()
                                            .include(latLng)
                                            .build();
                                }
                            }

                        })
        );
    }

}
