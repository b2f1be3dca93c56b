/*
 * Dagger factory for an IMapGatewayApi. provide() gets a String, an OkHttpClient, an
 * RxJavaCallAdapterFactory and a GsonConverterFactory from their Providers, in that order, and
 * builds the API with GatewayProviders.createMapGatewayApi. Nothing is stored between calls, and a
 * null API throws NullPointerException instead of being injected.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.apis.gateway.IMapGatewayApi;
import javax.inject.Provider;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class MapGatewayApiProvider implements Factory<IMapGatewayApi>
{
	/**
	 * Only the Provider given here decides which String reaches createMapGatewayApi, since several
	 * String factories exist in this package.
	 */
	private final Provider<String> baseUrlProvider;

	private final Provider<okhttp3.OkHttpClient> clientProvider;

	private final Provider<RxJavaCallAdapterFactory> rxAdapterFactoryProvider;

	private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

	public MapGatewayApiProvider(Provider<String> baseUrlProvider, Provider<okhttp3.OkHttpClient> clientProvider,
			Provider<RxJavaCallAdapterFactory> rxAdapterFactoryProvider,
			Provider<GsonConverterFactory> gsonConverterFactoryProvider)
	{
		// Checked only with assertions enabled; otherwise a null Provider is stored and breaks at
		// provide().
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
	public IMapGatewayApi get()
	{
		return provide();
	}

	public IMapGatewayApi provide()
	{
		// The four get() calls run left to right; an exception from one skips the rest and
		// createMapGatewayApi is not called.
		return Preconditions.checkNotNull(GatewayProviders.createMapGatewayApi(baseUrlProvider.get(), clientProvider.get(),
			rxAdapterFactoryProvider.get(), gsonConverterFactoryProvider.get()),
			"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<IMapGatewayApi> create(Provider<String> baseUrlProvider,
			Provider<okhttp3.OkHttpClient> clientProvider,
			Provider<RxJavaCallAdapterFactory> rxAdapterFactoryProvider,
			Provider<GsonConverterFactory> gsonConverterFactoryProvider)
	{
		return new MapGatewayApiProvider(baseUrlProvider, clientProvider, rxAdapterFactoryProvider,
			gsonConverterFactoryProvider);
	}
}
