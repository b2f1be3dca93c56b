package de.torvatec.connected.lib.apis.gateway.models.customer.bodies;

import com.google.gson.annotations.SerializedName;

import de.torvatec.connected.lib.errors2.AccessDeniedException;

/**
 * POJO representing a {@see LinkAccountsBody} to be sent to the API when
 * one wants to do the account linking.
 */
public class LinkAccountsBody {
    @SerializedName("country")
    String country;
    @SerializedName("language")
    String language;

    /**
     * Only null is rejected; empty strings pass. RequestFactoryImpl catches the exception and
     * returns null instead.
     */
    public LinkAccountsBody(final String country, final String language) throws AccessDeniedException {
        if (country == null || language == null)
            throw new AccessDeniedException("Country and language parameters are required");
        this.country = country;
        this.language = language;
    }
}
