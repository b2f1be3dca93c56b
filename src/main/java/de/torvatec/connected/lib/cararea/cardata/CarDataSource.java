package de.torvatec.connected.lib.cararea.cardata;

import com.sysalio.connected.car.data.DrivingAverageConsumption;
import com.sysalio.connected.car.data.DrivingAverageSpeed;
import com.sysalio.connected.car.data.DrivingOdometer;
import com.sysalio.connected.car.data.NavigationCurrentPosition;
import com.sysalio.connected.car.data.SensorFuel;
import com.sysalio.connected.car.data.VehicleVin;

import rx.e_2;

/**
 * Vehicle values exposed as streams. CarDataProvider may emit null for a value it could not read,
 * so consumers should check each element.
 */
public interface CarDataSource {
    e_2<DrivingAverageConsumption> getAverageConsumption();

    e_2<DrivingAverageSpeed> getAverageSpeed();

    e_2<NavigationCurrentPosition> getCurrentPosition();

    e_2<SensorFuel> getFuel();

    e_2<DrivingOdometer> getOdometer();

    e_2<VehicleVin> getVin();
}
