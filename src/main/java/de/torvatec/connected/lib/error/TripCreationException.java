package de.torvatec.connected.lib.error;

public class TripCreationException extends Exception
{

    /**
     * @param message Message that should be send.
     */
    public TripCreationException (String message)
    {
        // The prefix is added here, e.g. "no stops" gives "Failed to create trip: no stops".
        super("Failed to create trip: " + message);
    }

}
