package de.torvatec.connected.lib.commutecache;

import com.velmeto.api.maps.model.LatLng;

import com.jakewharton.rxrelay.BehaviorRelay;

import de.torvatec.connected.lib.apis.gateway.IMapGatewayApi;
import de.torvatec.connected.lib.apis.gateway.models.routing.RouteProvider;
import de.torvatec.connected.lib.apis.gateway.models.routing.RouteRequest;
import de.torvatec.connected.lib.apis.gateway.models.traveltime.TravelTimeEntry;
import de.torvatec.connected.lib.apis.gateway.models.traveltime.TravelTimeResponse;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.connectivity.ConnectivityMonitor;
import de.torvatec.connected.lib.location.source.LocationRegionProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.Subscription;

/**
 * Holds one entry per destination id in commutes and refreshes all of them together on a timer;
 * the timer only runs while ready is true.
 */
public class CommuteCache implements CommuteSource {

    /**
     * Read by getCommute to decide whether to fetch at once; written last in onReadinessChanged,
     * after the timer was started or stopped.
     */
    private Boolean ready;

    private LatLng location;

    private IMapGatewayApi gatewayApi;

    private RouteProvider requestBuilder;

    private LocationRegionProvider locationProvider;

    private ConnectivityMonitor networkStateProvider;

    private SchedulerProvider schedulers;

    private CacheUpdaterFactory updaterFactory;

    private BehaviorRelay<Boolean> hasLocation = BehaviorRelay.create();

    private BehaviorRelay<Boolean> networkAvailable = BehaviorRelay.create();

    private Subscription refreshSubscription;

    private Map<String, BehaviorRelay<TravelTimeEntry>> commutes;

    /**
     * Construct the cache instance.
     * <p/>
     * <p>The cache is self-sufficient and governs itself in some ways: It listens for location
     * changes, refreshes commute data and caches the responses. In addition, the periodic refresh
     * only runs while its position and the network requirements are satisfied.</p>
     * <p/>
     * <p>Behind all this self-government stays are the following requirements:</p>
     * <p/>
     * <ul> <li> "have a location" means a location other than NULL is propagated
     * by the location provider </li> <li> the network is available if the {@link
     * ConnectivityMonitor} has a connection </li> </ul>
     *
     * @param gatewayApi Api for getting commutes
     * @param requestBuilder {@link RouteProvider} for creating routes
     * @param locationProvider provider for location updates
     * @param schedulers provides RxJava scheduler
     * @param updaterFactory Creates cache update actions
     * @param networkStateProvider Monitors the connectivity
     */
    public CommuteCache(IMapGatewayApi gatewayApi,
                        RouteProvider requestBuilder,
                        LocationRegionProvider locationProvider,
                        SchedulerProvider schedulers,
                        CacheUpdaterFactory updaterFactory,
                        ConnectivityMonitor networkStateProvider) {
        // commutes must stay a ConcurrentHashMap: removeEmptyEntries removes while iterating, and
        // a plain HashMap would throw ConcurrentModificationException.
        this.commutes = new ConcurrentHashMap<>();
        this.ready = false;
        this.gatewayApi = gatewayApi;
        this.requestBuilder = requestBuilder;
        this.locationProvider = locationProvider;
        this.schedulers = schedulers;
        this.updaterFactory = updaterFactory;
        this.networkStateProvider = networkStateProvider;
        // These subscriptions start inside the constructor, so every field they read must already
        // be assigned above.
        subscribeLocation();
        subscribeNetwork();
        observeReadiness();
    }

    @Override
    public rx.Observable<TravelTimeEntry> getCommute(String destinationId) {
        if (!commutes.containsKey(destinationId)) {
            // When not ready, no fetch happens here; the entry is created empty and is filled by
            // the first refresh tick after readiness returns.
            if (this.ready) {
                // The updater covers the whole map, so a null result of this fetch pushes null to
                // every cached entry, not just this one.
                CacheUpdateAction updater = updaterFactory.create(commutes);
                fetchCommute(destinationId).subscribe(updater);
            }
            // Only missing ids get a new entry; repeated calls return the same stored instance.
            commutes.put(destinationId, BehaviorRelay.create());
        }
        return commutes.get(destinationId);
    }

