/*
 * Abstracts where one push messaging token is read and written.
 */
package de.torvatec.connected.lib.push_notifications.token;

public interface TokenStore
{
    String getToken();

    void setToken(String token);
}
