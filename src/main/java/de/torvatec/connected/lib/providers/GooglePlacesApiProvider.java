/*
 * Dagger factory for an IGooglePlacesApi. provide() fetches a String, an OkHttpClient, an
 * RxJavaCallAdapterFactory and a GsonConverterFactory from their Providers and passes them, in
 * that order, to GatewayProviders.createGooglePlacesApi. Each call repeats all four fetches,
 * because the class stores no result. A null API is turned into NullPointerException.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.apis.google_places.IGooglePlacesApi;
import javax.inject.Provider;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class GooglePlacesApiProvider implements Factory<IGooglePlacesApi>
{
	/**
	 * Typed only as String, like several other bindings here, so the Provider passed in alone
	 * decides the value createGooglePlacesApi gets first.
	 */
	private final Provider<String> baseUrlProvider;

	private final Provider<okhttp3.OkHttpClient> clientProvider;

	private final Provider<RxJavaCallAdapterFactory> rxAdapterFactoryProvider;

	private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

	public GooglePlacesApiProvider(Provider<String> baseUrlProvider, Provider<okhttp3.OkHttpClient> clientProvider,
			Provider<RxJavaCallAdapterFactory> rxAdapterFactoryProvider,
			Provider<GsonConverterFactory> gsonConverterFactoryProvider)
	{
		// Null checks hold only when assertions are enabled; otherwise a null Provider surfaces as
		// NullPointerException in provide().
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
	public IGooglePlacesApi get()
	{
		return provide();
	}

	public IGooglePlacesApi provide()
	{
		// Left-to-right evaluation fetches the String first; an exception from any Provider stops
		// the remaining fetches and the API is not built.
		return Preconditions.checkNotNull(GatewayProviders.createGooglePlacesApi(baseUrlProvider.get(), clientProvider.get(),
			rxAdapterFactoryProvider.get(), gsonConverterFactoryProvider.get()),
			"Cannot return null from a non-@Nullable @Provides method");
	}

	/**
	 * Static creator equal to the constructor; each call returns a new, independent factory.
	 */
	public static Factory<IGooglePlacesApi> create(Provider<String> baseUrlProvider,
			Provider<okhttp3.OkHttpClient> clientProvider,
			Provider<RxJavaCallAdapterFactory> rxAdapterFactoryProvider,
			Provider<GsonConverterFactory> gsonConverterFactoryProvider)
	{
		return new GooglePlacesApiProvider(baseUrlProvider, clientProvider, rxAdapterFactoryProvider,
			gsonConverterFactoryProvider);
	}
}
