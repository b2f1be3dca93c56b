/*
 * Sends device sync requests to the map gateway and applies the returned trip search result to the
 * location and trip stores. Both public methods build a request from the factory with a device
 * state and pass it through the shared sync pipeline. That pipeline calls the gateway on the io
 * scheduler, delivers results on the computation scheduler, and records sent, success and failed
 * analytics events. performSync subscribes itself and stores the response; performLogoutSync
 * leaves subscription to the caller and only signals arrival with a Singleton.
 */
package de.torvatec.connected.lib.driver_sync.remote;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.constants.AnalyticsEvent;
import de.torvatec.connected.lib.apis.gateway.IMapGatewayApi;
import de.torvatec.connected.lib.apis.gateway.models.sync.device.DeviceState;
import de.torvatec.connected.lib.apis.gateway.models.sync.device.DeviceSyncRequest;
import de.torvatec.connected.lib.apis.gateway.models.sync.device.DeviceSyncRequestFactory;
import de.torvatec.connected.lib.apis.gateway.models.trips.Trip;
import de.torvatec.connected.lib.apis.gateway.models.trips.TripSearchResult;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.singleton.Singleton;
import de.torvatec.connected.lib.location.geocode.LocationRepository;
import de.torvatec.connected.lib.trips.model.TripRepository;
import de.torvatec.connected.lib.usersession.UserSession;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Implementation of a {@link RemoteDriverSyncApi}
 */

public class RemoteDriverSync implements RemoteDriverSyncApi
{
    private static final Logger LOG = LoggerFactory.getLogger("console");

    private IMapGatewayApi mapGatewayApi;
    private UserSession userSession;
    private LocationRepository locationStore;
    private TripRepository tripStore;
    private SchedulerProvider schedulers;
    private DeviceSyncRequestFactory syncRequestFactory;
    private AnalyticsTracker eventTracker;

    public RemoteDriverSync(IMapGatewayApi mapGatewayApi, UserSession userSession,
                            LocationRepository locationStore, TripRepository tripStore,
                            SchedulerProvider schedulers, DeviceSyncRequestFactory
                                    syncRequestFactory, AnalyticsTracker eventTracker)
    {
        this.mapGatewayApi = mapGatewayApi;
        this.userSession = userSession;
        this.locationStore = locationStore;
        this.tripStore = tripStore;
        this.schedulers = schedulers;
        this.syncRequestFactory = syncRequestFactory;
        this.eventTracker = eventTracker;
    }

    @Override
    public void performSync()
    {
        // throttleWithTimeout holds each response until 1000 seconds pass without another. When
        // the source completes first, the held response is emitted at completion, so a
        // single-response call is handled as soon as it completes.
        sync(syncRequestFactory.createSyncRequest(DeviceState.LOGGED_IN)).throttleWithTimeout(1000, TimeUnit.SECONDS)
                .subscribe(new Action1<TripSearchResult>()
                {
                    @Override
                    public void call(TripSearchResult response)
                    {
                        LOG.debug("Logged in performSync success");

                        // Runs on the computation scheduler because of observeOn in sync.
                        handleResponse(response);
                    }
                }, new Action1<Throwable>()
                {
                    @Override
                    public void call(Throwable throwable)
                    {
                        // On error the stores are left unchanged; the failure is only logged here
                        // and tracked as failed in sync.
                        LOG.warn("Logged in performSync error", throwable);
                    }
                });
    }

    @Override
    public Observable<Singleton> performLogoutSync()
    {
        // Nothing is sent until the caller subscribes. throttleFirst passes the first response and
        // drops any further one within 1000 seconds, and an error reaches the subscriber
        // unchanged.
        return sync(syncRequestFactory.createSyncRequest(DeviceState.LOGOUT)).throttleFirst(1000, TimeUnit.SECONDS).map
                (new Func1<TripSearchResult, Singleton>()
                {
                    @Override
                    public Singleton call(TripSearchResult tripSearchResult)
                    {
                        // The response content is discarded; only the fact that one arrived is
                        // reported.
                        return Singleton.INSTANCE;
                    }
                });
    }

    private Observable<TripSearchResult> sync(DeviceSyncRequest request)
    {
        // The request is tied to the session's usid as read when sync is called, not when the
        // observable is subscribed.
        return mapGatewayApi.sync(userSession.getUsid(), request).subscribeOn(schedulers.ioScheduler()).observeOn
                (schedulers.computationScheduler()).doOnSubscribe(new Action0()
        {
            @Override
            public void call()
            {
                // Fires on subscription, so a returned logout observable that is never subscribed
                // records nothing.
                eventTracker.track(AnalyticsEvent.DRIVER_SYNC_SENT);
            }
        }).doOnNext(new Action1<TripSearchResult>()
        {
            @Override
            public void call(TripSearchResult response)
            {
                eventTracker.track(AnalyticsEvent.DRIVER_SYNC_SUCCESS);
            }
        }).doOnError(new Action1<Throwable>()
        {
            @Override
            public void call(Throwable throwable)
            {
                eventTracker.track(AnalyticsEvent.DRIVER_SYNC_FAILED);
            }
        });
    }

    private void handleResponse(TripSearchResult response)
    {
        // Locations are applied before trips, and each store is touched only when its list is not
        // null.
        storeLocations(response);
        storeTrips(response);
    }

    private void storeLocations(TripSearchResult response)
    {
        if (response.getLocations() != null)
        {
            locationStore.updateLocations(response.getLocations());
        }
    }

    private void storeTrips(TripSearchResult response)
    {
        List<Trip> trips = response.getTrips();

        // A null list leaves the stored trips as they were, while an empty list is passed on to
        // replaceTrips.
        if (trips != null)
        {
            tripStore.replaceTrips(trips);
        }
    }
}
