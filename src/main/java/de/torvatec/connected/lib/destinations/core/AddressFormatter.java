package de.torvatec.connected.lib.destinations.core;

import android.support.annotation.Nullable;

import de.torvatec.connected.lib.apis.gateway.models.dealer.StreetAddress;

/**
 * Formatter used to format addresses
 */
public interface AddressFormatter {

    /**
     * Formats the given {@link StreetAddress} into a {@link String}. Does not include the country code
     *
     * @param streetAddress the address to be formatted
     * @return a string representation of the address if possible
     */
    @Nullable
    String format(@Nullable final StreetAddress streetAddress);


    /**
     * Formats the parts of an address into one string. Implementations may return null when the
     * parts are not enough to build one.
     */
    @Nullable
    String format(String street, String city, String state, String zipCode);

}
