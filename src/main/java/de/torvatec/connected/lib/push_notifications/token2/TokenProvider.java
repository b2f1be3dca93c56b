package de.torvatec.connected.lib.push_notifications.token2;

/**
 * Provides access to a token. It could provide a valid token or it could also provide an empty
 * token depending on concrete implementations and configuration.
 */
public interface TokenProvider {

    /**
     * Provides a token.
     *
     * @return Token. Could be an empty String.
     */
    String getToken();
}
