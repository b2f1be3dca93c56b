package de.torvatec.connected.lib.push_notifications.token2;

import com.google.firebase.iid.FirebaseInstanceId;

import de.torvatec.connected.lib.push_notifications.token.TokenStore;

/**
 * This TokenProvider implementation caches the token in {@link TokenStore} and
 * requests a new token from Firebase only if there is no cached one in {@link TokenStore}.
 */
public class CachedTokenProvider implements TokenProvider {

    /**
     * Backing cache; an empty token in it counts as no token.
     */
    private TokenStore store;

    /**
     * Creates a new instance of CachedTokenProvider with the given
     * {@link TokenStore} instance providing token caching.
     *
     * @param store Token caching store.
     */
    public CachedTokenProvider(TokenStore store) {
        this.store = store;
    }

    @Override
    public String getToken() {
        String token;
        // The store is read twice, so the value returned is the second read, not the one tested
        // here.
        if (!store.getToken().isEmpty()) {
            token = store.getToken();
        } else {
            // The result is cached without a check; an empty result leaves the cache empty, so the
            // next call asks again.
            token = FirebaseInstanceId.getInstance().getToken();
            store.setToken(token);
        }
        return token;
    }
}
