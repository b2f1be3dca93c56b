/*
 * Runs a singleton that watches the in-car navigation status and the app's current-trip lifecycle,
 * and reacts to each combination of the two. highFive seeds two "previous state" relays and then
 * opens two subscriptions. The first samples the lifecycle and republishes it together with the
 * current trip, which activeTrip exposes. The second debounces both streams, dispatches to one of
 * four handlers, and only then records the new status and phase as the previous ones, so handlers
 * can tell which side just changed. mopUp cancels both subscriptions so that highFive can start
 * them again.
 */
package de.torvatec.connected.lib.a4a.bco.services;

import android.location.Address;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.format.DateUtils;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.Relay;
import com.sysalio.connected.CarApplication;
import com.sysalio.connected.CarContext;
import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.a4a.bco.exceptions.BCOTripSyncException;
import de.torvatec.connected.lib.a4a.bco.models.ITripLocationContainer;
import de.torvatec.connected.lib.a4a.cds.ICdsNavigationService;
import de.torvatec.connected.lib.a4a.cds.models.LastStartedNavigationDestination;
import de.torvatec.connected.lib.a4a.cds.models.VehicleLocationInfo;
import de.torvatec.connected.lib.a4a.common.IA4AHelper;
import de.torvatec.connected.lib.a4a.common.navigation.INavigationHelper;
import de.torvatec.connected.lib.a4a.common.trip.ITripCreationService;
import de.torvatec.connected.lib.a4a.common.trip.ITripProviderService;
import de.torvatec.connected.lib.common.a.Geocoder2;
import de.torvatec.connected.lib.common.e.SessionPhase;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.singleton.Singleton;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.common.util.StringUtils;
import de.torvatec.connected.lib.error.TripCreationException;
import de.torvatec.connected.lib.location.geocode.Location2;
import de.torvatec.connected.lib.trips.manager.ManagedTrip;
import de.torvatec.connected.lib.trips.model.Trip;
import de.torvatec.connected.lib.trips.services.TripController;
import de.torvatec.connected.lib.trips.storage.CurrentTripStorage;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.subscriptions.CompositeSubscription;

/**
 * Keeps the onboard navigation and the offboard trip in sync.
 * <p/>
 * If a navigation is active onboard while no trip is running offboard, an upcoming trip to the
 * navigation destination is started offboard, or a new trip is created and started.
 * <p/>
 * If a trip is started offboard while no navigation is active onboard, navigation to the trip's
 * destination is triggered onboard.
 *
 * @see ICdsNavigationService#navigationStatus()
 * @see ICdsNavigationService#nextDestinationCoordinates()
 */
public class BCOOnboardOffboardSyncService implements IBCOOnboardOffboardSyncService {

    /**
     * Passed to getUpcoming when looking for an existing trip to the navigation destination. Only
     * the first list emitted is scanned, and the first match in it wins.
     */
    private static final int MAX_UPCOMING_TRIPS_FOR_NAV_DETECTION = 10;
    private static final Logger LOGGER = LoggerFactory.getLogger("a4a");

    /**
     * A non-null value marks the service as running: highFive sets it and mopUp clears it. The
     * posted runnables read it when they run and cast it to CarApplication to reach the navigation
     * and HMI managers.
     */
    private CarContext carContext;
    /**
     * This and the package-visible fields below have no initializer. They are filled by the
     * component's inject(this) call made from the constructor.
     */
    ITripProviderService tripProviderService;
    ITripCreationService tripCreationService;
    ICdsNavigationService cdsNavigationService;
    /**
     * Used only to end the current trip when navigation stops near the trip destination.
     */
    TripController currentTripServiceScheduler;
    CurrentTripStorage currentTripStorage;
    IA4AHelper widgetHelper;
    SchedulerProvider schedulerProvider;
    CompositeSubscription subscription;
    /**
     * highFive casts this to BehaviorRelay to read its current value, so the injected relay must
     * be a BehaviorRelay.
     */
    Relay<SessionPhase, SessionPhase> currentTripLifeCycle;
    INavigationHelper navigationHelper;
    Geocoder2 addressFinder;

