package de.torvatec.connected.lib.apis.gateway.models.oauth;

/**
 * Encodes the OAuth client id and secret for HTTP Basic authentication.
 */
public interface ClientCredentials {

    String encode(String clientId, String clientSecret);
}
