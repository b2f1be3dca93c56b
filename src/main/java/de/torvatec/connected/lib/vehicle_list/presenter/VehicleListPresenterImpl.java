/*
 * Keeps the vehicle list for the list screen and turns user actions into repository calls,
 * analytics events and navigation events. init and refresh start a load through the repository.
 * Results arrive on the computation scheduler, are reordered so the current vehicle comes first,
 * and are copied into the shared list before being pushed to vehiclesSubject. selectVehicle
 * records analytics, stores the choice in the repository and emits CLOSE_SCREEN, while any value
 * on the VIN relay becomes an ENTER_VIN_SCREEN navigation event.
 */
package de.torvatec.connected.lib.vehicle_list.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jakewharton.rxrelay.PublishRelay;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.constants.AnalyticsEvent;
import de.torvatec.connected.lib.constants.ParameterKey;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.singleton.Singleton;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.routing.VinEntryDestination;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.services.VehicleRepository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Class for handling state of the vehicle list and delegating actions.
 */
public class VehicleListPresenterImpl implements VehicleListPresenter {

    private VehicleRepository vehicleService;

    private SchedulerProvider schedulers;

    private AnalyticsTracker analytics;

    private PublishRelay<Singleton> vinSubject = PublishRelay.create();

    private PublishRelay<VinEntryDestination> navigationSubject = PublishRelay.create();

    /**
     * A single list instance is reused for every load. It is both what getVehicles returns and
     * what vehiclesSubject emits, so anyone holding it sees the contents of later loads.
     */
    private List<Vehicle> vehicles = new ArrayList<>();

    /**
     * This field is replaced after a load error, so callers should fetch it through
     * getVehiclesSubject rather than keeping an old reference.
     */
    private rx.subjects.BehaviorSubject<List<Vehicle>> vehiclesSubject;

    /**
     * Creates a new instance of the {@link VehicleListPresenterImpl}.
     *
     * @param vehicleService instance of {@link VehicleRepository}
     * @param schedulers     instance of {@link SchedulerProvider}
     */
    public VehicleListPresenterImpl(final VehicleRepository vehicleService, final SchedulerProvider schedulers,
                                    final AnalyticsTracker analytics) {
        this.schedulers = schedulers;
        this.vehicleService = vehicleService;
        this.analytics = analytics;
        // Seeded with the empty list, so a subscriber receives an empty list at once, before the
        // first load finishes.
        this.vehiclesSubject = rx.subjects.BehaviorSubject.create(vehicles);
        // Subscribing in the constructor means values pushed through getVinState are handled from
        // the moment the presenter exists.
        this.observeVinChanges();
    }

    private void updateVehicles(@Nullable final List<Vehicle> vehicles) {
        final List<Vehicle> sortedVehicles = sortWithSelectedFirst(vehicles);
        // Clearing and refilling keeps the same list object, so the next emission carries the
        // object that getVehicles returns.
        this.vehicles.clear();
        this.vehicles.addAll(sortedVehicles);
        this.vehiclesSubject.onNext(this.vehicles);
    }

    @NonNull
    private List<Vehicle> sortWithSelectedFirst(@Nullable final List<Vehicle> vehicles) {
        List<Vehicle> sortedVehicles = vehicles;

        if (sortedVehicles == null) {
            sortedVehicles = new ArrayList<>();
        }

        final Vehicle selectedVehicle = this.getSelectedVehicle();
        // remove relies on equals and reorders the passed list itself. For example, [A, B, C] with
        // C selected becomes [C, A, B], and a selected D that is not in the list still goes in
        // front, giving [D, A, B, C]. An empty list is left empty.
        if (selectedVehicle != null && !sortedVehicles.isEmpty()) {
            sortedVehicles.remove(selectedVehicle);
            sortedVehicles.add(0, selectedVehicle);
        }

        return sortedVehicles;
    }


    @Override
    @NonNull
    public List<Vehicle> getVehicles() {
        return this.vehicles;
    }

    @Override
    @Nullable
    public Vehicle getSelectedVehicle() {
        return this.vehicleService.getCurrentVehicle();
    }

    @Override
    public void refresh() {
        // refresh passes true to force a reload, while init passes false and leaves it to the
        // repository whether to reload.
        this.loadVehicles(true);
    }

    @Override
    public void init() {
        loadVehicles(false);
    }

