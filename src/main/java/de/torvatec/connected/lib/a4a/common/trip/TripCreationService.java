/*
 * Creates trips from addresses, coordinates or stored locations and can open the current-trip
 * screen for a trip. Every creation path funnels into the Location2 overload. Coordinates are
 * reverse-geocoded on the IO scheduler into addresses, and addresses become locations through the
 * location factory. Each location is added to the location repository before the trip manager
 * builds a trip from its view model. startNewActiveTrip reuses a synced trip with the same id when
 * one exists; otherwise it creates a trip from the stored destination location and opens the
 * screen for that new trip.
 */
package de.torvatec.connected.lib.a4a.common.trip;

import android.content.Context;
import android.location.Address;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.common.a.Geocoder2;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.util.StringUtils;
import de.torvatec.connected.lib.driver_sync.service.DriverSyncService;
import de.torvatec.connected.lib.location.geocode.Location2;
import de.torvatec.connected.lib.location.geocode.LocationFactory;
import de.torvatec.connected.lib.location.geocode.LocationRepository;
import de.torvatec.connected.lib.location.trip.LocationViewModelFactory;
import de.torvatec.connected.lib.trips.manager.TripManager;
import de.torvatec.connected.lib.trips.model.Trip;
import de.torvatec.connected.lib.trips.views.current_trip.CurrentTripActivity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class TripCreationService implements ITripCreationService {

    private static final Logger LOGGER = LoggerFactory.getLogger("app");

    private Context androidContext;
    private LocationFactory locationFactory;
    private LocationViewModelFactory locationViewModelFactory;
    private TripManager tripCollectionViewModel;
    private LocationRepository locationCollection;
    private DriverSyncService driverSyncCoordinator;
    private Geocoder2 addressFinder;
    private SchedulerProvider schedulerProvider;

    public TripCreationService(TripManager tripCollectionViewModel, LocationFactory locationFactory,
                               LocationViewModelFactory locationViewModelFactory, LocationRepository locationCollection,
                               DriverSyncService driverSyncCoordinator, Geocoder2 addressFinder,
                               Context androidContext, SchedulerProvider schedulerProvider) {
        this.tripCollectionViewModel = tripCollectionViewModel;
        this.locationFactory = locationFactory;
        this.locationViewModelFactory = locationViewModelFactory;
        this.androidContext = androidContext;
        this.locationCollection = locationCollection;
        this.driverSyncCoordinator = driverSyncCoordinator;
        this.addressFinder = addressFinder;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public void startNewActiveTrip(@Nullable final Trip newTrip) {
        if (newTrip != null) {
            // A trip the sync service already knows by id is opened directly; the true flag is
            // passed to createIntent in both branches.
            if (driverSyncCoordinator.getTrip(newTrip.getId()) != null) {
                androidContext.startActivity(CurrentTripActivity.createIntent(androidContext, newTrip.getId(), true));
            } else {
                // Otherwise only the destination location is reused: a new trip is created for it
                // and the screen opens with the new trip's id, not newTrip's. A missing location
                // ends the call without any effect.
                Location2 location = driverSyncCoordinator.getLocation(newTrip.getDestinationLocationId());
                if (location != null) {
                    // The chain has no observeOn, so these callbacks run on the computation
                    // scheduler; failures are only logged, without the throwable.
                    createAndAddTripToCollection(location).subscribe(new Action1<de.torvatec.connected.lib.trips.manager.Trip>() {
                        @Override
                        public void call(de.torvatec.connected.lib.trips.manager.Trip trip) {
                            if (trip != null) {
                                androidContext.startActivity(CurrentTripActivity.createIntent(androidContext, trip.getId(), true));
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            LOGGER.warn("Error while creating and adding new active trip to collections");
                        }
                    });
                }
            }

        }
    }

    @NonNull
    @Override
    public Observable<de.torvatec.connected.lib.trips.manager.Trip> createAndAddTripToCollection(@NonNull Address address) {
        return createAndAddTripToCollection(this.locationFactory.createLocationFromAddress(address));
    }

    @NonNull
    @Override
    public Observable<de.torvatec.connected.lib.trips.manager.Trip> createAndAddTripToCollection(@NonNull Address address, @NonNull String featureName) {
        // The caller's Address is modified, and the name must be set before the factory reads the
        // address so that it reaches the created location.
        address.setFeatureName(featureName);
        return createAndAddTripToCollection(this.locationFactory.createLocationFromAddress(address));
    }

    @NonNull
    @Override
    public Observable<de.torvatec.connected.lib.trips.manager.Trip> createAndAddTripToCollection(@NonNull Location2 location2) {
        // Nothing is stored until subscription. The trip is built from the location that
        // addLocation returns, not from the argument, and both steps run on the computation
        // scheduler.
        return Observable.just(location2)
                .map(new Func1<Location2, Location2>() {
                    @Override
                    public Location2 call(Location2 location) {
                        return locationCollection.addLocation(location);
                    }
                })
                .map(new Func1<Location2, de.torvatec.connected.lib.trips.manager.Trip>() {
                    @Override
                    public de.torvatec.connected.lib.trips.manager.Trip call(Location2 location) {
                        return tripCollectionViewModel.createTrip(locationViewModelFactory.create(location));
                    }
                })
                .subscribeOn(schedulerProvider.computationScheduler());
    }

    @NonNull
    @Override
    public Observable<de.torvatec.connected.lib.trips.manager.Trip> createAndAddTripToCollection(@NonNull LatLng latLng) {
        // Geocoding is subscribed on the IO scheduler and its results are handled on computation;
        // each emitted address creates its own trip through flatMap.
        return this.addressFinder.geocodeLocation(latLng)
                .subscribeOn(schedulerProvider.ioScheduler())
                .observeOn(schedulerProvider.computationScheduler())
                .flatMap(new Func1<Address, Observable<de.torvatec.connected.lib.trips.manager.Trip>>() {
                    @Override
                    public Observable<de.torvatec.connected.lib.trips.manager.Trip> call(Address address) {
                        return createAndAddTripToCollection(address);
                    }
                });
    }

    @NonNull
    @Override
    public Observable<de.torvatec.connected.lib.trips.manager.Trip> createAndAddTripToCollection(@NonNull LatLng latLng, @Nullable final String featureName) {
        return this.addressFinder.geocodeLocation(latLng)
                .subscribeOn(schedulerProvider.ioScheduler())
                .observeOn(schedulerProvider.computationScheduler())
                .flatMap(new Func1<Address, Observable<de.torvatec.connected.lib.trips.manager.Trip>>() {
                    @Override
                    public Observable<de.torvatec.connected.lib.trips.manager.Trip> call(Address address) {
                        // A null or empty name, as judged by isNotEmpty, falls back to the unnamed
                        // address overload, which leaves the geocoded feature name in place.
                        return StringUtils.isNotEmpty(featureName)
                                ? createAndAddTripToCollection(address, featureName)
                                : createAndAddTripToCollection(address);
                    }
                });
    }
}
