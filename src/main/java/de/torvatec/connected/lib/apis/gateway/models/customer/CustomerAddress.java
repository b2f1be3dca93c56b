/*
 * Holds a customer's postal address and mobile phone number as a Gson-mapped object. CustomerBody
 * sends it and AddressValidationResponse reads it back. The constructor sets every field at once,
 * and the getters expose all fields except the phone number.
 */
package de.torvatec.connected.lib.apis.gateway.models.customer;

import com.google.gson.annotations.SerializedName;

public class CustomerAddress {
    /**
     * Gson reads and writes this field under the JSON key addrLine1, not the field name. Renaming
     * the field keeps the wire format, but changing the annotation does not.
     */
    @SerializedName("addrLine1")
    private String addressLine1;
    @SerializedName("cityName")
    private String cityName;
    @SerializedName("postalCode")
    private String postalCode;
    @SerializedName("region")
    private String region;
    @SerializedName("country")
    private String country;
    @SerializedName("mobilePhoneNumber")
    private String mobilePhoneNumber;

    /**
     * Stores each argument as given, with no null checks. RequestFactoryImpl.createCustomerBody
     * passes null for all six.
     */
    public CustomerAddress(String addressLine1, String cityName, String postalCode, String region, String country, String mobilePhoneNumber) {
        this.addressLine1 = addressLine1;
        this.cityName = cityName;
        this.postalCode = postalCode;
        this.region = region;
        this.country = country;
        this.mobilePhoneNumber = mobilePhoneNumber;
    }


    public String getAddressLine1() {
        return addressLine1;
    }

    public String getCityName() {
        return cityName;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getRegion() {
        return region;
    }

    public String getCountry() {
        return country;
    }

}
