/*
 * Address fields that Gson fills from the CDS JSON by field name. Any member missing from the JSON
 * stays null.
 */
package com.sysalio.connected.car.data;

/**
 * Car data address description ("NavigationCurrentPositionDescription").
 */
public class NavigationCurrentPositionDescription {

    public String houseNumber;

    public String street;

    public String crossStreet;

    public String city;

    public String country;
}
