package de.torvatec.connected.lib.apis.gateway.models.customer.responses;

import com.google.gson.annotations.SerializedName;

/**
 * This POJO represents the validation object which is returned inside a
 * MappingResponse.
 */
public class AttributeValidation {
    /**
     * Primitive boolean, so a missing key reads as false, meaning no attribute is reported
     * missing.
     */
    @SerializedName("isMandatoryAttributeMissing")
    private boolean isMandatoryAttributeMissing;

    /**
     * @return True if any mandatory attribute is missing
     */
    public boolean isMandatoryAttributeMissing() {
        return isMandatoryAttributeMissing;
    }
}
