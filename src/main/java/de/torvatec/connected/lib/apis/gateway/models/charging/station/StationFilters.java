/*
 * Lists the filter options a search response offers, which Gson reads into five lists: operators,
 * payment methods, connectors, authentication methods and availability.
 */
package de.torvatec.connected.lib.apis.gateway.models.charging.station;

import com.google.gson.annotations.SerializedName;

import de.torvatec.connected.lib.apis.gateway.models.charging.Connector;

import java.util.List;

public class StationFilters {

    @SerializedName("operator")
    List<String> operator;
    @SerializedName("paymentMethods")
    List<String> paymentMethods;
    /**
     * Uses the same Connector type as ChargingFilter, whose equals compares type and label, so an
     * option from here matches an equal connector in a filter.
     */
    @SerializedName("connectors")
    List<Connector> connectors;
    @SerializedName("authenticationMethods")
    List<String> authenticationMethods;
    @SerializedName("availability")
    List<String> availability;

    public List<String> getOperator() {
        return operator;
    }

    public List<String> getPaymentMethods() {
        return paymentMethods;
    }

    public List<Connector> getConnectors() {
        return connectors;
    }

    public List<String> getAuthenticationMethods() {
        return authenticationMethods;
    }

    public List<String> getAvailability() {
        return availability;
    }
}
