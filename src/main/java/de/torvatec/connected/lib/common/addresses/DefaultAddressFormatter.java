package de.torvatec.connected.lib.common.addresses;

import android.support.annotation.NonNull;

import de.torvatec.connected.lib.location.geocode.Location2;

/**
 * This class implements the default formatting of {@link Location2} objects to provide some
 * textual address string.
 */
public class DefaultAddressFormatter implements AddressFormatter {

    /**
     * {@inheritDoc}
     */
    @Override
    public @NonNull String formatAddress(@NonNull Location2 location) {
        // A name that differs from the address, ignoring case, is returned unchanged. A null
        // address also lands here.
        if (!location.getName().equalsIgnoreCase(location.getAddress())) {
            return location.getName();
        } else {
            // The name holds the address; keep only the part before the first comma.
            String name = location.getName();
            int index = name.indexOf(',');
            // With no comma or a leading comma the whole name is kept, so cutting never yields an
            // empty string. "Main St 1, Munich" gives "Main St 1".
            if ((index == -1) || (index == 0)) {
                return name;
            } else {
                return name.substring(0, index);
            }
        }
    }
}
