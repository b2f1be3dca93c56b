package de.torvatec.connected.lib.cararea.cardata;

import com.sysalio.connected.car.CarDataEvent;
import com.sysalio.connected.car.data.DrivingAverageConsumption;
import com.sysalio.connected.car.data.DrivingAverageSpeed;
import com.sysalio.connected.car.data.DrivingOdometer;
import com.sysalio.connected.car.data.NavigationCurrentPosition;
import com.sysalio.connected.car.data.SensorFuel;
import com.sysalio.connected.car.data.VehicleVin;

import de.torvatec.connected.lib.a4a.cds.ICdsDataHub;
import de.torvatec.connected.lib.a4a.cds.helpers.ICdsVerificationHelper;

import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.c.f_2;
import rx.e_2;

/**
 * Wraps the data hub so each getter emits one typed vehicle value that has passed
 * verificationHelper.filterForValidity. The numeric ids passed to the hub select the value and
 * must stay paired with the cast in the same method.
 */
public class CarDataProvider implements CarDataSource {
    private static final Logger logger = LoggerFactory.getLogger("app");
    private ICdsDataHub dataHub;
    private ICdsVerificationHelper verificationHelper;

    public CarDataProvider(ICdsDataHub dataHub, ICdsVerificationHelper verificationHelper) {
        this.dataHub = dataHub;
        this.verificationHelper = verificationHelper;
    }

