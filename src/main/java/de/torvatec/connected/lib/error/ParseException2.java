/*
 * Checked exception that passes the caller's message unchanged to Exception.
 */
package de.torvatec.connected.lib.error;

public class ParseException2 extends Exception
{
    public ParseException2 (String message)
    {
        super(message);
    }
}
