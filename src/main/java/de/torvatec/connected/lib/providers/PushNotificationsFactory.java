/*
 * Supplies a TokenProvider by resolving a TokenStore and Resources and passing them to the static
 * ServiceModule.providePushNotificationService. Unlike the module-backed factories beside it, it
 * holds no module instance, only the two providers.
 */
package de.torvatec.connected.lib.providers;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.push_notifications.token.TokenStore;
import de.torvatec.connected.lib.push_notifications.token2.TokenProvider;
import javax.inject.Provider;

public final class PushNotificationsFactory implements Factory<TokenProvider> {
    private final Provider<TokenStore> tokenStoreProvider;

    private final Provider<Resources> resourcesProvider;

    public PushNotificationsFactory(final Provider<TokenStore> tokenStoreProvider,
                                    final Provider<Resources> resourcesProvider) {
        // Assertions guard against null providers only when enabled; otherwise the failure moves
        // to get().
        assert tokenStoreProvider != null;
        this.tokenStoreProvider = tokenStoreProvider;
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public TokenProvider get() {

        // TokenStore is fetched before Resources. A null service triggers a NullPointerException
        // with the message.
        return Preconditions.checkNotNull(
                ServiceModule.providePushNotificationService(tokenStoreProvider.get(), resourcesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TokenProvider> create(Provider<TokenStore> tokenStoreProvider,
                                            Provider<Resources> resourcesProvider) {
        return new PushNotificationsFactory(tokenStoreProvider, resourcesProvider);
    }
}
