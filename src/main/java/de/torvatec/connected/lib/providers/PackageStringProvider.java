/*
 * Dagger factory for a String: provide() reads the Resources from resourcesProvider on each call
 * and returns GatewayProviders.getGooglePlacesSearchUrl of them.
 */
package de.torvatec.connected.lib.providers;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PackageStringProvider implements Factory<String>
{
	private final Provider<Resources> resourcesProvider;

	public PackageStringProvider(Provider<Resources> resourcesProvider)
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
		// A null result becomes NullPointerException with this message, so the binding never
		// injects null.
		return Preconditions.checkNotNull(GatewayProviders.getGooglePlacesSearchUrl(resourcesProvider.get()),
			"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<String> create(Provider<Resources> resourcesProvider)
	{
		return new PackageStringProvider(resourcesProvider);
	}
}
