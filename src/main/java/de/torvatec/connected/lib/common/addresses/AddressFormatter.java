package de.torvatec.connected.lib.common.addresses;

import android.support.annotation.NonNull;

import de.torvatec.connected.lib.location.geocode.Location2;

/**
 * This interface defines functionality for formatting {@link Location2} objects containing address
 * information to generate a displayable address string.
 */
public interface AddressFormatter {
    /**
     * Formats a location for displaying as textual address to the user.
     *
     * @return the formatted address as {@link String}.
     */
    @NonNull String formatAddress(@NonNull Location2 location);
}
