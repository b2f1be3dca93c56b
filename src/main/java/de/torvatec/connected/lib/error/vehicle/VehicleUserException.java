/*
 * Checked exception for rejected vehicle user input, built either from a plain message or from the
 * rejected values.
 */
package de.torvatec.connected.lib.error.vehicle;

public class VehicleUserException extends Exception
{
    public VehicleUserException (String message)
    {
        super(message);
    }

    public VehicleUserException (String usid, double latitude, double longitude)
    {
        // Values are concatenated as they are, so a null usid prints as "null" and zero
        // coordinates print as "0.0/0.0".
        super("USID cannot be null or empty: " +  usid + " or latitude/longitude must be different than zero: " + latitude + "/" + longitude);
    }

    public VehicleUserException (String vin, String usid, double latitude, double longitude)
    {
        super("VIN cannot be null or empty: " + vin + "; USID cannot be null or empty: " +  usid + " or latitude/longitude must be different than zero: " + latitude + "/" + longitude);
    }
}
