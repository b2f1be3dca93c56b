/*
 * Read-only Gson model of one server suggestion, naming an address field and its proposed value.
 * It has no constructor or setters, so Gson fills both fields.
 */
package de.torvatec.connected.lib.apis.gateway.models.customer.responses;

import com.google.gson.annotations.SerializedName;

/**
 * Address suggestion for a single field.
 */
public class AddressSuggestion {
    @SerializedName("fieldName")
    private String fieldName;
    @SerializedName("suggestion")
    private String suggestion;

    public String getFieldName() {
        return fieldName;
    }

    public String getSuggestion() {
        return suggestion;
    }
}
