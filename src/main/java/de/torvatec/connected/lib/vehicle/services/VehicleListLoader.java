/*
 * Builds the app's vehicle list from backend vehicles, converting each one through the vehicle
 * builder while carrying over the A4A status of a matching vehicle already in the store.
 * loadVehicles returns the stored list unless a reload is asked for or no list is stored. The
 * fetch path retries, saves the converted list to the store and publishes it on the event bus. The
 * two retry variants poll the remote service with a caller-given predicate and only convert the
 * result, without storing or publishing it.
 */
package de.torvatec.connected.lib.vehicle.services;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import de.torvatec.connected.lib.common.d.EventBus;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.errors.RemoteErrorChecker;
import de.torvatec.connected.lib.remote.RemoteService;
import de.torvatec.connected.lib.vehicle.info.VehicleInfo.A4aStatus;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.info.factory.VehicleBuilder;
import de.torvatec.connected.lib.vehicle.storage.VehicleStore;
import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

public class VehicleListLoader extends AbstractActiveVehicleHolder {

    private static Logger LOG = LoggerFactory.getLogger("app");

    private VehicleBuilder vehicleFactory;

    private VehicleStore vehicleCache;

    private RemoteService remoteDataService;

    private SchedulerProvider schedulers;

    private EventBus eventBus;

    public VehicleListLoader(
            VehicleBuilder vehicleFactory, VehicleStore vehicleCache,
            RemoteService remoteDataService,
            SchedulerProvider schedulers,
            EventBus eventBus) {
        super(vehicleCache, eventBus);
        this.vehicleFactory = vehicleFactory;
        this.vehicleCache = vehicleCache;
        this.remoteDataService = remoteDataService;
        this.schedulers = schedulers;
        this.eventBus = eventBus;
    }

    @Override
    @NonNull
    public Observable<List<Vehicle>> loadVehicles(boolean reload) {

        // An empty stored list is not null, so it is returned as is without a fetch.
        List<Vehicle> cachedVehicles = vehicleCache.getVehicles();

        if (reload || cachedVehicles == null) {
            LOG.debug("Reload parameter was set to true, or vehicle list is null. Start "
                    + "loading vehicle list from backend...");
            // Each call builds a new fetch chain; refCount shares it only among subscribers of
            // this returned observable.
            return fetchVehicleList();
        }

        LOG.trace("Returning cached vehicle list.");

        return Observable.just(cachedVehicles);
    }

    @Override
    @NonNull
    public Observable<Vehicle> loadVehicleWithRetry(@NonNull String vin,
            @NonNull Func2<com.torvatec.remote.remoteCommunication.model.Vehicle, Integer, Boolean> retryLogic) {

        // The remote call is subscribed on the I/O scheduler and toVehicle runs there too;
        // observeOn moves only the delivery of results to the computation scheduler.
        return remoteDataService.startVehiclePolling(vin, retryLogic)
                .subscribeOn(schedulers.ioScheduler())
                .map(new Func1<com.torvatec.remote.remoteCommunication.model.Vehicle, Vehicle>() {
                    @Override
                    public Vehicle call(com.torvatec.remote.remoteCommunication.model.Vehicle remoteVehicle) {
                        return toVehicle(remoteVehicle);
                    }
                })
                .observeOn(schedulers.computationScheduler());
    }

    @Override
    @NonNull
    public Observable<List<Vehicle>> loadVehicleListWithRetry(
            @NonNull Func2<List<com.torvatec.remote.remoteCommunication.model.Vehicle>, Integer, Boolean> retryLogic) {
        // As in loadVehicleWithRetry, the converted list is neither stored nor published on the
        // bus.
        return remoteDataService.pollVehicles(retryLogic)
                .subscribeOn(schedulers.ioScheduler())
                .map(new Func1<List<com.torvatec.remote.remoteCommunication.model.Vehicle>, List<Vehicle>>() {
                    @Override
                    public List<Vehicle> call(List<com.torvatec.remote.remoteCommunication.model.Vehicle> vehicles) {
                        return toVehicles(vehicles);
                    }
                })
                .observeOn(schedulers.computationScheduler());
    }

    @NonNull
    private Observable<List<Vehicle>> fetchVehicleList() {
        return remoteDataService.getVehicles()
                .subscribeOn(schedulers.ioScheduler())
                .retry(new Func2<Integer, Throwable, Boolean>() {
                    @Override
                    public Boolean call(Integer integer, Throwable throwable) {
                        // RxJava passes the attempt count, 1 for the first failure, so failures 1
                        // to 3 resubscribe and the fourth reaches the subscriber: at most four
                        // requests in all. A missing user ID is never retried.
                        return !(RemoteErrorChecker.isUserIdMissing(throwable)) && integer <= 3;
                    }
                })
                .map(new Func1<List<com.torvatec.remote.remoteCommunication.model.Vehicle>, List<Vehicle>>() {
                    @Override
                    public List<Vehicle> call(List<com.torvatec.remote.remoteCommunication.model.Vehicle> remoteVehicles) {
                        return toVehicles(remoteVehicles);
                    }
                }).flatMap(new Func1<List<Vehicle>, Observable<List<Vehicle>>>() {

                    @Override
                    public Observable<List<Vehicle>> call(List<Vehicle> vehicles) {
                        LOG.debug("Putting " + vehicles.size() + " vehicles into vehicle storage");
                        // The store is written and the bus notified before the list goes
                        // downstream, so subscribers and bus listeners see a list that is already
                        // stored.
                        vehicleCache.setVehicles(vehicles);
                        eventBus.publish(vehicles);
                        return Observable.just(vehicles);
                    }
                })
                .publish()
                .refCount();
    }

    private Vehicle toVehicle(com.torvatec.remote.remoteCommunication.model.Vehicle remoteVehicle) {
        // The existing vehicle is looked up by VIN in the store so that its A4A status survives
        // the rebuild.
        Vehicle existingVehicle = vehicleCache.getVehicle(remoteVehicle.getVin());

        // a cached A4A_ONLY vehicle without LSC support is rebuilt as MAPPED_AND_A4A
        if (existingVehicle != null) {
            if (A4aStatus.A4A_ONLY.equals(existingVehicle.getA4aStatus()) && !existingVehicle.isLscSupported()) {
                return vehicleFactory.buildVehicle(remoteVehicle, A4aStatus.MAPPED_AND_A4A);
            }
            // Otherwise the stored status is kept as is; a VIN not in the store gets NONE.
            return vehicleFactory.buildVehicle(remoteVehicle, existingVehicle.getA4aStatus());
        }

        return vehicleFactory.buildVehicle(remoteVehicle, A4aStatus.NONE);
    }

    private List<Vehicle> toVehicles(List<com.torvatec.remote.remoteCommunication.model.Vehicle> remoteVehicles) {
        // The output keeps the remote order, one vehicle per remote entry.
        List<Vehicle> vehicles = new ArrayList<>();
        for (com.torvatec.remote.remoteCommunication.model.Vehicle remoteVehicle : remoteVehicles) {
            vehicles.add(toVehicle(remoteVehicle));
        }
        return vehicles;
    }

}
