package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.ConnectedApplication;
import javax.inject.Provider;

/**
 * Supplies GatewayProviders.createHttpLoggingInterceptor for the current application on each
 * get(). A null result throws NullPointerException here.
 */
public final class AppConfigProvider implements Factory<f.b.a_2>
{
	private final Provider<ConnectedApplication> appProvider;

	public AppConfigProvider(Provider<ConnectedApplication> appProvider)
	{
		assert appProvider != null;
		this.appProvider = appProvider;
	}

	@Override
	public f.b.a_2 get()
	{
		return provide();
	}

	public f.b.a_2 provide()
	{
		return Preconditions.checkNotNull(GatewayProviders.createHttpLoggingInterceptor(appProvider.get()),
			"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<f.b.a_2> create(Provider<ConnectedApplication> appProvider)
	{
		return new AppConfigProvider(appProvider);
	}
}
