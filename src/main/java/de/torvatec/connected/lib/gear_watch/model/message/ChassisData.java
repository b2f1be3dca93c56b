/*
 * Plain mutable holder of a trip destination: an id, a display name, an address, an arrival time
 * kept as text, and a position. Only the name and the coordinates can be read back; the other
 * fields can only be set.
 */
package de.torvatec.connected.lib.gear_watch.model.message;

/**
 * The destination of the current trip as the watch shows it and sends it back.
 */
public class ChassisData {

    private String id;
    private String name;
    private String address;
    private String arrivalTime;
    /**
     * Primitive, so an unset coordinate reads as 0.0 rather than null.
     */
    private double latitude;
    private double longitude;

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
