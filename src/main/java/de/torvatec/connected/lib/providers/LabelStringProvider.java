/*
 * Dagger factory for a String: each provide() gets the Resources from resourcesProvider and
 * returns GatewayProviders.getMapGatewayApiBaseUrl of them.
 */
package de.torvatec.connected.lib.providers;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LabelStringProvider implements Factory<String>
{
	private final Provider<Resources> resourcesProvider;

	public LabelStringProvider(Provider<Resources> resourcesProvider)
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
		// checkNotNull rejects a null result with NullPointerException, so consumers never receive
		// null from this binding.
		return Preconditions.checkNotNull(GatewayProviders.getMapGatewayApiBaseUrl(resourcesProvider.get()),
			"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<String> create(Provider<Resources> resourcesProvider)
	{
		return new LabelStringProvider(resourcesProvider);
	}
}
