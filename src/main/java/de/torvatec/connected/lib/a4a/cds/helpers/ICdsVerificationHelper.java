/*
 * Declares one filterForValidity overload for each car data type: VIN, fuel sensor, odometer,
 * average speed, average consumption and current position. Each overload returns an Observable of
 * the same type, so a validated value can continue down a reactive chain unchanged.
 */
package de.torvatec.connected.lib.a4a.cds.helpers;

import com.sysalio.connected.car.data.DrivingAverageConsumption;
import com.sysalio.connected.car.data.DrivingAverageSpeed;
import com.sysalio.connected.car.data.DrivingOdometer;
import com.sysalio.connected.car.data.NavigationCurrentPosition;
import com.sysalio.connected.car.data.SensorFuel;
import com.sysalio.connected.car.data.VehicleVin;

import rx.Observable;

/**
 * Cds filter interface to check the validity of the data transmitted by the car data service.
 */
public interface ICdsVerificationHelper {

    Observable<VehicleVin> filterForValidity(VehicleVin vehicleVin);

    Observable<SensorFuel> filterForValidity(SensorFuel sensorFuel);

    Observable<DrivingOdometer> filterForValidity(DrivingOdometer drivingOdometer);

    Observable<DrivingAverageSpeed> filterForValidity(DrivingAverageSpeed drivingAverageSpeed);

    Observable<DrivingAverageConsumption> filterForValidity(DrivingAverageConsumption drivingAverageConsumption);

    Observable<NavigationCurrentPosition> filterForValidity(NavigationCurrentPosition navigationCurrentPosition);

}
