package de.torvatec.connected.lib.gear_watch.model;

/**
 * Where the vehicle is: coordinates, address and the time of the position.
 */
public class SearchResult {

    private Double latitude;
    private Double longitude;
    private String address;
    private String statusDate;

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getStatusDate() {
        return statusDate;
    }

    public void setStatusDate(String statusDate) {
        this.statusDate = statusDate;
    }
}
