/*
 * Checks single car data values before they are used. Each filterForValidity overload takes one
 * data object and returns an Observable that either emits that same object once and completes, or
 * signals a CdsValueInvalidException without emitting anything. Failures are delivered through
 * Observable.error instead of being thrown, so a caller can place these overloads inside a
 * reactive chain and drop or handle bad readings there. Numeric readings are compared against
 * inclusive ranges held in constants. Out-of-range messages are built by one shared helper that
 * widens every bound and value to double.
 */
package de.torvatec.connected.lib.a4a.cds.helpers;

import com.sysalio.connected.car.data.DrivingAverageConsumption;
import com.sysalio.connected.car.data.DrivingAverageSpeed;
import com.sysalio.connected.car.data.DrivingOdometer;
import com.sysalio.connected.car.data.NavigationCurrentPosition;
import com.sysalio.connected.car.data.SensorFuel;
import com.sysalio.connected.car.data.VehicleVin;
import com.raizlabs.android.dbflow.StringUtils;

import de.torvatec.connected.lib.a4a.cds.exceptions.CdsValueInvalidException;

import rx.Observable;

/**
 * Implementation of {@link ICdsVerificationHelper} interface.
 */
public class CdsVerificationHelper implements ICdsVerificationHelper {

    /**
     * Inclusive bounds for SensorFuel: a level of 254 passes and 255 fails, while the remaining
     * range passes from 0 up to 4094.
     */
    private static final int FUEL_LEVEL_MIN_VALUE = 0;
    private static final int FUEL_LEVEL_MAX_VALUE = 254;
    private static final int FUEL_RANGE_MIN_VALUE = 0;
    private static final int FUEL_RANGE_MAX_VALUE = 4094;
    /**
     * Inclusive odometer bounds, so 16777214 still passes and 16777215 is rejected.
     */
    private static final int ODOMETER_MAX_VALUE = 16777214;
    private static final int ODOMETER_MIN_VALUE = 0;
    /**
     * Average speed and consumption bounds are doubles, so a fractional reading of 409.4 passes
     * while 409.5 fails.
     */
    private static final double DRIVING_AVERAGE_SPEED_MIN_VALUE = 0;
    private static final double DRIVING_AVERAGE_SPEED_MAX_VALUE = 409.4;
    private static final double DRIVING_AVERAGE_CONSUMPTION_MIN_VALUE = 0;
    private static final double DRIVING_AVERAGE_CONSUMPTION_MAX_VALUE = 409.4;

    /*
    * ------ PUBLIC ------
    */


    @Override
    public Observable<VehicleVin> filterForValidity(VehicleVin vehicleVin){
        // A null object is rejected, and so is an object whose vin string is null or empty;
        // nothing else about the vin's content is checked.
        if(vehicleVin == null){
            return Observable.error(new CdsValueInvalidException("VIN is null"));
        }
        if(!StringUtils.isNotNullOrEmpty(vehicleVin.vin)){
            return Observable.error(new CdsValueInvalidException("VIN internal String is null or empty"));
        }
        return Observable.just(vehicleVin);
    }

    /**
     * The level is checked before the remaining range, so when both are out of bounds only the
     * level error is reported.
     */
    @Override
    public Observable<SensorFuel> filterForValidity(SensorFuel sensorFuel) {
        if(sensorFuel == null){
            return Observable.error(new CdsValueInvalidException("SensorFuel is null"));
        }
        if(sensorFuel.level > FUEL_LEVEL_MAX_VALUE || sensorFuel.level < FUEL_LEVEL_MIN_VALUE){
            return Observable.error(getOutOfBoundsError("Fuel Level", FUEL_LEVEL_MIN_VALUE, FUEL_LEVEL_MAX_VALUE, sensorFuel.level));
        }
        if(sensorFuel.remainingRange > FUEL_RANGE_MAX_VALUE || sensorFuel.remainingRange < FUEL_RANGE_MIN_VALUE) {
            return Observable.error(getOutOfBoundsError("Fuel Range", FUEL_RANGE_MIN_VALUE, FUEL_RANGE_MAX_VALUE, sensorFuel.remainingRange));
        }
        return Observable.just(sensorFuel);
    }

