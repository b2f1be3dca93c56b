/*
 * Splits the current vehicle's stored executions into completed and pending lists and publishes
 * them through relays, while background address lookups fill in each execution's address. init
 * must run first: it fixes the vehicle whose VIN every later store or remote-service call uses,
 * and it performs the only load, so the lists are built once per instance. An execution counts as
 * completed only when its timestamp equals the one the remote services hold for the VIN.
 * cancelExecution removes from the pending list, while deleteExecution hands a timestamp to the
 * remote services without touching either list. deinit cancels all outstanding address lookups
 * through the shared composite subscription.
 */
package de.torvatec.connected.lib.remote360.view3d;

import com.jakewharton.rxrelay.BehaviorRelay;

import de.torvatec.connected.lib.error.throwable.IllegalStateErrorException;
import de.torvatec.connected.lib.error.throwable.ThrowableDetail;
import de.torvatec.connected.lib.error.throwable.ThrowableFailure;
import de.torvatec.connected.lib.locale.LocaleSource;
import de.torvatec.connected.lib.remote360.cache.ExecutionStore;
import de.torvatec.connected.lib.remote360.cache2.AddressProvider;
import de.torvatec.connected.lib.remote360.model.PlaceAddress;
import de.torvatec.connected.lib.remote360.model.TimedPlace;
import de.torvatec.connected.lib.remote_services.execution.RemoteExecutionManager;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.services.VehicleRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;

import rx.Observable;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Implementation of the ExecutionListViewModel interface.
 */
public class ExecutionListViewModelImpl implements ExecutionListViewModel {

    private Vehicle vehicle;
    /**
     * Kept in the store's order. Only the pending list below is sorted after loading, so the two
     * lists follow different ordering rules for the positions getExecution uses.
     */
    private ArrayList<TimedPlace> completedExecutions = new ArrayList<>();
    private ArrayList<TimedPlace> pendingExecutions = new ArrayList<>();
    private VehicleRepository vehicleManager;
    private ExecutionStore executionRepository;
    private RemoteExecutionManager remoteServices;
    /**
     * BehaviorRelays replay their latest value to each new subscriber, so a view that subscribes
     * after loadExecutions has run still receives the lists and flags.
     */
    private BehaviorRelay<Boolean> loadingSubject = BehaviorRelay.create();
    private BehaviorRelay<Boolean> errorSubject = BehaviorRelay.create();
    private BehaviorRelay<ArrayList<TimedPlace>> completedSubject = BehaviorRelay.create();
    private BehaviorRelay<ArrayList<TimedPlace>> pendingSubject = BehaviorRelay.create();
    private BehaviorRelay<Boolean> deletedSubject = BehaviorRelay.create();
    private BehaviorRelay<Boolean> cancelledSubject = BehaviorRelay.create();
    /**
     * Supplied by the caller and shared. It collects each address lookup subscription, so
     * unsubscribing it in deinit cancels every lookup still outstanding.
     */
    private CompositeSubscription subscriptions;
    private LocaleSource localeProvider;
    private AddressProvider addressProvider;
    private final Logger logger;

    /**
     * Create a new instance of this view model.
     *
     * @param subscriptions           composite subscriptions for RxJava
     * @param vehicleManager          repository for accessing vehicle details
     * @param executionRepository     where executions are saved for STORED
     * @param remoteServices          remote 360 services
     * @param localeProvider          repository for accessing current used locale
     * @param addressProvider         cache making address lookups
     */
    public ExecutionListViewModelImpl(CompositeSubscription subscriptions,
                                      VehicleRepository vehicleManager,
                                      ExecutionStore executionRepository,
                                      RemoteExecutionManager remoteServices,
                                      LocaleSource localeProvider,
                                      AddressProvider addressProvider,
                                      Logger logger) {

        this.subscriptions = subscriptions;
        this.vehicleManager = vehicleManager;
        this.executionRepository = executionRepository;
        this.remoteServices = remoteServices;
        this.localeProvider = localeProvider;
        this.vehicleManager = vehicleManager;
        this.executionRepository = executionRepository;
        this.addressProvider = addressProvider;
        this.logger = logger;
    }

    @Override
    public void init() {
        vehicle = vehicleManager.getCurrentVehicle();

        // Every later store and remote-service call dereferences the vehicle, so init refuses to
        // continue without an active one.
        if (vehicle == null) {
            throw new IllegalStateErrorException("This view model should NEVER be created without a valid active vehicle.");
        }
        loadExecutions();
    }

