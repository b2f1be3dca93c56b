/*
 * Holds a fixed table that maps each integer car data id to its CDS property name, a readable
 * constant name and the class its values are turned into. The static block fills the table once
 * when the class loads, and the four lookups only read it afterwards. The manager code uses the
 * name lookups to subscribe and to route incoming events, and it uses the value class to convert
 * JSON. Unknown ids give null, -1 or the id as text instead of an exception.
 */
package com.sysalio.connected.car;

import com.sysalio.connected.car.data.DrivingAverageConsumption;
import com.sysalio.connected.car.data.DrivingAverageSpeed;
import com.sysalio.connected.car.data.DrivingGear;
import com.sysalio.connected.car.data.DrivingOdometer;
import com.sysalio.connected.car.data.NavigationCurrentPosition;
import com.sysalio.connected.car.data.NavigationCurrentPositionAdditionalInfo;
import com.sysalio.connected.car.data.NavigationCurrentPositionDescription;
import com.sysalio.connected.car.data.NavigationDestinationCountDown;
import com.sysalio.connected.car.data.NavigationDestinationDescription;
import com.sysalio.connected.car.data.NavigationFinalDestination;
import com.sysalio.connected.car.data.NavigationNextDestination;
import com.sysalio.connected.car.data.NavigationRouteGuidance;
import com.sysalio.connected.car.data.SensorFuel;
import com.sysalio.connected.car.data.VehicleCountry;
import com.sysalio.connected.car.data.VehicleLanguage;
import com.sysalio.connected.car.data.VehicleType;
import com.sysalio.connected.car.data.VehicleUnitSpeed;
import com.sysalio.connected.car.data.VehicleUnits;
import com.sysalio.connected.car.data.VehicleVin;

import java.util.HashMap;
import java.util.Map;

/**
 * Car data types: the id used by apps, the CDS property name on the car and the class of the
 * value.
 */
public final class CarData {

    /**
     * These ids are the keys of TYPES and the values apps pass around. The names that belong to
     * them live only in the static block, so a new id needs an entry there, or every lookup treats
     * it as unknown.
     */
    public static final int DRIVING_AVERAGE_CONSUMPTION = 30;
    public static final int DRIVING_AVERAGE_SPEED = 31;
    public static final int DRIVING_GEAR = 37;
    public static final int DRIVING_ODOMETER = 39;
    public static final int NAVIGATION_CURRENT_POSITION_DESCRIPTION = 57;
    public static final int NAVIGATION_FINAL_DESTINATION = 59;
    public static final int NAVIGATION_FINAL_DESTINATION_DESCRIPTION = 60;
    public static final int NAVIGATION_CURRENT_POSITION_ADDITIONAL_INFO = 61;
    public static final int NAVIGATION_CURRENT_POSITION = 62;
    public static final int NAVIGATION_GUIDANCE_STATUS = 63;
    public static final int NAVIGATION_DESTINATION_COUNT_DOWN = 65;
    public static final int NAVIGATION_NEXT_DESTINATION = 66;
    public static final int NAVIGATION_NEXT_DESTINATION_DESCRIPTION = 67;
    public static final int SENSOR_FUEL = 71;
    public static final int VEHICLE_COUNTRY = 82;
    public static final int VEHICLE_LANGUAGE = 83;
    public static final int VEHICLE_TYPE = 84;
    public static final int VEHICLE_UNIT_SPEED = 85;
    public static final int VEHICLE_UNITS = 86;
    public static final int VEHICLE_VIN = 87;

    /**
     * One table row. All three fields are set once in the constructor and read only by the static
     * lookups below.
     */
    private static final class Type {
        final String mName;
        final String mConstantName;
        final Class<?> mValueClass;

        Type(String name, String constantName, Class<?> valueClass) {
            mName = name;
            mConstantName = constantName;
            mValueClass = valueClass;
        }
    }

    /**
     * Filled only in the static initializer and never changed after that, so the lookups only read
     * it.
     */
    private static final Map<Integer, Type> TYPES = new HashMap<Integer, Type>();