    @Override
    public void refresh(String destinationId) {
        if (commutes.containsKey(destinationId)) {
            // A single-entry map limits the update, so a null response from a failed fetch clears
            // only this destination instead of the whole cache.
            Map<String, BehaviorRelay<TravelTimeEntry>> singleCache = new HashMap<>();
            singleCache.put(destinationId, commutes.get(destinationId));
            CacheUpdateAction updater = updaterFactory.create(singleCache);
            fetchCommute(destinationId).subscribe(updater);
        }
    }

    @Override
    public rx.Observable<Collection<TravelTimeEntry>> getCommutes(Collection<String> destinationIds) {
        // location may still be null here; when no request is built the result is a single null,
        // and nothing is written to commutes.
        RouteRequest request = requestBuilder.createRoute(location, destinationIds);
        return request != null
               ? requestCommute(request).map(new Func1<TravelTimeResponse, Collection<TravelTimeEntry>>() {
            @Override
            public Collection<TravelTimeEntry> call(final TravelTimeResponse response) {
                return extractDestinations(response);
            }

            private Collection<TravelTimeEntry> extractDestinations(final TravelTimeResponse response) {
                // A null response, including the null fallback after failed retries, becomes a
                // null collection, so subscribers must check for null.
                return response != null && response.getDestinations() != null
                       ? response.getDestinations()
                       : null;
            }
        }).subscribeOn(schedulers.ioScheduler()).observeOn(schedulers.computationScheduler())
               : rx.Observable.just((Collection<TravelTimeEntry>) null);
    }

    /**
     * Update the location from the regions source and update the assumption of having a location.
     */
    private void subscribeLocation() {
        locationProvider.locationUpdates().subscribe(new Action1<LatLng>() {
            @Override
            public void call(final LatLng next) {
                updateLocation(next);
            }

            private void updateLocation(final LatLng location) {
                CommuteCache.this.location = location;
                // A null location is still stored and reports false, which drops readiness and
                // stops the refresh timer.
                hasLocation.call(CommuteCache.this.location != null);
            }
        });
    }

    /**
     * Update the assumption of being able to use the network connection.
     */
    private void subscribeNetwork() {
        networkStateProvider.observeConnectivity().subscribe(new Action1<Boolean>() {
            @Override
            public void call(final Boolean next) {
                updateNetworkAvailable(next);
            }

            private void updateNetworkAvailable(final Boolean available) {
                networkAvailable.call(available);
            }
        });
    }

    /**
     * Observe the conditions under which the cache is able to deliver the data and request them.
     */
    private void observeReadiness() {
        combineReadiness().subscribe(new Action1<Boolean>() {
            @Override
            public void call(final Boolean ready) {
                onReadinessChanged(ready);
            }

            private void onReadinessChanged(final Boolean ready) {
                if (ready) {
                    startRefreshTimer();
                } else if (refreshSubscription != null && !refreshSubscription
                        .isUnsubscribed()) {
                    refreshSubscription.unsubscribe();
                    // Pushes null to every cached entry, so observers see null instead of stale
                    // commutes.
                    flushCache();
                }
                CommuteCache.this.ready = ready;
            }
        });
    }

    /**
     * Connect all requirements to determine the readiness of the cache to deliver and request data.
     *
     * @return sequence of boolean values which represent the current {@link CommuteCache#ready}
     * state
     */
    private rx.Observable<Boolean> combineReadiness() {
        return rx.Observable.combineLatest(hasLocation, networkAvailable, new Func2<Boolean, Boolean, Boolean>() {
            @Override
            public Boolean call(final Boolean hasLocation, final Boolean networkAvailable) {
                return combine(hasLocation, networkAvailable);
            }

            private Boolean combine(final Boolean hasLocation, final Boolean networkAvailable) {
                // Both flags are unboxed, so neither source may emit null; readiness needs a
                // location and a network at the same time.
                return hasLocation && networkAvailable;
            }
        }).distinctUntilChanged();
    }