    @Override
    public void deinit() {
        subscriptions.unsubscribe();
    }


    private void loadExecutions() {
        try {
            // Either the store read or the timestamp lookup may throw; both failures abort the
            // whole load in the catch below.
            List<TimedPlace> executions = executionRepository.getLastExecutions(vehicle.getVin());
            Long timestamp = remoteServices.getExecutionTimestamp(vehicle.getVin());
            for (TimedPlace execution : executions) {
                // The null check comes first, so an absent remote timestamp sends every execution
                // to the pending list. Example: with a remote timestamp of 1000 and executions at
                // 1000 and 2000, the first is completed and the second is pending.
                if (timestamp != null && timestamp == execution.getTimestamp()) {
                    completedExecutions.add(execution);
                } else {
                    pendingExecutions.add(execution);
                }
                // The lookup starts after the execution is placed in a list, so the address
                // written later lands on the same object the list holds.
                fetchStatus(execution);
            }
        } catch (ThrowableDetail | ThrowableFailure e) {
            // Only the error relay fires here. The list and loading relays emit nothing, though
            // lookups started for executions handled before the throw keep running.
            errorSubject.call(true);
            return;
        }
        // Sorts by TimedPlace's natural ordering, and only the pending list is sorted.
        Collections.sort(this.pendingExecutions);
        // The relays emit the list instances themselves, so a later removal in cancelExecution
        // also changes the list a subscriber already holds, with no new emission.
        completedSubject.call(completedExecutions);
        pendingSubject.call(pendingExecutions);
        // A value on the loading relay marks the end of a successful load.
        loadingSubject.call(null);
    }

    private void fetchStatus(final TimedPlace execution) {
        // Requests the address for this execution's VIN and timestamp in the current locale. A
        // non-null result is written into the execution and the cancelled relay emits true, so
        // views can redraw. Null results are ignored and errors are only logged, so a failed
        // lookup leaves the address unset.
        subscriptions.add(addressProvider.requestAddress(vehicle.getVin(), execution.getTimestamp(), localeProvider.getLocale())
                .subscribe(new Action1<PlaceAddress>() {
                    @Override
                    public void call(PlaceAddress placeAddress) {
                        if (placeAddress != null) {
                            execution.setAddress(placeAddress);
                            cancelledSubject.call(true);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        logger.warn("Could not look up the address of a Remote 360 Execution", throwable);
                    }
                }));
    }

    @Override
    public TimedPlace getExecution(int pos, boolean completed) {
        TimedPlace result = null;
        try {
            // An out-of-range position is logged and yields null instead of an exception; for
            // example, position 3 when getCount returns 3.
            result = completed ? completedExecutions.get(pos) : pendingExecutions.get(pos);
        } catch (IndexOutOfBoundsException e) {
            logger.warn("Attempted to get a Remote 360 Execution Information with an invalid index: "
                    + pos, e);
        }
        return result;
    }

    @Override
    public void cancelExecution(TimedPlace execution) {
        try {
            // The store deletion runs first. If it throws ThrowableFailure, the execution stays in
            // the pending list, and in either case no relay announces the change.
            executionRepository.deleteExecution(vehicle.getVin(), execution.getTimestamp());
            pendingExecutions.remove(execution);
        } catch (ThrowableFailure failure) {
            logger.error(failure.getMessage());
        }
    }

    @Override
    public void deleteExecution(TimedPlace execution) {
        // This only records the timestamp with the remote services and emits on the deleted relay;
        // the in-memory lists are left as they are.
        remoteServices.putTimestamp(vehicle.getVin(), execution.getTimestamp());
        deletedSubject.call(true);
    }

    @Override
    public int getCount(boolean completed) {
        return completed ? completedExecutions.size() : pendingExecutions.size();
    }

    @Override
    public Observable<ArrayList<TimedPlace>> getCompletedExecutions() {
        return completedSubject.asObservable();
    }

    @Override
    public Observable<ArrayList<TimedPlace>> getPendingExecutions() {
        return pendingSubject.asObservable();
    }

    @Override
    public Observable<Boolean> observeDeleted() {
        return deletedSubject.asObservable();
    }

    @Override
    public Observable<Boolean> observeCancelled() {
        return cancelledSubject.asObservable();
    }

    @Override
    public Observable<Boolean> observeLoading() {
        return loadingSubject.asObservable();
    }

    @Override
    public Observable<Boolean> observeError() {
        return errorSubject.asObservable();
    }
}
