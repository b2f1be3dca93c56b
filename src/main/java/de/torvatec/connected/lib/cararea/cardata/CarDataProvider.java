/*
 * Reads single vehicle values from the CDS data hub and exposes each as an RxJava Observable. Each
 * getter asks the hub for a numeric data key and casts the raw value to the matching car data
 * type. It then routes the value through the verification helper's filterForValidity, whose
 * returned Observable supplies what is emitted. The VIN is fetched with get, and any error reaches
 * the subscriber after being logged. The other five getters subscribe with hook, fail after 10
 * seconds without an event, and turn every error into a logged null item.
 */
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

import rx.functions.Func1;
import rx.Observable;

/**
 * Callers of the five hook-based getters must expect a null item, which signals that the reading
 * failed or timed out.
 */
public class CarDataProvider implements CarDataSource {
    private static final Logger logger = LoggerFactory.getLogger("app");
    /**
     * Source of raw values: get is used for the one-off VIN read, and hook for event streams that
     * carry CarDataEvent objects.
     */
    private ICdsDataHub dataHub;
    /**
     * Decides what is passed on, since every getter flat-maps its value through this helper.
     */
    private ICdsVerificationHelper verificationHelper;

    public CarDataProvider(ICdsDataHub dataHub, ICdsVerificationHelper verificationHelper) {
        this.dataHub = dataHub;
        this.verificationHelper = verificationHelper;
    }

