/*
 * Joins state, city and street in that order with no separator, and skips the city when it equals
 * the state. The zip code argument is never read, and the StreetAddress overload passes null for
 * it.
 */
package de.torvatec.connected.lib.destinations.core;

import android.support.annotation.Nullable;

import de.torvatec.connected.lib.apis.gateway.models.dealer.StreetAddress;
import de.torvatec.connected.lib.common.util.StringUtils;

public class SimpleAddressFormatter implements AddressFormatter {

    @Override
    @Nullable
    public String format(@Nullable StreetAddress streetAddress) {
        String address = null;
        if (streetAddress != null) {
            address = format(streetAddress.getStreet(), streetAddress.getCity(), streetAddress.getState(), null);
        }
        return address;
    }

    @Nullable
    @Override
    public String format(String street, String city, String state, String zipCode) {
        String address = state;
        // Example: state "X", city "X", street "S" gives "XS"; state null, city "C", street empty
        // gives "C".
        if (!StringUtils.isEmpty(city) && !city.equals(state)) {
            address = state != null ? state + city : city;
        }
        if (!StringUtils.isEmpty(street)) {
            address = address != null ? address + street : street;
        }
        return address;
    }
}
