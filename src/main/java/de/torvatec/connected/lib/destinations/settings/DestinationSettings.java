package de.torvatec.connected.lib.destinations.settings;

import de.torvatec.connected.lib.destinations.core.DestinationType;

/**
 * User preferences for destinations.
 */
public interface DestinationSettings {

    /**
     * The last selected {@link de.torvatec.connected.lib.destinations.core.DestinationType} for the nearby screen.
     *
     * @return the last selected destination type
     */
    DestinationType getLastNearbyType();

    /**
     * Persists the {@link de.torvatec.connected.lib.destinations.core.DestinationType} for the nearby selection screen.
     *
     * @param type the currently selected type
     */
    void setLastNearbyType(DestinationType type);

    /**
     * Unboxed when stored; a null flag throws.
     */
    void setMapShown(Boolean flag);

    boolean isMapShown();
}
