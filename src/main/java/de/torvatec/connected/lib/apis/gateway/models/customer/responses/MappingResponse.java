/*
 * Gson model of a vehicle mapping reply, holding status and message strings plus a nested
 * AttributeValidation.
 */
package de.torvatec.connected.lib.apis.gateway.models.customer.responses;

import com.google.gson.annotations.SerializedName;

/**
 * Mapping response POJO.
 */
public class MappingResponse {

    @SerializedName("mappingStatus")
    private String mappingStatus;
    @SerializedName("message")
    private String message;
    @SerializedName("accountValidationResponse")
    private AttributeValidation accountValidationResponse;

    public String getMappingStatus() {
        return mappingStatus;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns null when the reply has no accountValidationResponse object, so check it before
     * calling isMandatoryAttributeMissing.
     */
    public AttributeValidation getAccountValidationResponse() { return accountValidationResponse; }
}
