package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import de.torvatec.connected.lib.apis.gateway.models.oauth.AuthInterceptor;

/**
 * Factory for creating {@code f.w} instances that also use an {@link AuthInterceptor}.
 */
public final class OAuthSessionFactory implements Factory<f.w> {

    /**
     * Same inputs as SessionFactory plus the AuthInterceptor provider.
     */
    private final Provider<f.b.a_2> apiConfig;
    private final Provider<AuthInterceptor> oauthCredentials;
    private final Provider<f.m> tokenStore;
    private final Provider<f.g_2> clientSettings;

    private final Provider<f.n> interceptor;

    public OAuthSessionFactory(Provider<f.b.a_2> apiConfig,
                               Provider<AuthInterceptor> oauthCredentials,
                               Provider<f.m> tokenStore, Provider<f.g_2> clientSettings,
                               Provider<f.n> interceptor) {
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
    public f.w get() {
        // Provider values are passed in createHttpClientWithAuth's parameter order, with
        // oauthCredentials second. Nothing is memoised, so all five providers are asked again on
        // each call, and a null result throws NullPointerException with this message.
        return Preconditions.checkNotNull(
                GatewayProviders.createHttpClientWithAuth(apiConfig.get(), oauthCredentials.get(), tokenStore.get(), clientSettings.get(), interceptor.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<f.w> create(Provider<f.b.a_2> apiConfig,
                                      Provider<AuthInterceptor> oauthCredentials, Provider<f.m> tokenStore,
                                      Provider<f.g_2> clientSettings, Provider<f.n> interceptor) {
        return new OAuthSessionFactory(apiConfig, oauthCredentials, tokenStore, clientSettings, interceptor);
    }
}
