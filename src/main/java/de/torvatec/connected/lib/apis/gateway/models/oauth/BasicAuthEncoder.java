/*
 * Builds an HTTP Basic credential by joining the client id and secret with a colon, encoding that
 * as UTF-8 bytes, then encoding the bytes as Base64.
 */
package de.torvatec.connected.lib.apis.gateway.models.oauth;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Builds the Base64 encoded "clientId:clientSecret" value used for HTTP Basic authentication.
 */
public class BasicAuthEncoder implements ClientCredentials {

    @Override
    public String encode(final String clientId, final String clientSecret) {
        byte[] clientCredentials = new StringBuilder(clientId)
                .append(":")
                .append(clientSecret)
                .toString()
                .getBytes(StandardCharsets.UTF_8);
        // NO_WRAP keeps the output on one line; for example, "app" and "s3" give "YXBwOnMz".
        return Base64.encodeToString(clientCredentials, Base64.NO_WRAP);
    }

}
