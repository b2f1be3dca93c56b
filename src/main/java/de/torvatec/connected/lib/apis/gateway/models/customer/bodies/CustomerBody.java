/*
 * Pairs a Customer with a CustomerAddress so Gson writes them as the customer and customerAddress
 * members of one request body.
 */
package de.torvatec.connected.lib.apis.gateway.models.customer.bodies;

import com.google.gson.annotations.SerializedName;

import de.torvatec.connected.lib.apis.gateway.models.customer.CustomerAddress;

public class CustomerBody {
    @SerializedName("customer")
    private Customer customer;
    @SerializedName("customerAddress")
    private CustomerAddress customerAddress;

    /**
     * Neither part is checked for null.
     */
    public CustomerBody(Customer customer, CustomerAddress customerAddress) {
        this.customer = customer;
        this.customerAddress = customerAddress;
    }
}
