/*
 * Fills the tokenStore field of a BmwInstanceIdListenerService with a TokenStore taken from the
 * held provider. The service reads that field in onTokenRefresh right after asking an application
 * component to inject it, so the field must be set before the token is stored.
 */
package de.torvatec.connected.lib.push_notifications.services;

import dagger.MembersInjector;
import de.torvatec.connected.lib.push_notifications.token.TokenStore;
import javax.inject.Provider;

public final class BmwInstanceIdListenerServiceMembersInjector implements MembersInjector<BmwInstanceIdListenerService> {
    private final Provider<TokenStore> tokenStoreProvider;

    public BmwInstanceIdListenerServiceMembersInjector(Provider<TokenStore> tokenStoreProvider) {
        // This null check is an assert, so it only runs when Java assertions are enabled.
        assert tokenStoreProvider != null;
        this.tokenStoreProvider = tokenStoreProvider;
    }

    public static MembersInjector<BmwInstanceIdListenerService> create(Provider<TokenStore> tokenStoreProvider) {
        return new BmwInstanceIdListenerServiceMembersInjector(tokenStoreProvider);
    }


    @Override
    public void injectMembers(BmwInstanceIdListenerService instance) {
        injectService(instance);
    }

    public void injectService(BmwInstanceIdListenerService service) {
        if (service == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each injection calls get() again, so the provider decides whether a shared or a new
            // TokenStore is handed out.
            service.tokenStore = this.tokenStoreProvider.get();
        }
    }
}
