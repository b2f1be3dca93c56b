package de.torvatec.connected.lib.a4a.bco.managers;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jakewharton.rxrelay.PublishRelay;
import com.sysalio.connected.CarContext;

import de.torvatec.connected.lib.a4a.bco.managers.models.IBCORouteData;
import de.torvatec.connected.lib.a4a.bco.managers.models.IBCORouteDataFactory;
import de.torvatec.connected.lib.a4a.bco.models.ITripLocationContainer;
import de.torvatec.connected.lib.a4a.bco.use_cases.views.BCOSingleTripPopupCarActivity;
import de.torvatec.connected.lib.a4a.cds.ICdsDataHub;
import de.torvatec.connected.lib.a4a.cds.ICdsNavigationService;
import de.torvatec.connected.lib.a4a.common.navigation.ISmartNavService;
import de.torvatec.connected.lib.a4a.common.trip.ITripProviderService;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.singleton.Singleton;
import de.torvatec.connected.lib.common.util.StringUtils;
import de.torvatec.connected.lib.trips.model.Trip;
import de.torvatec.connected.lib.trips.storage.CurrentTripStorage;

import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.functions.Func1;
import rx.Observable;

/**
 * Class which determines whether a BCO will popup in the car.
 * <p/>
 * This class determines logic for the popup of a BCO by using Rx Java.
 * <ol>
 * <li/>The first step is for determining if the cds navigation is active.
 * <li/>After checking if the navigation is active, it checks if there is a current offboard trip.
 * <li/>Then it gets the next trip and checks whether it is within the TTL ( Time To Leave ) window.
 * <li/>If it is not, the upcoming trips are requested and the first one of them is used for the popup.
 * <li/>The route for the popup is emitted by {@link #bcoRoute()}.
 * </ol>
 */
public class BCOPopupRouteHelper implements IBCOPopupRouteHelper {

    /**
     * Logs under the shared name "a4a", not this class's name, so log levels are set through that
     * logger.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger("a4a");

    /**
     * Number of upcoming trips requested when the next trip is outside the time to leave window.
     * Only the first of them is used for the popup.
     */
    private static final int TRIP_SAMPLE_SIZE = 2;

    private IBCORouteDataFactory bcoRouteDataFactory;

    private ISmartNavService smartNavService;

    private ITripProviderService tripProviderService;

    /**
     * Receives routes from two places: proceedWithTimeToLeaveLogic and the final callback of
     * determinePopupRoute. bcoRoute() exposes it.
     */
    private PublishRelay<IBCORouteData> routeData = PublishRelay.create();

    private CurrentTripStorage currentTripStorage;

    private ICdsNavigationService cdsNavigationService;

    private ICdsDataHub cdsDataHub;

    private SchedulerProvider schedulerProvider;

    /**
     * Creates a BCOPopupRouteHelper object.
     *
     * @param tripProviderService
     *            The trip provider service.
     * @param cdsDataHub
     *            The cds data hub.
     * @param cdsNavigationService
     *            The cds navigation service.
     * @param bcoRouteDataFactory
     *            The route data factory for a BCORouteData object.
     * @param smartNavService
     *            The service for determining the next trip to start navigation for.
     * @param currentTripStorage
     *            The storage of the current trip
     * @param schedulerProvider
     *            The provider of running tasks on different threads.
     */
    public BCOPopupRouteHelper(ITripProviderService tripProviderService,
                               ICdsDataHub cdsDataHub,
                               ICdsNavigationService cdsNavigationService,
                               IBCORouteDataFactory bcoRouteDataFactory,
                               ISmartNavService smartNavService,
                               CurrentTripStorage currentTripStorage,
                               SchedulerProvider schedulerProvider) {
        this.cdsDataHub = cdsDataHub;
        this.tripProviderService = tripProviderService;
        this.cdsNavigationService = cdsNavigationService;
        this.bcoRouteDataFactory = bcoRouteDataFactory;
        this.smartNavService = smartNavService;
        this.schedulerProvider = schedulerProvider;
        this.currentTripStorage = currentTripStorage;
    }

