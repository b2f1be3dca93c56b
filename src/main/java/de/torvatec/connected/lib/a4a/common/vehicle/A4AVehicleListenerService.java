/*
 * Turns the short VIN reported by the car data source into a Vehicle, then turns each connected
 * vehicle into a stream of status snapshots. getConnectedVehicle asks the gateway for the long
 * VIN, resolves it against VehicleStore, and stores and publishes the result on the event bus.
 * init caches that chain so all listeners share one VIN lookup. listenToConnectedVehicleStatus
 * feeds each vehicle's VIN into getVehicleStatus, which combines five car data streams, drops
 * invalid results, merges with the stored status, then persists and publishes. init must run
 * before listenToConnectedVehicleStatus, which throws otherwise.
 */
package de.torvatec.connected.lib.a4a.common.vehicle;

import com.torvatec.remote.remoteCommunication.b.a.VehicleInfo;
import com.sysalio.connected.car.data.DrivingAverageConsumption;
import com.sysalio.connected.car.data.DrivingAverageSpeed;
import com.sysalio.connected.car.data.DrivingOdometer;
import com.sysalio.connected.car.data.NavigationCurrentPosition;
import com.sysalio.connected.car.data.SensorFuel;
import com.sysalio.connected.car.data.VehicleVin;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.constants.AnalyticsEvent;
import de.torvatec.connected.lib.a4a.cds.models.IA4AVehicleStatus;
import de.torvatec.connected.lib.a4a.cds.models.IA4AVehicleStatusFactory;
import de.torvatec.connected.lib.a4a.common.response.LongVinResponse;
import de.torvatec.connected.lib.apis.gateway.IGatewayApi;
import de.torvatec.connected.lib.cararea.cardata.CarDataSource;
import de.torvatec.connected.lib.common.d.EventBus;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.remote.RemoteService;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.info.VehicleInfo.A4aStatus;
import de.torvatec.connected.lib.vehicle.info.factory.VehicleBuilder;
import de.torvatec.connected.lib.vehicle.storage.VehicleStore;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func5;

/**
 * Service that interfaces RHMI Vehicle with the A4A data model
 */
public class A4AVehicleListenerService implements IA4AVehicleListenerService {
    private static final Logger LOGGER = LoggerFactory.getLogger("app");

    private CarDataSource statusFacade;
    private RemoteService remoteProxy;
    private EventBus eventBus;
    private VehicleStore vehicleStorage;
    /**
     * Null until init runs; listenToConnectedVehicleStatus checks this field to enforce that
     * order.
     */
    private Observable<Vehicle> connectedVehicleObservable;

    private IGatewayApi gatewayApi;
    private IA4AVehicleStatusFactory a4AVehicleStatusFactory;
    private VehicleBuilder connectedVehicleFactory;
    private SchedulerProvider schedulerProvider;
    private AnalyticsTracker analyticsSender;

    /**
     * Default service constructor
     * @param statusFacade the data source facade for our vehicle status
     * @param remoteProxy the remote proxy
     * @param eventBus our event bus
     * @param vehicleStorage our {{#link VehicleStore}}
     * @param a4AVehicleStatusFactory our {{#link IA4AVehicleStatusFactory}}
     * @param schedulerProvider A{{#link SchedulerProvider}}
     * @param connectedVehicleFactory our {{#link VehicleBuilder}}
     */
    public A4AVehicleListenerService(CarDataSource statusFacade, RemoteService remoteProxy,
                                     EventBus eventBus, VehicleStore vehicleStorage,
                                     IA4AVehicleStatusFactory a4AVehicleStatusFactory,
                                     SchedulerProvider schedulerProvider,
                                     VehicleBuilder connectedVehicleFactory,
                                     AnalyticsTracker analyticsSender,
                                     IGatewayApi gatewayApi) {

        this.statusFacade = statusFacade;
        this.a4AVehicleStatusFactory = a4AVehicleStatusFactory;
        this.remoteProxy = remoteProxy;
        this.eventBus = eventBus;
        this.vehicleStorage = vehicleStorage;
        this.schedulerProvider = schedulerProvider;
        this.connectedVehicleFactory = connectedVehicleFactory;
        this.analyticsSender = analyticsSender;
        this.gatewayApi = gatewayApi;
    }

