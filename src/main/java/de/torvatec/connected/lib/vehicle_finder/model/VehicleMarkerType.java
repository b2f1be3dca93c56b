package de.torvatec.connected.lib.vehicle_finder.model;

/**
 * Kind of marker on the vehicle finder map: the vehicle or the user.
 */
public enum VehicleMarkerType {
    CAR,
    USER
}
