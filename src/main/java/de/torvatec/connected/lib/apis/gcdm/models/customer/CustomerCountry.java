package de.torvatec.connected.lib.apis.gcdm.models.customer;

import com.google.gson.annotations.SerializedName;

/**
 * A model for the Customer Country.
 */
public class CustomerCountry
{
    /**
     * Filled by Gson from the JSON key "country"; stays null when the key is absent.
     */
    @SerializedName("country")
    private String country;

    /**
     * Method getCountry.
     *
     * @return the country of the customer
     */
    public String getCountry() {
        return country;
    }
}
