/*
 * Dagger factory for a String: provide() fetches the Resources on every call and returns what
 * GatewayProviders.getGatewayApiBaseUrl gives for them.
 */
package de.torvatec.connected.lib.providers;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LocaleStringProvider implements Factory<String>
{
	private final Provider<Resources> resourcesProvider;

	public LocaleStringProvider(Provider<Resources> resourcesProvider)
	{
		assert resourcesProvider != null;
		this.resourcesProvider = resourcesProvider;
	}

	@Override
	public String get()
	{
		return provide();
	}

	public String provide()
	{
		// A null string fails here with NullPointerException and the fixed message rather than
		// being injected.
		return Preconditions.checkNotNull(GatewayProviders.getGatewayApiBaseUrl(resourcesProvider.get()),
			"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<String> create(Provider<Resources> resourcesProvider)
	{
		return new LocaleStringProvider(resourcesProvider);
	}
}
