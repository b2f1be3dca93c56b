/*
 * Dagger factory that builds an OkHttp HttpLoggingInterceptor by passing the ConnectedApplication
 * from appProvider to GatewayProviders.createHttpLoggingInterceptor. get() only delegates to
 * provide(), which fetches the application again on each call and caches nothing.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.ConnectedApplication;
import javax.inject.Provider;

public final class AppConfigProvider implements Factory<okhttp3.logging.HttpLoggingInterceptor>
{
	private final Provider<ConnectedApplication> appProvider;

	public AppConfigProvider(Provider<ConnectedApplication> appProvider)
	{
		// assert is checked only when assertions are enabled; otherwise a null Provider is stored
		// and fails with NullPointerException at the first provide().
		assert appProvider != null;
		this.appProvider = appProvider;
	}

	@Override
	public okhttp3.logging.HttpLoggingInterceptor get()
	{
		return provide();
	}

	public okhttp3.logging.HttpLoggingInterceptor provide()
	{
		// A null interceptor makes checkNotNull throw NullPointerException with this message, so
		// null is never injected.
		return Preconditions.checkNotNull(GatewayProviders.createHttpLoggingInterceptor(appProvider.get()),
			"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<okhttp3.logging.HttpLoggingInterceptor> create(Provider<ConnectedApplication> appProvider)
	{
		return new AppConfigProvider(appProvider);
	}
}
