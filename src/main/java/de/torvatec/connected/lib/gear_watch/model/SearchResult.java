package de.torvatec.connected.lib.gear_watch.model;

/**
 * Where the vehicle is: coordinates, address and the time of the position.
 */
public class SearchResult {

    private Double latitude;
    private Double longitude;
    private String address;
    private String statusDate;

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setStatusDate(String statusDate) {
        this.statusDate = statusDate;
    }
}