    @Override
    public void determinePopupRoute(@NonNull final CarContext context) {

        // highFive is only called for a service that reports it is not ready, so calling this
        // method again does not repeat it.
        if (!cdsDataHub.isReady()) {
            cdsDataHub.highFive(context);
        }
        if (!cdsNavigationService.isReady()) {
            cdsNavigationService.highFive(context);
        }

        // Each step ends the popup logic when its check fails. In one run a route comes either
        // from proceedWithTimeToLeaveLogic or from the final callback, never both, because the
        // time to leave path returns nothing further.
        cdsNavigationService.navigationStatus().observeOn(schedulerProvider.scheduler()).take(1).filter(new Func1<Boolean, Boolean>() {
            @Override
            public Boolean call(Boolean active) {
                if (active) {
                    LOGGER.debug("Navigation is active. No popup will be displayed.");
                    return false;
                } else {
                    LOGGER.debug("Navigation is not active. Continuing popup logic.");
                    return true;
                }
            }
        }).flatMap(new Func1<Boolean, Observable<Singleton>>() {
            @Override
            public Observable<Singleton> call(Boolean active) {
                return proceedWithCurrentTripLogic(active);
            }
        }).flatMap(new Func1<Singleton, Observable<ITripLocationContainer>>() {
            @Override
            public Observable<ITripLocationContainer> call(Singleton singleton) {
                // The Singleton is only a signal to go on. The next trip is fetched fresh and does
                // not depend on its value.
                return tripProviderService.getNext().take(1);
            }
        }).filter(new Func1<ITripLocationContainer, Boolean>() {
            @Override
            public Boolean call(ITripLocationContainer iTripLocationContainer) {
                // A null container stops the logic here, so the steps below can call getTrip()
                // without a null check.
                if (iTripLocationContainer == null) {
                    LOGGER.debug("No next trip. No popup will be displayed.");
                    return false;
                } else {
                    LOGGER.debug("Next trip found. Continuing popup logic.");
                    return true;
                }
            }
        }).flatMap(new Func1<ITripLocationContainer, Observable<Trip>>() {
            @Override
            public Observable<Trip> call(ITripLocationContainer iTripLocationContainer) {
                // Only the next trip is passed, so later trips are never checked against the time
                // to leave window at this step.
                return smartNavService.retrieveNextTripToStartNavigation(Collections.singletonList(iTripLocationContainer
                        .getTrip()
                ));
            }
        }).flatMap(new Func1<Trip, Observable<List<ITripLocationContainer>>>() {
            @Override
            public Observable<List<ITripLocationContainer>> call(Trip nextTripWithinTTL) {
                return proceedWithTimeToLeaveLogic(nextTripWithinTTL);
            }
        }).subscribe(new rx.functions.Action1<List<ITripLocationContainer>>() {
            @Override
            public void call(List<ITripLocationContainer> nextTrip) {
                Bundle bundle = new Bundle();
                // An empty upcoming list shows no popup and pushes no route.
                if (nextTrip.isEmpty()) {
                    LOGGER.debug("BCO Popup will not be displayed: No upcoming trip.");
                } else {
                    LOGGER.debug("BCO Popup will be displayed: Found an upcoming trip.");
                    // Uses the same "arg_trip_trip_id" key as the time to leave path. Both must
                    // match what BCOSingleTripPopupCarActivity reads.
                    bundle.putString("arg_trip_trip_id", nextTrip.get(0).getTrip().getId());
                    routeData.call(bcoRouteDataFactory.make(BCOSingleTripPopupCarActivity.class, bundle));
                }
            }
        }, new rx.functions.Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Any failure in the chain ends up here and is only logged. No route is pushed for
                // this run.
                LOGGER.warn("Unable to determine if BCO should display a popup", throwable);

            }
        });
    }

    /**
     * Handles the time to leave logic for displaying the BCO.
     * If there is a next trip within the TTL, the BCO route for it is emitted
     * and nothing further is returned.
     * Else the next two upcoming trips are requested.
     *
     * @param nextTripWithinTTL
     *            The next trip which is within the TTL.
     * @return An empty observable, or the upcoming trips.
     */
    @NonNull
    private Observable<List<ITripLocationContainer>> proceedWithTimeToLeaveLogic(@Nullable Trip nextTripWithinTTL) {
        // The route is pushed right away, as a side effect, before the caller gets the returned
        // value.
        if (nextTripWithinTTL != null) {
            LOGGER.debug("Popup will be displayed: Next trip is within time to leave window");
            // Create the bundle with the next TTL trip to make the BCO activity with it
            Bundle bundle = new Bundle();
            bundle.putString("arg_trip_trip_id", nextTripWithinTTL.getId());
            routeData.call(bcoRouteDataFactory.make(BCOSingleTripPopupCarActivity.class, bundle));
            return Observable.empty();
        } else {
            LOGGER.debug("Next trip is not within time to leave window. Continuing popup logic.");
            // Here prepare next two trips from this point in time
            return tripProviderService.getUpcoming(TRIP_SAMPLE_SIZE).take(1);
        }
    }

    /**
     * Handles the current trip logic for displaying the BCO.
     * If there is no current trip the {@link Singleton#INSTANCE}
     * will be returned. The logic will be proceeded by
     * continuing to get the next trip.
     * Else the process will stop here and the logic
     * is left to the sync service.
     *
     * @param navigationIsActive Passing the current navigation status of type boolean.
     * @return An empty observable if there is a current trip, else one emitting {@link Singleton#INSTANCE}.
     */
    @NonNull
    private Observable<Singleton> proceedWithCurrentTripLogic(boolean navigationIsActive) {
        // Any non-empty current trip id stops the popup logic. The popup is then left to the sync
        // service.
        if (StringUtils.isNotEmpty(currentTripStorage.getCurrentTripId())) {
            Observable<Singleton> singleton = Observable.empty();
            LOGGER.debug("We have an active trip offboard and the navigation system active: " +
                    navigationIsActive + " Passing the procedure logic to the sync service");
            return singleton;
        } else {
            LOGGER.debug("No active offboard trip and the navigation system active: " +
                    navigationIsActive + " Continuing popup logic.");
            return Observable.just(Singleton.INSTANCE);
        }

    }

    @NonNull
    @Override
    public Observable<IBCORouteData> bcoRoute() {
        // Every route found by determinePopupRoute is delivered only through this stream.
        return routeData.asObservable();
    }
}
