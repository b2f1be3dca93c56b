/*
 * Checked exception that passes the caller's message unchanged to Exception.
 */
package de.torvatec.connected.lib.error;

public class ConnectionException2 extends Exception
{
    public ConnectionException2 (String message)
    {
        super(message);
    }
}
