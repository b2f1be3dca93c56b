/*
 * Describes a vehicle location as an optional coordinate plus optional address parts and a
 * heading, with value-based equality and hashing. Every field may be null. equals compares fields
 * through VehicleInfo.propertyCheck, so two nulls match, and hashCode combines the same fields so
 * that equal instances hash alike. The country field is stored and exposed but takes no part in
 * equals or hashCode, so two instances that differ only in country compare equal.
 */
package de.torvatec.connected.lib.a4a.cds.models;

import android.support.annotation.Nullable;

import com.velmeto.api.maps.model.LatLng;

import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Class for storing important Vehicle Location info.
 */
public class VehicleLocationInfo extends VehicleInfo {


    private LatLng geoLocation;
    private String name;
    private String houseNumber;
    private String street;
    private String crossStreet;
    private String city;
    private String country;
    private Integer heading;

    public VehicleLocationInfo(@Nullable LatLng geoLocation, @Nullable String name, @Nullable String houseNumber,
                               @Nullable String street, @Nullable String crossStreet, @Nullable String city,
                               @Nullable String country, @Nullable Integer heading) {
        this.geoLocation = geoLocation;
        this.name = name;
        this.houseNumber = houseNumber;
        this.street = street;
        this.crossStreet = crossStreet;
        this.city = city;
        this.country = country;
        this.heading = heading;
    }

    @Nullable
    public LatLng getGeoLocation() {
        return geoLocation;
    }

    public void setGeoLocation(@Nullable LatLng geoLocation) {
        this.geoLocation = geoLocation;
    }

    @Nullable
    public String getName() {
        return name;
    }

    public void setName(@Nullable String name) {
        this.name = name;
    }

    @Nullable
    public String getHouseNumber() {
        return houseNumber;
    }

    public void setHouseNumber(@Nullable String houseNumber) {
        this.houseNumber = houseNumber;
    }

    @Nullable
    public String getStreet() {
        return street;
    }

    public void setStreet(@Nullable String street) {
        this.street = street;
    }

    @Nullable
    public String getCrossStreet() {
        return crossStreet;
    }

    public void setCrossStreet(@Nullable String crossStreet) {
        this.crossStreet = crossStreet;
    }

    @Nullable
    public String getCity() {
        return city;
    }

    public void setCity(@Nullable String city) {
        this.city = city;
    }

    @Nullable
    public String getCountry() {
        return country;
    }

    public void setCountry(@Nullable String country) {
        this.country = country;
    }

    @Nullable
    public Integer getHeading() {
        return heading;
    }

    public void setHeading(@Nullable Integer heading) {
        this.heading = heading;
    }

    @Override
    public boolean equals(Object o) {
        // Subclass instances pass the instanceof test, so they are compared using only the fields
        // listed here.
        if (o == null || !(o instanceof VehicleLocationInfo)) return false;

        VehicleLocationInfo other = (VehicleLocationInfo) o;
        try {
            // Coordinates are compared with LatLng.equals and the other six fields with their own
            // equals, and the comparison stops at the first mismatch. A NullPointerException
            // raised while comparing yields false.
            return propertyCheck(getGeoLocation(), other.getGeoLocation()) &&
                    propertyCheck(getName(), other.getName()) &&
                    propertyCheck(getHouseNumber(), other.getHouseNumber()) &&
                    propertyCheck(getStreet(), other.getStreet()) &&
                    propertyCheck(getCrossStreet(), other.getCrossStreet()) &&
                    propertyCheck(getCity(), other.getCity()) &&
                    propertyCheck(getHeading(), other.getHeading());
        } catch (NullPointerException e) {
            return false;
        }
    }

    @Override
    public int hashCode() {

        HashCodeBuilder hashCodeBuilder = new HashCodeBuilder();

        // The coordinate is hashed through its latitude and longitude doubles rather than through
        // the LatLng object itself, and a null coordinate adds nothing.
        if(getGeoLocation() != null){
            hashCodeBuilder
                    .append(getGeoLocation().latitude)
                    .append(getGeoLocation().longitude);
        }
        // HashCodeBuilder accepts null arguments, so the address parts and heading are appended
        // without null checks, in the same field order that equals uses.
        hashCodeBuilder
                .append(getName())
                .append(getHouseNumber())
                .append(getStreet())
                .append(getCrossStreet())
                .append(getCity())
                .append(getHeading());

        return hashCodeBuilder.toHashCode();
    }
}