    static {
        // Each call registers one id. Reusing an id would silently replace the earlier row,
        // because HashMap.put overwrites.
        put(DRIVING_AVERAGE_CONSUMPTION, "driving.averageConsumption", "DRIVING_AVERAGE_CONSUMPTION",
                DrivingAverageConsumption.class);
        put(DRIVING_AVERAGE_SPEED, "driving.averageSpeed", "DRIVING_AVERAGE_SPEED",
                DrivingAverageSpeed.class);
        put(DRIVING_GEAR, "driving.gear", "DRIVING_GEAR", DrivingGear.class);
        put(DRIVING_ODOMETER, "driving.odometer", "DRIVING_ODOMETER", DrivingOdometer.class);
        put(NAVIGATION_CURRENT_POSITION_DESCRIPTION, "navigation.currentPositionDescription",
                "NAVIGATION_CURRENT_POSITION_DESCRIPTION", NavigationCurrentPositionDescription.class);
        put(NAVIGATION_FINAL_DESTINATION, "navigation.finalDestination",
                "NAVIGATION_FINAL_DESTINATION", NavigationFinalDestination.class);
        put(NAVIGATION_FINAL_DESTINATION_DESCRIPTION, "navigation.finalDestinationDescription",
                "NAVIGATION_FINAL_DESTINATION_DESCRIPTION", NavigationDestinationDescription.class);
        put(NAVIGATION_CURRENT_POSITION_ADDITIONAL_INFO, "navigation.currentPositionAdditionalInfo",
                "NAVIGATION_CURRENT_POSITION_ADDITIONAL_INFO",
                NavigationCurrentPositionAdditionalInfo.class);
        put(NAVIGATION_CURRENT_POSITION, "navigation.currentPositionDetailedInfo",
                "NAVIGATION_CURRENT_POSITION", NavigationCurrentPosition.class);
        put(NAVIGATION_GUIDANCE_STATUS, "navigation.guidanceStatus", "NAVIGATION_GUIDANCE_STATUS",
                NavigationRouteGuidance.class);
        put(NAVIGATION_DESTINATION_COUNT_DOWN, "navigation.destinationCountDown",
                "NAVIGATION_DESTINATION_COUNT_DOWN", NavigationDestinationCountDown.class);
        put(NAVIGATION_NEXT_DESTINATION, "navigation.nextDestination", "NAVIGATION_NEXT_DESTINATION",
                NavigationNextDestination.class);
        put(NAVIGATION_NEXT_DESTINATION_DESCRIPTION, "navigation.nextDestinationDescription",
                "NAVIGATION_NEXT_DESTINATION_DESCRIPTION", NavigationCurrentPositionDescription.class);
        put(SENSOR_FUEL, "sensor.fuel", "SENSOR_FUEL", SensorFuel.class);
        put(VEHICLE_COUNTRY, "vehicle.country", "VEHICLE_COUNTRY", VehicleCountry.class);
        put(VEHICLE_LANGUAGE, "vehicle.language", "VEHICLE_LANGUAGE", VehicleLanguage.class);
        put(VEHICLE_TYPE, "vehicle.type", "VEHICLE_TYPE", VehicleType.class);
        put(VEHICLE_UNIT_SPEED, "vehicle.unitSpeed", "VEHICLE_UNIT_SPEED", VehicleUnitSpeed.class);
        put(VEHICLE_UNITS, "vehicle.units", "VEHICLE_UNITS", VehicleUnits.class);
        put(VEHICLE_VIN, "vehicle.VIN", "VEHICLE_VIN", VehicleVin.class);
    }

    /**
     * Private, so the class is only a holder of constants and static lookups.
     */
    private CarData() {
    }

    /**
     * Wraps the three values in a Type row under the id. Called only from the static block.
     */
    private static void put(int id, String name, String constantName, Class<?> valueClass) {
        TYPES.put(id, new Type(name, constantName, valueClass));
    }

    /**
     * @return the CDS property name of the type, or null for an unknown id
     */
    public static String toName(int type) {
        // Autoboxes the id for the lookup. A missing key gives null, which the caller gets back.
        Type t = TYPES.get(type);
        return t == null ? null : t.mName;
    }

    /**
     * @return the constant name of the type (for messages), or the id as text for an unknown id
     */
    public static String toConstantName(int type) {
        // Falls back to the digits so that log and exception messages still name an unknown id.
        // For example, 999 gives "999".
        Type t = TYPES.get(type);
        return t == null ? String.valueOf(type) : t.mConstantName;
    }

    /**
     * @return the class of the type's values, or null for an unknown id
     */
    public static Class<?> toValueClass(int type) {
        // Because the value class comes from the same row as the name, a non-null class means
        // toName of that id is non-null too.
        Type t = TYPES.get(type);
        return t == null ? null : t.mValueClass;
    }

    /**
     * @return the id of the type with the given CDS property name, or -1
     */
    public static int toType(String name) {
        // A linear scan over the rows, since the table is keyed by id. Each name appears once in
        // the table, so at most one row matches. A null or unknown name matches none, because
        // equals(null) is false, and the method returns -1.
        for (Map.Entry<Integer, Type> entry : TYPES.entrySet()) {
            if (entry.getValue().mName.equals(name)) {
                return entry.getKey();
            }
        }
        return -1;
    }
}
