/*
 * Checked exception that passes the caller's message unchanged to Exception.
 */
package de.torvatec.connected.lib.error;

public class ReportException extends Exception
{
    public ReportException(String message)
    {
        super(message);
    }
}