    /**
     * Starts as (ENDED, null), so activeTrip subscribers get a value before the first lifecycle
     * sample arrives.
     */
    private BehaviorRelay<Pair<SessionPhase, ITripLocationContainer>> offboardTrip = BehaviorRelay.create(new Pair<>(SessionPhase.ENDED, (ITripLocationContainer) null));
    /**
     * Holds the navigation status from before the latest combined event. It has no initial value
     * until highFive seeds it, and any combineLatest over it waits for a value.
     */
    private BehaviorRelay<Boolean> previousNavigationStatus = BehaviorRelay.create();
    /**
     * Holds the trip phase from before the latest combined event.
     * doOnOnboardActiveOffboardInactive reads it to skip trip creation right after a trip ended.
     */
    private BehaviorRelay<SessionPhase> previousTripLifecycleEvent = BehaviorRelay.create();

    /**
     * A navigation status change must be quiet this long before it reaches the sync logic, which
     * filters out brief flips.
     */
    private static final int NAVIGATION_STATUS_DEBOUNCE_MILLIS = 2000;
    /**
     * Limits how long doOnOnboardActiveOffboardActive waits for onboard destination coordinates.
     * When it expires, a trip popup is shown instead.
     */
    private static final int NAVIGATION_INFORMATION_TIMEOUT_MILLIS = 2000;
    /**
     * Used both as the sample period for offboardTrip and as the debounce window for the sync.
     */
    private static final int TRIP_LIFECYCLE_DEBOUNCE_MILLIS = 1000;

    /**
     * Holder idiom: INSTANCE is built when getInstance first touches this class. JVM class
     * initialization makes that happen once, so inject runs once.
     */
    private static class InstanceLoader {
        private static final BCOOnboardOffboardSyncService INSTANCE = new BCOOnboardOffboardSyncService();
    }

    public static BCOOnboardOffboardSyncService getInstance() {
        return InstanceLoader.INSTANCE;
    }


    /**
     * Java serialization calls this when an instance is deserialized, and the singleton replaces
     * the copy.
     */
    private BCOOnboardOffboardSyncService readResolve() {
        return InstanceLoader.INSTANCE;
    }

    private BCOOnboardOffboardSyncService() {
        inject();

    }

    /**
     * ConnectedApplication must already have its instance when getInstance is first called,
     * because the component is created here.
     */
    private void inject() {
        ConnectedApplication.getInstance().createBCOComponent().inject(this);
    }

    @Override
    public void highFive(@NonNull CarContext carContext) {
        // The guard makes repeated calls harmless. A second highFive without mopUp keeps the first
        // context and adds no duplicate subscriptions.
        if (this.carContext != null) {
            LOGGER.trace("I am already running, no need to start again. All good.");
            return;
        } else {
            this.carContext = carContext;
        }

        // The navigation service needs its own start before its status and destination streams are
        // subscribed below.
        if (!cdsNavigationService.isReady()) {
            cdsNavigationService.highFive(carContext);
        }

        // The previous-state relays are seeded before subscribing, so the handlers' combineLatest
        // calls have values on the very first sync event.
        previousNavigationStatus.call(cdsNavigationService.lastNavigationStatus());
        previousTripLifecycleEvent.call(((BehaviorRelay<SessionPhase>) currentTripLifeCycle).getValue());

        subscribeToOffboardTrip();
        subscribeToOnboardOffboardSync();

    }

    @Override
    public void mopUp() {
        if (carContext == null) {
            LOGGER.trace("I am not running, no need to mop up.");
            return;
        } else {
            this.carContext = null;
        }
        // clear unsubscribes everything added so far but leaves the composite usable for the next
        // highFive. The one-shot subscriptions made inside the handlers are not added to it, so
        // they are not cancelled here, and the relays keep their last values.
        subscription.clear();
    }

