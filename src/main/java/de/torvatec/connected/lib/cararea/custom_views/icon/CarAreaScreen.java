/*
 * The two car area screens: the vehicle list and adding a vehicle.
 */
package de.torvatec.connected.lib.cararea.custom_views.icon;

public enum CarAreaScreen
{
    VEHICLE_LIST,
    ADD_VEHICLE
}
