/*
 * Checked exception that passes the caller's message unchanged to Exception.
 */
package de.torvatec.connected.lib.error.search;

public class SearchException extends Exception
{
    public SearchException(String message)
    {
        super(message);
    }
}