    /**
     * Loads the vehicle list. {@code forceReload} is passed to the service layer
     *
     * @param forceReload forces a vehicle list reload
     */
    public void loadVehicles(final boolean forceReload) {
        // Both callbacks run on the computation scheduler, so the shared list is modified and
        // vehiclesSubject emits on that thread.
        this.vehicleService.loadVehicles(forceReload).observeOn(this.schedulers.computationScheduler()).subscribe(new rx.functions.Action1() {
            @Override
            public void call(Object o) {
                onVehiclesLoaded((List) o);
            }

            public void onVehiclesLoaded(final List<Vehicle> vehicles) {
                updateVehicles(vehicles);
            }

        }, new rx.functions.Action1() {
            @Override
            public void call(Object o) {
                onLoadError((Throwable) o);
            }

            public void onLoadError(final Throwable throwable) {
                // A load error goes to vehiclesSubject subscribers. vehicles keeps its previous
                // contents, and a new subject is started for later loads.
                final rx.subjects.BehaviorSubject<List<Vehicle>> failedSubject = vehiclesSubject;
                // The subject is swapped before onError so that a subscriber reacting to the error
                // by calling getVehiclesSubject gets the new one. The new subject has no initial
                // value and emits nothing until the next successful load.
                vehiclesSubject = rx.subjects.BehaviorSubject.create();
                failedSubject.onError(throwable);
            }
        });
    }

    @Override
    public void selectVehicle(@NonNull final Vehicle vehicle) {
        this.analytics.track(AnalyticsEvent.VEHICLE_SELECTED);
        // COUNT and INDEX come from the current list. For example, with [C, A, B], selecting A
        // gives count 3 and index 1, and a vehicle missing from the list gives index -1. A null
        // drive train, brand or fuel type is reported as Unknown.
        this.analytics.trackWithParams(AnalyticsEvent.VEHICLE_INFO, Arrays.asList(new Pair[]{
                new de.torvatec.connected.lib.common.util.Pair<>(ParameterKey.BODY_TYPE, vehicle.getBodyType()),
                new de.torvatec.connected.lib.common.util.Pair<>(ParameterKey.YEAR, String.valueOf(vehicle.getYearOfConstruction())),
                new de.torvatec.connected.lib.common.util.Pair<>(ParameterKey.DRIVE_TRAIN, vehicle.getDriveTrain() != null ? vehicle.getDriveTrain().name() : "Unknown"),
                new de.torvatec.connected.lib.common.util.Pair<>(ParameterKey.VEHICLE_COUNT, String.valueOf(this.vehicles == null ? 0 : this.vehicles.size())),
                new de.torvatec.connected.lib.common.util.Pair<>(ParameterKey.INDEX, String.valueOf(this.vehicles != null ? this.vehicles.indexOf(vehicle) : 0)),
                new de.torvatec.connected.lib.common.util.Pair<>(ParameterKey.BRAND, vehicle.getBrand() != null ? vehicle.getBrand().name() : "Unknown"),
                new de.torvatec.connected.lib.common.util.Pair<>(ParameterKey.MODEL, vehicle.getModel()),
                new de.torvatec.connected.lib.common.util.Pair<>(ParameterKey.FUEL_TYPE, vehicle.getFuelType() != null ? vehicle.getFuelType().name() : "Unknown")}));
        // The vehicle is stored before CLOSE_SCREEN is emitted, so listeners of that event already
        // see it through getSelectedVehicle. The list is not reordered here; the next load puts
        // this vehicle first.
        this.vehicleService.setCurrentVehicle(vehicle);
        this.navigationSubject.call(VinEntryDestination.CLOSE_SCREEN);
    }

    @Override
    public PublishRelay<VinEntryDestination> getNavigationEvents() {
        return navigationSubject;
    }

    private void observeVinChanges() {
        this.vinSubject.subscribe(new rx.functions.Action1() {
            @Override
            public void call(Object o) {
                onVinChanged((Singleton) o);
            }

            // The pushed value is ignored, and each emission produces exactly one ENTER_VIN_SCREEN
            // event.
            public void onVinChanged(final Singleton vin) {
                navigationSubject.call(VinEntryDestination.ENTER_VIN_SCREEN);
            }
        });
    }

    @Override
    public PublishRelay<Singleton> getVinState() {
        return vinSubject;
    }

    @Override
    @NonNull
    public rx.subjects.BehaviorSubject<List<Vehicle>> getVehiclesSubject() {
        return vehiclesSubject;
    }

    @Override
    public void onBackPressed() {
        this.analytics.track(AnalyticsEvent.VEHICLE_LIST_BACK_PRESSED);
    }

    @Override
    public void deinit() {
        // empty implementation
    }
}