    private void flushCache() {
        // A null response makes CacheUpdater send null to every entry of commutes.
        rx.Observable.just((TravelTimeResponse) null)
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.computationScheduler())
                .subscribe(updaterFactory.create(commutes));
    }

    /**
     * Request the route for one destination. When no request can be built for it, returns null in
     * the {@link rx.Observable}.
     *
     * @param destinationId destination id
     * @return sequence of the destination as part of a TravelTimeResponse or null
     */
    private rx.Observable<TravelTimeResponse> fetchCommute(String destinationId) {
        rx.Observable<TravelTimeResponse> empty = rx.Observable.just((TravelTimeResponse) null);
        RouteRequest request = requestBuilder.createRoute(location, destinationId);
        // Without a request the result is a single null, which the updater handles the same way as
        // a failed fetch.
        return (request != null ? requestCommute(request) : empty)
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.computationScheduler());
    }

    /**
     * Request the commuting destinations from gateway. When the request fails it will be retried
     * maximal 2 times. In the case of an error a null will be propagated.
     *
     * @param request request body
     * @return sequence of a Destination list as part of a TravelTimeResponse or a null
     */
    private rx.Observable<TravelTimeResponse> requestCommute(final RouteRequest request) {
        return gatewayApi.getCommute(request)
                .retry(new Func2<Integer, Throwable, Boolean>() {
                    @Override
                    public Boolean call(final Integer attempt, final Throwable throwable) {
                        return retry(attempt, throwable);
                    }

                    private Boolean retry(final Integer count, final Throwable error) {
                        // Only the attempt count decides; every error type is retried while the
                        // count is at most 2.
                        return count <= 2;
                    }
                })
                .onErrorReturn(new Func1<Throwable, TravelTimeResponse>() {
                    @Override
                    public TravelTimeResponse call(final Throwable throwable) {
                        return fallback(throwable);
                    }

                    private TravelTimeResponse fallback(final Throwable error) {
                        // The error is discarded; null is the only failure signal passed on.
                        return null;
                    }
                });
    }

    /**
     * Start updating the commutes stored in the internal cache every two minutes when the destination,
     * location and network requirements are satisfied.
     */
    private void startRefreshTimer() {
        // Keeps repeated true readiness signals from stacking several timers.
        if (refreshSubscription == null || refreshSubscription.isUnsubscribed()) {
            // 0L and 120L seconds correspond to the two-minute refresh described above.
            refreshSubscription = rx.Observable.interval(0L, 120L, TimeUnit.SECONDS)
                    .filter(new Func1<Long, Boolean>() {
                        @Override
                        public Boolean call(final Long tick) {
                            return tick(tick);
                        }

                        private Boolean tick(final Long tick) {
                            // Unobserved entries are purged first, so a cache whose entries all
                            // lost their observers counts as empty and sends no request.
                            removeEmptyEntries();
                            return location != null && !commutes.isEmpty();
                        }
                    })
                    .observeOn(schedulers.ioScheduler())
                    .flatMap(new Func1<Long, rx.Observable<TravelTimeResponse>>() {
                        @Override
                        public rx.Observable<TravelTimeResponse> call(final Long tick) {
                            return fetch(tick);
                        }

                        private rx.Observable<TravelTimeResponse> fetch(final Long tick) {
                            return fetchCommutes();
                        }
                    })
                    .observeOn(schedulers.computationScheduler())
                    .subscribe(updaterFactory.create(commutes));
        }
    }

    /**
     * Remove cached commutes which are not observed by clients anymore.
     */
    private void removeEmptyEntries() {
        for (Map.Entry<String, BehaviorRelay<TravelTimeEntry>> entry : commutes.entrySet()) {
            if (!commutes.get(entry.getKey()).hasObservers()) {
                commutes.remove(entry.getKey());
            }
        }
    }

    /**
     * Request all currently cached commutes.
     *
     * @return sequence of destinations as part of a TravelTimeResponse or null
     */
    private rx.Observable<TravelTimeResponse> fetchCommutes() {
        // Copies the keys so the request is built from a snapshot while entries may be added or
        // removed concurrently.
        ArrayList<String> list = new ArrayList<>(commutes.keySet());
        RouteRequest request = requestBuilder.createRoute(location, list);
        // request is used without a null check, so createRoute must return one here; the tick
        // check has already required a non-null location and a non-empty cache.
        return !request.getDestinations().isEmpty() ? requestCommute(request) : rx.Observable.just((TravelTimeResponse) null);
    }
}
