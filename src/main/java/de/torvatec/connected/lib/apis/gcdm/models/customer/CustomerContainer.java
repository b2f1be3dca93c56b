package de.torvatec.connected.lib.apis.gcdm.models.customer;

import com.google.gson.annotations.SerializedName;

/**
 * A model for The Customer Container. It contains the customer information.
 */
public class CustomerContainer
{
    /**
     * Gson reads the "customer" object into a CustomerCountry; null if the response has no such
     * key.
     */
    @SerializedName("customer")
    private CustomerCountry customer;

    /**
     * Method getCustomer.
     *
     * @return the customer object.
     */
    public CustomerCountry getCustomer() {
        return customer;
    }
}
