/*
 * Checked exception whose message is a fixed prefix with the given type appended.
 */
package de.torvatec.connected.lib.error;

public class PlacesDestinationException extends Exception
{
    public PlacesDestinationException ( String type)
    {
        super("Destination type not support for Google Places " + type);
    }
}