    private void subscribeToOffboardTrip() {
        // sample emits the latest phase at most once per 1000 ms, and only if a new phase arrived
        // in that window. For example, STARTED then ENDED within one window yields just ENDED.
        subscription.add(currentTripLifeCycle
                .sample(
                        TRIP_LIFECYCLE_DEBOUNCE_MILLIS,
                        TimeUnit.MILLISECONDS)
                .observeOn(schedulerProvider.background())
                .subscribe(new Action1<SessionPhase>() {
                    @Override
                    public void call(final SessionPhase appTripLifecycle) {
                        // first() turns an empty result into an error, so a missing stored id, a
                        // failed lookup and an empty lookup all end in the error branch and
                        // publish a null trip.
                        getCurrentTrip()
                                .first()
                                .subscribe(new Action1<ITripLocationContainer>() {
                                        @Override
                                        public void call(final ITripLocationContainer offboardActiveTrip) {
                                            // emit filled
                                            offboardTrip.call(new Pair<>(appTripLifecycle, offboardActiveTrip));

                                        }
                                    },

                                        new Action1<Throwable>() {
                                            @Override
                                            public void call(final Throwable throwable) {
                                                // emit empty
                                                offboardTrip.call(new Pair<>(appTripLifecycle, (ITripLocationContainer) null));
                                            }
                                        });

                            }
                        }
                ));
    }

    private void subscribeToOnboardOffboardSync() {
        // combineLatest emits nothing until both debounced streams have emitted once. For example,
        // navigation true at 0 ms and STARTED at 500 ms reach it at 2000 ms and 1500 ms, so the
        // first pair, (true, STARTED), arrives at 2000 ms.
        subscription.add(Observable
                .combineLatest(
                cdsNavigationService
                        .navigationStatus()
                        .debounce(NAVIGATION_STATUS_DEBOUNCE_MILLIS, TimeUnit.MILLISECONDS),

                currentTripLifeCycle
                        .debounce(TRIP_LIFECYCLE_DEBOUNCE_MILLIS, TimeUnit.MILLISECONDS),

                new Func2<Boolean, SessionPhase, Singleton>() {

                    @Override
                    public Singleton call(Boolean isOnboardNavigationActive, SessionPhase appTripLifecycle) {
                        if (isOnboardNavigationActive) {
                            // Phases other than STARTED and ENDED run no handler here but are
                            // still recorded as previous below.
                            switch (appTripLifecycle) {
                                case STARTED:
                                    // action: compare onboard and offboard destinations
                                    doOnOnboardActiveOffboardActive();
                                    break;
                                case ENDED:
                                    // action: start trip offboard if not yet running
                                    doOnOnboardActiveOffboardInactive();
                                    break;
                            }
                        } else {
                            switch (appTripLifecycle) {
                                case STARTED:
                                    doOnOnboardInactiveOffboardActive();
                                    break;
                                case ENDED:
                                    // action: ignore
                                    doOnOnboardInactiveOffboardInactive();
                                    break;
                            }
                        }

                        // These writes come after dispatch, so the handlers see the state before
                        // this event. A handler's combineLatest uses the relay's latest value, so
                        // this holds only if its other source emits before these writes.
                        previousNavigationStatus.call(isOnboardNavigationActive);
                        previousTripLifecycleEvent.call(appTripLifecycle);

                        return Singleton.INSTANCE;
                    }
                }
        )
                .subscribeOn(schedulerProvider.background())
                .observeOn(schedulerProvider.background())
                .subscribe(new Action1<Singleton>() {
                        @Override
                        public void call(final Singleton saveAppNavDestinationId) {
                            LOGGER.debug("Onboard/Offboard sync done");
                        }
                    }
                )
        );
    }

    private void doOnOnboardInactiveOffboardInactive() {
        LOGGER.debug("Syncing: #doOnOnboardInactiveOffboardInactive");

    }