    @Override
    public void init() {
        // replay(1) hands the most recent vehicle to each late subscriber. refCount keeps the VIN
        // chain subscribed only while at least one subscriber exists, and connects again when a
        // subscriber arrives after all had left.
        connectedVehicleObservable = getConnectedVehicle().replay(1).refCount();
    }

    @Override
    public Observable<IA4AVehicleStatus> listenToConnectedVehicleStatus() {
        if (connectedVehicleObservable == null) {
            throw new IllegalStateException("init must be called before calling this method");
        }
        // Every vehicle emitted starts its own status stream, keyed by this vehicle's VIN, and
        // ends the stream of the vehicle before it.
        return connectedVehicleObservable.switchMap(new Func1<Vehicle, Observable<IA4AVehicleStatus>>() {
            @Override
            public Observable<IA4AVehicleStatus> call(Vehicle vehicle) {
                return getVehicleStatus(vehicle.getVin());
            }
        });
    }


    /**
     * Nothing here runs until the cached stream in init is subscribed. Both subscribeOn and
     * observeOn use the io scheduler, so the gateway call, the store access and the event bus
     * publish all leave the caller's thread. Because flatMap is used, every VIN emission starts
     * its own long-VIN request, and their results are passed on as each arrives.
     */
    private Observable<Vehicle> getConnectedVehicle() {
        return statusFacade.getVin()
                .subscribeOn(schedulerProvider.ioScheduler())
                .observeOn(schedulerProvider.ioScheduler())
                .flatMap(new Func1<VehicleVin, Observable<LongVinResponse>>() {
                    @Override
                    public Observable<LongVinResponse> call(VehicleVin vehicleVin) {
                        LOGGER.debug("Got short VIN " + vehicleVin.vin);
                        // The short VIN goes to the gateway, and the response carries the long VIN
                        // along with vehicle info.
                        return gatewayApi.fetchLongVin(vehicleVin.vin);
                    }
                })
                .flatMap(new Func1<LongVinResponse, Observable<VehicleInfo>>() {
                    @Override
                    public Observable<VehicleInfo> call(LongVinResponse longVinResponse) {
                        // Wrapping the response's VehicleInfo in Observable.just inside flatMap
                        // acts as a plain map: one VehicleInfo is passed on per response.
                        return Observable.just(longVinResponse.getVehicleType());
                    }
                })
                .map(new Func1<VehicleInfo, Vehicle>() {

                    @Override
                    public Vehicle call(VehicleInfo vehicleInfo) {
                        LOGGER.debug("Got long VIN " + vehicleInfo.vin);
                        // The store is looked up by the long VIN. A null result means this vehicle
                        // has not been stored before.
                        Vehicle vehicle = vehicleStorage.getVehicle(vehicleInfo.vin);

                        // There are three cases. An unknown VIN gets a new A4A_ONLY vehicle built
                        // from the gateway's VIN and model name. A stored vehicle whose status is
                        // not A4A_ONLY is replaced by a copy made through copyVehicle. A stored
                        // A4A_ONLY vehicle is rebuilt from the gateway data, so its model name
                        // follows the latest response.
                        if (vehicle == null) {
                            LOGGER.debug("Setting Connected Vehicle to A4A_ONLY");
                            vehicle = connectedVehicleFactory.createA4AOnly(vehicleInfo.vin, vehicleInfo.modelName);
                        }
                        else {
                            if (vehicle.getA4aStatus() != A4aStatus.A4A_ONLY) {
                                LOGGER.debug("Setting Connected Vehicle to MAPPED_AND_A4A");
                                vehicle = connectedVehicleFactory.copyVehicle(vehicle);
                            }
                            else {
                                vehicle = connectedVehicleFactory.createA4AOnly(vehicleInfo.vin, vehicleInfo.modelName);
                            }
                        }

                        return vehicle;
                    }
                })
                .filter(new Func1<Vehicle, Boolean>() {
                    @Override
                    public Boolean call(Vehicle vehicle) {
                        return vehicle != null;
                    }
                })
                .doOnNext(new Action1<Vehicle>() {
                    @Override
                    public void call(Vehicle vehicle) {
                        LOGGER.debug("A4A vehicle with vin : " + vehicle.getVin() + " now connected");
                        // Only vehicles whose A4A status is not NONE are saved and published on
                        // the event bus. A vehicle with status NONE still flows downstream and
                        // still gets a status stream.
                        if (!A4aStatus.NONE.equals(vehicle.getA4aStatus())) {
                            vehicleStorage.setVehicle(vehicle);
                            eventBus.publish(vehicle);
                        }
                    }
                });

    }

