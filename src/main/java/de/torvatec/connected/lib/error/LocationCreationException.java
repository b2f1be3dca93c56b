package de.torvatec.connected.lib.error;

public class LocationCreationException extends Exception {

    /**
     * @param message Message that should be send.
     */
    public LocationCreationException (String message)
    {
        // The prefix is added here, so callers pass only the cause, e.g. "timeout" gives "Failed
        // to create location: timeout".
        super("Failed to create location: " + message);
    }
}
