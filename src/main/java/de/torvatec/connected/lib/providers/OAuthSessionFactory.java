package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import de.torvatec.connected.lib.apis.gateway.models.oauth.AuthInterceptor;

/**
 * Factory for creating {@code f.w} instances that also use an {@link AuthInterceptor}.
 */
public final class OAuthSessionFactory implements Factory<okhttp3.OkHttpClient> {

    /**
     * Same inputs as SessionFactory plus the AuthInterceptor provider.
     */
    private final Provider<okhttp3.logging.HttpLoggingInterceptor> apiConfig;
    private final Provider<AuthInterceptor> oauthCredentials;
    private final Provider<okhttp3.CookieJar> tokenStore;
    private final Provider<okhttp3.CertificatePinner> clientSettings;

    private final Provider<okhttp3.Dispatcher> interceptor;

    public OAuthSessionFactory(Provider<okhttp3.logging.HttpLoggingInterceptor> apiConfig,
                               Provider<AuthInterceptor> oauthCredentials,
                               Provider<okhttp3.CookieJar> tokenStore, Provider<okhttp3.CertificatePinner> clientSettings,
                               Provider<okhttp3.Dispatcher> interceptor) {
        // Assertions are skipped unless enabled at runtime; without them a null provider is stored
        // and fails with NullPointerException on the first get().
        assert apiConfig != null;
        this.apiConfig = apiConfig;
        assert oauthCredentials != null;
        this.oauthCredentials = oauthCredentials;
        assert tokenStore != null;
        this.tokenStore = tokenStore;
        assert clientSettings != null;
        this.clientSettings = clientSettings;
        assert interceptor != null;
        this.interceptor = interceptor;
    }

    @Override
    public okhttp3.OkHttpClient get() {
        // Provider values are passed in createHttpClientWithAuth's parameter order, with
        // oauthCredentials second. Nothing is memoised, so all five providers are asked again on
        // each call, and a null result throws NullPointerException with this message.
        return Preconditions.checkNotNull(
                GatewayProviders.createHttpClientWithAuth(apiConfig.get(), oauthCredentials.get(), tokenStore.get(), clientSettings.get(), interceptor.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<okhttp3.OkHttpClient> create(Provider<okhttp3.logging.HttpLoggingInterceptor> apiConfig,
                                      Provider<AuthInterceptor> oauthCredentials, Provider<okhttp3.CookieJar> tokenStore,
                                      Provider<okhttp3.CertificatePinner> clientSettings, Provider<okhttp3.Dispatcher> interceptor) {
        return new OAuthSessionFactory(apiConfig, oauthCredentials, tokenStore, clientSettings, interceptor);
    }
}
