/*
 * Checked exception that passes the caller's message unchanged to Exception.
 */
package de.torvatec.connected.lib.error;

public class ServiceException extends Exception
{
    public ServiceException(String message)
    {
        super(message);
    }
}