    /**
     * combineLatest emits nothing until each of the five sources has emitted at least once. After
     * that, every new value from any source produces a snapshot built with the latest values of
     * the other four. The vin is final because the anonymous classes capture it.
     */
    private Observable<IA4AVehicleStatus> getVehicleStatus(final String vin) {

        return Observable.combineLatest(statusFacade.getFuel(),
                statusFacade.getOdometer(),
                statusFacade.getAverageSpeed(),
                statusFacade.getAverageConsumption(),
                statusFacade.getCurrentPosition(), new Func5<SensorFuel, DrivingOdometer, DrivingAverageSpeed, DrivingAverageConsumption, NavigationCurrentPosition, IA4AVehicleStatus>() {
                    @Override
                    public IA4AVehicleStatus call(SensorFuel fuel, DrivingOdometer odometer, DrivingAverageSpeed averageSpeed, DrivingAverageConsumption consumption, NavigationCurrentPosition navigationCurrentPosition) {
                        return a4AVehicleStatusFactory.getStatus(vin, fuel, odometer, averageSpeed, consumption, navigationCurrentPosition);
                    }
                }).filter(new Func1<IA4AVehicleStatus, Boolean>() {
            @Override
            public Boolean call(IA4AVehicleStatus iA4AVehicleStatus) {
                // Each combined emission that yields null or an invalid status is dropped and
                // tracked as an error. The stream itself keeps running, so a later valid
                // combination still comes through.
                if (iA4AVehicleStatus != null && iA4AVehicleStatus.isValid()) {
                    return true;
                }
                analyticsSender.track(AnalyticsEvent.A4A_VEHICLE_STATUS_ERROR);
                return false;
            }
        }).map(new Func1<IA4AVehicleStatus, IA4AVehicleStatus>() {
            @Override
            public IA4AVehicleStatus call(IA4AVehicleStatus iA4AVehicleStatus) {
                // TODO: should we really get here and persist this each and every time?
                IA4AVehicleStatus lastUpdateStatus = vehicleStorage.getVehicleStatus(vin);
                if (lastUpdateStatus != null) {
                    iA4AVehicleStatus = a4AVehicleStatusFactory.updateStatus(lastUpdateStatus, iA4AVehicleStatus);
                }
                return iA4AVehicleStatus;
            }
        }).doOnNext(new Action1<IA4AVehicleStatus>() {
            @Override
            public void call(IA4AVehicleStatus iA4AVehicleStatus) {
                // The timestamp is set after the merge, so the stored and published status carries
                // the time of this emission. The status is written to the store before the event
                // bus sees it. These side effects run only while something subscribes to the
                // returned stream.
                analyticsSender.track(AnalyticsEvent.A4A_VEHICLE_STATUS_SUCCESS);
                iA4AVehicleStatus.setLastUpdatedTimestamp(System.currentTimeMillis());
                vehicleStorage.setVehicleStatus(iA4AVehicleStatus);
                eventBus.publish(iA4AVehicleStatus);
            }
        });
    }

}
