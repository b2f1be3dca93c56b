/*
 * Wraps the list of AddressSuggestion entries. The getter returns null when the JSON omits the
 * key.
 */
package de.torvatec.connected.lib.apis.gateway.models.customer.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddressSuggestionsResponse {
    @SerializedName("addressSuggestions")
    private List<AddressSuggestion> addressSuggestions;

    public List<AddressSuggestion> getAddressSuggestions() {
        return addressSuggestions;
    }
}
