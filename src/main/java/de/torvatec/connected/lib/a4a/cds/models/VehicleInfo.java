package de.torvatec.connected.lib.a4a.cds.models;

/**
 * Base class for vehicle info models, providing null-safe comparison of their properties.
 */
 abstract class VehicleInfo {

    /**
     * True when both are null, or both are non-null and equal; one null and one non-null gives
     * false.
     */
    boolean propertyCheck(Object prop1, Object prop2) {
        return bothNullCheck(prop1, prop2) || (bothNotNullCheck(prop1, prop2) && prop1.equals(prop2));
    }

    boolean bothNullCheck(Object prop1, Object prop2) {
        return prop1 == null && prop2 == null;
    }

    boolean bothNotNullCheck(Object prop1, Object prop2) {
        return prop1 != null && prop2 != null;
    }
}