    private void doOnOnboardInactiveOffboardActive() {
        LOGGER.debug("Syncing: #doOnOnboardInactiveOffboardActive");
        // take(1) below makes this a one-shot check. A missing current trip arrives as an error
        // and is only logged.
        Observable.combineLatest(
                getCurrentTrip(),

                previousNavigationStatus,

                new Func2<ITripLocationContainer, Boolean, Singleton>() {

                    @Override
                    public Singleton call(final ITripLocationContainer currentTripLocation, final Boolean prevOnboardNavStatus) {
                        // A true previous status means navigation just stopped while a trip runs.
                        // A false one means the trip just became active while navigation was off.
                        if (prevOnboardNavStatus) {
                            // The trip is ended only when the car is within 100.0 of the trip
                            // destination after navigation stops.
                            LatLng offboardDestination = currentTripLocation.getLocation().getLocation();
                            // With no last vehicle location, or a trip without coordinates, the
                            // trip is left running.
                            VehicleLocationInfo bmwVehicle = cdsNavigationService.lastVehicleLocation();

                            LatLng vehicleLocation = (bmwVehicle != null) ? bmwVehicle.getGeoLocation() : null;

                            LOGGER.debug("Onboard navigation has been ended");

                            if (offboardDestination != null && vehicleLocation != null && navigationHelper.isWithinProvidedDistance(offboardDestination, vehicleLocation, 100.0F)) {
                                currentTripServiceScheduler.endCurrentTrip();
                            }

                        } else {
                            LOGGER.debug("Offboard trip was started, displaying popup");
                            // The trip name is passed so the navigation shows it. An empty name
                            // falls back to a plain coordinate navigation in startNavigation.
                            startNavigation(currentTripLocation.getLocation().getLocation(), currentTripLocation.getTrip().getName());
                        }
                        return Singleton.INSTANCE;
                    }

                }
        )
                .take(1)
                .subscribe(
                        new Action1<Singleton>() {
                            @Override
                            public void call(final Singleton saveAppNavDestinationId) {
                                LOGGER.debug("Onboard/Offboard sync done");
                            }
                        },

                        new Action1<Throwable>() {
                            @Override
                            public void call(final Throwable throwable) {
                                LOGGER.warn("Unable to onboard offboard sync", throwable);
                            }
                        }
                );
    }

    private void doOnOnboardActiveOffboardInactive() {
        LOGGER.debug("Syncing: #doOnOnboardActiveOffboardInactive");

        // Only the first next destination is used. The combiner turns it into null when the
        // previous phase was STARTED, which means a trip just ended while navigation is active.
        // The filter then drops it, so no new trip is created in that case.
        Observable
                .combineLatest(
                        cdsNavigationService
                                .nextDestination()
                                .take(1),

                        previousTripLifecycleEvent,

                        new Func2<VehicleLocationInfo, SessionPhase, VehicleLocationInfo>() {
                            @Override
                            public VehicleLocationInfo call(final VehicleLocationInfo vehicleLocationInfo, final SessionPhase offboardTripLifecycle) {
                                // Example: the previous phase was ENDED and navigation is now
                                // active, so the destination passes on to trip creation.
                                return offboardTripLifecycle == SessionPhase.STARTED
                                            ? null
                                            : vehicleLocationInfo;
                            }
                        })
                .take(1)

                .filter(
                        new Func1<VehicleLocationInfo, Boolean>() {
                            @Override
                            public Boolean call(final VehicleLocationInfo vehicleLocationInfo) {
                                return (vehicleLocationInfo != null && vehicleLocationInfo.getGeoLocation() != null);
                            }
                        }
                )
                .subscribe(
                        new Action1<VehicleLocationInfo>() {
                            @Override
                            public void call(final VehicleLocationInfo vehicleLocationInfo) {
                                createAndStartTripOffboardIfNeeded(vehicleLocationInfo);
                            }
                        },

                        new Action1<Throwable>() {
                            @Override
                            public void call(final Throwable throwable) {
                                LOGGER.warn("Unable to onboard offboard sync", throwable);
                            }
                        }
                );
    }

