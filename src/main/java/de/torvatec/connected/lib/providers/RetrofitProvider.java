package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Combines the two dependencies through GatewayProviders.createHttpClient, configProvider first.
 * Nothing is cached, so each get() calls it again, and a null result throws NullPointerException.
 */
public final class RetrofitProvider implements Factory<okhttp3.OkHttpClient>
{
	private final Provider<okhttp3.logging.HttpLoggingInterceptor> configProvider;

	private final Provider<okhttp3.CookieJar> clientProvider;

	public RetrofitProvider(Provider<okhttp3.logging.HttpLoggingInterceptor> configProvider, Provider<okhttp3.CookieJar> clientProvider)
	{
		assert configProvider != null;
		this.configProvider = configProvider;
		assert clientProvider != null;
		this.clientProvider = clientProvider;
	}

	@Override
	public okhttp3.OkHttpClient get()
	{
		return provide();
	}

	public okhttp3.OkHttpClient provide()
	{
		return Preconditions.checkNotNull(GatewayProviders.createHttpClient(configProvider.get(), clientProvider.get()),
			"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<okhttp3.OkHttpClient> create(Provider<okhttp3.logging.HttpLoggingInterceptor> configProvider,
			Provider<okhttp3.CookieJar> clientProvider)
	{
		return new RetrofitProvider(configProvider, clientProvider);
	}
}