    @Override
    public Observable<DrivingOdometer> filterForValidity(DrivingOdometer drivingOdometer) {
        if(drivingOdometer == null){
            return Observable.error(new CdsValueInvalidException("DrivingOdometer is null"));
        }
        if(drivingOdometer.value> ODOMETER_MAX_VALUE || drivingOdometer.value < ODOMETER_MIN_VALUE){
            return Observable.error(getOutOfBoundsError("Odometer value", ODOMETER_MIN_VALUE, ODOMETER_MAX_VALUE, drivingOdometer.value));
        }
        return Observable.just(drivingOdometer);
    }

    /**
     * averageSpeed1 is the only field of the speed object examined here.
     */
    @Override
    public Observable<DrivingAverageSpeed> filterForValidity(DrivingAverageSpeed drivingAverageSpeed) {
        if(drivingAverageSpeed == null){
            return Observable.error(new CdsValueInvalidException("DrivingAverageSpeed is null"));
        }
        if(drivingAverageSpeed.averageSpeed1 > DRIVING_AVERAGE_SPEED_MAX_VALUE || drivingAverageSpeed.averageSpeed1 < DRIVING_AVERAGE_SPEED_MIN_VALUE){
            return Observable.error(getOutOfBoundsError("Average Speed", DRIVING_AVERAGE_SPEED_MIN_VALUE, DRIVING_AVERAGE_SPEED_MAX_VALUE, drivingAverageSpeed.averageSpeed1));
        }
        return Observable.just(drivingAverageSpeed);
    }

    @Override
    public Observable<DrivingAverageConsumption> filterForValidity(DrivingAverageConsumption drivingAverageConsumption) {
        if(drivingAverageConsumption == null){
            return Observable.error(new CdsValueInvalidException("DrivingAverageConsumption is null"));
        }
        if(drivingAverageConsumption.averageConsumption1 > DRIVING_AVERAGE_CONSUMPTION_MAX_VALUE || drivingAverageConsumption.averageConsumption1 < DRIVING_AVERAGE_CONSUMPTION_MIN_VALUE){
            return Observable.error(getOutOfBoundsError("Average Consumption", DRIVING_AVERAGE_CONSUMPTION_MIN_VALUE, DRIVING_AVERAGE_CONSUMPTION_MAX_VALUE, drivingAverageConsumption.averageConsumption1));
        }
        return Observable.just(drivingAverageConsumption);
    }

    /**
     * Whether a position is valid is decided entirely by its own isValid method; the rejected
     * object's toString is appended to the message to show what arrived.
     */
    @Override
    public Observable<NavigationCurrentPosition> filterForValidity(NavigationCurrentPosition navigationCurrentPosition) {
        if(navigationCurrentPosition == null){
            return Observable.error(new CdsValueInvalidException("CurrentPosition is null"));
        }
        if(!navigationCurrentPosition.isValid()){
            return Observable.error(new CdsValueInvalidException("CurrentPosition is invalid: " + navigationCurrentPosition.toString()));
        }
        return Observable.just(navigationCurrentPosition);
    }

    /*
     * ------ PRIVATE ------
     */

    /**
     * Builds the error for a value outside of the inclusive range [min, max].
     * @param name The name of the value.
     * @param min minimum value of value (inclusive).
     * @param max maximum value of value (inclusive).
     * @param currentValue the current value.
     * @return the exception describing the violated bounds.
     */
    private CdsValueInvalidException getOutOfBoundsError(final String name, final double min, final double max, double currentValue) {
        // Because bounds and value arrive as doubles, integers print with a decimal point: a fuel
        // level of 255 yields "Fuel Level is out of bound [0.0, 254.0] with value 255.0".
        String errorMessage = name + " is out of bound [" + min + ", " + max + "] with value " + currentValue;
        return new CdsValueInvalidException(errorMessage);
    }
}