    /**
     * Starts the upcoming trip whose destination matches the navigation destination.
     * If there is none, creates a new trip and starts it.
     *
     * @param vehicleLocationInfo the onboard navigation destination
     */
    private void createAndStartTripOffboardIfNeeded(@NonNull final VehicleLocationInfo vehicleLocationInfo) {
        // This repeats the filter's check because the method takes any VehicleLocationInfo and
        // reads its coordinates in every stage below.
        if (vehicleLocationInfo.getGeoLocation() == null) {
            LOGGER.warn("No vehicle location info available. Syncing not possible.");
            return;
        }

        tripProviderService
                .getUpcoming(MAX_UPCOMING_TRIPS_FOR_NAV_DETECTION)
                .take(1)

                // if dest is close-by and happening today -> take that trip
                .map(new Func1<List<ITripLocationContainer>, ITripLocationContainer>() {
                    @Override
                    public ITripLocationContainer call(final List<ITripLocationContainer> tripLocationContainers) {
                        for (ITripLocationContainer item : tripLocationContainers) {
                            // A trip qualifies only if its destination is within 100 of the
                            // navigation destination and its arrival time falls on the device's
                            // current day. The list order decides between several matches.
                            if (navigationHelper.isWithinProvidedDistance(item.getLocation().getLocation(), vehicleLocationInfo.getGeoLocation(), 100.0F)
                                    && DateUtils.isToday(item.getTrip().getArrivalTime().getTime())) {
                                LOGGER.debug("Found a trip that is close-by and today");
                                return item;
                            }
                        }
                        LOGGER.debug("Unable to find a trip that is close-by and today");
                        return null;
                    }
                })

                // start the found trip offboard, otherwise get all locations
                .flatMap(new Func1<ITripLocationContainer, Observable<List<Location2>>>() {
                    @Override
                    public Observable<List<Location2>> call(final ITripLocationContainer tripLocationContainer) {
                        // A found trip is started at once inside startTripOffboard. Its empty
                        // result completes the chain, so the location, geocoding and creation
                        // stages run only when no trip matched.
                        return (tripLocationContainer == null)
                                ? tripProviderService.getAllLocations()
                                : startTripOffboard(tripLocationContainer.getTrip());
                    }
                })

                // get location by latlng match and create a new trip offboard or reverse-geocode location
                .map(new Func1<List<Location2>, Location2>() {
                    @Override
                    public Location2 call(final List<Location2> tripLocationContainers) {
                        // The first saved location within 100 of the destination is used. null
                        // means none matched and leads to reverse-geocoding.
                        for (Location2 item : tripLocationContainers) {
                            if (navigationHelper.isWithinProvidedDistance(item.getLocation(), vehicleLocationInfo.getGeoLocation(), 100.0F)) {
                                LOGGER.debug("Found a location that matches the navigation intent");
                                return item;
                            }
                        }
                        return null;
                    }
                })
                .flatMap(new Func1<Location2, Observable<Address>>() {
                    @Override
                    public Observable<Address> call(final Location2 location) {
                        // A matching location gets a new trip, which is started.
                        // startTripOffboard's empty result means the address stage that follows
                        // receives nothing from this path.
                        if (location != null) {
                            return tripCreationService.createAndAddTripToCollection(location).flatMap(new Func1<ManagedTrip, Observable<Address>>() {
                                @Override
                                public Observable<Address> call(final ManagedTrip managerTrip) {
                                    // A null created trip becomes an error, which ends up in the
                                    // subscriber's warning log.
                                    return (managerTrip == null)
                                            ? Observable.<Address>error(new Throwable(new TripCreationException("Unable to create trip.")))
                                            : BCOOnboardOffboardSyncService.this.<Address>startTripOffboard(managerTrip.getTripData());
                                }
                            });
                        }

                        LOGGER.debug("Reverse-geocoding vehicle location by best match");
                        // Only the first geocoding result is used. Its Address goes to the next
                        // stage, which creates and starts a trip for it.
                        return addressFinder.geocodeLocation(vehicleLocationInfo.getGeoLocation()).take(1);
                    }
                })
                .flatMap(new Func1<Address, Observable<Singleton>>() {
                    @Override
                    public Observable<Singleton> call(final Address address) {
                        // The same null check as above applies. A failed creation reaches the
                        // error callback instead of starting anything.
                        return tripCreationService.createAndAddTripToCollection(address).flatMap(new Func1<ManagedTrip, Observable<Singleton>>() {
                            @Override
                            public Observable<Singleton> call(final ManagedTrip managerTrip) {
                                return (managerTrip == null)
                                        ? Observable.<Singleton>error(new Throwable(new TripCreationException("Unable to create trip.")))
                                        : BCOOnboardOffboardSyncService.this.<Singleton>startTripOffboard(managerTrip.getTripData());
                            }
                        });
                    }
                })


                .subscribe(
                        new Action1<Singleton>() {
                            @Override
                            public void call(final Singleton trip) {
                                LOGGER.debug("Found existing trip and started it or created a new one.");
                            }
                        },

                        new Action1<Throwable>() {
                            @Override
                            public void call(final Throwable throwable) {
                                LOGGER.warn("Error during find or create trip procedure", throwable);
                            }
                        }
                );
    }

