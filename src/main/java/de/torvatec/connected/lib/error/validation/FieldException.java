/*
 * Checked exception that passes the caller's message unchanged to Exception.
 */
package de.torvatec.connected.lib.error.validation;

public class FieldException extends Exception
{
    public FieldException (String message)
    {
        super(message);
    }
}
