package com.sysalio.connected.car.data;

import com.sysalio.connected.internal.car.Unit;

/**
 * Speed unit set in the vehicle (car data "vehicle.unitSpeed").
 */
public class VehicleUnitSpeed {

    /** Value used until the car has reported one. */
    public static final VehicleUnitSpeed DEFAULT = new VehicleUnitSpeed(Unit.Speed.KMH);

    public Unit.Speed value;

    public VehicleUnitSpeed() {
    }

    public VehicleUnitSpeed(Unit.Speed value) {
        this.value = value;
    }
}
