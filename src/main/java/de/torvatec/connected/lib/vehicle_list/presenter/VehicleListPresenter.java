package de.torvatec.connected.lib.vehicle_list.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jakewharton.rxrelay.PublishRelay;

import de.torvatec.connected.lib.common.lifecycle.Initializable;
import de.torvatec.connected.lib.common.singleton.Singleton;
import de.torvatec.connected.lib.routing.VinEntryDestination;
import de.torvatec.connected.lib.vehicle.info.Vehicle;

import java.util.List;

/**
 * Presenter for the vehicle list.
 */
public interface VehicleListPresenter extends Initializable {

    /**
     * Every value pushed into this relay triggers navigation to the VIN entry screen.
     *
     * @return the relay that triggers the entry of the vin
     */
    @NonNull
    PublishRelay<Singleton> getVinState();

    /**
     * Triggers to select a vehicle
     * @param vehicle to select
     */
    void selectVehicle(@NonNull de.torvatec.connected.lib.vehicle.info.Vehicle vehicle);

    /**
     *
     * @return the list of vehicles as a non-null list.
     */
    @NonNull
    List<de.torvatec.connected.lib.vehicle.info.Vehicle> getVehicles();

    /**
     * @return the selected vehicle or null
     */
    @Nullable
    de.torvatec.connected.lib.vehicle.info.Vehicle getSelectedVehicle();

    /**
     * Triggers a vehicle list loading, use it then you want to refresh the view.
     */
    void refresh();

    /**
     * Triggers an analytics event.
     */
    void onBackPressed();

    /**
     * @return a relay emitting the navigation events of the vehicle list
     */
    @NonNull
    PublishRelay<VinEntryDestination> getNavigationEvents();

    /**
     * Provides access to the vehicles subject used for the vehicles list.
     * You can subscribe to any changes.
     * @return an Subject containing Vehicles list
     */
    @NonNull
    rx.subjects.BehaviorSubject<List<de.torvatec.connected.lib.vehicle.info.Vehicle>> getVehiclesSubject();

}
