/*
 * Builds a DeviceSyncRequest from the current state of the location and trip repositories.
 * createSyncRequest first copies the observed locations and trips into the locations and trips
 * fields. The private builders then turn each entry into a sync entry through the injected
 * mappers, and collect the ids of deleted locations and of the trips returned by getPastTrips. The
 * push token is read from the TokenProvider each time a request is built, while brand and bundle
 * id are fixed at construction.
 */
package de.torvatec.connected.lib.apis.gateway.models.sync.device;

import de.torvatec.connected.lib.apis.gateway.models.sync.device.location.LocationSyncRequest;
import de.torvatec.connected.lib.apis.gateway.models.sync.device.location.LocationSyncRequestFactory;
import de.torvatec.connected.lib.apis.gateway.models.sync.device.trip.TripSyncRequest;
import de.torvatec.connected.lib.apis.gateway.models.sync.device.trip.TripSyncRequestFactory;
import de.torvatec.connected.lib.location.geocode.Location2;
import de.torvatec.connected.lib.location.geocode.LocationRepository;
import de.torvatec.connected.lib.push_notifications.token2.TokenProvider;
import de.torvatec.connected.lib.trips.model.Trip;
import de.torvatec.connected.lib.trips.model.TripRepository;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class DeviceSyncRequestCreator implements DeviceSyncRequestFactory {
    private LocationRepository locationRepository;
    private LocationSyncRequestFactory locationMapper;
    private TripRepository tripRepository;
    private TripSyncRequestFactory tripMapper;

    private String appBrand;
    private String appBundleId;

    /**
     * These fields are filled by createSyncRequest and read by buildLocations and buildTrips. Each
     * call overwrites what the previous call stored, and both fields stay null until the first
     * call.
     */
    private List<Location2> locations;
    private List<Trip> trips;

    private TokenProvider tokenProvider;

    public DeviceSyncRequestCreator(LocationRepository locationRepository,
                                    LocationSyncRequestFactory locationMapper,
                                    TripRepository tripRepository,
                                    TripSyncRequestFactory tripMapper,
                                    TokenProvider tokenProvider,
                                    String appBrand,
                                    String appBundleId) {
        this.locationRepository = locationRepository;
        this.locationMapper = locationMapper;
        this.tripRepository = tripRepository;
        this.tripMapper = tripMapper;
        this.tokenProvider = tokenProvider;

        this.appBrand = appBrand;
        this.appBundleId = appBundleId;
    }

    /**
     * The builder calls in the constructor argument list run left to right, after both
     * subscriptions. So buildLocations and buildTrips see only values the observables delivered
     * synchronously during subscribe(); if nothing was delivered, they read whatever the fields
     * held before.
     */
    @Override
    public DeviceSyncRequest createSyncRequest(DeviceState deviceState) {
        // Take the current locations and trips, then unsubscribe right away.
        locationRepository.observeLocations()
            .subscribe(new Action1<List<Location2>>() {
                @Override
                public void call(List<Location2> locations) {
                    storeLocations(locations);
                }

                public void storeLocations(List<Location2> locations) {
                    // The outer instance is named explicitly because the parameter shadows the
                    // field, and a bare this here would mean the anonymous Action1.
                    DeviceSyncRequestCreator.this.locations = locations;
                }
            }).unsubscribe();

        tripRepository.observeTrips()
            .subscribe(new Action1<List<Trip>>() {
                @Override
                public void call(List<Trip> trips) {
                    storeTrips(trips);
                }

                public void storeTrips(List<Trip> trips) {
                    DeviceSyncRequestCreator.this.trips = trips;
                }
            }).unsubscribe();

        return new DeviceSyncRequest(deviceState,
            getPushToken(),
            buildLocations(),
            getDeletedLocationIds(),
            buildTrips(),
            getDeletedTripIds(),
            appBrand,
            appBundleId);
    }

    private String getPushToken() {
        return tokenProvider.getToken();
    }

    /**
     * Maps each stored location in order; a mapper that returns null adds a null entry rather than
     * skipping it.
     */
    private List<LocationSyncRequest> buildLocations() {
        List<LocationSyncRequest> locationSyncRequests = new ArrayList<>();
        for (Location2 location : locations) {
            locationSyncRequests.add(locationMapper.createLocationSyncRequest(location));
        }
        return locationSyncRequests;
    }

    private List<String> getDeletedLocationIds() {
        List<String> deletedLocationIds = new ArrayList<>();
        // Deleted locations are read straight from the repository rather than from the stored
        // list, and only their ids are sent.
        for (Location2 location : locationRepository.getDeletedLocations()) {
            deletedLocationIds.add(location.getId());
        }
        return deletedLocationIds;
    }

    private List<TripSyncRequest> buildTrips() {
        List<TripSyncRequest> tripSyncRequests = new ArrayList<>();
        for (Trip trip : trips) {
            tripSyncRequests.add(tripMapper.createTripSyncRequest(trip));
        }
        return tripSyncRequests;
    }

    private List<String> getDeletedTripIds() {
        List<String> deletedTripIds = new ArrayList<>();
        // These ids come from getPastTrips and are sent as deletedTripIds.
        for (Trip trip : tripRepository.getPastTrips()) {
            deletedTripIds.add(trip.getId());
        }
        return deletedTripIds;
    }

}
