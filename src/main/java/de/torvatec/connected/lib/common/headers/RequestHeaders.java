package de.torvatec.connected.lib.common.headers;

/**
 * Interface collecting api specific functions to build header values from the current app environment.
 */
public interface RequestHeaders {

    /**
     * Gets the User agent from the current environment.
     *
     * @return User agent value to be used for request formatting.
     */
    String getUserAgent();

    /**
     * Adds bearer prefix to value.
     *
     * @return The token modified with required prefix.
     */
    String bearerHeader(String value);

    /**
     * Encode basic auth header value using user name and password property.
     *
     * @return The pre-encoded value ready to use.
     */
    String basicHeader(String user, String pass);

    /**
     * Gets the language header from expected format.
     *
     * @return The lang value used for request formatting.
     */
    String getLanguage();
}
