/*
 * Builds the trip-related objects for the manager layer from injected services. createTrip wraps a
 * model in a DefaultTrip fed by the commute stream for the model's destination id.
 * createTripSummary and createTripDetails first look up the trip and then its destination through
 * the sync service, and return null if either lookup fails. createTripRoute builds a command with
 * no lookup. Every created object gets its own new CompositeSubscription, so disposing one never
 * cancels another's subscriptions. fetchGatewayTrip is the one place where travel-time streams are
 * obtained, and subclasses can override it.
 */
package de.torvatec.connected.lib.trips.manager;

import android.support.annotation.NonNull;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.apis.gateway.models.traveltime.TravelTimeEntry;
import de.torvatec.connected.lib.commutecache.CommuteSource;
import de.torvatec.connected.lib.common.e.SessionPhase;
import de.torvatec.connected.lib.common.util.VehicleCapabilities;
import de.torvatec.connected.lib.common.util.time.DateTimeFormatter;
import de.torvatec.connected.lib.driver_sync.service.DriverSyncService;
import de.torvatec.connected.lib.distance.DistanceFormatter;
import de.torvatec.connected.lib.formatting.TimeFormatter;
import de.torvatec.connected.lib.formatting.TrafficInfoProvider;
import de.torvatec.connected.lib.location.geocode.Location2;
import de.torvatec.connected.lib.trips.manager.currenttrip.ArrivalContract;
import de.torvatec.connected.lib.trips.manager.currenttrip.ArrivalPresenter;
import de.torvatec.connected.lib.trips.sync.SyncTripCommand;
import de.torvatec.connected.lib.trips.sync.TripCommand;
import de.torvatec.connected.lib.trips.viewmodel.TripViewModel;
import de.torvatec.connected.lib.trips.viewmodel.TripViewModelImpl;
import de.torvatec.connected.lib.trips.services.CurrentTripRepository;
import de.torvatec.connected.lib.vehicle.services.VehicleRepository;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public class DefaultTripFactory implements TripFactory {

    protected TrafficInfoProvider trafficFormatter;
    protected DistanceFormatter distanceFormatter;
    protected AnalyticsTracker dataStore;
    public VehicleCapabilities resourceProvider;
    protected VehicleRepository vehicleService;
    protected CurrentTripRepository tripService;
    protected DriverSyncService tripSource;
    private CommuteSource commuteSource;
    private DateTimeFormatter durationFormatter;
    private TimeFormatter timeFormatter;
    private com.jakewharton.rxrelay.Relay<SessionPhase, SessionPhase> cache;
    private rx.subjects.Subject<Boolean, Boolean> onlineSubject;

    public DefaultTripFactory(DriverSyncService tripSource, CommuteSource commuteSource,
            TrafficInfoProvider trafficFormatter, DistanceFormatter distanceFormatter,
            DateTimeFormatter durationFormatter, TimeFormatter timeFormatter, AnalyticsTracker dataStore,
            com.jakewharton.rxrelay.Relay<SessionPhase, SessionPhase> cache, rx.subjects.Subject<Boolean, Boolean> onlineSubject,
            VehicleRepository vehicleService, CurrentTripRepository tripService, VehicleCapabilities resourceProvider) {

        this.tripSource = tripSource;
        this.commuteSource = commuteSource;
        this.trafficFormatter = trafficFormatter;
        this.distanceFormatter = distanceFormatter;
        this.durationFormatter = durationFormatter;
        this.timeFormatter = timeFormatter;
        this.dataStore = dataStore;
        this.cache = cache;
        this.onlineSubject = onlineSubject;
        this.vehicleService = vehicleService;
        this.tripService = tripService;
        this.resourceProvider = resourceProvider;
    }

    @Override
    public Trip createTrip(@NonNull de.torvatec.connected.lib.trips.model.Trip trip) {
        // No location lookup happens here: the stream is keyed on the model's own destination
        // location id, so a wrapper is built even when that location is unknown to the sync
        // service.
        Observable<TravelTimeEntry> gatewayObservable = fetchGatewayTrip(trip.getDestinationLocationId());
        // A fresh composite per trip keeps each wrapper's dispose confined to its own
        // subscription.
        return new DefaultTrip(trip, trafficFormatter, distanceFormatter, gatewayObservable, new CompositeSubscription());
    }

    @Override
    public ArrivalContract createTripDetails(@NonNull String tripId) {
        // A null result, meaning an unknown id, skips straight to returning null.
        de.torvatec.connected.lib.trips.model.Trip tripData = tripSource.getTrip(tripId);
        if (tripData != null) {
            Location2 location = tripSource.getLocation(tripData.getDestinationLocationId());
            if (location != null) {
                // The details presenter is not handed a travel-time stream; it receives the
                // commute source itself, along with the session-phase relay and the online
                // subject.
                return new ArrivalPresenter(tripData, location, commuteSource, tripService, distanceFormatter, trafficFormatter, durationFormatter, cache, onlineSubject, new CompositeSubscription(), dataStore);
            }
        }

        // Reached when either the trip or its destination location is missing, matching the null
        // contract in TripFactory.
        return null;
    }

    @Override
    public TripViewModel createTripSummary(@NonNull String tripId) {
        de.torvatec.connected.lib.trips.model.Trip trip = tripSource.getTrip(tripId);
        if (trip != null) {
            Location2 location = tripSource.getLocation(trip.getDestinationLocationId());
            if (location != null) {
                // Here the stream is keyed on the id of the looked-up location, whereas createTrip
                // uses the model's destination id directly.
                Observable<TravelTimeEntry> gatewayObservable = fetchGatewayTrip(location.getId());
                return new TripViewModelImpl(trip, location, tripSource, tripService,
                        gatewayObservable, trafficFormatter, durationFormatter, distanceFormatter,
                        timeFormatter, new CompositeSubscription(), dataStore);
            }
        }
        return null;
    }

    @Override
    public TripCommand createTripRoute(@NonNull String tripId) {
        // No lookup is done, so this never returns null, even for an unknown id.
        return new SyncTripCommand(tripSource, tripId);
    }

    /**
     * Protected hook that every factory method needing travel times goes through.
     */
    protected Observable<TravelTimeEntry> fetchGatewayTrip(String locationId) {
        return commuteSource.getCommute(locationId);
    }

}
