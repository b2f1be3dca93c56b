/*
 * Declares reactive accessors for six vehicle readings: average consumption, average speed,
 * position, fuel, odometer and VIN.
 */
package de.torvatec.connected.lib.cararea.cardata;

import com.sysalio.connected.car.data.DrivingAverageConsumption;
import com.sysalio.connected.car.data.DrivingAverageSpeed;
import com.sysalio.connected.car.data.DrivingOdometer;
import com.sysalio.connected.car.data.NavigationCurrentPosition;
import com.sysalio.connected.car.data.SensorFuel;
import com.sysalio.connected.car.data.VehicleVin;

import rx.Observable;

/**
 * Each reading is delivered as an Observable, and implementations decide how failures surface.
 */
public interface CarDataSource {
    Observable<DrivingAverageConsumption> getAverageConsumption();

    Observable<DrivingAverageSpeed> getAverageSpeed();

    Observable<NavigationCurrentPosition> getCurrentPosition();

    Observable<SensorFuel> getFuel();

    Observable<DrivingOdometer> getOdometer();

    Observable<VehicleVin> getVin();
}
