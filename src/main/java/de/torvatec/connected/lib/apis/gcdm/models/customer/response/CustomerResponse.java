package de.torvatec.connected.lib.apis.gcdm.models.customer.response;

import com.google.gson.annotations.SerializedName;

/**
 * A model for a customer response.
 */
public class CustomerResponse
{
    /**
     * Same "customer" key as in CustomerContainer, but mapped to CustomerDetails; null when
     * absent.
     */
    @SerializedName("customer")
    private CustomerDetails customer;

    /**
     * Method getCustomer.
     *
     * @return the customer object.
     */
    public CustomerDetails getCustomer() {
        return customer;
    }
}
