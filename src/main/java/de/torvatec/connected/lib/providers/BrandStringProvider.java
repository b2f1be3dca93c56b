/*
 * Dagger factory for a String: provide() fetches the Resources from resourcesProvider on every
 * call and returns what GatewayProviders.getGcdmApiBaseUrl yields for them.
 */
package de.torvatec.connected.lib.providers;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BrandStringProvider implements Factory<String>
{
	private final Provider<Resources> resourcesProvider;

	public BrandStringProvider(Provider<Resources> resourcesProvider)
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
		// A null string is rejected here with NullPointerException, so this binding cannot deliver
		// null to its consumers.
		return Preconditions.checkNotNull(GatewayProviders.getGcdmApiBaseUrl(resourcesProvider.get()),
			"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<String> create(Provider<Resources> resourcesProvider)
	{
		return new BrandStringProvider(resourcesProvider);
	}
}
