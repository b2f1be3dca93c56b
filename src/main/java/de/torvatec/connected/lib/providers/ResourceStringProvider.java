/*
 * Dagger factory for a String produced by GatewayProviders.getGatewayAppId from the Resources that
 * resourcesProvider returns, fetched again on every get().
 */
package de.torvatec.connected.lib.providers;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ResourceStringProvider implements Factory<String>
{
	private final Provider<Resources> resourcesProvider;

	public ResourceStringProvider(Provider<Resources> resourcesProvider)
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
		// checkNotNull throws NullPointerException on a null id string, so consumers of this
		// String cannot receive null.
		return Preconditions.checkNotNull(GatewayProviders.getGatewayAppId(resourcesProvider.get()),
			"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<String> create(Provider<Resources> resourcesProvider)
	{
		return new ResourceStringProvider(resourcesProvider);
	}
}
