/*
 * Provides the rows and distances for a destination list screen. startWithType maps a numeric type
 * code to a source of trip locations and subscribes this object as its Observer; each list
 * received is kept in data and republished on listUpdate. For each row,
 * subscribeToDistanceUpdateFor joins the vehicle's location with its distance units and asks the
 * map gateway for a route, at most once per 30 seconds. It writes the formatted distance into the
 * row's container and emits the row index with that container. All streams share one
 * CompositeSubscription: stop clears it so the view model can start again, while deinit
 * unsubscribes it for good.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.view_models;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;

import com.jakewharton.rxrelay.PublishRelay;
import com.sysalio.connected.car.data.VehicleUnits;
import com.sysalio.connected.internal.car.Unit;
import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.a4a.bco.models.BCOImageIdTextStringTextStringContainer;
import de.torvatec.connected.lib.a4a.bco.models.ITripLocationContainer;
import de.torvatec.connected.lib.a4a.bco.rendering.models.traffic.IBCOTrafficRequestFactory;
import de.torvatec.connected.lib.a4a.bco.use_cases.view_models.internal.BCOViewModel;
import de.torvatec.connected.lib.a4a.cds.ICdsMetaService;
import de.torvatec.connected.lib.a4a.common.location.IVehicleUserLocationProvider;
import de.torvatec.connected.lib.a4a.common.trip.ITripProviderService;
import de.torvatec.connected.lib.apis.gateway.IMapGatewayApi;
import de.torvatec.connected.lib.apis.gateway.models.route.RouteRequest;
import de.torvatec.connected.lib.apis.gateway.models.routeresult.RouteResult;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.util.NumberUtils;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.destinations.core.DestinationType;
import de.torvatec.connected.lib.distance.DistanceFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.Observer;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.subscriptions.CompositeSubscription;

public class BCODestinationsListViewModel extends BCOViewModel
        implements IBCODestinationsListViewModel, Observer<List<ITripLocationContainer>> {

    /**
     * Recent and frequent lists always ask for this many entries; parking and fuel use it only
     * when limitResults is null.
     */
    private static final int MAX_ENTRIES = 15;

    private static final Logger LOGGER = LoggerFactory.getLogger("a4a");

    /**
     * The refresh rate sets the throttle window for distance requests, and the timeout limits each
     * gateway request. The two constants are read in subscribeToDistanceUpdateFor.
     */
    private static int DISTANCE_REFRESH_RATE_SECONDS = 30;
    private static int DISTANCE_REFRESH_TIMEOUT_SECONDS = 20;

    /**
     * Null until the first list or error arrives, which is why getData is marked Nullable.
     */
    private List<ITripLocationContainer> data;

    private PublishRelay<List<ITripLocationContainer>> listUpdate = PublishRelay.create();
    /**
     * Emits the row index with the same container object the caller passed in, after its
     * right-hand text has been changed in place.
     */
    private PublishRelay<Pair<Integer, BCOImageIdTextStringTextStringContainer>> distanceUpdate = PublishRelay.create();

    /**
     * Owns every list and distance subscription, including the per-request gateway subscriptions
     * added during updates.
     */
    private CompositeSubscription subscription;
    private ITripProviderService tripProviderService;
    private IMapGatewayApi gatewayApi;
    private IBCOTrafficRequestFactory trafficRequestFactory;
    private IVehicleUserLocationProvider vehicleUserLocationProvider;
    private ICdsMetaService cdsMetaService;
    private DistanceFormatter distanceConverter;
    private SchedulerProvider schedulerProvider;

    public BCODestinationsListViewModel(CompositeSubscription subscription,
                                        ITripProviderService tripProviderService, IMapGatewayApi gatewayApi,
                                        ICdsMetaService cdsMetaService, IBCOTrafficRequestFactory trafficRequestFactory,
                                        IVehicleUserLocationProvider vehicleUserLocationProvider,
                                        DistanceFormatter distanceConverter, SchedulerProvider schedulerProvider) {
        this.subscription = subscription;
        this.tripProviderService = tripProviderService;
        this.gatewayApi = gatewayApi;
        this.trafficRequestFactory = trafficRequestFactory;
        this.vehicleUserLocationProvider = vehicleUserLocationProvider;
        this.cdsMetaService = cdsMetaService;
        this.distanceConverter = distanceConverter;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public void init() {
        LOGGER.debug("Initialized");

    }

    @Override
    public void startWithType(int type, @Nullable LatLng searchStartCoordinate, int maxAirDistance,
                              @Nullable Integer limitResults) {
        // A null start coordinate is logged as "(null)" rather than dereferenced, since the
        // parking and fuel searches accept it as null.
        StringBuilder message =
                new StringBuilder().append("Started with type (").append(type).append("), maxAirDistance (")
                        .append(maxAirDistance).append("), maxEntries (").append(limitResults).append(") at destination ")
                        .append(searchStartCoordinate != null ? "(" + searchStartCoordinate.latitude + " " +
                                searchStartCoordinate.longitude + ")" : "(null)");

        LOGGER.debug(message.toString());
        subscribeForType(type, searchStartCoordinate, maxAirDistance, limitResults);
    }

    @Override
    public void stop() {
        LOGGER.debug("Stopped");
        // clear unsubscribes all current streams but keeps the composite usable, so startWithType
        // can add new ones later.
        subscription.clear();

    }

    @Override
    public void deinit() {
        LOGGER.debug("Deinitialized");
        // After unsubscribe, a CompositeSubscription unsubscribes anything added to it right away,
        // so this view model should not be started again once deinit has run.
        subscription.unsubscribe();
    }

    // 10: recent, 20: frequent, 100: nearby parking, 200: nearby fuel
    private void subscribeForType(int type, @Nullable LatLng searchStartCoordinate, int maxAirDistance,
                                  @Nullable Integer limitResults) {
        final int defaultEntries = MAX_ENTRIES;
        // Drops the previous type's stream first, so only one list source feeds onNext at a time.
        subscription.clear();
        switch (type) {
            case 10:
                // Type 10 asks for recent locations, and this object receives them through onNext
                // and onError.
                subscription.add(tripProviderService.subscribeToRecentLocations(MAX_ENTRIES).subscribe(this));
                break;
            case 20:
                subscription.add(tripProviderService.subscribeToFrequentLocations(MAX_ENTRIES).subscribe(this));
                break;
            case 100:
                // For parking and fuel, the given limit wins over the default. For example, a
                // limitResults of 5 asks for 5 entries, and null asks for 15.
                subscription.add(tripProviderService.getTripsByPOIType(DestinationType.PARKING,
                        limitResults != null ? limitResults : defaultEntries, searchStartCoordinate, maxAirDistance)
                        .subscribe(this));
                break;
            case 200:
                subscription.add(tripProviderService.getTripsByPOIType(DestinationType.FUEL,
                        limitResults != null ? limitResults : defaultEntries, searchStartCoordinate, maxAirDistance)
                        .subscribe(this));
                break;
            // Any code other than 10, 20, 100 or 200 throws here, after the old subscriptions have
            // already been cleared.
            default:
                throw new IllegalStateException("I am in an illegal state and will crash");

        }
    }

    /**
     * Adds one distance stream for a single row. Calling it for many rows adds one stream each,
     * and all of them end on stop or deinit.
     */
    @Override
    public void subscribeToDistanceUpdateFor(final int rowIndex,
            @NonNull final BCOImageIdTextStringTextStringContainer listData,
            @NonNull final ITripLocationContainer destination) {
        // combineLatest emits only after both the location and the units have emitted once, then
        // again whenever either changes.
        subscription.add(Observable.combineLatest(vehicleUserLocationProvider.locationUpdate(), cdsMetaService.vehicleUnits(),
                new Func2<LatLng, Object, Pair<LatLng, VehicleUnits>>() {
                    @Override
                    public Pair<LatLng, VehicleUnits> call(LatLng latLng, Object vehicleUnits) {
                        // The units stream is typed as Object here, so its value is cast to
                        // VehicleUnits before pairing.
                        return new Pair<>(latLng, (VehicleUnits) vehicleUnits);
                    }
                }).filter(new Func1<Pair<LatLng, VehicleUnits>, Boolean>() {
            @Override
            public Boolean call(Pair<LatLng, VehicleUnits> latLngVehicleUnitsPair) {
                // Pairs missing a location or units are dropped, because the route request and the
                // unit switch below dereference both.
                return latLngVehicleUnitsPair.getLeft() != null && latLngVehicleUnitsPair.getRight() != null;
            }
        }).subscribeOn(schedulerProvider.ioScheduler()).observeOn(schedulerProvider.ioScheduler()).
                distinctUntilChanged().throttleFirst(DISTANCE_REFRESH_RATE_SECONDS, TimeUnit.SECONDS).
                                                  subscribe(new Action1<Pair<LatLng, VehicleUnits>>() {

                                                      @Override
                                                      public void call(final Pair<LatLng, VehicleUnits>  listPair) {
                                                          // The request runs from the vehicle's current
                                                          // position to the destination's stored coordinates.
                                                          RouteRequest request =
                                                                  trafficRequestFactory.build(0, listPair.getLeft().latitude,
                                                                          listPair.getLeft().longitude,
                                                                          destination.getLocation().getLocation().latitude, destination.getLocation().getLocation().longitude);

                                                          // take(1) keeps only the first route result, and the
                                                          // timeout fails the request after 20 seconds. This
                                                          // inner subscription joins the shared composite, so
                                                          // stop also cancels requests still in flight.
                                                          subscription.add(gatewayApi.getTraffic(request).take(1).timeout(DISTANCE_REFRESH_TIMEOUT_SECONDS,
                                                                  TimeUnit.SECONDS).subscribe(new Action1<RouteResult>() {
                                                              @Override
                                                              public void call(RouteResult routeResult) {
                                                                  Unit.Distance distanceUnit = Unit.Distance.KILOMETERS;
                                                                  // Trip length is divided by 1000 to give kilometres;
                                                                  // for example, 12345 becomes 12.345.
                                                                  double outputDistance = (double) routeResult.getTripLength() / 1000.0;
                                                                  // Kilometres keep the value; miles convert it and
                                                                  // switch the unit label. Any other units value keeps
                                                                  // kilometres.
                                                                  switch (listPair.getRight().distance) {
                                                                      case KILOMETERS:

                                                                          break;
                                                                      case MILES:
                                                                          outputDistance = distanceConverter.convertKmToMiles(
                                                                                  outputDistance);
                                                                          distanceUnit = Unit.Distance.MILES;
                                                                          break;
                                                                  }
                                                                  outputDistance =
                                                                          NumberUtils.round(outputDistance, 1);
                                                                  String distUnit =
                                                                          distanceUnit == Unit.Distance.KILOMETERS ?
                                                                                  "km" : "mi";

                                                                  // Values above 10 are shown without decimals by an
                                                                  // int cast that truncates, so 12.3 shows as "12 km".
                                                                  // Values of 10 or less keep the double, so 7.5 shows
                                                                  // as "7.5 km" and 10.0 as "10.0 km".
                                                                  if (outputDistance > 10) {
                                                                      listData.setTextRight(
                                                                              (int) outputDistance + " " + distUnit);
                                                                  } else {
                                                                      listData.setTextRight(
                                                                              outputDistance + " " + distUnit);
                                                                  }

                                                                  distanceUpdate.call(new Pair<>(rowIndex, listData));
                                                                  LOGGER.trace(
                                                                          "Distance update received for index " +
                                                                                  rowIndex + ": " + outputDistance);
                                                              }
                                                          }, new Action1<Throwable>() {
                                                              // A timeout or gateway error blanks this row's
                                                              // distance instead of leaving an old value in place.
                                                              @Override
                                                              public void call(Throwable throwable) {
                                                                  LOGGER.debug(
                                                                          "Distance request for index " + rowIndex +
                                                                                  " timed out");
                                                                  setNoDataDistanceValues(rowIndex, listData);
                                                              }
                                                          }));
                                                      }
                                                  }, new Action1<Throwable>() {
                    // Handles a failure of the location and units stream itself, which also ends
                    // that row's updates until it is subscribed again.
                    @Override
                    public void call(Throwable throwable) {
                        LOGGER.debug("Distance request for index " + rowIndex + " failed");
                        setNoDataDistanceValues(rowIndex, listData);
                    }
                }));
    }

    /**
     * Sets the row's distance text to empty and still emits the row, so the view redraws it
     * without a distance. Both callers run on the io scheduler.
     */
    @WorkerThread
    private void setNoDataDistanceValues(int rowIndex, @NonNull BCOImageIdTextStringTextStringContainer listData) {
        listData.setTextRight("");
        distanceUpdate.call(new Pair<>(rowIndex, listData));
    }

    @Nullable
    @Override
    public List<ITripLocationContainer> getData() {
        return data;
    }

    @Override
    @NonNull
    public Observable<List<ITripLocationContainer>> listUpdate() {
        return listUpdate.asObservable();
    }

    @NonNull
    @Override
    public Observable<Pair<Integer, BCOImageIdTextStringTextStringContainer>> distanceUpdate() {
        return distanceUpdate.asObservable();
    }

    @Override
    public void onCompleted() {
    }

    /**
     * Replaces any earlier list with an empty one and publishes it. The source stream has ended at
     * this point, so no new list arrives until startWithType is called again.
     */
    @Override
    public void onError(Throwable e) {
        LOGGER.warn("Unable to update list", e);
        data = new ArrayList<>();
        listUpdate.call(data);
    }

    @Override
    public void onNext(List<ITripLocationContainer> iSearchHitContainers) {
        data = iSearchHitContainers;
        listUpdate.call(data);
    }
}