    private void doOnOnboardActiveOffboardActive() {
        LOGGER.debug("Syncing: #doOnOnboardActiveOffboardActive");

        // timeout applies to the first coordinate and to each later gap, so a silent navigation
        // source fails after 2000 ms with a TimeoutException. first() then takes only the first
        // combined verdict.
        Observable.combineLatest(
                cdsNavigationService
                        .nextDestinationCoordinates()
                        .timeout(NAVIGATION_INFORMATION_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS),

                getCurrentTrip(),

                new Func2<LatLng, ITripLocationContainer, Boolean>() {

                    @Override
                    public Boolean call(final LatLng onboardDestination, final ITripLocationContainer storedCurrentTripLocation) {
                        LatLng offboardDestination = storedCurrentTripLocation.getLocation().getLocation();
                        // Destinations within 100 of each other count as in sync and need no
                        // action.
                        boolean inSync = navigationHelper.isWithinProvidedDistance(onboardDestination, offboardDestination, 100.0F);

                        if (!inSync) {
                            LOGGER.debug("Active navigation is not close to the active offboard trip. Creating new trip and trying to start navigation onboard.");

                            LastStartedNavigationDestination lastStartedNavigationDestination = cdsNavigationService.lastStartedNavigationDestination();

                            // canPopup decides whether this trip destination and name may be sent
                            // again. With no record of a previous navigation start, it is always
                            // sent.
                            if (lastStartedNavigationDestination == null || lastStartedNavigationDestination.canPopup(storedCurrentTripLocation.getLocation().getLocation(), storedCurrentTripLocation.getTrip().getName())) {
                                // The created trip is not used here. The subscription only starts
                                // the creation.
                                tripCreationService.createAndAddTripToCollection(storedCurrentTripLocation.getLocation()).subscribe();
                                startNavigation(storedCurrentTripLocation.getLocation().getLocation(), storedCurrentTripLocation.getTrip().getName());
                            } else {
                                LOGGER.debug("Already start navigation");
                            }

                        }
                        return inSync;
                    }
                })
                .first()

                .subscribe(
                        new Action1<Boolean>() {
                            @Override
                            public void call(final Boolean inSync) {
                                if (inSync) {
                                    LOGGER.debug("Offboard and onboard appear to be in sync already. no-op");
                                } else {
                                    LOGGER.debug("Offboard and onboard are not in sync. Created new trip offboard");
                                }
                            }
                        },

                        new Action1<Throwable>() {
                            @Override
                            public void call(final Throwable throwable) {
                                // Only a timeout gets the popup fallback, and it looks up the
                                // current trip again. Every error, a timeout included, is then
                                // logged as a warning below.
                                if (throwable instanceof TimeoutException) {
                                    getCurrentTrip().first().subscribe(
                                            new Action1<ITripLocationContainer>() {
                                                @Override
                                                public void call(final ITripLocationContainer activeTripLocation) {
                                                    LOGGER.warn("Sync timed out. Falling back to displaying popup.");
                                                    showPopup(activeTripLocation.getTrip().getId());
                                                }
                                            },

                                                new Action1<Throwable>() {
                                                    @Override
                                                    public void call(final Throwable throwable) {
                                                        LOGGER.warn("Sync timed out and no current trip.");
                                                    }
                                                }
                                    );
                                }
                                LOGGER.warn("Unable to onboard offboard sync", throwable);
                            }
                        }
                );
    }

