package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for creating {@code f.w} instances from four client dependencies.
 */
public final class SessionFactory implements Factory<f.w> {

    /**
     * Provider fields are stored unresolved; get() asks each of them again on every call.
     */
    private final Provider<f.b.a_2> apiConfig;
    private final Provider<f.m> tokenStore;
    private final Provider<f.g_2> clientSettings;

    private final Provider<f.n> interceptor;

    public SessionFactory(Provider<f.b.a_2> apiConfig, Provider<f.m> tokenStore,
                          Provider<f.g_2> clientSettings,
                          Provider<f.n> interceptor) {
        // Assertions run only when enabled at runtime, so a null provider is usually accepted here
        // and fails with NullPointerException on the first get().
        assert apiConfig != null;
        this.apiConfig = apiConfig;
        assert tokenStore != null;
        this.tokenStore = tokenStore;
        assert clientSettings != null;
        this.clientSettings = clientSettings;
        assert interceptor != null;
        this.interceptor = interceptor;
    }

    @Override
    public f.w get() {
        // Nothing is cached here: each call asks all four providers again and calls
        // createHttpClientWithPinning. A null result throws NullPointerException with this
        // message.
        return Preconditions.checkNotNull(
                GatewayProviders.createHttpClientWithPinning(apiConfig.get(), tokenStore.get(), clientSettings.get(), interceptor.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<f.w> create(Provider<f.b.a_2> apiConfig,
                                      Provider<f.m> tokenStore,
                                      Provider<f.g_2> clientSettings,
                                      Provider<f.n> interceptor) {
        return new SessionFactory(apiConfig, tokenStore, clientSettings, interceptor);
    }
}