    @Override
    public Observable<VehicleVin> getVin() {
        // The mapper gets the value itself from get, not a CarDataEvent. A value of another type
        // makes the cast throw ClassCastException, which becomes an error of the returned
        // Observable.
        return this.dataHub.get(87, 3000).map(new Func1<Object, VehicleVin>() {
            @Override
            public VehicleVin call(Object carData) {
                return (VehicleVin) carData;
            }
        }).flatMap(new Func1<VehicleVin, Observable<VehicleVin>>() {
            @Override
            public Observable<VehicleVin> call(VehicleVin vin) {
                return CarDataProvider.this.verificationHelper.filterForValidity(vin);
            }
        }).doOnError(new rx.functions.Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                CarDataProvider.logger.error("Could not get VIN", throwable);
            }
        });
    }

    @Override
    public Observable<SensorFuel> getFuel() {
        // The timeout counts from subscription and restarts after each item. If the hook stays
        // silent for 10000 ms, a TimeoutException is raised and the stream ends.
        return this.dataHub.hook(71, 3000).timeout(10000L, TimeUnit.MILLISECONDS).map(new Func1<CarDataEvent, SensorFuel>() {
            @Override
            public SensorFuel call(CarDataEvent carDataEvent) {
                // The payload sits in the event's value field. A wrong type throws
                // ClassCastException inside map, which is handled like any other error below.
                return (SensorFuel) carDataEvent.value;
            }
        }).flatMap(new Func1<SensorFuel, Observable<SensorFuel>>() {
            @Override
            public Observable<SensorFuel> call(SensorFuel sensorFuel) {
                return CarDataProvider.this.verificationHelper.filterForValidity(sensorFuel);
            }
        }).onErrorReturn(new Func1<Throwable, SensorFuel>() {
            @Override
            public SensorFuel call(Throwable throwable) {
                CarDataProvider.logger.error("Unable to read FUEL setting from vehicle over A4A", throwable);
                return null;
            }
        }).onErrorResumeNext(Observable.just((SensorFuel) null));
    }

    @Override
    public Observable<DrivingOdometer> getOdometer() {
        // Same pipeline as getFuel with a different data key: 10 s without an event, a bad cast or
        // a helper error all end in one null item.
        return this.dataHub.hook(39, 3000).timeout(10000L, TimeUnit.MILLISECONDS).map(new Func1<CarDataEvent, DrivingOdometer>() {
            @Override
            public DrivingOdometer call(CarDataEvent carDataEvent) {
                return (DrivingOdometer) carDataEvent.value;
            }
        }).flatMap(new Func1<DrivingOdometer, Observable<DrivingOdometer>>() {
            @Override
            public Observable<DrivingOdometer> call(DrivingOdometer drivingOdometer) {
                return CarDataProvider.this.verificationHelper.filterForValidity(drivingOdometer);
            }
        }).onErrorReturn(new Func1<Throwable, DrivingOdometer>() {
            @Override
            public DrivingOdometer call(Throwable throwable) {
                CarDataProvider.logger.error("Unable to read ODOMETER setting from vehicle over A4A", throwable);
                return null;
            }
        }).onErrorResumeNext(Observable.just((DrivingOdometer) null));
    }

    @Override
    public Observable<DrivingAverageSpeed> getAverageSpeed() {
        // Follows the getFuel pipeline. Each event that arrives within 10000 ms resets the
        // timeout, so a steady event flow keeps the stream open.
        return this.dataHub.hook(31, 3000).timeout(10000L, TimeUnit.MILLISECONDS).map(new Func1<CarDataEvent, DrivingAverageSpeed>() {
            @Override
            public DrivingAverageSpeed call(CarDataEvent carDataEvent) {
                return (DrivingAverageSpeed) carDataEvent.value;
            }
        }).flatMap(new Func1<DrivingAverageSpeed, Observable<DrivingAverageSpeed>>() {
            @Override
            public Observable<DrivingAverageSpeed> call(DrivingAverageSpeed drivingAverageSpeed) {
                return CarDataProvider.this.verificationHelper.filterForValidity(drivingAverageSpeed);
            }
        }).onErrorReturn(new Func1<Throwable, DrivingAverageSpeed>() {
            @Override
            public DrivingAverageSpeed call(Throwable throwable) {
                // The log names the reading, but the returned null is the only sign of failure the
                // subscriber sees.
                CarDataProvider.logger.error("Unable to read DRIVING_AVG_SPEED setting from vehicle over A4A", throwable);
                return null;
            }
        }).onErrorResumeNext(Observable.just((DrivingAverageSpeed) null));
    }

    @Override
    public Observable<DrivingAverageConsumption> getAverageConsumption() {
        // Consumption uses the same timeout, validation and null fallback as the other hook-based
        // getters; only the key and the target type differ.
        return this.dataHub.hook(30, 3000).timeout(10000L, TimeUnit.MILLISECONDS).map(new Func1<CarDataEvent, DrivingAverageConsumption>() {
            @Override
            public DrivingAverageConsumption call(CarDataEvent carDataEvent) {
                return (DrivingAverageConsumption) carDataEvent.value;
            }
        }).flatMap(new Func1<DrivingAverageConsumption, Observable<DrivingAverageConsumption>>() {
            @Override
            public Observable<DrivingAverageConsumption> call(DrivingAverageConsumption drivingAverageConsumption) {
                return CarDataProvider.this.verificationHelper.filterForValidity(drivingAverageConsumption);
            }
        }).onErrorReturn(new Func1<Throwable, DrivingAverageConsumption>() {
            @Override
            public DrivingAverageConsumption call(Throwable throwable) {
                CarDataProvider.logger.error("Unable to read DRIVING_AVG_CONSUMPTION setting from vehicle over A4A", throwable);
                return null;
            }
        }).onErrorResumeNext(Observable.just((DrivingAverageConsumption) null));
    }

    @Override
    public Observable<NavigationCurrentPosition> getCurrentPosition() {
        // Position reads follow the same pattern, so after a failure a consumer tracking location
        // receives null after the last valid position.
        return this.dataHub.hook(62, 3000).timeout(10000L, TimeUnit.MILLISECONDS).map(new Func1<CarDataEvent, NavigationCurrentPosition>() {
            @Override
            public NavigationCurrentPosition call(CarDataEvent carDataEvent) {
                return (NavigationCurrentPosition) carDataEvent.value;
            }
        }).flatMap(new Func1<NavigationCurrentPosition, Observable<NavigationCurrentPosition>>() {
            @Override
            public Observable<NavigationCurrentPosition> call(NavigationCurrentPosition navigationCurrentPosition) {
                // The Observable the helper returns replaces the position, so the helper controls
                // whether and how often the position is forwarded.
                return CarDataProvider.this.verificationHelper.filterForValidity(navigationCurrentPosition);
            }
        }).onErrorReturn(new Func1<Throwable, NavigationCurrentPosition>() {
            @Override
            public NavigationCurrentPosition call(Throwable throwable) {
                CarDataProvider.logger.error("Unable to read CURRENT_POSITION setting from vehicle over A4A", throwable);
                return null;
            }
        }).onErrorResumeNext(Observable.just((NavigationCurrentPosition) null));
    }
}
