package de.torvatec.connected.lib.gear_watch.model;

import de.torvatec.connected.lib.gear_watch.model.response.GearDestination;

/**
 * What a watch request refers to: the vehicle and the destination shown on the watch.
 */
public class GearSnapshot {

    private GearVehicle vehicle;
    private GearDestination chassis;

    public GearVehicle getVehicle() {
        return vehicle;
    }

    public GearDestination getChassis() {
        return chassis;
    }
}
