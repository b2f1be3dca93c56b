/*
 * Bridges car data from an ICdsDataHub into BehaviorRelay-backed observables for navigation state:
 * guidance on or off, vehicle position, next and final destination, and distance and time to the
 * next destination. highFive starts the hub if needed and opens five hook-based streams, each
 * pushing its results into its own relays. mopUp cancels those streams through the shared
 * CompositeSubscription and clears the last started destination. Because the relays replay their
 * latest value, callers may subscribe before or after highFive and still get the most recent data,
 * and the last* getters read that cached value synchronously.
 */
package de.torvatec.connected.lib.a4a.cds;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.sysalio.connected.CarContext;
import com.sysalio.connected.car.CarDataEvent;
import com.sysalio.connected.car.data.NavigationCurrentPosition;
import com.sysalio.connected.car.data.NavigationCurrentPositionAdditionalInfo;
import com.sysalio.connected.car.data.NavigationCurrentPositionDescription;
import com.sysalio.connected.car.data.NavigationDestinationCountDown;
import com.sysalio.connected.car.data.NavigationDestinationDescription;
import com.sysalio.connected.car.data.NavigationFinalDestination;
import com.sysalio.connected.car.data.NavigationNextDestination;
import com.sysalio.connected.car.data.NavigationRouteGuidance;
import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.a4a.cds.models.ILastStartedNavigationDestinationFactory;
import de.torvatec.connected.lib.a4a.cds.models.IVehicleLocationInfoFactory;
import de.torvatec.connected.lib.a4a.cds.models.IVehicleNavigationToDestinationFactory;
import de.torvatec.connected.lib.a4a.cds.models.LastStartedNavigationDestination;
import de.torvatec.connected.lib.a4a.cds.models.VehicleLocationInfo;
import de.torvatec.connected.lib.a4a.cds.models.VehicleNavigationToDestinationInfo;
import de.torvatec.connected.lib.common.singleton.Singleton;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.functions.Func3;
import rx.subscriptions.CompositeSubscription;

/**
 * Turns the navigation related car data of the data hub into RX observables.
 *<p/>
 *
 * This service hooks to the car data subscriptions when highFiving and keeps them until it is mopped up.
 *
 */
public class CdsNavigationService implements ICdsNavigationService {

    /**
     * Passed to the hub's get call as its maximumWaitTimeMilliseconds argument for the one-off
     * guidance status fetch.
     */
    private static final int MAX_WAIT_TIME_SECONDS = 5000;
    /**
     * Number of resubscriptions allowed on the one-off guidance fetch; with 5, a failing fetch is
     * attempted at most 6 times in total.
     */
    private static final int RETRY_COUNT = 5;
    private static final Logger LOGGER = LoggerFactory.getLogger("a4a");

    /**
     * Package-private so the members injector can assign it; the hub supplies both the hook
     * streams and the one-off get.
     */
    ICdsDataHub cdsDataHub;

    /**
     * Guards highFive and mopUp against a double start or double stop; it becomes true only after
     * all five streams have been added.
     */
    private boolean isReady;

    /**
     * Holds the five long-lived hook subscriptions so mopUp can cancel them together.
     */
    CompositeSubscription subscriptions;

    IVehicleNavigationToDestinationFactory vehicleNavigationToDestinationFactory;

    IVehicleLocationInfoFactory vehicleLocationInfoFactory;

    ILastStartedNavigationDestinationFactory lastStartedNavigationDestinationFactory;

    /**
     * Each relay replays its latest value to new subscribers and keeps it after mopUp, so
     * consumers may see old data until fresh events arrive.
     */
    private BehaviorRelay<Boolean> navigationStatus = BehaviorRelay.create();
    /**
     * Start and end carry no data; a Singleton is pushed each time a guidance update with the
     * matching state arrives, with no de-duplication.
     */
    private BehaviorRelay<Singleton> didNavigationStart = BehaviorRelay.create();
    private BehaviorRelay<Singleton> didNavigationEnd = BehaviorRelay.create();
    private BehaviorRelay<VehicleLocationInfo> vehicleLocation = BehaviorRelay.create();
    private BehaviorRelay<LatLng> nextDestinationCoordinates = BehaviorRelay.create();
    private BehaviorRelay<LatLng> finalDestinationCoordinates = BehaviorRelay.create();
    /**
     * The only relay that mopUp resets, to null, and the only one written from outside the car
     * data streams.
     */
    private BehaviorRelay<LastStartedNavigationDestination> lastStartedNavigationDestination = BehaviorRelay.create();

    private BehaviorRelay<VehicleLocationInfo> nextDestination = BehaviorRelay.create();
    private BehaviorRelay<VehicleLocationInfo> finalDestination = BehaviorRelay.create();

    private BehaviorRelay<VehicleNavigationToDestinationInfo> infoToNextDestination
            = BehaviorRelay.create();

