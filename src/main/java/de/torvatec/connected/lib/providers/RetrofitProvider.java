/*
 * Dagger factory for an okhttp3.OkHttpClient built from an HttpLoggingInterceptor and a CookieJar.
 * The interceptor input is the type AppConfigProvider produces, and the client output is the type
 * the four API factories in this package take.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Combines the two dependencies through GatewayProviders.createHttpClient, interceptor first.
 * Nothing is cached, so each get() calls it again, and a null result throws NullPointerException.
 */
public final class RetrofitProvider implements Factory<okhttp3.OkHttpClient>
{
	/**
	 * Fetched first in provide(), so an exception here stops the CookieJar Provider from being
	 * called.
	 */
	private final Provider<okhttp3.logging.HttpLoggingInterceptor> httpLoggingInterceptorProvider;

	private final Provider<okhttp3.CookieJar> cookieJarProvider;

	public RetrofitProvider(Provider<okhttp3.logging.HttpLoggingInterceptor> httpLoggingInterceptorProvider, Provider<okhttp3.CookieJar> cookieJarProvider)
	{
		// Checked only with assertions enabled; otherwise a null Provider is stored and fails at
		// provide().
		assert httpLoggingInterceptorProvider != null;
		this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
		assert cookieJarProvider != null;
		this.cookieJarProvider = cookieJarProvider;
	}

	@Override
	public okhttp3.OkHttpClient get()
	{
		return provide();
	}

	public okhttp3.OkHttpClient provide()
	{
		return Preconditions.checkNotNull(GatewayProviders.createHttpClient(httpLoggingInterceptorProvider.get(), cookieJarProvider.get()),
			"Cannot return null from a non-@Nullable @Provides method");
	}

	/**
	 * Static creator equal to the constructor; each call returns a new factory.
	 */
	public static Factory<okhttp3.OkHttpClient> create(Provider<okhttp3.logging.HttpLoggingInterceptor> httpLoggingInterceptorProvider,
			Provider<okhttp3.CookieJar> cookieJarProvider)
	{
		return new RetrofitProvider(httpLoggingInterceptorProvider, cookieJarProvider);
	}
}
