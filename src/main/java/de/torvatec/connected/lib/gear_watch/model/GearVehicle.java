package de.torvatec.connected.lib.gear_watch.model;

/**
 * The vehicle a watch request is about.
 */
public class GearVehicle {

    private String vin;

    public String getVin() {
        return vin;
    }
}
