package de.torvatec.connected.lib.settings.adapter;

/**
 * Callback for when a destination is selected
 */
public interface DestinationSelectionListener {
    /**
     * LearnedDestinationsAdapter passes the destination's name and address, not the address and
     * city it displays.
     */
    void onDestinationSelected(String name, String address);
}
