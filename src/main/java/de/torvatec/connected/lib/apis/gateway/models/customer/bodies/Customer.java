/*
 * Carries a customer's salutation, names, country and language as a Gson-serialised object, nested
 * under the customer key of CustomerBody.
 */
package de.torvatec.connected.lib.apis.gateway.models.customer.bodies;

import com.google.gson.annotations.SerializedName;

public class Customer {
    @SerializedName("salutation")
    private String salutation;
    @SerializedName("firstName")
    private String firstName;
    @SerializedName("lastName")
    private String lastName;
    @SerializedName("country")
    private String country;
    @SerializedName("language")
    private String language;

    /**
     * Stores the arguments without checking them. createCustomerBodyWithAddress passes null for
     * language.
     */
    public Customer(String salutation, String firstName, String lastName, String country, String language) {
        this.salutation = salutation;
        this.firstName = firstName;
        this.lastName = lastName;
        this.country = country;
        this.language = language;
    }
}