    /**
     * Default constructor. Will inject the needed dependencies.
     */
    public CdsNavigationService() {
        super();
        // Injection runs in the constructor, so the fields the streams need are set before
        // highFive can be called.
        inject();
    }

    private void inject() {
        ConnectedApplication.getInstance().getAppComponent().inject(this);
    }

    @Override
    public void highFive(@NonNull CarContext carContext) {

        // A second highFive does nothing; without this guard each call would add another full set
        // of subscriptions and duplicate every relay emission.
        if (isReady) {

            LOGGER.trace("I am already running, no need to start again. All good.");

        } else {

            // start the hub in case it didn't start elsewhere
            if (!cdsDataHub.isReady()) {
                // The hub must be running before hook or get are called on it; another service may
                // already have started it.
                cdsDataHub.highFive(carContext);
            }

            // Each returned subscription is tracked for mopUp; the one-off guidance fetch made
            // inside makeRouteGuidanceSubscription is not among them.
            subscriptions.add(makeInfoToNextDestinationSubscription());
            subscriptions.add(makeNextDestinationSubscription());
            subscriptions.add(makeFinalDestinationSubscription());
            subscriptions.add(makeVehiclePositionSubscription());
            subscriptions.add(makeRouteGuidanceSubscription());

            isReady = true;
        }

    }

    @Override
    public void mopUp() {

        if (!isReady) {
            LOGGER.trace("I am not running, no need to mopUp.");
        } else {

            // Clears the cached last started destination so lastStartedNavigationDestination
            // returns null after a stop; the other relays keep their values.
            lastStartedNavigationDestination.call(null);
            // clear unsubscribes all tracked streams but, unlike unsubscribe, leaves the composite
            // open so a later highFive can add new ones.
            subscriptions.clear();
            isReady = false;
        }

    }

    /**
     * Add stream for the countdown to the next destination
     */
    @NonNull
    private Subscription makeInfoToNextDestinationSubscription() {

        // Consecutive events that are equal by CarDataEvent.equals are dropped; each remaining
        // event's value is cast to NavigationDestinationCountDown and turned into a
        // VehicleNavigationToDestinationInfo, with null as the last factory argument.
        return cdsDataHub.hook(65, 3000)
                .distinctUntilChanged()
                .subscribe(new Action1<CarDataEvent>() {
                    @Override
                    public void call(CarDataEvent carDataEvent) {

                        NavigationDestinationCountDown data
                                = (NavigationDestinationCountDown) carDataEvent.value;

                        infoToNextDestination.call(vehicleNavigationToDestinationFactory
                                .createVehicleNavigationToDestinationInfo(
                                        data.airDistance,
                                        data.drivingDirection,
                                        data.distance,
                                        data.remainingTime,
                                        null
                                ));

                    }
                });
    }


