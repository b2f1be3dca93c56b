/*
 * Supplies an OkHttpClient built by GatewayProviders.createHttpClientWithAuth from a logging
 * interceptor, an AuthInterceptor, a cookie jar, a certificate pinner and a dispatcher. It takes
 * the same four okhttp3 dependencies as SessionFactory plus the AuthInterceptor, and the two
 * produce the same type through different static methods, so which client a consumer gets depends
 * on which factory is wired to it. The five providers are stored as given and read only when get()
 * runs.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import de.torvatec.connected.lib.apis.gateway.models.oauth.AuthInterceptor;

/**
 * Factory for creating {@code OkHttpClient} instances that also use an {@link AuthInterceptor}.
 */
public final class OAuthSessionFactory implements Factory<okhttp3.OkHttpClient> {

    private final Provider<okhttp3.logging.HttpLoggingInterceptor> httpLoggingInterceptorProvider;
    /**
     * The AuthInterceptor provider is the only field that SessionFactory lacks.
     */
    private final Provider<AuthInterceptor> authInterceptorProvider;
    private final Provider<okhttp3.CookieJar> cookieJarProvider;
    /**
     * Supplies the okhttp3 CertificatePinner passed fourth to createHttpClientWithAuth.
     */
    private final Provider<okhttp3.CertificatePinner> certificatePinnerProvider;

    /**
     * Supplies the okhttp3 Dispatcher, the last argument to createHttpClientWithAuth.
     */
    private final Provider<okhttp3.Dispatcher> dispatcherProvider;

    public OAuthSessionFactory(Provider<okhttp3.logging.HttpLoggingInterceptor> httpLoggingInterceptorProvider,
                               Provider<AuthInterceptor> authInterceptorProvider,
                               Provider<okhttp3.CookieJar> cookieJarProvider, Provider<okhttp3.CertificatePinner> certificatePinnerProvider,
                               Provider<okhttp3.Dispatcher> dispatcherProvider) {
        // Each assert checks one argument only when Java assertions are enabled; without them a
        // null provider fails later inside get().
        assert httpLoggingInterceptorProvider != null;
        this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
        assert authInterceptorProvider != null;
        this.authInterceptorProvider = authInterceptorProvider;
        assert cookieJarProvider != null;
        this.cookieJarProvider = cookieJarProvider;
        assert certificatePinnerProvider != null;
        this.certificatePinnerProvider = certificatePinnerProvider;
        assert dispatcherProvider != null;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public okhttp3.OkHttpClient get() {
        // Provider values are passed in createHttpClientWithAuth's parameter order, with
        // authInterceptorProvider second. Nothing is memoised, so all five providers are asked
        // again on each call, and a null result throws NullPointerException with this message.
        return Preconditions.checkNotNull(
                GatewayProviders.createHttpClientWithAuth(httpLoggingInterceptorProvider.get(), authInterceptorProvider.get(), cookieJarProvider.get(), certificatePinnerProvider.get(), dispatcherProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Returns a new factory per call; the parameters keep the constructor's order.
     */
    public static Factory<okhttp3.OkHttpClient> create(Provider<okhttp3.logging.HttpLoggingInterceptor> httpLoggingInterceptorProvider,
                                      Provider<AuthInterceptor> authInterceptorProvider, Provider<okhttp3.CookieJar> cookieJarProvider,
                                      Provider<okhttp3.CertificatePinner> certificatePinnerProvider, Provider<okhttp3.Dispatcher> dispatcherProvider) {
        return new OAuthSessionFactory(httpLoggingInterceptorProvider, authInterceptorProvider, cookieJarProvider, certificatePinnerProvider, dispatcherProvider);
    }
}