    private void startNavigation(@NonNull final LatLng coordinates, @Nullable final String optionalName) {
        // The work is posted through the helper with the car context, and carContext is read again
        // when the runnable runs. Any failure inside is caught and only logged.
        widgetHelper.postRunnable(this.carContext, new Runnable() {
            @Override
            public void run() {
                try {
                    // An empty or null name uses the two-argument navigateToLocation. Otherwise
                    // the name is passed as the destination label.
                    if (StringUtils.isEmpty(optionalName)) {
                        LOGGER.debug("Triggering navigation intent to " + coordinates.latitude + " / " + coordinates.longitude);
                        ((CarApplication) carContext).getNavigationManager().navigateToLocation(coordinates.latitude, coordinates.longitude);
                    } else {
                        LOGGER.debug("Triggering navigation intent to " + coordinates.latitude + " / " + coordinates.longitude + " with name " + optionalName);
                        ((CarApplication) carContext).getNavigationManager().navigateToLocation(coordinates.latitude, coordinates.longitude, optionalName);
                    }
                } catch (Throwable t) {
                    LOGGER.warn("Unable to start navigation", t);
                }
            }
        });
    }

    private void showPopup(@NonNull final String tripId) {
        // Posts a request to show popup 1 with the trip id under the key arg_trip_trip_id.
        // Failures are caught and logged.
        widgetHelper.postRunnable(this.carContext, new Runnable() {
            @Override
            public void run() {
                try {
                    LOGGER.debug("Displaying popup for trip id " + tripId);

                    Bundle arguments = new Bundle();
                    arguments.putString("arg_trip_trip_id", tripId);
                    ((CarApplication) carContext).getHmiManager().showPopup(1, arguments);
                } catch (Throwable t) {
                    LOGGER.warn("Unable to start navigation", t);
                }
            }
        });
    }


    @NonNull
    private <T> Observable<T> startTripOffboard(@NonNull final Trip tripData) {
        // The trip is started here, when this method is called, not when the returned observable
        // is subscribed.
        String tripInfo = tripData.getId() + " (" + tripData.getName() + ")";
        tripCreationService.startNewActiveTrip(tripData);
        LOGGER.debug("Auto-started trip " + tripInfo + " to " + tripData.getDestinationLocationId() + " offboard");
        // An empty observable of any type lets this fit any flatMap. It completes at once, and the
        // stages after it receive no item.
        return Observable.empty();
    }

    @NonNull
    private Observable<ITripLocationContainer> getCurrentTrip() {
        // The stored id is read on each call. A null or empty id yields an immediate
        // BCOTripSyncException, which callers treat as "no current trip".
        String currentTripId = currentTripStorage.getCurrentTripId();
        return StringUtils.isNotEmpty(currentTripId)
                ? tripProviderService.getById(currentTripId)
                : Observable.<ITripLocationContainer>error(new BCOTripSyncException("Unable to find current trip or unknown id"));
    }

    /**
     * Emits the lifecycle of the current offboard trip together with that trip, if there is one.
     *
     * @return observable trip data
     */
    @Override
    @NonNull
    public Observable<Pair<SessionPhase, ITripLocationContainer>> activeTrip() {
        // Being a BehaviorRelay, it replays the latest pair to each new subscriber, starting with
        // (ENDED, null). asObservable hides the relay, so callers cannot push values into it.
        return offboardTrip
                .asObservable();
    }

}
