/*
 * Wraps a failed address-validation response as a checked exception and reads address fields back
 * from it. The constructor keeps the response and takes its first suggestion. Each getter returns
 * that suggestion when the suggestion's field name matches the getter's field, and otherwise
 * returns the customer's own address field. formatAddress joins the getters into a multi-line
 * postal layout.
 */
package de.torvatec.connected.lib.errors2;

import java.util.List;

import de.torvatec.connected.lib.apis.gateway.models.customer.responses.AddressSuggestion;
import de.torvatec.connected.lib.apis.gateway.models.customer.responses.AddressValidationResponse;

public class AddressException extends Exception {

    private AddressValidationResponse addressData;
    /**
     * First suggestion, or null when the list is empty; only one field can be replaced, since
     * later suggestions are ignored.
     */
    private AddressSuggestion primaryComponent;
    
    public AddressException(AddressValidationResponse addressResponse) {
        this.addressData = addressResponse;

        // Assumes the response, its suggestion wrapper and the list are all non-null; a null at
        // any level throws here.
        List<AddressSuggestion> suggestions = addressData.getAddressSuggestions().getAddressSuggestions();
        if(suggestions.size() > 0) {
            primaryComponent = suggestions.get(0);
        }
    }
    
    //region Convenience methods
    public String getStreet() {
        if(primaryComponent != null && primaryComponent.getFieldName().equals("addressLine1")) {
            // Concatenating with an empty string turns a null suggestion or address field into the
            // text "null" instead of returning null.
            return "" + primaryComponent.getSuggestion();
        }
        else {
            return "" + addressData.getCustomerAddress().getAddressLine1();
        }
    }
    public String getCity() {
        if(primaryComponent != null && primaryComponent.getFieldName().equals("cityName")) {
            return "" + primaryComponent.getSuggestion();
        }
        else {
            return "" + addressData.getCustomerAddress().getCityName();
        }
    }
    public String getRegion() {
        if(primaryComponent != null && primaryComponent.getFieldName().equals("region")) {
            return "" + primaryComponent.getSuggestion();
        }
        else {
            return "" + addressData.getCustomerAddress().getRegion();
        }
    }
    public String getPostalCode() {
        if(primaryComponent != null && primaryComponent.getFieldName().equals("postalCode")) {
            return "" + primaryComponent.getSuggestion();
        }
        else {
            return "" + addressData.getCustomerAddress().getPostalCode();
        }
    }
    public String getCountry() {
        if(primaryComponent != null && primaryComponent.getFieldName().equals("country")) {
            return "" + primaryComponent.getSuggestion();
        }
        else {
            return "" + addressData.getCustomerAddress().getCountry();
        }
    }

    /**
     * Example: street S, city C, region R, postal code P and country X give "S\nC, R P\nX".
     */
    public String formatAddress() {
        String address = "";
        address += getStreet();
        address += "\n";

        address += getCity();
        address += ", ";

        address += getRegion();
        address += " ";

        address += getPostalCode();
        address += "\n";

        address += getCountry();
        return address;
    }
    //endregion
}
