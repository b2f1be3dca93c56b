package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Combines the two dependencies through GatewayProviders.createHttpClient, configProvider first.
 * Nothing is cached, so each get() calls it again, and a null result throws NullPointerException.
 */
public final class RetrofitProvider implements Factory<f.w>
{
	private final Provider<f.b.a_2> configProvider;

	private final Provider<f.m> clientProvider;

	public RetrofitProvider(Provider<f.b.a_2> configProvider, Provider<f.m> clientProvider)
	{
		assert configProvider != null;
		this.configProvider = configProvider;
		assert clientProvider != null;
		this.clientProvider = clientProvider;
	}

	@Override
	public f.w get()
	{
		return provide();
	}

	public f.w provide()
	{
		return Preconditions.checkNotNull(GatewayProviders.createHttpClient(configProvider.get(), clientProvider.get()),
			"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<f.w> create(Provider<f.b.a_2> configProvider,
			Provider<f.m> clientProvider)
	{
		return new RetrofitProvider(configProvider, clientProvider);
	}
}
