/*
 * Dagger factory that builds an IGcdmApi from four injected parts: a String, an OkHttpClient, an
 * RxJavaCallAdapterFactory and a GsonConverterFactory. provide() pulls all four from their
 * Providers on each call and hands them to GatewayProviders.createGcdmApi, and a null result
 * throws NullPointerException. The class caches nothing, so any reuse of one API object comes from
 * the injected Providers or from createGcdmApi.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.apis.gcdm.IGcdmApi;
import javax.inject.Provider;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class GcdmApiProvider implements Factory<IGcdmApi>
{
	/**
	 * Several factories in this package produce a plain String, so whichever one is passed in here
	 * fixes createGcdmApi's first argument.
	 */
	private final Provider<String> baseUrlProvider;

	/**
	 * The client type that RetrofitProvider produces.
	 */
	private final Provider<okhttp3.OkHttpClient> clientProvider;

	private final Provider<RxJavaCallAdapterFactory> rxAdapterFactoryProvider;

	private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

	public GcdmApiProvider(Provider<String> baseUrlProvider, Provider<okhttp3.OkHttpClient> clientProvider,
			Provider<RxJavaCallAdapterFactory> rxAdapterFactoryProvider,
			Provider<GsonConverterFactory> gsonConverterFactoryProvider)
	{
		// These asserts run only with assertions enabled; without them a null Provider is kept and
		// fails later at provide().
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
	public IGcdmApi get()
	{
		return provide();
	}

	public IGcdmApi provide()
	{
		// Arguments are evaluated left to right, so the String is fetched first and the converter
		// factory last; if a Provider throws, later ones are not called and createGcdmApi never
		// runs.
		return Preconditions.checkNotNull(GatewayProviders.createGcdmApi(baseUrlProvider.get(), clientProvider.get(),
			rxAdapterFactoryProvider.get(), gsonConverterFactoryProvider.get()),
			"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<IGcdmApi> create(Provider<String> baseUrlProvider, Provider<okhttp3.OkHttpClient> clientProvider,
			Provider<RxJavaCallAdapterFactory> rxAdapterFactoryProvider,
			Provider<GsonConverterFactory> gsonConverterFactoryProvider)
	{
		return new GcdmApiProvider(baseUrlProvider, clientProvider, rxAdapterFactoryProvider,
			gsonConverterFactoryProvider);
	}
}
