/*
 * Builds a one-line address from street, city, state and zip code, returning null unless both
 * street and city pass StringUtils.isEmpty. The StreetAddress overload returns null for a null
 * address; otherwise it unpacks the four fields and delegates to the string overload.
 */
package de.torvatec.connected.lib.destinations.core;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import de.torvatec.connected.lib.apis.gateway.models.dealer.StreetAddress;
import de.torvatec.connected.lib.common.util.StringUtils;

public class FullAddressFormatter implements AddressFormatter {
    @Override
    @Nullable
    public String format(@Nullable StreetAddress streetAddress) {
        String address = null;
        if (streetAddress != null) {
            address = format(streetAddress.getStreet(), streetAddress.getCity(), streetAddress.getState(), streetAddress.getZipCode());
        }
        return address;
    }

    @Override
    @Nullable
    public String format(String street, String city, String state, String zipCode) {
        String address = null;
        if (!StringUtils.isEmpty(street) && !StringUtils.isEmpty(city)) {
            // Example: "1 Main St", "Springfield", "IL", "62701" gives "1 Main St, Springfield, IL
            // 62701"; with an empty state it gives "1 Main St, Springfield 62701".
            address = street + ", " + city + commaPrefix(state) + spacePrefix(zipCode);
        }
        return address;
    }

    /**
     * Both helpers return "" for an empty part, never null, so the concatenation above never
     * inserts the text "null".
     */
    @NonNull
    private String commaPrefix(String state) {
        String statePrefix = "";
        if (!StringUtils.isEmpty(state)) {
            statePrefix = ", " + state;
        }
        return statePrefix;
    }

    @NonNull
    private String spacePrefix(String zipCode) {
        String zipCodePrefix = "";
        if (!StringUtils.isEmpty(zipCode)) {
            zipCodePrefix = " " + zipCode;
        }
        return zipCodePrefix;
    }
}
