/*
 * Dagger factory for a String: provide() fetches the Resources from resourcesProvider on every
 * call and returns GatewayProviders.getRemoteServicesUrl of them.
 */
package de.torvatec.connected.lib.providers;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VersionStringProvider implements Factory<String>
{
	private final Provider<Resources> resourcesProvider;

	public VersionStringProvider(Provider<Resources> resourcesProvider)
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
		// A null string is rejected with NullPointerException and this message, so it is never
		// injected.
		return Preconditions.checkNotNull(GatewayProviders.getRemoteServicesUrl(resourcesProvider.get()),
			"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<String> create(Provider<Resources> resourcesProvider)
	{
		return new VersionStringProvider(resourcesProvider);
	}
}
