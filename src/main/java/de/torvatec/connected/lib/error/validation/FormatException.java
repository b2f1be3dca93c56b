/*
 * Checked exception that passes the caller's message unchanged to Exception.
 */
package de.torvatec.connected.lib.error.validation;

public class FormatException extends Exception
{
    public FormatException (String message)
    {
        super(message);
    }
}
