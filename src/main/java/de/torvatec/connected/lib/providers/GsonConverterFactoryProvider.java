package de.torvatec.connected.lib.providers;

import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Wraps the Gson from gsonProvider in a GsonConverterFactory via GatewayProviders. Each
 * get() fetches the Gson again and caches nothing, and a null result throws NullPointerException.
 */
public final class GsonConverterFactoryProvider implements Factory<GsonConverterFactory>
{
	private final Provider<Gson> gsonProvider;

	public GsonConverterFactoryProvider(Provider<Gson> gsonProvider)
	{
		assert gsonProvider != null;
		this.gsonProvider = gsonProvider;
	}

	@Override
	public GsonConverterFactory get()
	{
		return provide();
	}

	public GsonConverterFactory provide()
	{
		return Preconditions.checkNotNull(GatewayProviders.createGsonConverterFactory(gsonProvider.get()),
			"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<GsonConverterFactory> create(Provider<Gson> gsonProvider)
	{
		return new GsonConverterFactoryProvider(gsonProvider);
	}
}
