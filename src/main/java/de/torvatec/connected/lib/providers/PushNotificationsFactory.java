package de.torvatec.connected.lib.providers;

import android.content.res.Resources;

import app.injection.b_2;
import app.injection.d_2;
import de.torvatec.connected.lib.push_notifications.token.TokenStore;
import de.torvatec.connected.lib.push_notifications.token2.TokenProvider;
import e.a.a_2;

/**
 * Builds a TokenProvider through ServiceModule from a TokenStore and Resources. Both are fetched
 * anew from their providers on every get().
 */
public final class PushNotificationsFactory implements b_2<TokenProvider> {
    private final a_2<TokenStore> pushManagerProvider;

    private final a_2<Resources> resourcesProvider;

    public PushNotificationsFactory(final a_2<TokenStore> pushManagerProvider,
                                    final a_2<Resources> resourcesProvider) {
        // assert only checks when assertions are enabled. Otherwise a null provider is stored and
        // throws NullPointerException at get().
        assert pushManagerProvider != null;
        this.pushManagerProvider = pushManagerProvider;
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public TokenProvider get() {

        return d_2.a(
                ServiceModule.providePushNotificationService(pushManagerProvider.get(), resourcesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static b_2<TokenProvider> create(a_2<TokenStore> pushManagerProvider,
                                            a_2<Resources> resourcesProvider) {
        return new PushNotificationsFactory(pushManagerProvider, resourcesProvider);
    }
}
