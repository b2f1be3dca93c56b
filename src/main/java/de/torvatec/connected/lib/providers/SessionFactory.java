package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for creating {@code f.w} instances from four client dependencies.
 */
public final class SessionFactory implements Factory<okhttp3.OkHttpClient> {

    /**
     * Provider fields are stored unresolved; get() asks each of them again on every call.
     */
    private final Provider<okhttp3.logging.HttpLoggingInterceptor> apiConfig;
    private final Provider<okhttp3.CookieJar> tokenStore;
    private final Provider<okhttp3.CertificatePinner> clientSettings;

    private final Provider<okhttp3.Dispatcher> interceptor;

    public SessionFactory(Provider<okhttp3.logging.HttpLoggingInterceptor> apiConfig, Provider<okhttp3.CookieJar> tokenStore,
                          Provider<okhttp3.CertificatePinner> clientSettings,
                          Provider<okhttp3.Dispatcher> interceptor) {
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
    public okhttp3.OkHttpClient get() {
        // Nothing is cached here: each call asks all four providers again and calls
        // createHttpClientWithPinning. A null result throws NullPointerException with this
        // message.
        return Preconditions.checkNotNull(
                GatewayProviders.createHttpClientWithPinning(apiConfig.get(), tokenStore.get(), clientSettings.get(), interceptor.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<okhttp3.OkHttpClient> create(Provider<okhttp3.logging.HttpLoggingInterceptor> apiConfig,
                                      Provider<okhttp3.CookieJar> tokenStore,
                                      Provider<okhttp3.CertificatePinner> clientSettings,
                                      Provider<okhttp3.Dispatcher> interceptor) {
        return new SessionFactory(apiConfig, tokenStore, clientSettings, interceptor);
    }
}
