/*
 * Gson model of an address check result, made of a status string, the address as a
 * CustomerAddress, and nested suggestions.
 */
package de.torvatec.connected.lib.apis.gateway.models.customer.responses;

import com.google.gson.annotations.SerializedName;

import de.torvatec.connected.lib.apis.gateway.models.customer.CustomerAddress;

public class AddressValidationResponse {
    /**
     * The JSON addressSuggestions object itself holds an addressSuggestions array, which is why
     * this maps to the AddressSuggestionsResponse wrapper.
     */
    @SerializedName("addressSuggestions")
    private AddressSuggestionsResponse addressSuggestions;
    @SerializedName("customerAddress")
    private CustomerAddress customerAddress;
    @SerializedName("status")
    private String status;

    public AddressSuggestionsResponse getAddressSuggestions() {
        return addressSuggestions;
    }

    public CustomerAddress getCustomerAddress() {
        return customerAddress;
    }

    public String getStatus() {
        return status;
    }
}
