/*
 * Seven fragments or exits of vehicle mapping, from VIN entry and code confirmation to completing
 * the profile.
 */
package de.torvatec.connected.lib.routing;

public enum VehicleMappingDestination {
    COMPLETE_PROFILE_FRAGMENT,
    CONFIRM_CODE_FRAGMENT,
    CONNECTED_DRIVE_TERMS_FRAGMENT,
    ENTER_VIN_FRAGMENT,
    EXIT_VEHICLE_MAPPING,
    MAP_VEHICLE_FRAGMENT,
    MAP_VEHICLE_FRAGMENT_LOADING_STATE
}
