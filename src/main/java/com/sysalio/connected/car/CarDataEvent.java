package com.sysalio.connected.car;

/**
 * A car data value delivered to a {@link CarDataEventListener}.
 */
public class CarDataEvent {

    /** Car data type id, see {@link CarData}. */
    public int type;

    /** The value, an object of the type's value class (see {@link CarData#toValueClass}). */
    public Object value;

    public CarDataEvent(int type, Object value) {
        this.type = type;
        this.value = value;
    }

    @Override
    public String toString() {
        return "CarDataEvent[type=" + CarData.toConstantName(type) + ", value=" + value + "]";
    }
}
