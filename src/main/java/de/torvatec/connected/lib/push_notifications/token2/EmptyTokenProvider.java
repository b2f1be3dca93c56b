package de.torvatec.connected.lib.push_notifications.token2;

/**
 * A {@link TokenProvider} implementation that always provides an empty String
 * as the token value. It can be used to deactivate providing a valid Firebase
 * token without changing any clients of {@link TokenProvider}.
 */
public class EmptyTokenProvider implements TokenProvider {
    @Override
    public String getToken() {
        // Never null, so callers can call isEmpty() on the result without a null check.
        return "";
    }
}
