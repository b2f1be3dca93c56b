/*
 * Single-method command that callers run to perform a vehicle-related action.
 */
package de.torvatec.connected.lib.location.vehicle;

public interface VehicleAction {

    void execute();

}