    /**
     * Add stream for next destination neighbouring car-data names
     *
     */
    @NonNull
    private Subscription makeNextDestinationSubscription() {

        // combineLatest emits nothing until both hooks have produced an event, then emits again on
        // every new event from either side, paired with the latest from the other; for example, a
        // new description alone yields a new info built with the previous coordinates.
        return Observable.combineLatest(
                cdsDataHub.hook(66, 3000),
                cdsDataHub.hook(67, 3000),
                new Func2<CarDataEvent, CarDataEvent, VehicleLocationInfo>() {
                    @Override
                    public VehicleLocationInfo call(CarDataEvent positionEvent, CarDataEvent descriptionEvent) {

                        NavigationNextDestination nextDestinationData =
                                (NavigationNextDestination) positionEvent.value;
                        NavigationCurrentPositionDescription descriptionData =
                                (NavigationCurrentPositionDescription) descriptionEvent.value;

                        // Coordinates are published as a side effect of the combiner, so
                        // nextDestinationCoordinates re-emits the same LatLng whenever only the
                        // description changes.
                        LatLng coordinates = new LatLng(nextDestinationData.latitude, nextDestinationData.longitude);
                        nextDestinationCoordinates.call(coordinates);
                        // The name comes from the destination event and the address parts from the
                        // description event; no heading is passed.
                        return vehicleLocationInfoFactory.createVehicleLocationInfo(
                                coordinates,
                                nextDestinationData.name,
                                descriptionData.houseNumber,
                                descriptionData.street,
                                descriptionData.crossStreet,
                                descriptionData.city,
                                descriptionData.country,
                                null
                        );
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends VehicleLocationInfo>>() {
                    @Override
                    public Observable<? extends VehicleLocationInfo> call(Throwable error) {

                        LOGGER.error("#makeNextDestinationSubscription() error", error);
                        // After an error the combined stream is replaced by one that never emits
                        // or completes, so nextDestination stops updating until mopUp and a new
                        // highFive rebuild it, while this subscription stays in the composite.
                        return Observable.never();
                    }
                })
                .subscribe(new Action1<VehicleLocationInfo>() {
                    @Override
                    public void call(VehicleLocationInfo info) {
                        nextDestination.call(info);

                    }
                });

    }


    /**
     * Add stream for final destination neighbouring car-data names
     */
    @NonNull
    private Subscription makeFinalDestinationSubscription() {

        // Same pairing as the next-destination stream, but the description is cast to
        // NavigationDestinationDescription and the name is always the empty string.
        return Observable.combineLatest(
                cdsDataHub.hook(59, 3000),
                cdsDataHub.hook(60, 3000),
                new Func2<CarDataEvent, CarDataEvent, VehicleLocationInfo>() {
                    @Override
                    public VehicleLocationInfo call(CarDataEvent positionEvent, CarDataEvent descriptionEvent) {

                        NavigationFinalDestination finalDestinationData =
                                (NavigationFinalDestination) positionEvent.value;
                        NavigationDestinationDescription descriptionData =
                                (NavigationDestinationDescription) descriptionEvent.value;

                        LatLng coordinates = new LatLng(finalDestinationData.latitude, finalDestinationData.longitude);
                        finalDestinationCoordinates.call(coordinates);
                        return vehicleLocationInfoFactory.createVehicleLocationInfo(
                                coordinates,
                                "",
                                descriptionData.houseNumber,
                                descriptionData.street,
                                descriptionData.crossStreet,
                                descriptionData.city,
                                descriptionData.country,
                                null
                        );
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends VehicleLocationInfo>>() {
                    @Override
                    public Observable<? extends VehicleLocationInfo> call(Throwable error) {

                        LOGGER.error("#makeFinalDestinationSubscription() error", error);
                        // Handled like the next-destination stream: the error is logged and
                        // finalDestination goes silent, keeping its last value.
                        return Observable.never();
                    }
                })
                .subscribe(new Action1<VehicleLocationInfo>() {
                    @Override
                    public void call(VehicleLocationInfo info) {

                        finalDestination.call(info);
                    }
                });

    }


    /**
     * Add stream for current position neighbouring car-data name
     *
     */
    @NonNull
    private Subscription makeVehiclePositionSubscription() {

        // Events are cast in argument order to the position, additional info and description
        // types, so the order of the three hooks must match the combiner's parameters.
        return Observable.combineLatest(
                cdsDataHub.hook(62, 3000),
                cdsDataHub.hook(61, 3000),
                cdsDataHub.hook(57, 3000),

                new Func3<CarDataEvent, CarDataEvent, CarDataEvent, VehicleLocationInfo>() {
                    @Override
                    public VehicleLocationInfo call(CarDataEvent positionEvent,
                                                    CarDataEvent additionalInfoEvent,
                                                    CarDataEvent descriptionEvent) {

                        VehicleLocationInfo result = null;

                        NavigationCurrentPosition positionData =
                                (NavigationCurrentPosition) positionEvent.value;
                        NavigationCurrentPositionAdditionalInfo additionalInfoData =
                                (NavigationCurrentPositionAdditionalInfo) additionalInfoEvent.value;
                        NavigationCurrentPositionDescription descriptionData =
                                (NavigationCurrentPositionDescription) descriptionEvent.value;

                        // When the position is not valid the combiner returns null, and that null
                        // is pushed into vehicleLocation, so subscribers and lastVehicleLocation
                        // can see null even after earlier updates.
                        if (positionData.isValid()) {
                            LatLng coordinates = new LatLng(positionData.latitude, positionData.longitude);

                            // Only this stream fills the heading argument, which is taken from the
                            // additional info event.
                            result = vehicleLocationInfoFactory.createVehicleLocationInfo(
                                    coordinates,
                                    null,
                                    descriptionData.houseNumber,
                                    descriptionData.street,
                                    descriptionData.crossStreet,
                                    descriptionData.city,
                                    descriptionData.country,
                                    additionalInfoData.heading
                            );

                        }

                        return result;
                    }

                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends VehicleLocationInfo>>() {
                    @Override
                    public Observable<? extends VehicleLocationInfo> call(Throwable error) {
                        LOGGER.error("#makeVehiclePositionSubscription() error", error);
                        // Logged and silenced like the destination streams; vehicleLocation then
                        // keeps its last value.
                        return Observable.never();
                    }
                })
                .subscribe(new Action1<VehicleLocationInfo>() {
                    @Override
                    public void call(VehicleLocationInfo vehicleLocationInfo) {
                        LOGGER.trace("CDSNS Vehicle Position update");
                        vehicleLocation.call(vehicleLocationInfo);

                    }
                });
    }


    /**
     * Add stream for routeguidance status neighbouring car-data names
     *
     */
    @NonNull
    private Subscription makeRouteGuidanceSubscription() {

        // we fetch the route guidance status once, to bootstrap the incoming status updates
        final Action1<NavigationRouteGuidance> nextAction =
                new Action1<NavigationRouteGuidance>() {
                    @Override
                    public void call(NavigationRouteGuidance data) {

                        updateGuidanceStatus(data.isEnabled);
                    }
                };

        final Action1<Throwable> errorAction =
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable error) {

                        LOGGER.warn("Unable to get navigation status sync");

                    }
                };

        // Fetches the guidance value once, apart from the hook events, to seed the status; it is
        // subscribed directly and not added to subscriptions, so mopUp does not cancel it.
        this.cdsDataHub.get(
                63,
                MAX_WAIT_TIME_SECONDS
        )
                .retry(RETRY_COUNT)
                .map(new Func1<Object, NavigationRouteGuidance>() {
                    @Override
                    public NavigationRouteGuidance call(Object event) {
                        return (NavigationRouteGuidance) event;
                    }
                })
                .filter(new Func1<NavigationRouteGuidance, Boolean>() {
                    @Override
                    public Boolean call(NavigationRouteGuidance navigationRouteGuidance) {

                        return navigationRouteGuidance != null;
                    }
                })
                .subscribe(nextAction, errorAction);

        // For ongoing updates, each hook event's value is cast and passed to the same nextAction,
        // so seeded and live values both go through updateGuidanceStatus.
        return this.cdsDataHub.hook(63, 3000)
                .map(new Func1<CarDataEvent, NavigationRouteGuidance>() {
                    @Override
                    public NavigationRouteGuidance call(CarDataEvent event) {
                        return (NavigationRouteGuidance) event.value;
                    }
                })
                .subscribe(nextAction);

    }


    /**
     * Publishes the boolean, then exactly one of the start or end signals; for example, two true
     * updates in a row emit true twice and didNavigationStart twice, since nothing filters
     * repeats.
     */
    private void updateGuidanceStatus(boolean status) {

        navigationStatus.call(status);

        if (status) {

            didNavigationStart.call(Singleton.INSTANCE);
        } else {

            didNavigationEnd.call(Singleton.INSTANCE);
        }
    }


    @Override
    @NonNull
    public Observable<LatLng> nextDestinationCoordinates() {
        // Each getter exposes a relay as a read-only Observable so consumers cannot push values; a
        // new subscriber immediately receives the relay's latest value if it has one.
        return nextDestinationCoordinates.asObservable();
    }


    @Override
    @NonNull
    public Observable<LatLng> finalDestinationCoordinates() {
        return finalDestinationCoordinates.asObservable();
    }


    @Override
    @NonNull
    public Observable<VehicleLocationInfo> nextDestination() {
        return nextDestination.asObservable();
    }

    @Override
    @NonNull
    public Observable<VehicleLocationInfo> finalDestination() {
        return finalDestination.asObservable();
    }


    @Override
    @NonNull
    public Observable<VehicleNavigationToDestinationInfo> infoToNextDestination() {
        return infoToNextDestination.asObservable();
    }


    @Override
    @NonNull
    public Observable<VehicleLocationInfo> vehicleLocation() {
        return vehicleLocation.asObservable();
    }


    @Override
    @Nullable
    public VehicleLocationInfo lastVehicleLocation() {
        // Null both before the first position event and when the last combined position was
        // invalid.
        return vehicleLocation.hasValue() ? vehicleLocation.getValue() : null;
    }


    @Override
    @NonNull
    public Observable<Boolean> navigationStatus() {
        return navigationStatus.asObservable();
    }


    @Override
    @NonNull
    public Observable<Singleton> didNavigationEnd() {
        return didNavigationEnd.asObservable();
    }


    @Override
    @NonNull
    public Observable<Singleton> didNavigationStart() {
        return didNavigationStart.asObservable();
    }


    @Override
    public boolean lastNavigationStatus() {
        // Defaults to false until a guidance value has been received.
        return navigationStatus.hasValue() ? navigationStatus.getValue() : false;
    }


    @Override
    public boolean isReady() {
        return isReady;
    }


    @Override
    public void updateLastStartedNavigationDestination(LatLng coordinates, String name) {
        // Stamped with the current wall-clock time in milliseconds; this does not depend on
        // isReady, so it also works while the service is stopped.
        LastStartedNavigationDestination newDest =
                lastStartedNavigationDestinationFactory.createLastStartedNavigationDestination(
                        coordinates,
                        name,
                        System.currentTimeMillis()
                );
        lastStartedNavigationDestination.call(newDest);

    }


    @Override
    public LastStartedNavigationDestination lastStartedNavigationDestination() {
        // Null before any update and after mopUp.
        return lastStartedNavigationDestination.getValue();
    }


}
