package de.torvatec.connected.lib.vehicle_finder.model;

import com.torvatec.remote.remoteCommunication.b.c.e.VehicleLocation;

/**
 * Holds a marker position and its label so it can be used as a pin.
 */

public class VehicleMarker {

    private VehicleLocation position;
    private String label;

    /**
     * Either argument may be null. The user-location marker is always built with a null label.
     */
    public VehicleMarker(VehicleLocation position, String label) {
        this.position = position;
        this.label = label;
    }

    public VehicleLocation getPosition() {
        return position;
    }

    public String getLabel() {
        return label;
    }

}
