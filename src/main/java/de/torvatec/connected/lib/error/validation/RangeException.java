/*
 * Checked exception that passes the caller's message unchanged to Exception.
 */
package de.torvatec.connected.lib.error.validation;

public class RangeException extends Exception
{
    public RangeException (String message)
    {
        super(message);
    }
}
