package de.torvatec.connected.lib.providers;

import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Wraps the Gson from gsonBuilderProvider in a GsonConverterFactory via GatewayProviders. Each
 * get() fetches the Gson again and caches nothing, and a null result throws NullPointerException.
 */
public final class GsonConverterFactoryProvider implements Factory<GsonConverterFactory>
{
	private final Provider<Gson> gsonBuilderProvider;

	public GsonConverterFactoryProvider(Provider<Gson> gsonBuilderProvider)
	{
		assert gsonBuilderProvider != null;
		this.gsonBuilderProvider = gsonBuilderProvider;
	}

	@Override
	public GsonConverterFactory get()
	{
		return provide();
	}

	public GsonConverterFactory provide()
	{
		return Preconditions.checkNotNull(GatewayProviders.createGsonConverterFactory(gsonBuilderProvider.get()),
			"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<GsonConverterFactory> create(Provider<Gson> gsonBuilderProvider)
	{
		return new GsonConverterFactoryProvider(gsonBuilderProvider);
	}
}
