package de.torvatec.connected.lib.apis.gateway.models.customer.responses;

import com.google.gson.annotations.SerializedName;

/**
 * POJO representing the result of a vehicle mapping.
 */
public class MappingResult {
    @SerializedName("model")
    private String model;
    @SerializedName("policyId")
    private String policyId;
    @SerializedName("status")
    private MappingStatus status;
    @SerializedName("error")
    private String error;
    @SerializedName("vin")
    private String vin;
    /**
     * Boxed Booleans are null when the key is absent, so unboxing them directly can throw.
     */
    @SerializedName("isValidUserProfile")
    private Boolean isValidUserProfile;
    /**
     * JSON key is "marketChange", not "isMarketChange".
     */
    @SerializedName("marketChange")
    private Boolean isMarketChange;

    /**
     * Get the model
     *
     * @return The model
     */
    public String getModel() {
        return model;
    }

    /**
     * Get the policy id
     *
     * @return The policy id
     */
    public String getPolicyId() {
        return policyId;
    }

    /**
     * Get the mapping status
     *
     * @return The mapping status, UNKNOWN if none was sent
     */
    public MappingStatus getStatus() {
        // Gson leaves the field null when the key is missing or holds a name not in the enum. This
        // replaces it with UNKNOWN on first read and stores that, so this getter never returns
        // null.
        if (status == null) {
            status = MappingStatus.UNKNOWN;
        }
        return status;
    }

    /**
     * Get the error reason associated with the mapping failure
     *
     * @return The error reason or null if none
     */
    public String getError() {
        return error;
    }

    /**
     * Get the VIN which we have tried to map
     *
     * @return The VIN
     */
    public String getVin() {
        return vin;
    }

    /**
     * Returns whether the user profile is valid
     *
     * @return The isValidUserProfile flag sent by the server
     */
    public Boolean isValidUserProfile() {
        return isValidUserProfile;
    }

    public Boolean isMarketChange() {
        return isMarketChange;
    }

    /**
     * Possible mapping status enumeration
     */
    public enum MappingStatus {
        /**
         * Wire names differ from constant names, e.g. "INVALIDSHORTVIN" maps to INVALID_VIN.
         * UNKNOWN has no annotation, so it matches only its plain name.
         */
        @SerializedName("SHORTVINMISSING")
        SHORT_VIN_MISSING, @SerializedName("INVALIDSHORTVIN")
        INVALID_VIN, @SerializedName("PRECONDITIONFAILURE")
        PRECONDITION_FAILURE, @SerializedName("POLICYFAILURE")
        POLICY_FAILURE, UNKNOWN
    }
}
