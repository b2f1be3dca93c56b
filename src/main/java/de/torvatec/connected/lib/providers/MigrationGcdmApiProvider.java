/*
 * Dagger factory for an IMigrationGcdmApi. On each provide() it fetches a String, an OkHttpClient,
 * an RxJavaCallAdapterFactory and a GsonConverterFactory and passes them, in that order, to
 * GatewayProviders.createMigrationGcdmApi. A null result throws NullPointerException, and the
 * class caches no API object.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.apis.gcdm.IMigrationGcdmApi;
import javax.inject.Provider;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class MigrationGcdmApiProvider implements Factory<IMigrationGcdmApi>
{
	/**
	 * Typed as a plain String like several other bindings, so the Provider wired in here alone
	 * fixes createMigrationGcdmApi's first argument.
	 */
	private final Provider<String> baseUrlProvider;

	private final Provider<okhttp3.OkHttpClient> clientProvider;

	private final Provider<RxJavaCallAdapterFactory> rxAdapterFactoryProvider;

	private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

	public MigrationGcdmApiProvider(Provider<String> baseUrlProvider, Provider<okhttp3.OkHttpClient> clientProvider,
			Provider<RxJavaCallAdapterFactory> rxAdapterFactoryProvider,
			Provider<GsonConverterFactory> gsonConverterFactoryProvider)
	{
		// These asserts take effect only when assertions are enabled; otherwise a null Provider
		// shows up as NullPointerException in provide().
		assert baseUrlProvider != null;
		this.baseUrlProvider = baseUrlProvider;
		assert clientProvider != null;
		this.clientProvider = clientProvider;
		assert rxAdapterFactoryProvider != null;
		this.rxAdapterFactoryProvider = rxAdapterFactoryProvider;
		assert gsonConverterFactoryProvider != null;
		this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
	}

	@Override
	public IMigrationGcdmApi get()
	{
		return provide();
	}

	public IMigrationGcdmApi provide()
	{
		// Evaluated left to right: the String is fetched first, and an exception from any Provider
		// stops the build before createMigrationGcdmApi runs.
		return Preconditions.checkNotNull(GatewayProviders.createMigrationGcdmApi(baseUrlProvider.get(), clientProvider.get(),
			rxAdapterFactoryProvider.get(), gsonConverterFactoryProvider.get()),
			"Cannot return null from a non-@Nullable @Provides method");
	}

	/**
	 * Static creator equal to the constructor; every call returns a separate factory.
	 */
	public static Factory<IMigrationGcdmApi> create(Provider<String> baseUrlProvider,
			Provider<okhttp3.OkHttpClient> clientProvider,
			Provider<RxJavaCallAdapterFactory> rxAdapterFactoryProvider,
			Provider<GsonConverterFactory> gsonConverterFactoryProvider)
	{
		return new MigrationGcdmApiProvider(baseUrlProvider, clientProvider, rxAdapterFactoryProvider,
			gsonConverterFactoryProvider);
	}
}
