/*
 * Defines what a car area widget can read from its presenter and the one call it makes back. Each
 * displayed value arrives as an rx Observable, so a widget subscribes only to the streams it
 * shows. User choices go back through setMode. Widgets in this package use the Singleton streams
 * only as triggers and ignore the value they carry.
 */
package de.torvatec.connected.lib.cararea.custom_views.model;

import de.torvatec.connected.lib.cararea.custom_views.icon.CarAreaScreen;
import de.torvatec.connected.lib.cararea.custom_views.icon.CarIconState;
import de.torvatec.connected.lib.cararea.custom_views.icon.ChargingStatusUi;
import de.torvatec.connected.lib.cararea.custom_views.icon.DoorLockState;
import de.torvatec.connected.lib.common.lifecycle.Initializable;
import de.torvatec.connected.lib.common.singleton.Singleton;
import de.torvatec.connected.lib.common.units.FuelVolumeUnit;
import de.torvatec.connected.lib.common.units.UnitSystem;
import de.torvatec.connected.lib.common.util.Pair;

import java.io.File;

import com.torvatec.remote.remoteCommunication.model.Vehicle.DriveTrain;

import rx.Observable;

public interface CarAreaViewModel extends Initializable {

    /**
     * The no-vehicle widget calls this with ADD_VEHICLE when its add-vehicle label is tapped.
     */
    void setMode(CarAreaScreen mode);

    Observable<Boolean> isCarAreaVisible();

    Observable<Boolean> isFuelRangeVisible();

    Observable<Boolean> isFooterLockVisible();

    Observable<String> getLastUpdated();

    Observable<Singleton> getCbsWarning();

    Observable<CarAreaScreen> getViewMode();

    Observable<File> getVehicleImage();

    Observable<Singleton> getAnimationTrigger();

    Observable<String> getLoadingFailed();

    Observable<DoorLockState> getLockState();

    Observable<Integer> getStatusCode();

    Observable<String> getVehicleName();

    Observable<ChargingStatusUi> getVehicleStatus();

    Observable<CarIconState> getVehicleState();

    Observable<Pair<Double, UnitSystem>> getRangeInKm();

    /**
     * Carries the distance on the left and its unit system on the right. The A4A and combustion
     * widgets subscribe to this stream rather than the Km or Miles variants.
     */
    Observable<Pair<Double, UnitSystem>> getRange();

    Observable<Pair<Double, UnitSystem>> getRangeInMiles();

    Observable<Pair<Float, FuelVolumeUnit>> getFuelLevel();

    Observable<DriveTrain> getRemoteStatus();
}
