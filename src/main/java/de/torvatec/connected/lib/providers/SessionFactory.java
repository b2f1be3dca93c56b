/*
 * Supplies an OkHttpClient built by GatewayProviders.createHttpClientWithPinning from a logging
 * interceptor, a cookie jar, a certificate pinner and a dispatcher. It mirrors OAuthSessionFactory
 * without the AuthInterceptor, and the two produce the same type through different static methods.
 * Each get() reads all four providers again rather than keeping a client.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for creating {@code okhttp3.OkHttpClient} instances from four client dependencies.
 */
public final class SessionFactory implements Factory<okhttp3.OkHttpClient> {

    private final Provider<okhttp3.logging.HttpLoggingInterceptor> httpLoggingInterceptorProvider;
    private final Provider<okhttp3.CookieJar> cookieJarProvider;
    /**
     * Supplies the CertificatePinner passed third to createHttpClientWithPinning.
     */
    private final Provider<okhttp3.CertificatePinner> certificatePinnerProvider;

    private final Provider<okhttp3.Dispatcher> dispatcherProvider;

    public SessionFactory(Provider<okhttp3.logging.HttpLoggingInterceptor> httpLoggingInterceptorProvider, Provider<okhttp3.CookieJar> cookieJarProvider,
                          Provider<okhttp3.CertificatePinner> certificatePinnerProvider,
                          Provider<okhttp3.Dispatcher> dispatcherProvider) {
        // These asserts reject null providers only when assertions are enabled; otherwise the null
        // surfaces as a NullPointerException in get().
        assert httpLoggingInterceptorProvider != null;
        this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
        assert cookieJarProvider != null;
        this.cookieJarProvider = cookieJarProvider;
        assert certificatePinnerProvider != null;
        this.certificatePinnerProvider = certificatePinnerProvider;
        assert dispatcherProvider != null;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public okhttp3.OkHttpClient get() {
        // Arguments are read in parameter order, logging interceptor first and dispatcher last; a
        // null client throws NullPointerException with the message.
        return Preconditions.checkNotNull(
                GatewayProviders.createHttpClientWithPinning(httpLoggingInterceptorProvider.get(), cookieJarProvider.get(), certificatePinnerProvider.get(), dispatcherProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Returns a new factory on each call, with arguments in constructor order.
     */
    public static Factory<okhttp3.OkHttpClient> create(Provider<okhttp3.logging.HttpLoggingInterceptor> httpLoggingInterceptorProvider,
                                      Provider<okhttp3.CookieJar> cookieJarProvider,
                                      Provider<okhttp3.CertificatePinner> certificatePinnerProvider,
                                      Provider<okhttp3.Dispatcher> dispatcherProvider) {
        return new SessionFactory(httpLoggingInterceptorProvider, cookieJarProvider, certificatePinnerProvider, dispatcherProvider);
    }
}