    @Override
    public e_2<VehicleVin> getVin() {
        // Unlike the other getters, this one reads with get rather than hook, has no 10000 ms step
        // and no null fallback. Its error callback only logs, so it supplies no replacement value.
        return this.dataHub.get(87, 3000).d(new f_2<Object, VehicleVin>() {
            @Override
            public VehicleVin call(Object carData) {
                // The cast assumes the hub delivers a VehicleVin for this id; any other type
                // throws ClassCastException inside the chain.
                return (VehicleVin) carData;
            }
        }).c(new f_2<VehicleVin, e_2<VehicleVin>>() {
            @Override
            public e_2<VehicleVin> call(VehicleVin vin) {
                return CarDataProvider.this.verificationHelper.filterForValidity(vin);
            }
        }).b(new rx.c.b_2<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                CarDataProvider.logger.error("Could not get VIN", throwable);
            }
        });
    }

    @Override
    public e_2<SensorFuel> getFuel() {
        // Subscribers must accept null: the error callback below returns null, and a null
        // SensorFuel is also passed as the final fallback.
        return this.dataHub.hook(71, 3000).f(10000L, TimeUnit.MILLISECONDS).d(new f_2<CarDataEvent, SensorFuel>() {
            @Override
            public SensorFuel call(CarDataEvent carDataEvent) {
                // The payload sits in the event's value field; a value of another type throws
                // ClassCastException here.
                return (SensorFuel) carDataEvent.value;
            }
        }).c(new f_2<SensorFuel, e_2<SensorFuel>>() {
            @Override
            public e_2<SensorFuel> call(SensorFuel sensorFuel) {
                // Values rejected by the verification helper do not reach the subscriber as
                // readings.
                return CarDataProvider.this.verificationHelper.filterForValidity(sensorFuel);
            }
        }).f(new f_2<Throwable, SensorFuel>() {
            @Override
            public SensorFuel call(Throwable throwable) {
                // Failures are logged and turned into null rather than propagated, so callers
                // cannot tell a failed read from a missing value.
                CarDataProvider.logger.error("Unable to read FUEL setting from vehicle over A4A", throwable);
                return null;
            }
        }).e(e_2.b((SensorFuel) null));
    }

    @Override
    public e_2<DrivingOdometer> getOdometer() {
        // Same pipeline as getFuel with a different data id; null stands for an unreadable
        // odometer.
        return this.dataHub.hook(39, 3000).f(10000L, TimeUnit.MILLISECONDS).d(new f_2<CarDataEvent, DrivingOdometer>() {
            @Override
            public DrivingOdometer call(CarDataEvent carDataEvent) {
                return (DrivingOdometer) carDataEvent.value;
            }
        }).c(new f_2<DrivingOdometer, e_2<DrivingOdometer>>() {
            @Override
            public e_2<DrivingOdometer> call(DrivingOdometer drivingOdometer) {
                return CarDataProvider.this.verificationHelper.filterForValidity(drivingOdometer);
            }
        }).f(new f_2<Throwable, DrivingOdometer>() {
            @Override
            public DrivingOdometer call(Throwable throwable) {
                CarDataProvider.logger.error("Unable to read ODOMETER setting from vehicle over A4A", throwable);
                return null;
            }
        }).e(e_2.b((DrivingOdometer) null));
    }

    @Override
    public e_2<DrivingAverageSpeed> getAverageSpeed() {
        // Same pipeline as getFuel with a different data id; null stands for an unreadable average
        // speed.
        return this.dataHub.hook(31, 3000).f(10000L, TimeUnit.MILLISECONDS).d(new f_2<CarDataEvent, DrivingAverageSpeed>() {
            @Override
            public DrivingAverageSpeed call(CarDataEvent carDataEvent) {
                return (DrivingAverageSpeed) carDataEvent.value;
            }
        }).c(new f_2<DrivingAverageSpeed, e_2<DrivingAverageSpeed>>() {
            @Override
            public e_2<DrivingAverageSpeed> call(DrivingAverageSpeed drivingAverageSpeed) {
                return CarDataProvider.this.verificationHelper.filterForValidity(drivingAverageSpeed);
            }
        }).f(new f_2<Throwable, DrivingAverageSpeed>() {
            @Override
            public DrivingAverageSpeed call(Throwable throwable) {
                CarDataProvider.logger.error("Unable to read DRIVING_AVG_SPEED setting from vehicle over A4A", throwable);
                return null;
            }
        }).e(e_2.b((DrivingAverageSpeed) null));
    }

    @Override
    public e_2<DrivingAverageConsumption> getAverageConsumption() {
        // Same pipeline as getFuel with a different data id; null stands for an unreadable average
        // consumption.
        return this.dataHub.hook(30, 3000).f(10000L, TimeUnit.MILLISECONDS).d(new f_2<CarDataEvent, DrivingAverageConsumption>() {
            @Override
            public DrivingAverageConsumption call(CarDataEvent carDataEvent) {
                return (DrivingAverageConsumption) carDataEvent.value;
            }
        }).c(new f_2<DrivingAverageConsumption, e_2<DrivingAverageConsumption>>() {
            @Override
            public e_2<DrivingAverageConsumption> call(DrivingAverageConsumption drivingAverageConsumption) {
                return CarDataProvider.this.verificationHelper.filterForValidity(drivingAverageConsumption);
            }
        }).f(new f_2<Throwable, DrivingAverageConsumption>() {
            @Override
            public DrivingAverageConsumption call(Throwable throwable) {
                CarDataProvider.logger.error("Unable to read DRIVING_AVG_CONSUMPTION setting from vehicle over A4A", throwable);
                return null;
            }
        }).e(e_2.b((DrivingAverageConsumption) null));
    }

    @Override
    public e_2<NavigationCurrentPosition> getCurrentPosition() {
        // Same pipeline as getFuel with a different data id; null stands for an unreadable
        // position.
        return this.dataHub.hook(62, 3000).f(10000L, TimeUnit.MILLISECONDS).d(new f_2<CarDataEvent, NavigationCurrentPosition>() {
            @Override
            public NavigationCurrentPosition call(CarDataEvent carDataEvent) {
                return (NavigationCurrentPosition) carDataEvent.value;
            }
        }).c(new f_2<NavigationCurrentPosition, e_2<NavigationCurrentPosition>>() {
            @Override
            public e_2<NavigationCurrentPosition> call(NavigationCurrentPosition navigationCurrentPosition) {
                return CarDataProvider.this.verificationHelper.filterForValidity(navigationCurrentPosition);
            }
        }).f(new f_2<Throwable, NavigationCurrentPosition>() {
            @Override
            public NavigationCurrentPosition call(Throwable throwable) {
                CarDataProvider.logger.error("Unable to read CURRENT_POSITION setting from vehicle over A4A", throwable);
                return null;
            }
        }).e(e_2.b((NavigationCurrentPosition) null));
    }
}
