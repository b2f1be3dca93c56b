/*
 * Describes one charging station as Gson reads it from a search response: identity, address and
 * contact strings, coordinates, operator, a preferred-partner flag, and lists of payment methods,
 * authentication methods and per-connector availability. Every field is exposed through a plain
 * getter.
 */
package de.torvatec.connected.lib.apis.gateway.models.charging.station;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChargingStation {

    @SerializedName("id")
    String id;
    @SerializedName("name")
    String name;
    @SerializedName("street")
    String street;
    @SerializedName("city")
    String city;
    @SerializedName("postalCode")
    String postalCode;
    @SerializedName("county")
    String county;
    @SerializedName("phone")
    String phone;
    @SerializedName("website")
    String website;
    /**
     * Primitive doubles read 0.0 when the JSON leaves out "lat" or "lon", so a missing position
     * cannot be told apart from a real zero coordinate.
     */
    @SerializedName("lat")
    double lat;
    @SerializedName("lon")
    double lon;
    @SerializedName("operator")
    String operator;
    /**
     * A primitive, so a missing key reads as false.
     */
    @SerializedName("preferredPartner")
    boolean preferredPartner;
    /**
     * These lists have no initial value and stay null when their key is absent, so check them
     * before iterating.
     */
    @SerializedName("paymentMethods")
    List<String> paymentMethods;
    @SerializedName("authenticationMethods")
    List<String> authenticationMethods;
    /**
     * Each entry pairs a connector label with its available count, unlike the type-and-label
     * Connector used in filters.
     */
    @SerializedName("connectors")
    List<ConnectorAvailability> connectors;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getStreet() {
        return street;
    }

    public String getCity() {
        return city;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getCounty() {
        return county;
    }

    public String getPhone() {
        return phone;
    }

    public String getWebsite() {
        return website;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public String getOperator() {
        return operator;
    }

    public boolean isPreferredPartner() {
        return preferredPartner;
    }

    public List<String> getPaymentMethods() {
        return paymentMethods;
    }

    public List<String> getAuthenticationMethods() {
        return authenticationMethods;
    }

    public List<ConnectorAvailability> getConnectors() {
        return connectors;
    }
}
