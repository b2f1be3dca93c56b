package de.torvatec.connected.lib.apis.gcdm.models.customer.response;

import com.google.gson.annotations.SerializedName;

/**
 * A model for the customer details of a ConnectedDrive profile.
 */
public class CustomerDetails
{
    @SerializedName("firstName")
    private String firstName;

    @SerializedName("lastName")
    private String lastName;

    /**
     * The customer's salutation (title).
     */
    @SerializedName("salutation")
    private String customer;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getCustomer() {
        return customer;
    }
}
